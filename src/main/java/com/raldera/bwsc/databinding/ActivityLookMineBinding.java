/*
 * Binds the activity_look_mine layout, a RelativeLayout root that holds a SmartRefreshLayout and a
 * RecyclerView. It also holds an included title bar, a layout shown as ll_look_not_vip, a button
 * area and two tip texts. inflate creates the tree and calls bind, which resolves the seven ids in
 * order. The title bar include is turned into a nested IncludeOneTitleHeadBinding. Any id that
 * fails to resolve stops bind with a NullPointerException naming it.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLookMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLookNotVip;

  @NonNull
  public final RecyclerView mineRv;

  /**
   * Holds a nested binding rather than a view, so the title bar's own children are reached through
   * this object.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLookBtn;

  @NonNull
  public final TextView tvLookTip1;

  @NonNull
  public final TextView tvLookTip2;

  private ActivityLookMineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLookNotVip, @NonNull RecyclerView mineRv,
      @NonNull IncludeOneTitleHeadBinding officialNewsTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLookBtn,
      @NonNull TextView tvLookTip1, @NonNull TextView tvLookTip2) {
    this.rootView = rootView;
    this.llLookNotVip = llLookNotVip;
    this.mineRv = mineRv;
    this.officialNewsTop = officialNewsTop;
    this.refreshLayout = refreshLayout;
    this.rlLookBtn = rlLookBtn;
    this.tvLookTip1 = tvLookTip1;
    this.tvLookTip2 = tvLookTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the RelativeLayout root; parent only contributes
    // layout params when non-null.
    View root = inflater.inflate(R.layout.activity_look_mine, parent, false);
    // When this branch runs, parent is used directly and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.ll_look_not_vip;
      LinearLayout llLookNotVip = ViewBindings.findChildViewById(rootView, id);
      if (llLookNotVip == null) {
        break missingId;
      }

      id = R.id.mine_rv;
      RecyclerView mineRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRv == null) {
        break missingId;
      }

      id = R.id.official_news_top;
      // Fetched as a plain View because it is the root of an included layout, not one widget
      // class.
      View officialNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (officialNewsTop == null) {
        break missingId;
      }
      // The nested binding is made before refreshLayout and the later views are checked; if one of
      // those is missing, it is discarded.
      IncludeOneTitleHeadBinding binding_officialNewsTop = IncludeOneTitleHeadBinding.bind(officialNewsTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_look_btn;
      RelativeLayout rlLookBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlLookBtn == null) {
        break missingId;
      }

      id = R.id.tv_look_tip1;
      TextView tvLookTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTip1 == null) {
        break missingId;
      }

      id = R.id.tv_look_tip2;
      TextView tvLookTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTip2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's root element must be that type.
      return new ActivityLookMineBinding((RelativeLayout) rootView, llLookNotVip, mineRv,
          binding_officialNewsTop, refreshLayout, rlLookBtn, tvLookTip1, tvLookTip2);
    }
    // getResourceName gives the package:type/entry name, so a missing mine_rv is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
