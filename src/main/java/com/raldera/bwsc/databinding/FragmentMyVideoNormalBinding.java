/*
 * Binds the fragment_my_video_normal layout. inflate builds the view tree and passes its root to
 * bind. bind looks up the RecyclerView and the SmartRefreshLayout by id and returns a holder only
 * when both are found. If either is absent, it throws with the name of the first absent id.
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

public final class FragmentMyVideoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fmVideoRc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyVideoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fmVideoRc, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static FragmentMyVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The view is added on the next lines, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_video_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoNormalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id it searched for. For
    // example, if fm_video_rc is found but refreshLayout is not, the message below names
    // refreshLayout.
    missingId: {
      id = R.id.fm_video_rc;
      RecyclerView fmVideoRc = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoRc == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMyVideoNormalBinding((RelativeLayout) rootView, fmVideoRc, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
