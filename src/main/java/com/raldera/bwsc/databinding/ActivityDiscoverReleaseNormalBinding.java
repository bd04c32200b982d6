/*
 * Wraps one inflated activity_discover_release_normal layout, whose root must be a RelativeLayout,
 * and exposes its twelve required child views as final fields. Callers either use one of the two
 * inflate methods, which both end in bind, or hand an already inflated root to bind directly. bind
 * looks up every child by id in a fixed order and builds the object only when all were found, so
 * an instance never holds a missing view.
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

public final class ActivityDiscoverReleaseNormalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which returns it
   * as the concrete RelativeLayout type.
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
  public final ImageView oneTitleReturn;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityDiscoverReleaseNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReleaseContent, @NonNull ImageView ivReleaseLocation,
      @NonNull ImageView ivReleaseSelect, @NonNull ImageView oneTitleReturn,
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

  /**
   * Inflates with no parent and no attach; LayoutInflater then builds no layout params for the
   * root from a parent.
   */
  @NonNull
  public static ActivityDiscoverReleaseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverReleaseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asks to attach, so inflate returns the layout
    // root rather than the parent; the parent is only used to build the root's layout params, and
    // the attach happens below through addView.
    View root = inflater.inflate(R.layout.activity_discover_release_normal, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverReleaseNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so at the break id holds exactly the one
    // that failed; for example, if the first two views are found and iv_release_select is not, the
    // thrown message names iv_release_select.
    missingId: {
      id = R.id.ed_release_content;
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
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the root to be a RelativeLayout; a root of any other type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityDiscoverReleaseNormalBinding((RelativeLayout) rootView, edReleaseContent,
          ivReleaseLocation, ivReleaseSelect, oneTitleReturn, releaseRv, releaseTop, releaseTvSize,
          rlReleaseContent, rlReleaseLocation, titleBtnComplete, titleBtnTitle, tvReleaseLocation);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
