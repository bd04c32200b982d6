/*
 * Gives typed access to the views of the fragment_my_dynamic layout. inflate builds the tree and
 * passes its root to bind, which looks up three children by ID and throws on the first one
 * missing. The root itself also fills the rlFoot field, so the holder exposes four views while
 * only three are searched for.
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

public final class FragmentMyDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myDynamicRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDynamicNotData;

  /**
   * The same object as the root view; bind sets it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlFoot;

  private FragmentMyDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myDynamicRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDynamicNotData, @NonNull RelativeLayout rlFoot) {
    this.rootView = rootView;
    this.myDynamicRv = myDynamicRv;
    this.refreshLayout = refreshLayout;
    this.rlDynamicNotData = rlDynamicNotData;
    this.rlFoot = rlFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind receives the layout's own root. The parent only shapes
    // layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      id = R.id.my_dynamic_rv;
      RecyclerView myDynamicRv = ViewBindings.findChildViewById(rootView, id);
      if (myDynamicRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_not_data;
      RelativeLayout rlDynamicNotData = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicNotData == null) {
        break missingId;
      }

      // The root doubles as rlFoot, so this step cannot report a missing view and never changes
      // id. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlFoot = (RelativeLayout) rootView;

      return new FragmentMyDynamicBinding((RelativeLayout) rootView, myDynamicRv, refreshLayout,
          rlDynamicNotData, rlFoot);
    }
    // Reached only through a break, with id naming the first view not found. For example, it holds
    // rl_dynamic_not_data when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
