/*
 * Gives typed access to the check icon, source image and failure views of one
 * item_user_photo_normal row under a RelativeLayout root. Bindings are made only by bind, called
 * either directly on an existing tree or through inflate after the layout is created. bind fetches
 * five children in turn and returns a binding only when every lookup succeeded; otherwise it
 * throws with the first missing id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * A view binding class for the layout item_user_photo_normal.xml
 */
public final class ItemUserPhotoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  /**
   * A RelativeLayout for this layout, while ItemUserPhotoBinding binds the same id as a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout itemPhotoFail;

  @NonNull
  public final ImageView itemPhotoSrc;

  @NonNull
  public final ImageView ivPhotoFail;

  @NonNull
  public final TextView tvPhotoFail;

  /**
   * All arguments come from bind after its null checks; the constructor itself does no checking.
   */
  private ItemUserPhotoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull RelativeLayout itemPhotoFail,
      @NonNull ImageView itemPhotoSrc, @NonNull ImageView ivPhotoFail,
      @NonNull TextView tvPhotoFail) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.itemPhotoFail = itemPhotoFail;
    this.itemPhotoSrc = itemPhotoSrc;
    this.ivPhotoFail = ivPhotoFail;
    this.tvPhotoFail = tvPhotoFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the root gets no container layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_photo_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: img_check, item_photo_fail, item_photo_src, iv_photo_fail,
    // tv_photo_fail. With img_check present but item_photo_src absent, id holds
    // R.id.item_photo_src when the break runs.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.item_photo_fail;
      RelativeLayout itemPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoFail == null) {
        break missingId;
      }

      id = R.id.item_photo_src;
      ImageView itemPhotoSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoSrc == null) {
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

      return new ItemUserPhotoNormalBinding((RelativeLayout) rootView, imgCheck, itemPhotoFail,
          itemPhotoSrc, ivPhotoFail, tvPhotoFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
