/*
 * Binds the activity_official_news layout: a RecyclerView, a SmartRefreshLayout and an included
 * header exposed as IncludeOneTitleHeadBinding. Both inflate overloads end in bind. bind checks
 * the three ids in order, wraps the header once it is found, and builds the instance only when all
 * are present.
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

public final class ActivityOfficialNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newsListRv;

  /**
   * Holds the header's nested binding, which bind builds from the view found under
   * official_news_top.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOfficialNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView newsListRv, @NonNull IncludeOneTitleHeadBinding officialNewsTop,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.newsListRv = newsListRv;
    this.officialNewsTop = officialNewsTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_official_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialNewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if news_list_rv is found but official_news_top is not, id is left at
    // R.id.official_news_top. refreshLayout is never checked, and the exception names
    // official_news_top.
    missingId: {
      id = R.id.news_list_rv;
      RecyclerView newsListRv = ViewBindings.findChildViewById(rootView, id);
      if (newsListRv == null) {
        break missingId;
      }

      id = R.id.official_news_top;
      View officialNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (officialNewsTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_officialNewsTop = IncludeOneTitleHeadBinding.bind(officialNewsTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The checks above make every argument here non-null, matching the @NonNull field
      // declarations.
      return new ActivityOfficialNewsBinding((RelativeLayout) rootView, newsListRv,
          binding_officialNewsTop, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
