/*
 * Binds the activity_real_person_auth layout, a RelativeLayout root with a title header, a Button,
 * a tip TextView, a preview ImageView and a FrameLayout container. The header is held as a nested
 * IncludeOneTitleHeadBinding rather than as a view. Both inflate paths end in bind, which finds
 * the five children in order and builds the binding. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityRealPersonAuthBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the real_person_top child; the header's views are reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding realPersonTop;

  @NonNull
  public final Button rlRealPersonBtn;

  @NonNull
  public final TextView selectPhotoTip;

  @NonNull
  public final ImageView selectedPhotoPreview;

  @NonNull
  public final FrameLayout uploadContainer;

  private ActivityRealPersonAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding realPersonTop, @NonNull Button rlRealPersonBtn,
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
  public static ActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params during inflation. With attachToParent true and
    // a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_real_person_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is looked up and bound first. For example, if selected_photo_preview is missing,
    // the header, button and tip are found, the block breaks, and upload_container is never
    // searched.
    missingId: {
      id = R.id.real_person_top;
      View realPersonTop = ViewBindings.findChildViewById(rootView, id);
      if (realPersonTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_realPersonTop = IncludeOneTitleHeadBinding.bind(realPersonTop);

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

      // The constructor is reached only when all five lookups succeeded, so no field of the
      // binding is null.
      return new ActivityRealPersonAuthBinding((RelativeLayout) rootView, binding_realPersonTop,
          rlRealPersonBtn, selectPhotoTip, selectedPhotoPreview, uploadContainer);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
