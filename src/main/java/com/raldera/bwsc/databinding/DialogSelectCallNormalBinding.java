/*
 * Binds the dialog_select_call_normal layout, whose root is a LinearLayout. bind finds three
 * children by ID, reuses the root itself as rlDialogInvest, and passes all of them to the private
 * constructor. A view that is not found stops the search and turns into a NullPointerException
 * naming its resource. Callers reach the views through the public fields and getRoot.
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

public final class DialogSelectCallNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a TextView, unlike the RelativeLayout field of the same name in
   * DialogSelectCallBinding, so code shared between the two dialogs cannot treat rlCancel as one
   * type.
   */
  @NonNull
  public final TextView rlCancel;

  @NonNull
  public final LinearLayout rlDialogInvest;

  @NonNull
  public final RelativeLayout rlVideoCall;

  @NonNull
  public final RelativeLayout rlVoiceCall;

  private DialogSelectCallNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView rlCancel,
      @NonNull LinearLayout rlDialogInvest, @NonNull RelativeLayout rlVideoCall,
      @NonNull RelativeLayout rlVoiceCall) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlDialogInvest = rlDialogInvest;
    this.rlVideoCall = rlVideoCall;
    this.rlVoiceCall = rlVoiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCallNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the parent otherwise only shapes the
   * root's layout params.
   */
  @NonNull
  public static DialogSelectCallNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_call_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCallNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break leaves id set to the view that was
      // missing.
      id = R.id.rl_cancel;
      TextView rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      // The cast runs before the video and voice lookups, so a root that is not a LinearLayout
      // fails with ClassCastException even when those children exist. rlDialogInvest and getRoot
      // are the same object.
      LinearLayout rlDialogInvest = (LinearLayout) rootView;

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

      return new DialogSelectCallNormalBinding((LinearLayout) rootView, rlCancel, rlDialogInvest,
          rlVideoCall, rlVoiceCall);
    }
    // Converts the last ID tried into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
