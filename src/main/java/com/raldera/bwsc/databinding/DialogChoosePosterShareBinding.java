/*
 * Gives typed access to the dialog_choose_poster_share layout's six LinearLayout entries with
 * invite_ IDs, plus the root again as rlDialogInvest. inflate builds the tree and hands the root
 * to bind. bind looks up the six children in order, then takes rlDialogInvest from the root by a
 * cast. It either returns an immutable holder or throws an exception naming the first missing
 * child ID.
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

public final class DialogChoosePosterShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six invite_ fields are all LinearLayout; a view of another type at one of these IDs fails
   * in bind with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout inviteLink;

  @NonNull
  public final LinearLayout inviteMoments;

  @NonNull
  public final LinearLayout inviteQq;

  @NonNull
  public final LinearLayout inviteQrcode;

  @NonNull
  public final LinearLayout inviteSina;

  @NonNull
  public final LinearLayout inviteWechat;

  /**
   * Same object as rootView, not a separate child, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  private DialogChoosePosterShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inviteLink, @NonNull LinearLayout inviteMoments,
      @NonNull LinearLayout inviteQq, @NonNull LinearLayout inviteQrcode,
      @NonNull LinearLayout inviteSina, @NonNull LinearLayout inviteWechat,
      @NonNull RelativeLayout rlDialogInvest) {
    this.rootView = rootView;
    this.inviteLink = inviteLink;
    this.inviteMoments = inviteMoments;
    this.inviteQq = inviteQq;
    this.inviteQrcode = inviteQrcode;
    this.inviteSina = inviteSina;
    this.inviteWechat = inviteWechat;
    this.rlDialogInvest = rlDialogInvest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogChoosePosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is always the layout root. With
    // attachToParent true, addView below throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_choose_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePosterShareBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in this fixed order and the first null breaks out; e.g. missing invite_qq and
    // invite_sina gives id equal to R.id.invite_qq.
    missingId: {
      id = R.id.invite_link;
      LinearLayout inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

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

      id = R.id.invite_qrcode;
      LinearLayout inviteQrcode = ViewBindings.findChildViewById(rootView, id);
      if (inviteQrcode == null) {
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

      // The root is not searched by findChildViewById, so this field comes from a cast instead.
      // The step cannot hit the missing-view path, but a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      // rootView appears both as the root and as rlDialogInvest, so both fields hold the same
      // reference.
      return new DialogChoosePosterShareBinding((RelativeLayout) rootView, inviteLink,
          inviteMoments, inviteQq, inviteQrcode, inviteSina, inviteWechat, rlDialogInvest);
    }
    // getResourceName returns "package:id/name", so the message ends e.g. ":id/invite_wechat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
