/*
 * Binds the views of the activity_block_list layout: a RecyclerView, a SmartRefreshLayout, and an
 * included header held as an IncludeOneTitleHeadBinding. The inflate overloads end in bind. bind
 * looks up the three IDs in order and returns a filled instance, or throws naming the first ID it
 * could not find.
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

public final class ActivityBlockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list view inside the layout; callers attach its adapter and layout manager themselves.
   */
  @NonNull
  public final RecyclerView blockListRv;

  @NonNull
  public final IncludeOneTitleHeadBinding blockListTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlockListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blockListRv, @NonNull IncludeOneTitleHeadBinding blockListTop,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.blockListRv = blockListRv;
    this.blockListTop = blockListTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied by hand below. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_list_rv;
      RecyclerView blockListRv = ViewBindings.findChildViewById(rootView, id);
      if (blockListRv == null) {
        break missingId;
      }

      id = R.id.block_list_top;
      // block_list_top is an include, so it is found as a plain View and then wrapped by
      // IncludeOneTitleHeadBinding.bind.
      View blockListTop = ViewBindings.findChildViewById(rootView, id);
      if (blockListTop == null) {
      break missingId;
    }
    IncludeOneTitleHeadBinding binding_blockListTop = IncludeOneTitleHeadBinding.bind(blockListTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ActivityBlockListBinding((RelativeLayout) rootView, blockListRv,
          binding_blockListTop, refreshLayout);
    }
    // Reached only after a failed lookup. For example, a layout lacking refreshLayout yields a
    // message ending in that ID's resource name, such as com.raldera.bwsc:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
