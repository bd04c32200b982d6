/*
 * Gives typed access to the gift ImageView and title TextView of the include_level_center layout,
 * whose root is a LinearLayout. Either inflate overload builds the tree and defers to bind. bind
 * requires both children to be present and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class IncludeLevelCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelGift;

  @NonNull
  public final TextView tvLevelGiftTitle;

  private IncludeLevelCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelGift,
      @NonNull TextView tvLevelGiftTitle) {
    this.rootView = rootView;
    this.ivLevelGift = ivLevelGift;
    this.tvLevelGiftTitle = tvLevelGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point; the view is never attached
    // by the inflater itself.
    View root = inflater.inflate(R.layout.include_level_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLevelCenterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // ivLevelGift is checked before tvLevelGiftTitle, so if both are missing the message names
      // ivLevelGift.
      id = R.id.ivLevelGift;
      ImageView ivLevelGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelGift == null) {
        break missingId;
      }

      id = R.id.tvLevelGiftTitle;
      TextView tvLevelGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGiftTitle == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings, this one requires the root to be a
      // LinearLayout; any other type throws ClassCastException.
      return new IncludeLevelCenterBinding((LinearLayout) rootView, ivLevelGift, tvLevelGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
