/*
 * Binds the views of the activity_block_list_normal layout to typed fields. The IDs and structure
 * are the same as ActivityBlockListBinding, but the included header is wrapped with
 * IncludeOneTitleHeadNormalBinding. Both inflate overloads end in bind, which resolves the three
 * IDs in order and throws for the first one it cannot find.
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

public final class ActivityBlockListNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blockListRv;

  /**
   * Typed as the normal header binding, so it differs from ActivityBlockListBinding's header field
   * even though both use the same block_list_top ID.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding blockListTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlockListNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blockListRv, @NonNull IncludeOneTitleHeadNormalBinding blockListTop,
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
  public static ActivityBlockListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, never to the inflater. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_block_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListNormalBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed, which the error path reports.
    missingId: {
      id = R.id.block_list_rv;
      RecyclerView blockListRv = ViewBindings.findChildViewById(rootView, id);
      if (blockListRv == null) {
        break missingId;
      }

      id = R.id.block_list_top;
      View blockListTop = ViewBindings.findChildViewById(rootView, id);
      if (blockListTop == null) {
      break missingId;
    }
    // The found include root is wrapped by IncludeOneTitleHeadNormalBinding.bind. Any exception
    // thrown there escapes directly, bypassing the missingId handling.
    IncludeOneTitleHeadNormalBinding binding_blockListTop = IncludeOneTitleHeadNormalBinding.bind(blockListTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityBlockListNormalBinding((RelativeLayout) rootView, blockListRv,
          binding_blockListTop, refreshLayout);
    }
    // Only the first gap is reported. With both block_list_rv and refreshLayout absent, the
    // message names block_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
