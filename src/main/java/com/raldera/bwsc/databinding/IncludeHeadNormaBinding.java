/*
 * Holds typed references to the back ImageView and title TextView of the include_head_norma
 * layout, whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child and builds the holder. IncludeIncomeAnalysisBinding also calls
 * bind on an included subtree to reach the same two views.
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

public final class IncludeHeadNormaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeHeadNormaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadNormaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadNormaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params while the
    // inflated view stays the returned root; attaching is done separately below.
    View root = inflater.inflate(R.layout.include_head_norma, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because this call is made on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadNormaBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that was
    // missing.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new IncludeHeadNormaBinding((RelativeLayout) rootView, icBack, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
