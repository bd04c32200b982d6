/*
 * Gives typed access to five child views of the item_member_buy_vip layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, and bind is the only code that builds an
 * instance. bind either finds every child and fills every field, or throws. A binding that exists
 * therefore never holds a null view.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemMemberBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyVipMoney;

  @NonNull
  public final TextView buyVipMoneyUnit;

  @NonNull
  public final LinearLayout rlBuyVip;

  @NonNull
  public final TextView tvTipGold;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null.
   */
  private ItemMemberBuyVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyVipMoney,
      @NonNull TextView buyVipMoneyUnit, @NonNull LinearLayout rlBuyVip,
      @NonNull TextView tvTipGold, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.buyVipMoney = buyVipMoney;
    this.buyVipMoneyUnit = buyVipMoneyUnit;
    this.rlBuyVip = rlBuyVip;
    this.tvTipGold = tvTipGold;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a parent, so its layout_
    // attributes are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting LayoutParams, but attaching is left
    // to the next lines. This way bind gets the layout's own root and not the parent. When
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_member_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break skips the constructor call, and id still holds the id that failed. Example: if
    // rl_buy_vip is absent, the first two lookups succeed, the break happens with id set to
    // R.id.rl_buy_vip, and the message ends in a name of the form package:id/rl_buy_vip.
    missingId: {
      id = R.id.buy_vip_money;
      TextView buyVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyVipMoney == null) {
        break missingId;
      }

      id = R.id.buy_vip_money_unit;
      TextView buyVipMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (buyVipMoneyUnit == null) {
        break missingId;
      }

      id = R.id.rl_buy_vip;
      LinearLayout rlBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_tip_gold;
      TextView tvTipGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTipGold == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemMemberBuyVipBinding((RelativeLayout) rootView, buyVipMoney, buyVipMoneyUnit,
          rlBuyVip, tvTipGold, tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
