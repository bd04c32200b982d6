/*
 * Wraps the views of the dialog_request_permission layout: inflate builds the view tree and passes
 * its root to bind, which looks up four required children by ID and hands them, with the root, to
 * the private constructor. Callers then reach each view through the public final fields and
 * getRoot without further lookups. A missing child makes bind throw before any instance exists, so
 * a constructed binding always holds all four views.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notifyCancel;

  @NonNull
  public final TextView notifySure;

  @NonNull
  public final TextView tvPermissionTips;

  @NonNull
  public final LinearLayout unlockWechatTop;

  private DialogRequestPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notifyCancel, @NonNull TextView notifySure,
      @NonNull TextView tvPermissionTips, @NonNull LinearLayout unlockWechatTop) {
    this.rootView = rootView;
    this.notifyCancel = notifyCancel;
    this.notifySure = notifySure;
    this.tvPermissionTips = tvPermissionTips;
    this.unlockWechatTop = unlockWechatTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build the root's layout params; attaching
   * is left to addView below. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first view not found.
    // For example, if notify_cancel exists but notify_sure does not, the exception names
    // notify_sure and unlock_wechat_top is never searched.
    missingId: {
      id = R.id.notify_cancel;
      TextView notifyCancel = ViewBindings.findChildViewById(rootView, id);
      if (notifyCancel == null) {
        break missingId;
      }

      id = R.id.notify_sure;
      TextView notifySure = ViewBindings.findChildViewById(rootView, id);
      if (notifySure == null) {
        break missingId;
      }

      id = R.id.tv_permission_tips;
      TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      id = R.id.unlock_wechat_top;
      LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
      if (unlockWechatTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new DialogRequestPermissionBinding((RelativeLayout) rootView, notifyCancel, notifySure,
          tvPermissionTips, unlockWechatTop);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
