/*
 * Binds the return ImageView and title TextView of the include_one_title_empty_head layout under a
 * RelativeLayout root. inflate produces the view tree and calls bind. bind checks one_title_return
 * and then tv_one_title and throws a NullPointerException naming whichever is missing first.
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

public final class IncludeOneTitleEmptyHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeOneTitleEmptyHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView oneTitleReturn, @NonNull TextView tvOneTitle) {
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
  public static IncludeOneTitleEmptyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleEmptyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new view itself rather than
    // the parent; attachToParent decides attachment separately.
    View root = inflater.inflate(R.layout.include_one_title_empty_head, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleEmptyHeadBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // IncludeOneTitleHeadBinding finds this same id as a RelativeLayout. Here the result is
      // assigned to an ImageView, which throws ClassCastException if this layout's view is of
      // another type.
      id = R.id.one_title_return;
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new IncludeOneTitleEmptyHeadBinding((RelativeLayout) rootView, oneTitleReturn,
          tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
