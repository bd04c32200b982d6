/*
 * Gives typed access to seven views of the fragment_discover layout under a RelativeLayout root.
 * Among them are an ImageView button, a RecyclerView, an ImageView icon, a refresh layout and
 * three RelativeLayouts. inflate builds the tree and passes it to bind. bind checks each id in
 * field order, and the first absent id ends the lookups with a NullPointerException naming it.
 * Every field is final and non-null once the binding exists.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView disBtn;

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

  /**
   * Only bind calls this, after checking each view for null.
   */
  private FragmentDiscoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView disBtn,
      @NonNull RecyclerView discoverRv, @NonNull ImageView imageWaitingIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDataErrorRecommend,
      @NonNull RelativeLayout rlDiscoverTop, @NonNull RelativeLayout rlWaitingRecommend) {
    this.rootView = rootView;
    this.disBtn = disBtn;
    this.discoverRv = discoverRv;
    this.imageWaitingIcon = imageWaitingIcon;
    this.refreshLayout = refreshLayout;
    this.rlDataErrorRecommend = rlDataErrorRecommend;
    this.rlDiscoverTop = rlDiscoverTop;
    this.rlWaitingRecommend = rlWaitingRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attachToRoot is false. This keeps the
    // returned view as the inflated root, which bind requires to be a RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The first failed lookup stops the block with id holding that id. For example, if dis_btn is
    // present but discover_rv is not, the remaining five ids are skipped.
    missingId: {
      id = R.id.dis_btn;
      // dis_btn is read as an ImageView here. A layout that declares another view type under this
      // id throws ClassCastException at this assignment.
      ImageView disBtn = ViewBindings.findChildViewById(rootView, id);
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

      // The resource id is spelled refreshLayout, the same as the field, so the layout must
      // declare exactly that id.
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

      // The root cast needs rootView to be a RelativeLayout, or a ClassCastException is thrown
      // after all seven lookups succeed.
      return new FragmentDiscoverBinding((RelativeLayout) rootView, disBtn, discoverRv,
          imageWaitingIcon, refreshLayout, rlDataErrorRecommend, rlDiscoverTop, rlWaitingRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent view in the order above is named in the message, e.g.
    // com.raldera.bwsc:id/discover_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
