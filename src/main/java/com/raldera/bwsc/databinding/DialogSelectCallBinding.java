/*
 * Binds the dialog_select_call layout. inflate creates the tree, and bind collects four children
 * by ID plus the root itself into an immutable holder whose fields callers use directly. Lookups
 * run in a fixed order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. Because rlDialogInvest and getRoot return the same view, listeners or
 * changes set on either one apply to the whole dialog.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogSelectCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSelectPay;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDialogInvest;

  @NonNull
  public final RelativeLayout rlVideoCall;

  @NonNull
  public final RelativeLayout rlVoiceCall;

  private DialogSelectCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSelectPay, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlDialogInvest, @NonNull RelativeLayout rlVideoCall,
      @NonNull RelativeLayout rlVoiceCall) {
    this.rootView = rootView;
    this.llSelectPay = llSelectPay;
    this.rlCancel = rlCancel;
    this.rlDialogInvest = rlDialogInvest;
    this.rlVideoCall = rlVideoCall;
    this.rlVoiceCall = rlVoiceCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; if attachToParent is true, parent
   * must not be null, or addView fails.
   */
  @NonNull
  public static DialogSelectCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCallBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the ID that could not
    // be found. That ID is then used for the error message.
    missingId: {
      id = R.id.ll_select_pay;
      LinearLayout llSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPay == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      // No lookup happens here. rlDialogInvest is the root view itself, so id is not updated, and
      // a failure later in the block still names the next ID tried, rl_video_call or
      // rl_voice_call.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      id = R.id.rl_video_call;
      RelativeLayout rlVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoCall == null) {
        break missingId;
      }

      id = R.id.rl_voice_call;
      RelativeLayout rlVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceCall == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once above and once here. Any other root type
      // throws ClassCastException at the earlier cast.
      return new DialogSelectCallBinding((RelativeLayout) rootView, llSelectPay, rlCancel,
          rlDialogInvest, rlVideoCall, rlVoiceCall);
    }
    // Only reachable by breaking out of the block above; the thrown message carries the resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
