/*
 * Binds the fragment_user_image layout and exposes its RecyclerView plus its SmartRefreshLayout
 * root, which is held twice, as the private root and as refreshLayout. The inflate overloads build
 * the tree from the layout and pass it to bind, which is also the entry point for a tree inflated
 * elsewhere. Either way the root must be a SmartRefreshLayout for the casts to succeed.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserImageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView allAtlasRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserImageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView allAtlasRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.allAtlasRv = allAtlasRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means this method receives the layout root, not the parent,
    // before bind is run on it.
    View root = inflater.inflate(R.layout.fragment_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_atlas_rv;
      RecyclerView allAtlasRv = ViewBindings.findChildViewById(rootView, id);
      if (allAtlasRv == null) {
        break missingId;
      }

      // No lookup is needed for the root, so only allAtlasRv can trigger the missing-view
      // exception below.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentUserImageBinding((SmartRefreshLayout) rootView, allAtlasRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
