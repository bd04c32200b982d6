/*
 * Gives typed access to five views of the fragment_big_photo layout under a RelativeLayout root:
 * three ImageViews, a VideoView2 and an inner RelativeLayout. inflate creates the tree from the
 * layout resource and hands it to bind. bind checks the ids one by one, builds the binding when
 * all five are found, and otherwise throws a NullPointerException that names the first one
 * missing.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.dkplayer.VideoView2;

public final class FragmentBigPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBigPhoto;

  @NonNull
  public final ImageView ivPlayerBtn;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final VideoView2 playerVp;

  @NonNull
  public final RelativeLayout rlVpVideo;

  private FragmentBigPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBigPhoto,
      @NonNull ImageView ivPlayerBtn, @NonNull ImageView ivThumb,
      @NonNull VideoView2 playerVp, @NonNull RelativeLayout rlVpVideo) {
    this.rootView = rootView;
    this.ivBigPhoto = ivBigPhoto;
    this.ivPlayerBtn = ivPlayerBtn;
    this.ivThumb = ivThumb;
    this.playerVp = playerVp;
    this.rlVpVideo = rlVpVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the inflated root itself, and any attaching
    // is done only by the addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in the order iv_big_photo, iv_player_btn, iv_thumb, player_vp, rl_vp_video. If
    // only rl_vp_video is absent, all four earlier lookups succeed, and the break leaves id =
    // R.id.rl_vp_video.
    missingId: {
      id = R.id.iv_big_photo;
      ImageView ivBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPhoto == null) {
        break missingId;
      }

      id = R.id.iv_player_btn;
      ImageView ivPlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerBtn == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.player_vp;
      // findChildViewById is generic, so the cast to VideoView2 happens at this assignment. A view
      // of another type under this id throws ClassCastException here, not a NullPointerException.
      VideoView2 playerVp = ViewBindings.findChildViewById(rootView, id);
      if (playerVp == null) {
        break missingId;
      }

      id = R.id.rl_vp_video;
      RelativeLayout rlVpVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVpVideo == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentBigPhotoBinding((RelativeLayout) rootView, ivBigPhoto, ivPlayerBtn,
          ivThumb, playerVp, rlVpVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If a view is missing, its full resource name is reported, e.g.
    // com.raldera.bwsc:id/player_vp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
