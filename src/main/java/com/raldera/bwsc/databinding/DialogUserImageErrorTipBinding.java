/*
 * Binds the dialog_user_image_error_tip layout. bind finds a RelativeLayout, a TextView and an
 * ImageView by ID beneath the root and wraps them with the root in an immutable holder. The first
 * view not found aborts with a NullPointerException naming its resource. The ImageView uses
 * upload_failed_iv, the same ID as in DialogUploadFailedTipBinding.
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

public final class DialogUserImageErrorTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageErrorBtn;

  @NonNull
  public final TextView imageErrorTv;

  @NonNull
  public final ImageView uploadFailedIv;

  private DialogUserImageErrorTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageErrorBtn, @NonNull TextView imageErrorTv,
      @NonNull ImageView uploadFailedIv) {
    this.rootView = rootView;
    this.imageErrorBtn = imageErrorBtn;
    this.imageErrorTv = imageErrorTv;
    this.uploadFailedIv = uploadFailedIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserImageErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot itself, and the root's layout_
    // attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the root's layout params during inflation; attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static DialogUserImageErrorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_image_error_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserImageErrorTipBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id set to the view that was missing.
    // If image_error_tv is absent, upload_failed_iv is never searched.
    missingId: {
      id = R.id.image_error_btn;
      RelativeLayout imageErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorBtn == null) {
        break missingId;
      }

      id = R.id.image_error_tv;
      TextView imageErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorTv == null) {
        break missingId;
      }

      id = R.id.upload_failed_iv;
      ImageView uploadFailedIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedIv == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type throws ClassCastException at this cast.
      return new DialogUserImageErrorTipBinding((RelativeLayout) rootView, imageErrorBtn,
          imageErrorTv, uploadFailedIv);
    }
    // Runs only after a break; it converts id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
