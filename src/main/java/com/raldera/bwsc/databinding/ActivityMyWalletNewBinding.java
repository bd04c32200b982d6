/*
 * Binds the activity_my_wallet_new layout. Its children include three TextViews, a LinearLayout, a
 * MagicIndicator, an androidx ViewPager and an included header exposed as an
 * IncludeOneTitleEmptyHeadBinding. The inflate overloads inflate the layout without letting
 * LayoutInflater attach it, then always pass the root to bind; bind can also be called on an
 * existing tree. bind checks the seven ids in declaration order and builds the instance only once
 * all are present. The first absent id ends it with a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyWalletNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goldCoinsNumber;

  @NonNull
  public final TextView goldCoinsVoucher;

  @NonNull
  public final TextView goldCoinsWithdrawal;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final IncludeOneTitleEmptyHeadBinding topWalletNew;

  /**
   * Same-typed parameters sit side by side (three TextViews), so a swapped argument in bind would
   * still compile; the call there must follow this order.
   */
  private ActivityMyWalletNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goldCoinsNumber, @NonNull TextView goldCoinsVoucher,
      @NonNull TextView goldCoinsWithdrawal, @NonNull LinearLayout llWallet,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager myViewPager,
      @NonNull IncludeOneTitleEmptyHeadBinding topWalletNew) {
    this.rootView = rootView;
    this.goldCoinsNumber = goldCoinsNumber;
    this.goldCoinsVoucher = goldCoinsVoucher;
    this.goldCoinsWithdrawal = goldCoinsWithdrawal;
    this.llWallet = llWallet;
    this.magicIndicator = magicIndicator;
    this.myViewPager = myViewPager;
    this.topWalletNew = topWalletNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_wallet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failing one. For example,
    // if gold_coins_number through magic_indicator are all found but my_viewPager is not, the
    // break leaves id at R.id.my_viewPager. top_wallet_new is then never looked up, and no
    // IncludeOneTitleEmptyHeadBinding is built.
    missingId: {
      id = R.id.gold_coins_number;
      TextView goldCoinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsNumber == null) {
        break missingId;
      }

      id = R.id.gold_coins_voucher;
      TextView goldCoinsVoucher = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsVoucher == null) {
        break missingId;
      }

      id = R.id.gold_coins_withdrawal;
      TextView goldCoinsWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsWithdrawal == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_viewPager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.top_wallet_new;
      View topWalletNew = ViewBindings.findChildViewById(rootView, id);
      if (topWalletNew == null) {
        break missingId;
      }
      // Wraps the included header only after its root view has been found. The constructor stores
      // this nested binding, not the raw View.
      IncludeOneTitleEmptyHeadBinding binding_topWalletNew = IncludeOneTitleEmptyHeadBinding.bind(topWalletNew);

      // rootView is cast only after every lookup has passed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMyWalletNewBinding((RelativeLayout) rootView, goldCoinsNumber,
          goldCoinsVoucher, goldCoinsWithdrawal, llWallet, magicIndicator, myViewPager,
          binding_topWalletNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
