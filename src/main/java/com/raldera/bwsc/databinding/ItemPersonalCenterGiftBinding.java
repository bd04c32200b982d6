/*
 * Binds the item_personal_center_gift layout, exposing an image view and two text views as typed
 * fields. inflate builds the views and passes them to bind, which resolves the three children in
 * order and only constructs the binding when each exists, so callers can use the fields without
 * null checks.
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
 * All view references are final and never reassigned after construction.
 */
public final class ItemPersonalCenterGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftSrc;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftNumber;

  /**
   * Private, so instances come only from bind with verified views.
   */
  private ItemPersonalCenterGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftSrc, @NonNull TextView tvGiftContent,
      @NonNull TextView tvGiftNumber) {
    this.rootView = rootView;
    this.ivGiftSrc = ivGiftSrc;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftNumber = tvGiftNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching. The addView below
    // attaches on request and throws a NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.item_personal_center_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_gift_src;
      ImageView ivGiftSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSrc == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      // A child with this id that is not a TextView fails on this assignment with a
      // ClassCastException instead of being reported as missing.
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout, otherwise the cast throws a
      // ClassCastException.
      return new ItemPersonalCenterGiftBinding((RelativeLayout) rootView, ivGiftSrc, tvGiftContent,
          tvGiftNumber);
    }
    // Example: if iv_gift_src is found but tv_gift_content is not, id remains tv_gift_content, and
    // that name appears in the exception even if tv_gift_number is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
