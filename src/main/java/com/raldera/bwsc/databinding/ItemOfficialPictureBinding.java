/*
 * Gives typed access to the two image slots, the icon and the two text views of the
 * item_official_picture layout. inflate builds the view tree and hands it to bind. bind looks up
 * the five children in a fixed order and builds the binding only when every one exists, so callers
 * can use each field without a null check.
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
 * Holds final references to the inflated root and its five required children.
 */
public final class ItemOfficialPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialPlay;

  @NonNull
  public final ImageView ivOfficialSrc;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialContent;

  @NonNull
  public final TextView tvOfficialTime;

  /**
   * Reached only from bind, after each view has been found, so no argument can be null here.
   */
  private ItemOfficialPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficialPlay, @NonNull ImageView ivOfficialSrc,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialContent,
      @NonNull TextView tvOfficialTime) {
    this.rootView = rootView;
    this.ivOfficialPlay = ivOfficialPlay;
    this.ivOfficialSrc = ivOfficialSrc;
    this.systemSrc = systemSrc;
    this.tvOfficialContent = tvOfficialContent;
    this.tvOfficialTime = tvOfficialTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, for callers that will place getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment is decided by attachToParent just below.
    // A true flag with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_official_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_official_play;
      // findChildViewById is generic, so a child that has this id but is not an ImageView fails
      // with ClassCastException at this assignment rather than taking the break.
      ImageView ivOfficialPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialPlay == null) {
        break missingId;
      }

      id = R.id.iv_official_src;
      ImageView ivOfficialSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialSrc == null) {
        break missingId;
      }

      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_content;
      TextView tvOfficialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContent == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout, otherwise a
      // ClassCastException follows.
      return new ItemOfficialPictureBinding((RelativeLayout) rootView, ivOfficialPlay, ivOfficialSrc,
          systemSrc, tvOfficialContent, tvOfficialTime);
    }
    // Example: with iv_official_play present but iv_official_src absent, id was last set to
    // iv_official_src, so that name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
