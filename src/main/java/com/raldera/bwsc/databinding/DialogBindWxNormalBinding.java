/*
 * Binds the dialog_bind_wx_normal layout, a LinearLayout root holding the TextViews
 * tv_wx_nickname, tv_sure and tv_cancle. Either inflate overload inflates the layout and hands it
 * to bind, which can also bind a view inflated elsewhere. bind requires all three children and a
 * LinearLayout root.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldera.bwsc.R;

public final class DialogBindWxNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWxNickname;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvCancle;

  private DialogBindWxNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWxNickname, @NonNull TextView tvSure, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.tvWxNickname = tvWxNickname;
    this.tvSure = tvSure;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWxNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWxNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only sets layout params; the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_wx_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWxNormalBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and id keeps the id being tried. So if both tv_sure and tv_cancle
    // are absent, the exception names tv_sure only.
    missingId: {
      id = R.id.tv_wx_nickname;
      TextView tvWxNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNickname == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      return new DialogBindWxNormalBinding((LinearLayout) rootView, tvWxNickname, tvSure, tvCancle);
    }
    // The int id is resolved to its resource name for the message, and the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
