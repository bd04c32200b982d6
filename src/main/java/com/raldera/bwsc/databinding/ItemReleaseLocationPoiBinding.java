/*
 * Binds the item_release_location_poi layout, a RelativeLayout root holding four required
 * children: the TextViews locationPoiAddress and locationPoiTitle, the ImageView locationPoiCheck,
 * and the rlHotTagBg RelativeLayout. inflate creates the tree and passes its root to bind. bind
 * resolves the four ids in sequence and builds the holder only when all are present; lookups stop
 * at the first one that is absent.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemReleaseLocationPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationPoiAddress;

  @NonNull
  public final ImageView locationPoiCheck;

  @NonNull
  public final TextView locationPoiTitle;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  private ItemReleaseLocationPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationPoiAddress, @NonNull ImageView locationPoiCheck,
      @NonNull TextView locationPoiTitle, @NonNull RelativeLayout rlHotTagBg) {
    this.rootView = rootView;
    this.locationPoiAddress = locationPoiAddress;
    this.locationPoiCheck = locationPoiCheck;
    this.locationPoiTitle = locationPoiTitle;
    this.rlHotTagBg = rlHotTagBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseLocationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseLocationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps its return value the layout root.
    // Attachment, if requested, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_release_location_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseLocationPoiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in the order address, check, title, rl_hot_tag_bg. If both address and title
      // were missing, the error would name location_poi_address, because the search stops there.
      id = R.id.location_poi_address;
      TextView locationPoiAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationPoiAddress == null) {
        break missingId;
      }

      id = R.id.location_poi_check;
      ImageView locationPoiCheck = ViewBindings.findChildViewById(rootView, id);
      if (locationPoiCheck == null) {
        break missingId;
      }

      id = R.id.location_poi_title;
      TextView locationPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationPoiTitle == null) {
        break missingId;
      }

      id = R.id.rl_hot_tag_bg;
      RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTagBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemReleaseLocationPoiBinding((RelativeLayout) rootView, locationPoiAddress,
          locationPoiCheck, locationPoiTitle, rlHotTagBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
