/*
 * Binds the activity_score_detail layout: two RelativeLayouts (the root and llNotData), a
 * SmartRefreshLayout, a RecyclerView and an included header held as an IncludeOneTitleHeadBinding.
 * Both inflate overloads finish in bind, which checks the four ids in order. It throws with the
 * name of the first missing id, or otherwise builds the binding with the root cast to
 * RelativeLayout.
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

public final class ActivityScoreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llNotData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView scoreDetailRv;

  /**
   * Typed as IncludeOneTitleHeadBinding, not the Normal variant used by the report and html
   * screens, so its fields follow that other header layout.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding scoreDetailTop;

  private ActivityScoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llNotData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView scoreDetailRv, @NonNull IncludeOneTitleHeadBinding scoreDetailTop) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.refreshLayout = refreshLayout;
    this.scoreDetailRv = scoreDetailRv;
    this.scoreDetailTop = scoreDetailTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since the root is then added to it by hand before bind runs.
    View root = inflater.inflate(R.layout.activity_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is ll_not_data, refreshLayout, score_detail_rv, score_detail_top. If only the
      // first is found, id stays R.id.refreshLayout and the exception names it.
      id = R.id.ll_not_data;
      RelativeLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.score_detail_rv;
      RecyclerView scoreDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailRv == null) {
        break missingId;
      }

      id = R.id.score_detail_top;
      View scoreDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailTop == null) {
        break missingId;
      }
      // Nested bind runs before the return, so a view missing inside the header surfaces as that
      // binding's exception, not this one's.
      IncludeOneTitleHeadBinding binding_scoreDetailTop = IncludeOneTitleHeadBinding.bind(scoreDetailTop);

      // Requires the layout root to be a RelativeLayout; any other root type fails the cast after
      // all four lookups pass.
      return new ActivityScoreDetailBinding((RelativeLayout) rootView, llNotData, refreshLayout,
          scoreDetailRv, binding_scoreDetailTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
