/*
 * Binds the activity_discover_release layout, exposing as final fields the content EditText, image
 * list, location row with its icon and text, title bar buttons and a size label. inflate loads the
 * layout without attaching, optionally adds it to a parent, and hands the root to bind. bind
 * resolves twelve child IDs in a fixed order and builds the binding only when all are found. The
 * first missing ID stops the search and is named in a NullPointerException, so IDs after it are
 * not checked.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityDiscoverReleaseBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; every public field is a descendant of it found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edReleaseContent;

  @NonNull
  public final ImageView ivReleaseLocation;

  @NonNull
  public final ImageView ivReleaseSelect;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final RecyclerView releaseRv;

  @NonNull
  public final RelativeLayout releaseTop;

  @NonNull
  public final TextView releaseTvSize;

  @NonNull
  public final RelativeLayout rlReleaseContent;

  @NonNull
  public final RelativeLayout rlReleaseLocation;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvReleaseLocation;

  /**
   * Private so that instances are created only by bind, after every lookup has returned a view.
   */
  private ActivityDiscoverReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReleaseContent, @NonNull ImageView ivReleaseLocation,
      @NonNull ImageView ivReleaseSelect, @NonNull RelativeLayout oneTitleReturn,
      @NonNull RecyclerView releaseRv, @NonNull RelativeLayout releaseTop,
      @NonNull TextView releaseTvSize, @NonNull RelativeLayout rlReleaseContent,
      @NonNull RelativeLayout rlReleaseLocation, @NonNull TextView titleBtnComplete,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvReleaseLocation) {
    this.rootView = rootView;
    this.edReleaseContent = edReleaseContent;
    this.ivReleaseLocation = ivReleaseLocation;
    this.ivReleaseSelect = ivReleaseSelect;
    this.oneTitleReturn = oneTitleReturn;
    this.releaseRv = releaseRv;
    this.releaseTop = releaseTop;
    this.releaseTvSize = releaseTvSize;
    this.rlReleaseContent = rlReleaseContent;
    this.rlReleaseLocation = rlReleaseLocation;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnTitle = titleBtnTitle;
    this.tvReleaseLocation = tvReleaseLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater does not turn the root's layout_
    // attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachment off, since attaching through the inflater would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_discover_release, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverReleaseBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the error path after it can still read which ID failed.
    int id;
    // Lookups run in the order below. For example, if both release_rv and tv_release_location are
    // absent, the search stops at release_rv and only that name appears in the message.
    missingId: {
      id = R.id.ed_release_content;
      // findChildViewById returns null rather than throwing when no view under the root carries
      // the ID, and that null drives the break.
      EditText edReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (edReleaseContent == null) {
        break missingId;
      }

      id = R.id.iv_release_location;
      ImageView ivReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseLocation == null) {
        break missingId;
      }

      id = R.id.iv_release_select;
      ImageView ivReleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseSelect == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.release_rv;
      RecyclerView releaseRv = ViewBindings.findChildViewById(rootView, id);
      if (releaseRv == null) {
        break missingId;
      }

      id = R.id.release_top;
      RelativeLayout releaseTop = ViewBindings.findChildViewById(rootView, id);
      if (releaseTop == null) {
        break missingId;
      }

      id = R.id.release_tv_size;
      TextView releaseTvSize = ViewBindings.findChildViewById(rootView, id);
      if (releaseTvSize == null) {
        break missingId;
      }

      id = R.id.rl_release_content;
      RelativeLayout rlReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseContent == null) {
        break missingId;
      }

      id = R.id.rl_release_location;
      RelativeLayout rlReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseLocation == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_release_location;
      TextView tvReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLocation == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the three TextViews at the end, so a swap would still compile. The cast requires a
      // RelativeLayout root.
      return new ActivityDiscoverReleaseBinding((RelativeLayout) rootView, edReleaseContent,
          ivReleaseLocation, ivReleaseSelect, oneTitleReturn, releaseRv, releaseTop, releaseTvSize,
          rlReleaseContent, rlReleaseLocation, titleBtnComplete, titleBtnTitle, tvReleaseLocation);
    }
    // getResourceName yields a name like package:id/release_rv for the message, and it is looked
    // up only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
