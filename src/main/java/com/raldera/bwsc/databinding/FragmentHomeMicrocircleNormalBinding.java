/*
 * Gives typed access to four views of the fragment_home_microcircle_normal layout under a
 * RelativeLayout root: a RecyclerView, an ImageView, a refresh layout and a TextView. inflate
 * creates the tree and calls bind on it. bind searches for the ids in order and stops at the first
 * one missing, throwing a NullPointerException that names it. The binding's fields are final and
 * fixed from construction on.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeMicrocircleNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeRecommendRv;

  @NonNull
  public final ImageView imgNotVipBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOpenVip;

  private FragmentHomeMicrocircleNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeRecommendRv, @NonNull ImageView imgNotVipBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvOpenVip) {
    this.rootView = rootView;
    this.homeRecommendRv = homeRecommendRv;
    this.imgNotVipBg = imgNotVipBg;
    this.refreshLayout = refreshLayout;
    this.tvOpenVip = tvOpenVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMicrocircleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMicrocircleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams suited to that parent
    // without attaching it. The returned view is the layout's own RelativeLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_microcircle_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMicrocircleNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // For example, if home_recommend_rv is found but img_not_vip_bg is absent, id stays
    // R.id.img_not_vip_bg, and refreshLayout and tv_open_vip are not searched.
    missingId: {
      id = R.id.home_recommend_rv;
      RecyclerView homeRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendRv == null) {
        break missingId;
      }

      id = R.id.img_not_vip_bg;
      ImageView imgNotVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgNotVipBg == null) {
        break missingId;
      }

      // The id is spelled refreshLayout, as in the field name, so the layout must use exactly that
      // id.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a RelativeLayout.
      return new FragmentHomeMicrocircleNormalBinding((RelativeLayout) rootView, homeRecommendRv,
          imgNotVipBg, refreshLayout, tvOpenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, e.g. com.raldera.bwsc:id/tv_open_vip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
