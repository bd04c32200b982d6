/*
 * Binds the dialog_sent_gift_not_golds layout. inflate creates the tree and passes it to bind,
 * which fetches four children in a fixed order and builds the binding only if all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing ID. The finished
 * object just holds references; it neither copies views nor adds listeners.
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

public final class DialogSentGiftNotGoldsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llNotCall;

  @NonNull
  public final TextView tvCoinsCallContent;

  @NonNull
  public final TextView tvCoinsCallRecharge;

  private DialogSentGiftNotGoldsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llNotCall, @NonNull TextView tvCoinsCallContent,
      @NonNull TextView tvCoinsCallRecharge) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llNotCall = llNotCall;
    this.tvCoinsCallContent = tvCoinsCallContent;
    this.tvCoinsCallRecharge = tvCoinsCallRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSentGiftNotGoldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, with attaching done separately;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogSentGiftNotGoldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sent_gift_not_golds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSentGiftNotGoldsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id records the ID being searched, so if tv_coins_call_content were
    // absent, the break would leave id at that ID and tv_coins_call_recharge would not be
    // searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_not_call;
      LinearLayout llNotCall = ViewBindings.findChildViewById(rootView, id);
      if (llNotCall == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_content;
      TextView tvCoinsCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallContent == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_recharge;
      TextView tvCoinsCallRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallRecharge == null) {
        break missingId;
      }

      // Assumes the inflated root is a RelativeLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogSentGiftNotGoldsBinding((RelativeLayout) rootView, cancel, llNotCall,
          tvCoinsCallContent, tvCoinsCallRecharge);
    }
    // Reached only when a lookup returned null; getResourceName maps the stored ID to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
