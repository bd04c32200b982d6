/*
 * Binds the activity_user_dynamic layout, a RelativeLayout root holding a SmartRefreshLayout, a
 * RecyclerView and an included title header. inflate builds the tree, optionally adds it to a
 * parent and passes the root to bind. bind resolves the ids in field order and jumps past the
 * constructor call to the error path at the first absent view. A returned instance therefore has
 * been built only after every lookup succeeded.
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

public final class ActivityUserDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView userDynamicRv;

  @NonNull
  public final IncludeOneTitleHeadBinding userDynamicTop;

  private ActivityUserDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView userDynamicRv,
      @NonNull IncludeOneTitleHeadBinding userDynamicTop) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.userDynamicRv = userDynamicRv;
    this.userDynamicTop = userDynamicTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself; with true the inflater would
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_user_dynamic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.user_dynamic_rv;
      RecyclerView userDynamicRv = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicRv == null) {
        break missingId;
      }

      id = R.id.user_dynamic_top;
      View userDynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_userDynamicTop = IncludeOneTitleHeadBinding.bind(userDynamicTop);

      return new ActivityUserDynamicBinding((RelativeLayout) rootView, refreshLayout, userDynamicRv,
          binding_userDynamicTop);
    }
    // Reached only through a break, so id names the missing view, for example
    // com.raldera.bwsc:id/user_dynamic_rv when the list is absent but the refresh layout is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
