/*
 * Gives typed access to three TextViews and one ImageView of one item_task_center row, rooted in a
 * RelativeLayout. The views are found by id once, in bind, and kept in final fields. inflate is
 * the path from a layout to a binding, and bind is the path from an already inflated tree; since
 * inflate ends by calling bind, both go through the same checks.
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
 * A view binding class for the layout item_task_center.xml
 */
public final class ItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final ImageView srcIv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tipsTv;

  private ItemTaskCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView goldTv,
      @NonNull ImageView srcIv, @NonNull TextView stateTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.goldTv = goldTv;
    this.srcIv = srcIv;
    this.stateTv = stateTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gold_tv;
      TextView goldTv = ViewBindings.findChildViewById(rootView, id);
      if (goldTv == null) {
        break missingId;
      }

      id = R.id.src_iv;
      ImageView srcIv = ViewBindings.findChildViewById(rootView, id);
      if (srcIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null, which is what makes the @NonNull
      // fields hold.
      return new ItemTaskCenterBinding((RelativeLayout) rootView, goldTv, srcIv, stateTv, tipsTv);
    }
    // The id of the first missing child, for example R.id.state_tv if gold_tv and src_iv were
    // found, is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
