/*
 * Binds the activity_liveness_result layout: a LinearLayout root holding a button, an icon,
 * message and status texts, and an included title bar. inflate creates the view tree and hands it
 * to bind, which resolves the five ids in order. For the title bar it keeps a nested
 * IncludeOneTitleHeadBinding instead of the raw view. A missing id stops bind with a
 * NullPointerException that carries that id's resource name.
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

public final class ActivityLivenessResultBinding implements ViewBinding {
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
  public final IncludeOneTitleHeadBinding titleBar;

  private ActivityLivenessResultBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView status,
      @NonNull IncludeOneTitleHeadBinding titleBar) {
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
  public static ActivityLivenessResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the returned view is the layout root, not parent; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_liveness_result, parent, false);
    // parent is used without a null check on this branch, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and drops to the error path with id
    // still set to the failed lookup.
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
      // Looked up as a plain View because the title bar is an included layout rather than a single
      // widget type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included root goes to IncludeOneTitleHeadBinding.bind, and the field stores that
      // nested binding, so callers reach the title bar's own views through it.
      IncludeOneTitleHeadBinding binding_titleBar = IncludeOneTitleHeadBinding.bind(titleBar);

      // Casting to LinearLayout requires the layout's root to be a LinearLayout.
      return new ActivityLivenessResultBinding((LinearLayout) rootView, button, icon, message,
          status, binding_titleBar);
    }
    // For example, if both icon and message were absent, only icon is reported, since it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
