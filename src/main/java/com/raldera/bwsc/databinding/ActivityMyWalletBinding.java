/*
 * Binds the activity_my_wallet layout: five direct child views become typed fields, and an
 * included header layout is exposed as its own IncludeOneTitleHeadBinding. The views come either
 * from an inflate overload, which inflates the layout and then always calls bind, or from bind on
 * an existing tree. bind checks each id in order and wraps the header view in its nested binding
 * as soon as it is found. It constructs the instance only after all six lookups succeed; otherwise
 * it throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raldera.bwsc.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final TextView tvWalletList;

  @NonNull
  public final TextView tvWalletScore;

  @NonNull
  public final TabLayout walletTab;

  /**
   * This is a nested binding rather than a View, because wallet_top is an included layout; the
   * header's own views are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding walletTop;

  @NonNull
  public final ViewPager2 walletVp2;

  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBalance, @NonNull TextView tvWalletList,
      @NonNull TextView tvWalletScore, @NonNull TabLayout walletTab,
      @NonNull IncludeOneTitleHeadBinding walletTop, @NonNull ViewPager2 walletVp2) {
    this.rootView = rootView;
    this.rlBalance = rlBalance;
    this.tvWalletList = tvWalletList;
    this.tvWalletScore = tvWalletScore;
    this.walletTab = walletTab;
    this.walletTop = walletTop;
    this.walletVp2 = walletVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root-level layout_* attributes have nothing to resolve
   * against and nothing is attached. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_list;
      TextView tvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletList == null) {
        break missingId;
      }

      id = R.id.tv_wallet_score;
      TextView tvWalletScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletScore == null) {
        break missingId;
      }

      id = R.id.wallet_tab;
      TabLayout walletTab = ViewBindings.findChildViewById(rootView, id);
      if (walletTab == null) {
        break missingId;
      }

      id = R.id.wallet_top;
      // Looked up as a plain View because only the nested binding's bind knows the view types
      // inside the included header.
      View walletTop = ViewBindings.findChildViewById(rootView, id);
      if (walletTop == null) {
        break missingId;
      }
      // The header is wrapped right after it is found and before wallet_vp2 is checked, so this
      // nested binding is built only when the header view is present.
      IncludeOneTitleHeadBinding binding_walletTop = IncludeOneTitleHeadBinding.bind(walletTop);

      id = R.id.wallet_vp2;
      ViewPager2 walletVp2 = ViewBindings.findChildViewById(rootView, id);
      if (walletVp2 == null) {
        break missingId;
      }

      return new ActivityMyWalletBinding((RelativeLayout) rootView, rlBalance, tvWalletList,
          tvWalletScore, walletTab, binding_walletTop, walletVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
