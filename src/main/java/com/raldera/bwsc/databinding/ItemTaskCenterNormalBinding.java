/*
 * Binds item_task_center_normal, which must hold the same four ids as item_task_center (gold_tv,
 * src_iv, state_tv, tips_tv) under a RelativeLayout root. inflate turns the layout into views and
 * calls bind. bind fetches each child and aborts with a NullPointerException at the first one
 * absent; otherwise it stores all four in final public fields.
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
 * A view binding class for the layout item_task_center_normal.xml
 */
public final class ItemTaskCenterNormalBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemTaskCenterNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView goldTv,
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
  public static ItemTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the binding is built the same way
    // whether or not the root joins parent.
    View root = inflater.inflate(R.layout.item_task_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both src_iv and tips_tv were absent, the chain stops at
    // src_iv and only that id is reported.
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

      return new ItemTaskCenterNormalBinding((RelativeLayout) rootView, goldTv, srcIv, stateTv,
          tipsTv);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
