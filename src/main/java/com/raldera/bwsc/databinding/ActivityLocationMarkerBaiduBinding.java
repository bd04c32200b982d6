/*
 * Binds the activity_location_marker_baidu layout: a RelativeLayout root holding a Baidu MapView
 * and a RelativeLayout named send_location_return. inflate builds the tree and calls bind, which
 * requires both ids. If either is missing, bind throws naming it rather than returning a partial
 * binding.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.raldera.bwsc.R;

public final class ActivityLocationMarkerBaiduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RelativeLayout sendLocationReturn;

  private ActivityLocationMarkerBaiduBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull RelativeLayout sendLocationReturn) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.sendLocationReturn = sendLocationReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMarkerBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMarkerBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the return value; parent, when given, only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_location_marker_baidu, parent, false);
    // parent is dereferenced here, so it cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMarkerBaiduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still naming it, and the error path below reports
    // that id.
    missingId: {
      id = R.id.bmapView;
      // findChildViewById returns the found view as the requested type, so the MapView field needs
      // no explicit cast.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.send_location_return;
      RelativeLayout sendLocationReturn = ViewBindings.findChildViewById(rootView, id);
      if (sendLocationReturn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before the binding exists.
      return new ActivityLocationMarkerBaiduBinding((RelativeLayout) rootView, bmapView,
          sendLocationReturn);
    }
    // bmapView is checked before send_location_return, so when both are missing the message names
    // bmapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
