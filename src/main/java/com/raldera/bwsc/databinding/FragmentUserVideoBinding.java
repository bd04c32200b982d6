/*
 * Binds the fragment_user_video layout, holding its RecyclerView and its SmartRefreshLayout root,
 * the same shape as the user image and user-all bindings but tied to its own layout resource.
 * Instances are created only through bind, called directly or after inflate, and the private
 * constructor receives views that bind has already found.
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

public final class FragmentUserVideoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView allAtlasRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserVideoBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_video, parent, false);
    if (attachToParent) {
      // addView runs after inflation so the root joins the parent only on request; a true flag
      // with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_atlas_rv;
      RecyclerView allAtlasRv = ViewBindings.findChildViewById(rootView, id);
      if (allAtlasRv == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentUserVideoBinding((SmartRefreshLayout) rootView, allAtlasRv, refreshLayout);
    }
    // id still holds R.id.all_atlas_rv at this point, the only ID tried, so the message is built
    // from that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
