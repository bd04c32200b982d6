/*
 * Binds the item_media_resources layout, a RelativeLayout root with two image views, to typed
 * fields. Both inflate overloads end in bind, which looks up item_media_delete and then
 * item_media_src. bind returns the binding or throws a NullPointerException naming whichever of
 * the two was missing first.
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

public final class ItemMediaResourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both image views are bound with the same type, so swapping the two ids in the layout would
   * still bind without error.
   */
  @NonNull
  public final ImageView itemMediaDelete;

  @NonNull
  public final ImageView itemMediaSrc;

  private ItemMediaResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMediaDelete, @NonNull ImageView itemMediaSrc) {
    this.rootView = rootView;
    this.itemMediaDelete = itemMediaDelete;
    this.itemMediaSrc = itemMediaSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches it only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_media_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaResourcesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // When both views are missing, only item_media_delete is reported, because the search stops at
    // the first break.
    missingId: {
      id = R.id.item_media_delete;
      ImageView itemMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaDelete == null) {
        break missingId;
      }

      id = R.id.item_media_src;
      ImageView itemMediaSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaSrc == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root type.
      return new ItemMediaResourcesBinding((RelativeLayout) rootView, itemMediaDelete, itemMediaSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
