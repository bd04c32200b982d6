/*
 * Gives typed access to the fragment_my_video layout: its list and its refresh container. inflate
 * builds the tree and hands the root to bind. bind resolves fm_video_rc, then refreshLayout, and
 * throws with the resource name of the first one missing. Otherwise it wraps them with the
 * RelativeLayout root.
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

public final class FragmentMyVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fmVideoRc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyVideoBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fmVideoRc,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fmVideoRc = fmVideoRc;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout's own root reaches bind. The parent only lends layout
    // params, and attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      id = R.id.fm_video_rc;
      RecyclerView fmVideoRc = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoRc == null) {
        break missingId;
      }

      // Reached only after fm_video_rc was found, so a miss here always names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMyVideoBinding((RelativeLayout) rootView, fmVideoRc, refreshLayout);
    }
    // id names the failed lookup; its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
