/*
 * Binds the dialog_sure_block layout. inflate builds the tree and passes it to bind, which finds a
 * TextView, an ImageView and a LinearLayout by ID under the root and stores them. The first lookup
 * that returns null ends the search with a NullPointerException naming that ID. Callers then work
 * through the public fields and getRoot.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogSureBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sureBlockBtn;

  @NonNull
  public final ImageView sureBlockCancel;

  @NonNull
  public final LinearLayout unlockWechatTop;

  private DialogSureBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView sureBlockBtn,
      @NonNull ImageView sureBlockCancel, @NonNull LinearLayout unlockWechatTop) {
    this.rootView = rootView;
    this.sureBlockBtn = sureBlockBtn;
    this.sureBlockCancel = sureBlockCancel;
    this.unlockWechatTop = unlockWechatTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attachToParent true needs a non-null
   * parent for addView.
   */
  @NonNull
  public static DialogSureBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sure_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id, so a break leaves the missing view's ID there. If
    // sure_block_cancel is absent, unlock_wechat_top is never searched.
    missingId: {
      id = R.id.sure_block_btn;
      TextView sureBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBlockBtn == null) {
        break missingId;
      }

      id = R.id.sure_block_cancel;
      ImageView sureBlockCancel = ViewBindings.findChildViewById(rootView, id);
      if (sureBlockCancel == null) {
        break missingId;
      }

      id = R.id.unlock_wechat_top;
      LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
      if (unlockWechatTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here.
      return new DialogSureBlockBinding((RelativeLayout) rootView, sureBlockBtn, sureBlockCancel,
          unlockWechatTop);
    }
    // Reached only through a break; the ID becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
