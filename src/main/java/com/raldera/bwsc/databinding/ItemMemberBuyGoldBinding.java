/*
 * Binds the item_member_buy_gold layout, a RelativeLayout root holding two nested RelativeLayouts
 * and three text views, to typed fields. inflate creates the tree and bind resolves the five ids
 * in a fixed order. bind builds the binding only when all five are present and otherwise throws
 * naming the first missing id. ItemMemberBuyGoldNormalBinding uses the same ids and field types
 * with a different layout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemMemberBuyGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyGoldMoney;

  /**
   * A nested RelativeLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlBuyGold;

  @NonNull
  public final RelativeLayout rlPreferential;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvVipGold;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private ItemMemberBuyGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyGoldMoney, @NonNull RelativeLayout rlBuyGold,
      @NonNull RelativeLayout rlPreferential, @NonNull TextView tvGoldNumber,
      @NonNull TextView tvVipGold) {
    this.rootView = rootView;
    this.buyGoldMoney = buyGoldMoney;
    this.rlBuyGold = rlBuyGold;
    this.rlPreferential = rlPreferential;
    this.tvGoldNumber = tvGoldNumber;
    this.tvVipGold = tvVipGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater. Attaching happens by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_member_buy_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is updated before every lookup, so the value left at a break names the failing view. For
    // example, a missing rl_preferential stops the search after two successes, and tv_gold_number
    // and tv_vip_gold are never searched.
    missingId: {
      id = R.id.buy_gold_money;
      TextView buyGoldMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyGoldMoney == null) {
        break missingId;
      }

      id = R.id.rl_buy_gold;
      RelativeLayout rlBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyGold == null) {
        break missingId;
      }

      id = R.id.rl_preferential;
      RelativeLayout rlPreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlPreferential == null) {
        break missingId;
      }

      id = R.id.tv_gold_number;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_gold;
      TextView tvVipGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGold == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemMemberBuyGoldBinding((RelativeLayout) rootView, buyGoldMoney, rlBuyGold,
          rlPreferential, tvGoldNumber, tvVipGold);
    }
    // Resolves the stored id to its package:type/entry name, such as one ending in
    // id/rl_preferential, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
