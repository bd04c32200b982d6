/*
 * Gives typed access to the views of layout activity_release_select_location_baidu. These include
 * a Baidu MapView, a search EditText, a LinearLayout, a RecyclerView, a CircleFrameLayout2 and
 * several title-bar views. Inflating routes through bind, which finds nine required children by ID
 * in field order and constructs the instance only if all exist. The first absent one ends the
 * lookup with a NullPointerException that names it. The title-bar views are plain children of this
 * layout, not a nested include binding.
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

public final class ActivityReleaseSelectLocationBaiduBinding implements ViewBinding {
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

  private ActivityReleaseSelectLocationBaiduBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityReleaseSelectLocationBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which bind
    // expects; attaching is then manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_select_location_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_location_search;
      EditText edLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (edLocationSearch == null) {
        break missingId;
      }

      id = R.id.iv_location;
      // CircleFrameLayout2 is a project class; the generic lookup casts to it here, so a view of
      // another type under iv_location fails with a ClassCastException.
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
      // The MapView is only located and stored here; nothing in this class creates, configures or
      // drives the map's lifecycle.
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
      // one_title_return, title_btn_complete and title_btn_title are direct lookups on the root,
      // so each is checked on its own instead of by a nested bind.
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

      // The root cast assumes activity_release_select_location_baidu has a RelativeLayout root,
      // and it runs only after all nine lookups succeed.
      return new ActivityReleaseSelectLocationBaiduBinding((RelativeLayout) rootView,
          edLocationSearch, ivLocation, llLocationSearch, locationMap, locationRv, locationTop,
          oneTitleReturn, titleBtnComplete, titleBtnTitle);
    }
    // Reached only through a break. For example, if the layout lacks title_btn_title, all eight
    // earlier lookups succeed, id ends at R.id.title_btn_title, and the message names
    // com.raldera.bwsc:id/title_btn_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
