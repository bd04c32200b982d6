/*
 * Binds the dialog_upload_failed_tip layout. inflate builds the tree and passes it to bind, which
 * collects a RelativeLayout, an ImageView and a TextView by ID under the root into an immutable
 * holder. A missing child stops the lookups and throws a NullPointerException naming it. The IDs
 * are searched in the order the fields are declared.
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

public final class DialogUploadFailedTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout uploadFailedBtn;

  @NonNull
  public final ImageView uploadFailedIv;

  @NonNull
  public final TextView uploadFailedTv;

  private DialogUploadFailedTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout uploadFailedBtn, @NonNull ImageView uploadFailedIv,
      @NonNull TextView uploadFailedTv) {
    this.rootView = rootView;
    this.uploadFailedBtn = uploadFailedBtn;
    this.uploadFailedIv = uploadFailedIv;
    this.uploadFailedTv = uploadFailedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadFailedTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attaching; the root's layout_ attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for layout params only; attaching happens via addView and requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static DialogUploadFailedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_failed_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFailedTipBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the first missing view.
    // If upload_failed_iv is missing, upload_failed_tv is not searched.
    missingId: {
      id = R.id.upload_failed_btn;
      RelativeLayout uploadFailedBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedBtn == null) {
        break missingId;
      }

      id = R.id.upload_failed_iv;
      ImageView uploadFailedIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedIv == null) {
        break missingId;
      }

      id = R.id.upload_failed_tv;
      TextView uploadFailedTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown
      // here.
      return new DialogUploadFailedTipBinding((RelativeLayout) rootView, uploadFailedBtn,
          uploadFailedIv, uploadFailedTv);
    }
    // Reached only through a break; the stored ID becomes a package:type/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
