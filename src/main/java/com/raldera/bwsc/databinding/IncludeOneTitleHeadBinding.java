/*
 * Binds the include_one_title_head layout, exposing its return container and title TextView under
 * a RelativeLayout root. inflate builds the tree and calls bind. bind resolves both ids in order
 * and throws a NullPointerException with the first missing id's resource name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class IncludeOneTitleHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, not an image, so code that expects an ImageView for
   * one_title_return belongs with IncludeOneTitleEmptyHeadBinding instead.
   */
  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeOneTitleHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout oneTitleReturn, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.oneTitleReturn = oneTitleReturn;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOneTitleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params until the optional addView
    // below.
    View root = inflater.inflate(R.layout.include_one_title_head, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleHeadBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.one_title_return;
      // The generic lookup is cast on assignment, so a one_title_return view that is not a
      // RelativeLayout throws ClassCastException rather than breaking out.
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout.
      return new IncludeOneTitleHeadBinding((RelativeLayout) rootView, oneTitleReturn, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
