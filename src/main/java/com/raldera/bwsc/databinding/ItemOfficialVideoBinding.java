/*
 * Binds the item_official_video layout, exposing two image views, an icon and two text views as
 * typed fields. Both inflate forms create the view tree and delegate to bind. bind resolves the
 * five children in a fixed order, returns a filled binding when all are present, and throws naming
 * the first absent one otherwise.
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
 * Each of the five child fields plus the root is final, so the binding's view set never changes
 * after construction.
 */
public final class ItemOfficialVideoBinding implements ViewBinding {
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
   * Private, so instances come only from bind with already-checked views.
   */
  private ItemOfficialVideoBinding(@NonNull RelativeLayout rootView,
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
  public static ItemOfficialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. A non-null parent still lets the inflater generate matching
    // layout params, and the explicit addView below does the attaching when requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_official_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_official_play;
      // Checked first, so if this view is absent it is reported even when later children are
      // missing too.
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

      // The root is cast only after all lookups pass, and a non-RelativeLayout root makes it throw
      // a ClassCastException.
      return new ItemOfficialVideoBinding((RelativeLayout) rootView, ivOfficialPlay, ivOfficialSrc,
          systemSrc, tvOfficialContent, tvOfficialTime);
    }
    // Example: if iv_official_play and iv_official_src are found but system_src is not, the break
    // leaves id on system_src, and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
