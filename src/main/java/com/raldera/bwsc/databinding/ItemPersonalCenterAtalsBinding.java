/*
 * Binds the item_personal_center_atals layout, exposing an image view, a nested RelativeLayout and
 * a text view as typed fields. inflate builds the views and hands them to bind, which checks all
 * three children before constructing the binding and throws with the first missing id otherwise.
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
 * The root and its three required children are stored in final fields.
 */
public final class ItemPersonalCenterAtalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAtlasSrc;

  @NonNull
  public final RelativeLayout rlMaskBlack;

  @NonNull
  public final TextView tvMask;

  /**
   * Private, so bind is the sole creator and each view passed in has been found.
   */
  private ItemPersonalCenterAtalsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAtlasSrc, @NonNull RelativeLayout rlMaskBlack,
      @NonNull TextView tvMask) {
    this.rootView = rootView;
    this.ivAtlasSrc = ivAtlasSrc;
    this.rlMaskBlack = rlMaskBlack;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterAtalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterAtalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. The explicit addView below handles it, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_center_atals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterAtalsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_atlas_src;
      ImageView ivAtlasSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivAtlasSrc == null) {
        break missingId;
      }

      id = R.id.rl_mask_black;
      // The generic return is assigned to RelativeLayout, so a child with this id of another view
      // type causes a ClassCastException here rather than the missing-view path.
      RelativeLayout rlMaskBlack = ViewBindings.findChildViewById(rootView, id);
      if (rlMaskBlack == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not itself a RelativeLayout.
      return new ItemPersonalCenterAtalsBinding((RelativeLayout) rootView, ivAtlasSrc, rlMaskBlack,
          tvMask);
    }
    // Example: if iv_atlas_src and rl_mask_black are found but tv_mask is not, id holds tv_mask
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
