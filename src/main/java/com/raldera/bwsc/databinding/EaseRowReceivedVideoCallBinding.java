/*
 * Binds the ease_row_received_video_call layout to typed fields: a root LinearLayout, the bubble
 * container, an EaseImageView for the user head, a video-type image, and three text views for
 * timestamp, user ID and video state. inflate produces the tree and bind validates it. bind
 * resolves all six children in declaration order and constructs the binding only after the last
 * lookup succeeds.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.widget.EaseImageView;
import com.raldera.bwsc.R;

public final class EaseRowReceivedVideoCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvVideoState;

  private EaseRowReceivedVideoCallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull EaseImageView ivUserhead,
      @NonNull ImageView ivVideoType, @NonNull TextView timestamp, @NonNull TextView tvUserid,
      @NonNull TextView tvVideoState) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.ivVideoType = ivVideoType;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only the layout parameters the root receives here; actual
    // attachment happens below.
    View root = inflater.inflate(R.layout.ease_row_received_video_call, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedVideoCallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a missing tv_userid after four successful lookups leaves id equal to
    // R.id.tv_userid.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      // Declared as EaseImageView, so the view with this ID must be of that type; otherwise the
      // assignment throws ClassCastException.
      EaseImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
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

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException here.
      return new EaseRowReceivedVideoCallBinding((LinearLayout) rootView, bubble, ivUserhead,
          ivVideoType, timestamp, tvUserid, tvVideoState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
