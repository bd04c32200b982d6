/*
 * Gives typed access to five views of the fragment_home layout under a RelativeLayout root: a
 * RecyclerView, a ViewPager2, two RelativeLayouts and a TextView. inflate builds the view tree
 * from the layout and passes it to bind. bind searches for each id in turn and returns the binding
 * only if all five are present. Otherwise it throws a NullPointerException that names the first
 * one absent, in the order the fields are declared.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeBarrageRv;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final RelativeLayout rlHomeNearby;

  @NonNull
  public final RelativeLayout rlHomeRecommend;

  @NonNull
  public final TextView tvBarrage;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeBarrageRv, @NonNull ViewPager2 homeVp2,
      @NonNull RelativeLayout rlHomeNearby, @NonNull RelativeLayout rlHomeRecommend,
      @NonNull TextView tvBarrage) {
    this.rootView = rootView;
    this.homeBarrageRv = homeBarrageRv;
    this.homeVp2 = homeVp2;
    this.rlHomeNearby = rlHomeNearby;
    this.rlHomeRecommend = rlHomeRecommend;
    this.tvBarrage = tvBarrage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned to bind. Attaching happens
    // only through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups stop at the first failure. For example, with home_barrage_rv and home_vp2 found
    // but rl_home_nearby missing, id stays R.id.rl_home_nearby, and rl_home_recommend and
    // tv_barrage are not searched.
    missingId: {
      id = R.id.home_barrage_rv;
      RecyclerView homeBarrageRv = ViewBindings.findChildViewById(rootView, id);
      if (homeBarrageRv == null) {
        break missingId;
      }

      id = R.id.home_vp2;
      // The ViewPager2 type is enforced by the cast at this assignment. A different view type
      // under home_vp2 throws ClassCastException here.
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.rl_home_nearby;
      RelativeLayout rlHomeNearby = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeNearby == null) {
        break missingId;
      }

      id = R.id.rl_home_recommend;
      RelativeLayout rlHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, homeBarrageRv, homeVp2,
          rlHomeNearby, rlHomeRecommend, tvBarrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, e.g. com.raldera.bwsc:id/home_vp2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
