/*
 * Holds the item_score_cash layout's RelativeLayout root and its three TextViews: tvCashDescribe,
 * tvCashMoney and tvCashScore. inflate creates the view tree from resources, optionally adds it to
 * a parent, and then relies on bind. bind resolves the three ids in that order and builds the
 * holder only once all are found.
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

public final class ItemScoreCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCashDescribe;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvCashScore;

  private ItemScoreCashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCashDescribe, @NonNull TextView tvCashMoney,
      @NonNull TextView tvCashScore) {
    this.rootView = rootView;
    this.tvCashDescribe = tvCashDescribe;
    this.tvCashMoney = tvCashMoney;
    this.tvCashScore = tvCashScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreCashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return parent, and bind would
    // receive parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_score_cash, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreCashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Lookup order is describe, money, score. If tv_cash_money is missing, id keeps that value
      // and the message names it, even though tv_cash_score was never checked.
      id = R.id.tv_cash_describe;
      TextView tvCashDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDescribe == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_score;
      TextView tvCashScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCashScore == null) {
        break missingId;
      }

      return new ItemScoreCashBinding((RelativeLayout) rootView, tvCashDescribe, tvCashMoney,
          tvCashScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
