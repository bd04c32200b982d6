/*
 * Binds the views of the activity_my_video layout to typed public fields. A caller either inflates
 * the layout through an inflate overload, which always ends in bind, or calls bind on a tree it
 * has already inflated. bind looks up ten required child views in a fixed order and builds the
 * immutable instance through the private constructor only when every lookup succeeds. The first
 * absent id aborts with a NullPointerException that names it. The root must be a RelativeLayout,
 * because bind casts it so getRoot can return that type.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityMyVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fmVideoRc;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout lineDel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvSelectAll;

  private ActivityMyVideoBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fmVideoRc,
      @NonNull ImageView icBack, @NonNull ImageView imgSelectAll,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout lineDel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDel, @NonNull TextView tvEdit,
      @NonNull TextView tvOneTitle, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.fmVideoRc = fmVideoRc;
    this.icBack = icBack;
    this.imgSelectAll = imgSelectAll;
    this.layoutTitle = layoutTitle;
    this.lineDel = lineDel;
    this.refreshLayout = refreshLayout;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvOneTitle = tvOneTitle;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params for the new root, and LayoutInflater returns that root rather than the parent,
    // so bind always receives the inflated tree. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the
    // failing id. For example, if fm_video_rc and ic_back are found but img_select_all is not, the
    // break happens with id equal to R.id.img_select_all. The remaining seven lookups never run,
    // and the error names img_select_all.
    missingId: {
      id = R.id.fm_video_rc;
      RecyclerView fmVideoRc = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoRc == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_select_all;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_del;
      LinearLayout lineDel = ViewBindings.findChildViewById(rootView, id);
      if (lineDel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new ActivityMyVideoBinding((RelativeLayout) rootView, fmVideoRc, icBack, imgSelectAll,
          layoutTitle, lineDel, refreshLayout, tvDel, tvEdit, tvOneTitle, tvSelectAll);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry resource name, so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
