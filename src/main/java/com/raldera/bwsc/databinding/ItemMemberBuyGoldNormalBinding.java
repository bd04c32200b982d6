/*
 * Binds the item_member_buy_gold_normal layout to the same five fields as
 * ItemMemberBuyGoldBinding: two nested RelativeLayouts and three text views under a RelativeLayout
 * root. The two classes differ only in the layout they inflate, so this one depends on that second
 * layout keeping every id and view type. inflate passes the inflated tree to bind, which finds the
 * ids in order and throws naming the first missing one.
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

public final class ItemMemberBuyGoldNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyGoldMoney;

  /**
   * A nested RelativeLayout looked up by id, distinct from the root returned by getRoot.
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
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * returned a view.
   */
  private ItemMemberBuyGoldNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMemberBuyGoldNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyGoldNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the normal variant of the layout. The parent only provides layout params, and
    // attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_buy_gold_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyGoldNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup records its id first, so a break reports exactly the failing view. For example,
    // if buy_gold_money is missing, the search stops at once and none of the other four ids are
    // looked up.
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

      // Requires a RelativeLayout root, since the cast throws ClassCastException for any other
      // type.
      return new ItemMemberBuyGoldNormalBinding((RelativeLayout) rootView, buyGoldMoney, rlBuyGold,
          rlPreferential, tvGoldNumber, tvVipGold);
    }
    // Converts the id stored by the failing lookup into its resource name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
