/*
 * Gives typed access to the six children of one item_user_vedio_normal row: the views bound by
 * ItemUserPhotoNormalBinding plus a play icon. inflate creates the row from its layout and passes
 * it to bind. bind resolves the six children one after another and constructs the binding only
 * when none is missing, so every public field of a returned binding is non-null.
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
 * A view binding class for the layout item_user_vedio_normal.xml
 */
public final class ItemUserVedioNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RelativeLayout itemPhotoFail;

  /**
   * Unlike ItemUserPhotoNormalBinding, this binding also requires item_photo_play, so the layout
   * must declare it or bind throws.
   */
  @NonNull
  public final ImageView itemPhotoPlay;

  @NonNull
  public final ImageView itemPhotoSrc;

  @NonNull
  public final ImageView ivPhotoFail;

  @NonNull
  public final TextView tvPhotoFail;

  private ItemUserVedioNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull RelativeLayout itemPhotoFail,
      @NonNull ImageView itemPhotoPlay, @NonNull ImageView itemPhotoSrc,
      @NonNull ImageView ivPhotoFail, @NonNull TextView tvPhotoFail) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.itemPhotoFail = itemPhotoFail;
    this.itemPhotoPlay = itemPhotoPlay;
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
  public static ItemUserVedioNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVedioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind receives the row's own root. When
    // attachToParent is true the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.item_user_vedio_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVedioNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups stores its id before searching. If img_check and item_photo_fail are
    // found but item_photo_play is not, the third break fires and id is R.id.item_photo_play.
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

      return new ItemUserVedioNormalBinding((RelativeLayout) rootView, imgCheck, itemPhotoFail,
          itemPhotoPlay, itemPhotoSrc, ivPhotoFail, tvPhotoFail);
    }
    // Reached only through a break, so id always holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
