/*
 * Wraps the src_scroll_layout layout, whose root is a SrcScrollFrameLayout and which exposes no
 * child views; getRoot returns that root typed as SrcScrollFrameLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldera.bwsc.R;
import com.raldera.bwsc.login.widget.SrcScrollFrameLayout;

public final class SrcScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final SrcScrollFrameLayout rootView;

  private SrcScrollLayoutBinding(@NonNull SrcScrollFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SrcScrollFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrcScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrcScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.src_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrcScrollLayoutBinding bind(@NonNull View rootView) {
    // This null check is the only validation before the cast; a root of any other class fails with
    // ClassCastException, so bind must be given the root of this layout, not a child or another
    // layout's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SrcScrollLayoutBinding((SrcScrollFrameLayout) rootView);
  }
}
