/*
 * Binds the fragment_wallet_coin layout: a LinearLayout root with four TextViews (tv_gold,
 * btn_recharge, btn_exchange, tv_tip), a MagicIndicator and a ViewPager2. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up the six children in field order, stops at
 * the first one not found, and builds the binding only when all six are present.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.raldera.bwsc.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWalletCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWalletCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold, @NonNull TextView btnRecharge, @NonNull TextView btnExchange, @NonNull TextView tvTip, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.btnRecharge = btnRecharge;
    this.btnExchange = btnExchange;
    this.tvTip = tvTip;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_wallet_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCoinBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If magic_indicator is missing, the four TextViews are
    // found first, the break leaves id = R.id.magic_indicator, and the view_pager lookup never
    // runs.
    missingId: {
      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // The found view is cast to the variable's type, so a view with this id that is not a
      // MagicIndicator throws ClassCastException at this assignment instead of being skipped.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWalletCoinBinding((LinearLayout) rootView, tvGold, btnRecharge, btnExchange, tvTip, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
