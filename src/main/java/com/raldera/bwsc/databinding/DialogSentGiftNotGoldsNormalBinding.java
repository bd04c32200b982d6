/*
 * Binds the dialog_sent_gift_not_golds_normal layout. It uses the same four IDs and view types as
 * DialogSentGiftNotGoldsBinding, and only the inflated layout resource differs. bind looks up each
 * child in order and returns a holder only when all are found. Otherwise it throws a
 * NullPointerException with the first missing view's resource name.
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

public final class DialogSentGiftNotGoldsNormalBinding implements ViewBinding {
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

  private DialogSentGiftNotGoldsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout llNotCall,
      @NonNull TextView tvCoinsCallContent, @NonNull TextView tvCoinsCallRecharge) {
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
  public static DialogSentGiftNotGoldsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static DialogSentGiftNotGoldsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sent_gift_not_golds_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSentGiftNotGoldsNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it pointing at the first view not
    // found. For example, if only ll_not_call is missing, the message names ll_not_call and the
    // last two IDs are not searched.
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

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new DialogSentGiftNotGoldsNormalBinding((RelativeLayout) rootView, cancel, llNotCall,
          tvCoinsCallContent, tvCoinsCallRecharge);
    }
    // Runs only after a break; the readable resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
