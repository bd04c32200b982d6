/*
 * Gives typed access to the fragment_my_image layout: its list and its refresh container. inflate
 * creates the tree and delegates to bind. bind resolves both children by ID, throws with the
 * missing resource name when either is absent, and wraps the RelativeLayout root.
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

public final class FragmentMyImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fmImageRc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyImageBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fmImageRc,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fmImageRc = fmImageRc;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root rather than the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      id = R.id.fm_image_rc;
      RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
      if (fmImageRc == null) {
        break missingId;
      }

      // Reached only after fm_image_rc was found, so a failure here reports the refreshLayout ID.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMyImageBinding((RelativeLayout) rootView, fmImageRc, refreshLayout);
    }
    // Builds the exception text from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
