/*
 * Holds typed references to the six children of one item_user_photo row: a LinearLayout, three
 * ImageViews and two TextViews. inflate creates the row from its layout and hands it to bind. bind
 * checks the children in field order and builds the binding only when all six are present; the
 * first absent child ends binding with a NullPointerException that names it.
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

import com.raldera.bwsc.R;

/**
 * A view binding class for the layout item_user_photo.xml
 */
public final class ItemUserPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout here, whereas ItemUserPhotoNormalBinding binds the same id item_photo_fail as a
   * RelativeLayout. Each layout must declare the type its binding expects.
   */
  @NonNull
  public final LinearLayout itemPhotoFail;

  @NonNull
  public final ImageView itemPhotoPlay;

  @NonNull
  public final ImageView itemPhotoSrc;

  @NonNull
  public final TextView itemPhotoTime;

  @NonNull
  public final ImageView ivPhotoFail;

  @NonNull
  public final TextView tvPhotoFail;

  private ItemUserPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemPhotoFail, @NonNull ImageView itemPhotoPlay,
      @NonNull ImageView itemPhotoSrc, @NonNull TextView itemPhotoTime,
      @NonNull ImageView ivPhotoFail, @NonNull TextView tvPhotoFail) {
    this.rootView = rootView;
    this.itemPhotoFail = itemPhotoFail;
    this.itemPhotoPlay = itemPhotoPlay;
    this.itemPhotoSrc = itemPhotoSrc;
    this.itemPhotoTime = itemPhotoTime;
    this.ivPhotoFail = ivPhotoFail;
    this.tvPhotoFail = tvPhotoFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.item_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order. If item_photo_time and tv_photo_fail were both missing,
    // the break at item_photo_time fires first and only that id reaches the message.
    missingId: {
      id = R.id.item_photo_fail;
      LinearLayout itemPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoFail == null) {
        break missingId;
      }

      id = R.id.item_photo_play;
      ImageView itemPhotoPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoPlay == null) {
        break missingId;
      }

      id = R.id.item_photo_src;
      ImageView itemPhotoSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoSrc == null) {
        break missingId;
      }

      id = R.id.item_photo_time;
      TextView itemPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoTime == null) {
        break missingId;
      }

      id = R.id.iv_photo_fail;
      ImageView ivPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFail == null) {
        break missingId;
      }

      id = R.id.tv_photo_fail;
      TextView tvPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFail == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the root of the inflated or supplied tree to be one.
      return new ItemUserPhotoBinding((RelativeLayout) rootView, itemPhotoFail, itemPhotoPlay,
          itemPhotoSrc, itemPhotoTime, ivPhotoFail, tvPhotoFail);
    }
    // For example "com.raldera.bwsc:id/tv_photo_fail" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The name lookup runs only on this failure path, and the exception carries the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
