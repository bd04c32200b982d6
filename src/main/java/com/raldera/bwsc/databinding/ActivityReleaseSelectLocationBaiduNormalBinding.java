/*
 * Gives typed access to the views of layout activity_release_select_location_baidu_normal. Its
 * fields, types and lookup order match ActivityReleaseSelectLocationBaiduBinding; only the
 * inflated layout resource differs. inflate hands the root to bind, which resolves nine required
 * children by ID and returns an instance only when every one is present. Any ID missing from this
 * layout raises a NullPointerException naming it, even if the other layout still has that ID.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.widget.CircleFrameLayout2;

public final class ActivityReleaseSelectLocationBaiduNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edLocationSearch;

  @NonNull
  public final CircleFrameLayout2 ivLocation;

  @NonNull
  public final LinearLayout llLocationSearch;

  @NonNull
  public final MapView locationMap;

  @NonNull
  public final RecyclerView locationRv;

  @NonNull
  public final RelativeLayout locationTop;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final TextView titleBtnTitle;

  private ActivityReleaseSelectLocationBaiduNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edLocationSearch, @NonNull CircleFrameLayout2 ivLocation,
      @NonNull LinearLayout llLocationSearch, @NonNull MapView locationMap,
      @NonNull RecyclerView locationRv, @NonNull RelativeLayout locationTop,
      @NonNull RelativeLayout oneTitleReturn, @NonNull TextView titleBtnComplete,
      @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.edLocationSearch = edLocationSearch;
    this.ivLocation = ivLocation;
    this.llLocationSearch = llLocationSearch;
    this.locationMap = locationMap;
    this.locationRv = locationRv;
    this.locationTop = locationTop;
    this.oneTitleReturn = oneTitleReturn;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent-derived layout params;
    // the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false so the returned view is this layout's root, not
    // the parent; attaching happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_select_location_baidu_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduNormalBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so a layout missing several IDs
      // reports only the earliest one in this sequence.
      id = R.id.ed_location_search;
      EditText edLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (edLocationSearch == null) {
        break missingId;
      }

      id = R.id.iv_location;
      CircleFrameLayout2 ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_search;
      LinearLayout llLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSearch == null) {
        break missingId;
      }

      id = R.id.location_map;
      // The declared type drives the generic cast, so a view under location_map that is not a
      // Baidu MapView fails with a ClassCastException rather than the missing-view error.
      MapView locationMap = ViewBindings.findChildViewById(rootView, id);
      if (locationMap == null) {
        break missingId;
      }

      id = R.id.location_rv;
      RecyclerView locationRv = ViewBindings.findChildViewById(rootView, id);
      if (locationRv == null) {
        break missingId;
      }

      id = R.id.location_top;
      RelativeLayout locationTop = ViewBindings.findChildViewById(rootView, id);
      if (locationTop == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      // The title-bar views are looked up as direct descendants of the root, not through an
      // include binding, so renaming them in the layout breaks this bind directly.
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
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

      // The cast requires activity_release_select_location_baidu_normal to have a RelativeLayout
      // root, and it runs only after every lookup above succeeds.
      return new ActivityReleaseSelectLocationBaiduNormalBinding((RelativeLayout) rootView,
          edLocationSearch, ivLocation, llLocationSearch, locationMap, locationRv, locationTop,
          oneTitleReturn, titleBtnComplete, titleBtnTitle);
    }
    // Only a break reaches this point, with id holding the failed lookup. If ed_location_search
    // alone is absent, the first check fails at once and the message ends in
    // com.raldera.bwsc:id/ed_location_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
