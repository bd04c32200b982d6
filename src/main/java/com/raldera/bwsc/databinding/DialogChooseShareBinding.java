/*
 * Inflates or wraps the dialog_choose_share layout and keeps final, typed references to its
 * RelativeLayout root and four LinearLayout children. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so an instance exists only once every child view
 * has been found. When a child is missing, bind throws rather than return a partly filled object.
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

public final class DialogChooseShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inviteMoments;

  @NonNull
  public final LinearLayout inviteQq;

  @NonNull
  public final LinearLayout inviteSina;

  @NonNull
  public final LinearLayout inviteWechat;

  /**
   * Holds the same object as the root, not a separate child view; see bind.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  private DialogChooseShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inviteMoments, @NonNull LinearLayout inviteQq,
      @NonNull LinearLayout inviteSina, @NonNull LinearLayout inviteWechat,
      @NonNull RelativeLayout rlDialogInvest) {
    this.rootView = rootView;
    this.inviteMoments = inviteMoments;
    this.inviteQq = inviteQq;
    this.inviteSina = inviteSina;
    this.inviteWechat = inviteWechat;
    this.rlDialogInvest = rlDialogInvest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params, and attaching is done
    // by hand below. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_choose_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's id.
    // The checks run in the order invite_moments, invite_qq, invite_sina, invite_wechat.
    missingId: {
      id = R.id.invite_moments;
      LinearLayout inviteMoments = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoments == null) {
        break missingId;
      }

      id = R.id.invite_qq;
      LinearLayout inviteQq = ViewBindings.findChildViewById(rootView, id);
      if (inviteQq == null) {
        break missingId;
      }

      id = R.id.invite_sina;
      LinearLayout inviteSina = ViewBindings.findChildViewById(rootView, id);
      if (inviteSina == null) {
        break missingId;
      }

      id = R.id.invite_wechat;
      LinearLayout inviteWechat = ViewBindings.findChildViewById(rootView, id);
      if (inviteWechat == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      return new DialogChooseShareBinding((RelativeLayout) rootView, inviteMoments, inviteQq,
          inviteSina, inviteWechat, rlDialogInvest);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
