/*
 * Inflates or wraps the dialog_coin_exchange layout and keeps typed references to its
 * RelativeLayout root and four TextView children. Each inflate overload ends in bind, which looks
 * every child up by id and is the only caller of the private constructor. A bound instance
 * therefore never holds a null view; a missing child makes bind throw instead.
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

public final class DialogCoinExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinExchangeCancel;

  @NonNull
  public final TextView coinExchangeGold;

  @NonNull
  public final TextView coinExchangeScore;

  @NonNull
  public final TextView coinExchangeSure;

  private DialogCoinExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinExchangeCancel, @NonNull TextView coinExchangeGold,
      @NonNull TextView coinExchangeScore, @NonNull TextView coinExchangeSure) {
    this.rootView = rootView;
    this.coinExchangeCancel = coinExchangeCancel;
    this.coinExchangeGold = coinExchangeGold;
    this.coinExchangeScore = coinExchangeScore;
    this.coinExchangeSure = coinExchangeSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned view is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; attaching happens below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_coin_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the first missing view is the one reported, checked in
    // the order cancel, gold, score, sure.
    missingId: {
      id = R.id.coin_exchange_cancel;
      TextView coinExchangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeCancel == null) {
        break missingId;
      }

      id = R.id.coin_exchange_gold;
      TextView coinExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeGold == null) {
        break missingId;
      }

      id = R.id.coin_exchange_score;
      TextView coinExchangeScore = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeScore == null) {
        break missingId;
      }

      id = R.id.coin_exchange_sure;
      TextView coinExchangeSure = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogCoinExchangeBinding((RelativeLayout) rootView, coinExchangeCancel,
          coinExchangeGold, coinExchangeScore, coinExchangeSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:type/entry form, for example with entry
    // coin_exchange_score if that view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
