/*
 * Binds the location-sending layout, rooted in a RelativeLayout, to a map view, a RelativeLayout
 * and a TextView. inflate builds R.layout.activity_chat_send_location_baidu and passes the root to
 * bind. bind finds the three children by id in order and turns the first absent one into a
 * NullPointerException naming it. The private constructor then stores them, and getRoot returns
 * the root.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.raldera.bwsc.R;

public final class ActivityChatSendLocationBaiduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as the map SDK's MapView; this class only finds and stores it.
   */
  @NonNull
  public final MapView bmapView;

  /**
   * Bound as a RelativeLayout, so send_location_return in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final RelativeLayout sendLocationReturn;

  @NonNull
  public final TextView sendLocationSure;

  /**
   * Private, so within this class only bind creates instances, and only after all three lookups
   * succeed.
   */
  private ActivityChatSendLocationBaiduBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull RelativeLayout sendLocationReturn,
      @NonNull TextView sendLocationSure) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.sendLocationReturn = sendLocationReturn;
    this.sendLocationSure = sendLocationSure;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSendLocationBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSendLocationBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; parent only supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_send_location_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSendLocationBaiduBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // bmapView is checked first, so a layout missing every child reports bmapView.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.send_location_return;
      RelativeLayout sendLocationReturn = ViewBindings.findChildViewById(rootView, id);
      if (sendLocationReturn == null) {
        break missingId;
      }

      id = R.id.send_location_sure;
      TextView sendLocationSure = ViewBindings.findChildViewById(rootView, id);
      if (sendLocationSure == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityChatSendLocationBaiduBinding((RelativeLayout) rootView, bmapView,
          sendLocationReturn, sendLocationSure);
    }
    // If send_location_sure alone were absent, id would hold R.id.send_location_sure and the
    // message would end in package:id/send_location_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
