/*
 * Binds the activity_name_auth_success layout: an ImageView, a RelativeLayout, three TextViews and
 * an included header exposed as IncludeOneTitleHeadNormalBinding. Inflation always goes through
 * bind. bind checks the six ids in declaration order, wraps the header as soon as it is found, and
 * returns an instance only when none is missing.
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

public final class ActivityNameAuthSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResultState;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding nameAuthTop;

  @NonNull
  public final RelativeLayout rlResultBtn;

  @NonNull
  public final TextView tvResultReason;

  @NonNull
  public final TextView tvResultState;

  @NonNull
  public final TextView tvResultTip;

  private ActivityNameAuthSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResultState, @NonNull IncludeOneTitleHeadNormalBinding nameAuthTop,
      @NonNull RelativeLayout rlResultBtn, @NonNull TextView tvResultReason,
      @NonNull TextView tvResultState, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.ivResultState = ivResultState;
    this.nameAuthTop = nameAuthTop;
    this.rlResultBtn = rlResultBtn;
    this.tvResultReason = tvResultReason;
    this.tvResultState = tvResultState;
    this.tvResultTip = tvResultTip;
  }

  /**
   * Returns the same RelativeLayout that bind cast. It narrows the View type declared by
   * ViewBinding, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. ViewBindings.findChildViewById searches the children of
   * rootView, so each id must sit on a descendant rather than on rootView itself. The root must
   * also be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityNameAuthSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_result_state;
      ImageView ivResultState = ViewBindings.findChildViewById(rootView, id);
      if (ivResultState == null) {
        break missingId;
      }

      id = R.id.name_auth_top;
      View nameAuthTop = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthTop == null) {
        break missingId;
      }
      // name_auth_top is the second lookup. When iv_result_state is absent, the header is never
      // reached or wrapped, and the error names iv_result_state.
      IncludeOneTitleHeadNormalBinding binding_nameAuthTop = IncludeOneTitleHeadNormalBinding.bind(nameAuthTop);

      id = R.id.rl_result_btn;
      RelativeLayout rlResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlResultBtn == null) {
        break missingId;
      }

      id = R.id.tv_result_reason;
      TextView tvResultReason = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReason == null) {
        break missingId;
      }

      id = R.id.tv_result_state;
      TextView tvResultState = ViewBindings.findChildViewById(rootView, id);
      if (tvResultState == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      return new ActivityNameAuthSuccessBinding((RelativeLayout) rootView, ivResultState,
          binding_nameAuthTop, rlResultBtn, tvResultReason, tvResultState, tvResultTip);
    }
    // The message carries the resource name rather than the raw int, so a failure reads as the
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
