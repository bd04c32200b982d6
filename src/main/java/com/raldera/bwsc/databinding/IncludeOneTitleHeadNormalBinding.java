/*
 * Binds the include_one_title_head_normal layout, exposing its back ImageView and title TextView
 * under a RelativeLayout root. Its view ids and types match IncludeHeadNormaBinding, but it
 * inflates a different layout resource. inflate builds the tree and calls bind, which throws if
 * either child is absent.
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

public final class IncludeOneTitleHeadNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeOneTitleHeadNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icBack, @NonNull TextView tvOneTitle) {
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
  public static IncludeOneTitleHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself; attachToParent decides
    // attachment separately.
    View root = inflater.inflate(R.layout.include_one_title_head_normal, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // ic_back is checked first, so if both views are missing the message names ic_back.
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

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new IncludeOneTitleHeadNormalBinding((RelativeLayout) rootView, icBack, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
