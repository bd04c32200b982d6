/*
 * Builds a typed holder for the news screen layout. inflate loads the layout and hands its root to
 * bind. bind finds the list, the header include and the refresh container by id, wraps the header
 * in its own binding, and throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityOfficialNewsNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newsListRv;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOfficialNewsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView newsListRv, @NonNull IncludeOneTitleHeadNormalBinding officialNewsTop,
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
  public static ActivityOfficialNewsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialNewsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent can still supply layout parameters, then
    // attaches by hand below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_official_news_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialNewsNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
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
      // The header is bound through its own binding class as soon as it is found, so any failure
      // there surfaces before refreshLayout is looked up.
      IncludeOneTitleHeadNormalBinding binding_officialNewsTop = IncludeOneTitleHeadNormalBinding.bind(officialNewsTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityOfficialNewsNormalBinding((RelativeLayout) rootView, newsListRv,
          binding_officialNewsTop, refreshLayout);
    }
    // Reached only through a break, so id is the last one assigned; a missing header leaves id at
    // R.id.official_news_top, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
