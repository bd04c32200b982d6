/*
 * Gives typed access to nine views of the fragment_discover_normal layout under a RelativeLayout
 * root. Alongside the seven ids that FragmentDiscoverBinding also uses, it adds tv_title and
 * banner, and it reads dis_btn as a TextView. inflate builds the tree from the layout and hands it
 * to bind. bind looks each id up in field order and builds the binding only when all nine exist,
 * otherwise throwing a NullPointerException for the first one missing.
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
import com.youth.banner.Banner;

public final class FragmentDiscoverNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView disBtn;

  @NonNull
  public final RecyclerView discoverRv;

  @NonNull
  public final ImageView imageWaitingIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDataErrorRecommend;

  @NonNull
  public final RelativeLayout rlDiscoverTop;

  @NonNull
  public final RelativeLayout rlWaitingRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Banner banner;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentDiscoverNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView disBtn,
      @NonNull RecyclerView discoverRv, @NonNull ImageView imageWaitingIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDataErrorRecommend,
      @NonNull RelativeLayout rlDiscoverTop, @NonNull RelativeLayout rlWaitingRecommend,
      @NonNull TextView tvTitle, @NonNull Banner banner) {
    this.rootView = rootView;
    this.disBtn = disBtn;
    this.discoverRv = discoverRv;
    this.imageWaitingIcon = imageWaitingIcon;
    this.refreshLayout = refreshLayout;
    this.rlDataErrorRecommend = rlDataErrorRecommend;
    this.rlDiscoverTop = rlDiscoverTop;
    this.rlWaitingRecommend = rlWaitingRecommend;
    this.tvTitle = tvTitle;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields the layout's own root with
    // parent-typed LayoutParams. That root is what bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_discover_normal, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // banner is checked last. A tree holding the first eight views but no banner still fails, with
    // id left at R.id.banner.
    missingId: {
      id = R.id.dis_btn;
      // dis_btn is a TextView here but an ImageView in FragmentDiscoverBinding, so a tree built
      // for one throws ClassCastException at this id in the other's bind.
      TextView disBtn = ViewBindings.findChildViewById(rootView, id);
      if (disBtn == null) {
        break missingId;
      }

      id = R.id.discover_rv;
      RecyclerView discoverRv = ViewBindings.findChildViewById(rootView, id);
      if (discoverRv == null) {
        break missingId;
      }

      id = R.id.image_waiting_icon;
      ImageView imageWaitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWaitingIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_data_error_recommend;
      RelativeLayout rlDataErrorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlDataErrorRecommend == null) {
        break missingId;
      }

      id = R.id.rl_discover_top;
      RelativeLayout rlDiscoverTop = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverTop == null) {
        break missingId;
      }

      id = R.id.rl_waiting_recommend;
      RelativeLayout rlWaitingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitingRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      // A view of a type other than Banner under this id throws ClassCastException at this
      // assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even after all
      // nine lookups succeed.
      return new FragmentDiscoverNormalBinding((RelativeLayout) rootView, disBtn, discoverRv,
          imageWaitingIcon, refreshLayout, rlDataErrorRecommend, rlDiscoverTop, rlWaitingRecommend,
          tvTitle, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view, e.g. com.raldera.bwsc:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
