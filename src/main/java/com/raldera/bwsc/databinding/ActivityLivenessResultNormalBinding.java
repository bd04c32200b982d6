/*
 * Binds the activity_liveness_result_normal layout, a LinearLayout root with seven required
 * children: a button, an icon, message and status texts, a title bar include, and two image views
 * for a selected and a captured picture. Callers inflate through either inflate overload or pass
 * an existing view to bind. bind checks the ids in a set order and wraps the title bar in an
 * IncludeOneTitleHeadNormalBinding. Only when every id resolves does it build the binding; the
 * first missing id ends the call with a NullPointerException naming it.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityLivenessResultNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView status;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding titleBar;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView capturedImage;

  private ActivityLivenessResultNormalBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView status, @NonNull IncludeOneTitleHeadNormalBinding titleBar, @NonNull ImageView selectedImage, @NonNull ImageView capturedImage) {
    // Every final field is assigned exactly once before the constructor returns, so the order of
    // these assignments has no effect.
    this.selectedImage = selectedImage;
    this.capturedImage = capturedImage;
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.message = message;
    this.status = status;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivenessResultNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessResultNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflate returns the root view itself; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_liveness_result_normal, parent, false);
    // This branch calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessResultNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, keeping it equal to the id that a break reports.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's nested binding is created before the two image lookups; if either image is
      // then missing, that nested binding is simply dropped as the exception is thrown.
      IncludeOneTitleHeadNormalBinding binding_titleBar = IncludeOneTitleHeadNormalBinding.bind(titleBar);

      // selected_image and captured_image are checked last, so a layout missing one of them and an
      // earlier view reports the earlier view.
      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.captured_image;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      // Succeeds only after all seven lookups; the root must be a LinearLayout for this cast to
      // pass.
      return new ActivityLivenessResultNormalBinding((LinearLayout) rootView, button, icon, message,
          status, binding_titleBar, selectedImage, capturedImage);
    }
    // The numeric id is turned into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
