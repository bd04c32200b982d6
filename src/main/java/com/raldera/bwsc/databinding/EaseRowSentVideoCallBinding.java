/*
 * Binds the ease_row_sent_video_call layout, exposing its root LinearLayout and ten required
 * children. These are the bubble container, an EaseImageView user head, video-type and
 * message-status images, a progress bar, and text views for timestamp, ack, delivered, user ID and
 * video state. The static inflate overloads create the view tree and pass it to bind. bind
 * resolves each child in declaration order and throws on the first one missing. Every field is
 * final and non-null once construction succeeds, so callers can use them without null checks.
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

public final class EaseRowSentVideoCallBinding implements ViewBinding {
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
  public final TextView tvVideoState;

  private EaseRowSentVideoCallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull EaseImageView ivUserhead,
      @NonNull ImageView ivVideoType, @NonNull ImageView msgStatus,
      @NonNull ProgressBar progressBar, @NonNull TextView timestamp, @NonNull TextView tvAck,
      @NonNull TextView tvDelivered, @NonNull TextView tvUserid, @NonNull TextView tvVideoState) {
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
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowSentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowSentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout parameters; the following addView
    // attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.ease_row_sent_video_call, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowSentVideoCallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Ten lookups run in the same order as the constructor parameters. If tv_ack and tv_delivered
    // are both missing, id stops at R.id.tv_ack and the later one is never checked.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      // The lookup result is cast to EaseImageView at assignment, so a view of another type under
      // iv_userhead throws ClassCastException.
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

      id = R.id.tv_video_state;
      TextView tvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoState == null) {
        break missingId;
      }

      // Only reached when all ten views exist; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new EaseRowSentVideoCallBinding((LinearLayout) rootView, bubble, ivUserhead,
          ivVideoType, msgStatus, progressBar, timestamp, tvAck, tvDelivered, tvUserid,
          tvVideoState);
    }
    // The message carries the resource name of id, not the raw integer, which makes the missing
    // view identifiable from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
