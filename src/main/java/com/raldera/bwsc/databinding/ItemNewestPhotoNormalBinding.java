/*
 * Gives typed access to the single ImageView of the item_newest_photo_normal layout, whose root
 * must be a RelativeLayout. It has the same shape as the other two photo item bindings, including
 * the child id item_newest_photo, but it inflates a different layout resource. The inflate
 * overloads end in bind, which throws if the image is missing.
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

public final class ItemNewestPhotoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNewestPhoto;

  /**
   * Private, so instances come only from bind, once the image has passed its null check.
   */
  private ItemNewestPhotoNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ItemNewestPhotoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPhotoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so bind receives the layout root. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_newest_photo_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPhotoNormalBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks out past the return, and the message reports id, which is
    // R.id.item_newest_photo here, by its resource name.
    missingId: {
      id = R.id.item_newest_photo;
      // This assignment casts the result to ImageView. A different view class under this id throws
      // ClassCastException, and the root itself is not searched.
      ImageView itemNewestPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestPhoto == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException.
      return new ItemNewestPhotoNormalBinding((RelativeLayout) rootView, itemNewestPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
