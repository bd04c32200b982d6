/*
 * Gives typed access to the one ImageView in the item_newest_photo_normal2 layout, which must have
 * a RelativeLayout root. The class has the same shape as the other photo item bindings, including
 * the child id item_newest_photo, but it inflates its own layout. The inflate overloads pass the
 * root to bind. bind returns a binding or throws if the image is missing.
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

public final class ItemNewestPhotoNormal2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNewestPhoto;

  /**
   * Private, so bind is the only caller, and the image reaching it is never null.
   */
  private ItemNewestPhotoNormal2Binding(@NonNull RelativeLayout rootView,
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
  public static ItemNewestPhotoNormal2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPhotoNormal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams, and attaching is done by hand below. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_newest_photo_normal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPhotoNormal2Binding bind(@NonNull View rootView) {
    int id;
    // The break path skips the constructor. id still holds R.id.item_newest_photo, which
    // getResourceName turns into the name shown in the error.
    missingId: {
      id = R.id.item_newest_photo;
      // The assignment casts the generic result to ImageView. A view of another class with this id
      // throws ClassCastException, and a match on the root itself is never returned.
      ImageView itemNewestPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestPhoto == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemNewestPhotoNormal2Binding((RelativeLayout) rootView, itemNewestPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
