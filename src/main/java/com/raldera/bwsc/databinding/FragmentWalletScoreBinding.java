/*
 * Binds the fragment_wallet_score layout: a LinearLayout root with three TextViews (tv_score,
 * score_withdraw, score_exchange), a MagicIndicator and a ViewPager2. Both inflate overloads
 * funnel into bind, which checks the five children in order and throws on the first missing one,
 * naming it by resource name.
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

public final class FragmentWalletScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView scoreWithdraw;

  @NonNull
  public final TextView scoreExchange;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWalletScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore, @NonNull TextView scoreWithdraw, @NonNull TextView scoreExchange, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.scoreWithdraw = scoreWithdraw;
    this.scoreExchange = scoreExchange;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so a given parent only shapes layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletScoreBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup is running when the break happens. For example, without
    // score_exchange, tv_score and score_withdraw are found, id stays R.id.score_exchange, and the
    // indicator and pager are never searched.
    missingId: {
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.score_withdraw;
      TextView scoreWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (scoreWithdraw == null) {
        break missingId;
      }

      id = R.id.score_exchange;
      TextView scoreExchange = ViewBindings.findChildViewById(rootView, id);
      if (scoreExchange == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view with this id that is not a ViewPager2 throws ClassCastException on assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentWalletScoreBinding((LinearLayout) rootView, tvScore, scoreWithdraw, scoreExchange, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
