/*
 * Binds the fragment_user_all layout, whose root is a SmartRefreshLayout, and exposes the
 * RecyclerView inside it along with the root. inflate creates the tree and hands it to bind. bind
 * looks up the one required child and fails with a NullPointerException naming its ID if it is
 * absent.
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

public final class FragmentUserAllBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView allAtlasRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserAllBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentUserAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_atlas_rv;
      // findChildViewById is generic, so the found view is cast to RecyclerView at this
      // assignment; a view with this ID of another class raises ClassCastException instead of the
      // missing-view error.
      RecyclerView allAtlasRv = ViewBindings.findChildViewById(rootView, id);
      if (allAtlasRv == null) {
        break missingId;
      }

      // refreshLayout is the root view itself, not a child, so it is cast rather than looked up
      // and always refers to the same object as rootView and getRoot().
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentUserAllBinding((SmartRefreshLayout) rootView, allAtlasRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
