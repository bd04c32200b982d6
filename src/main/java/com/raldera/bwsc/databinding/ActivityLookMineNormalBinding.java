/*
 * Binds the activity_look_mine_normal layout, giving typed access to its RelativeLayout root and
 * seven required children. These are a refresh container wrapping a RecyclerView, a title bar
 * include, a layout shown as ll_look_not_vip, a button area and two tip texts. Its ids and lookup
 * order match ActivityLookMineBinding. The differences are the layout it inflates and the title
 * bar, which is wrapped in IncludeOneTitleHeadNormalBinding. bind builds the object only when
 * every lookup succeeds and otherwise throws, naming the first missing id.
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

public final class ActivityLookMineNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLookNotVip;

  @NonNull
  public final RecyclerView mineRv;

  /**
   * A nested IncludeOneTitleHeadNormalBinding, which gives access to the included title bar's own
   * views rather than the raw include root.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLookBtn;

  @NonNull
  public final TextView tvLookTip1;

  @NonNull
  public final TextView tvLookTip2;

  private ActivityLookMineNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLookNotVip, @NonNull RecyclerView mineRv,
      @NonNull IncludeOneTitleHeadNormalBinding officialNewsTop,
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
  public static ActivityLookMineNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMineNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself comes back; a non-null parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_look_mine_normal, parent, false);
    // parent is used unchecked on this branch, so passing null with attachToParent true is not
    // supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMineNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it naming the view that was missing.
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
      View officialNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (officialNewsTop == null) {
        break missingId;
      }
      // Relies on IncludeOneTitleHeadNormalBinding.bind to resolve the include's views; its result
      // is kept, not the raw view.
      IncludeOneTitleHeadNormalBinding binding_officialNewsTop = IncludeOneTitleHeadNormalBinding.bind(officialNewsTop);

      // Lookups after the include still run in order, so a missing refreshLayout is reported even
      // though the title bar was already bound.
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

      // Constructed only after all seven lookups pass; the root must be a RelativeLayout for the
      // cast.
      return new ActivityLookMineNormalBinding((RelativeLayout) rootView, llLookNotVip, mineRv,
          binding_officialNewsTop, refreshLayout, rlLookBtn, tvLookTip1, tvLookTip2);
    }
    // For example, if tv_look_tip1 and tv_look_tip2 are both missing, the message names
    // tv_look_tip1, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
