/*
 * Gives typed access to the single ImageView of the item_newest_photo layout, whose root must be a
 * RelativeLayout. Both inflate overloads feed the inflated root to bind. bind builds the binding
 * if it finds the image and otherwise throws.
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

public final class ItemNewestPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNewestPhoto;

  /**
   * Private, so only bind creates instances, after checking the image for null.
   */
  private ItemNewestPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemNewestPhoto) {
    this.rootView = rootView;
    this.itemNewestPhoto = itemNewestPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching happens by hand next. With
    // attachToParent true, a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_newest_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up here, but the failure path works the same way. A null result
    // breaks out of the block, and the thrown message names id through getResourceName, in
    // package:id/item_newest_photo form.
    missingId: {
      id = R.id.item_newest_photo;
      // The generic result is cast to ImageView by this assignment, and the search skips the root
      // itself. A non-ImageView under this id throws ClassCastException.
      ImageView itemNewestPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root class throws
      // ClassCastException.
      return new ItemNewestPhotoBinding((RelativeLayout) rootView, itemNewestPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
