/*
 * Gives typed access to the fragment_my_image_normal layout, which uses the same fm_image_rc and
 * refreshLayout IDs as fragment_my_image and adds rlFoot. bind searches for the two children, then
 * takes the root itself as rlFoot. Only the two searched views can trigger the missing-view
 * exception.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyImageNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fmImageRc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Always the same RelativeLayout as the root, never a separate child.
   */
  @NonNull
  public final RelativeLayout rlFoot;

  private FragmentMyImageNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fmImageRc, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFoot) {
    this.rootView = rootView;
    this.fmImageRc = fmImageRc;
    this.refreshLayout = refreshLayout;
    this.rlFoot = rlFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root. The parent only lends layout params,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_image_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyImageNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      id = R.id.fm_image_rc;
      RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
      if (fmImageRc == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds the refreshLayout ID. The cast fails with
      // ClassCastException only if the root is not a RelativeLayout.
      RelativeLayout rlFoot = (RelativeLayout) rootView;

      return new FragmentMyImageNormalBinding((RelativeLayout) rootView, fmImageRc, refreshLayout,
          rlFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
