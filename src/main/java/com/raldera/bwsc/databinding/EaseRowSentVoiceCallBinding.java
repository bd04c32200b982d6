/*
 * Gives typed access to the views of the ease_row_sent_voice_call layout, whose root is a
 * LinearLayout with ten required child views. A caller gets an instance in one of two ways:
 * inflate builds the tree from that layout and passes it to bind, or the caller runs bind on a
 * tree it already has. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException. The binding is built only after every lookup
 * succeeds. Each field is final and set once, so an instance always points at the same views.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.widget.EaseImageView;
import com.raldera.bwsc.R;

public final class EaseRowSentVoiceCallBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvVoiceState;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private EaseRowSentVoiceCallBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull EaseImageView ivUserhead, @NonNull ImageView ivVideoType,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
      @NonNull TextView tvUserid, @NonNull TextView tvVoiceState) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.ivVideoType = ivVideoType;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvUserid = tvUserid;
    this.tvVoiceState = tvVoiceState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowSentVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowSentVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes get LayoutParams that suit it.
    // attachToRoot stays false so that the flag below decides whether to attach, and the returned
    // root is the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.ease_row_sent_voice_call, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowSentVoiceCallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the last id looked up, so after a break it is the one that failed. For
    // example, if bubble is found but iv_userhead is not, the break leaves id = R.id.iv_userhead,
    // and the eight later ids are never searched.
    missingId: {
      id = R.id.bubble;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when rootView is not a ViewGroup.
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root. Any other root type throws
      // ClassCastException here, even if all ten ids were found.
      return new EaseRowSentVoiceCallBinding((LinearLayout) rootView, bubble, ivUserhead,
          ivVideoType, msgStatus, progressBar, timestamp, tvAck, tvDelivered, tvUserid,
          tvVoiceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, e.g.
    // com.raldera.bwsc:id/bubble.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
