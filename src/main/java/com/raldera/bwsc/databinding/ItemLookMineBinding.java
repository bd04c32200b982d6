/*
 * Binds the item_look_mine layout, a RelativeLayout root with a CircleImageView and two text
 * views, to typed fields. inflate produces the tree and passes it to bind. bind finds
 * iv_look_head, tv_look_name and tv_look_time in that order, then builds the binding or throws
 * naming the first one not found.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ItemLookMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to CircleImageView on assignment, so a different view type under
   * iv_look_head causes ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivLookHead;

  @NonNull
  public final TextView tvLookName;

  @NonNull
  public final TextView tvLookTime;

  private ItemLookMineBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivLookHead, @NonNull TextView tvLookName,
      @NonNull TextView tvLookTime) {
    this.rootView = rootView;
    this.ivLookHead = ivLookHead;
    this.tvLookName = tvLookName;
    this.tvLookTime = tvLookTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_look_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookMineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If tv_look_name is missing, iv_look_head has already been found, id holds R.id.tv_look_name,
    // and tv_look_time is never looked up.
    missingId: {
      id = R.id.iv_look_head;
      CircleImageView ivLookHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLookHead == null) {
        break missingId;
      }

      id = R.id.tv_look_name;
      TextView tvLookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookName == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTime == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, since the cast throws ClassCastException otherwise.
      return new ItemLookMineBinding((RelativeLayout) rootView, ivLookHead, tvLookName, tvLookTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
