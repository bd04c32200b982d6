/*
 * Wraps the item_score_coins layout, keeping its RelativeLayout root, the ImageView ivScoreCoins
 * and the TextViews tvCoinDescribe and tvCoinScore. Each inflate variant inflates the tree and
 * sends it through bind. bind finds the three children by id once and passes them to the private
 * constructor. A missing child makes bind throw, so a returned holder never has null fields.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemScoreCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScoreCoins;

  @NonNull
  public final TextView tvCoinDescribe;

  @NonNull
  public final TextView tvCoinScore;

  private ItemScoreCoinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScoreCoins,
      @NonNull TextView tvCoinDescribe, @NonNull TextView tvCoinScore) {
    this.rootView = rootView;
    this.ivScoreCoins = ivScoreCoins;
    this.tvCoinDescribe = tvCoinDescribe;
    this.tvCoinScore = tvCoinScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation, so the view returned here is always the layout root
    // passed to bind.
    View root = inflater.inflate(R.layout.item_score_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCoinsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Checks run image first, then describe, then score; the first null stops the search.
      id = R.id.iv_score_coins;
      ImageView ivScoreCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCoins == null) {
        break missingId;
      }

      id = R.id.tv_coin_describe;
      TextView tvCoinDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDescribe == null) {
        break missingId;
      }

      id = R.id.tv_coin_score;
      TextView tvCoinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ItemScoreCoinsBinding((RelativeLayout) rootView, ivScoreCoins, tvCoinDescribe,
          tvCoinScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
