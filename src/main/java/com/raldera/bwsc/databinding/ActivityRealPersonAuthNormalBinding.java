/*
 * Gives typed access to the views of layout activity_real_person_auth_normal, so callers need no
 * ID lookups of their own. Either inflate overload loads the layout and passes its root to bind.
 * bind looks up five required children by ID, wraps the real_person_top include in an
 * IncludeOneTitleHeadNormalBinding, and builds an instance only if every lookup succeeds. A root
 * inflated elsewhere can go straight to bind, and getRoot returns that same root as a
 * RelativeLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityRealPersonAuthNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding realPersonTop;

  @NonNull
  public final Button rlRealPersonBtn;

  @NonNull
  public final TextView selectPhotoTip;

  @NonNull
  public final ImageView selectedPhotoPreview;

  @NonNull
  public final FrameLayout uploadContainer;

  private ActivityRealPersonAuthNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding realPersonTop, @NonNull Button rlRealPersonBtn,
      @NonNull TextView selectPhotoTip, @NonNull ImageView selectedPhotoPreview,
      @NonNull FrameLayout uploadContainer) {
    this.rootView = rootView;
    this.realPersonTop = realPersonTop;
    this.rlRealPersonBtn = rlRealPersonBtn;
    this.selectPhotoTip = selectPhotoTip;
    this.selectedPhotoPreview = selectedPhotoPreview;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPersonAuthNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still applies the parent's layout params but returns the layout's own root,
    // which bind needs; attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_real_person_auth_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthNormalBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so only that one ID is
      // reported even when several are absent.
      id = R.id.real_person_top;
      View realPersonTop = ViewBindings.findChildViewById(rootView, id);
      if (realPersonTop == null) {
        break missingId;
      }
      // The header's own bind checks its inner children and may throw its own missing-view
      // exception before the lookups below run.
      IncludeOneTitleHeadNormalBinding binding_realPersonTop = IncludeOneTitleHeadNormalBinding.bind(realPersonTop);

      id = R.id.rl_real_person_btn;
      Button rlRealPersonBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRealPersonBtn == null) {
        break missingId;
      }

      id = R.id.select_photo_tip;
      TextView selectPhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoTip == null) {
        break missingId;
      }

      id = R.id.selected_photo_preview;
      ImageView selectedPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotoPreview == null) {
        break missingId;
      }

      id = R.id.upload_container;
      FrameLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and it runs only after all
      // lookups succeed.
      return new ActivityRealPersonAuthNormalBinding((RelativeLayout) rootView, binding_realPersonTop,
          rlRealPersonBtn, selectPhotoTip, selectedPhotoPreview, uploadContainer);
    }
    // Reached only by a break. For example, if the button is absent, id stays at
    // R.id.rl_real_person_btn and the message ends with com.raldera.bwsc:id/rl_real_person_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
