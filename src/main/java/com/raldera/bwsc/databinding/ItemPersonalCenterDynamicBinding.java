/*
 * Binds the item_personal_center_dynamic layout, giving typed access to its two image views.
 * inflate creates the view tree and delegates to bind, which requires both children and throws
 * naming the first one that is absent.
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

/**
 * Fields are final and assigned once by the private constructor.
 */
public final class ItemPersonalCenterDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final ImageView itemCenterPlay;

  /**
   * Called only from bind after both lookups succeed.
   */
  private ItemPersonalCenterDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCenterPhoto, @NonNull ImageView itemCenterPlay) {
    this.rootView = rootView;
    this.itemCenterPhoto = itemCenterPhoto;
    this.itemCenterPlay = itemCenterPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent contributes layout params, while the following addView performs the attach
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_center_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.item_center_photo;
      // item_center_photo is looked up first, so it is the one reported when both images are
      // missing.
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
        break missingId;
      }

      id = R.id.item_center_play;
      ImageView itemCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new ItemPersonalCenterDynamicBinding((RelativeLayout) rootView, itemCenterPhoto,
          itemCenterPlay);
    }
    // Example: with item_center_photo present and item_center_play absent, id was last set to
    // item_center_play, and getResourceName turns it into the name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
