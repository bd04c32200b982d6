/*
 * Gives typed access to the city text, delete icon and LinearLayout of one item_selected_city row.
 * inflate builds the tree from that layout and forwards it to bind. bind looks up the three
 * children in a fixed order and only then builds the binding, so no field of a returned binding is
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * A view binding class for the layout item_selected_city.xml
 */
public final class ItemSelectedCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSelectedCity;

  @NonNull
  public final ImageView itemSelectedCityDelete;

  /**
   * The same rl_click id is bound as a RelativeLayout in ItemSelectCityProvinceBinding. Here the
   * view under that id must be a LinearLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlClick;

  private ItemSelectedCityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSelectedCity, @NonNull ImageView itemSelectedCityDelete,
      @NonNull LinearLayout rlClick) {
    this.rootView = rootView;
    this.itemSelectedCity = itemSelectedCity;
    this.itemSelectedCityDelete = itemSelectedCityDelete;
    this.rlClick = rlClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out to the throw
    // below, with id still set to the missing child.
    missingId: {
      id = R.id.item_selected_city;
      TextView itemSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedCity == null) {
        break missingId;
      }

      id = R.id.item_selected_city_delete;
      ImageView itemSelectedCityDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedCityDelete == null) {
        break missingId;
      }

      id = R.id.rl_click;
      LinearLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      return new ItemSelectedCityBinding((RelativeLayout) rootView, itemSelectedCity,
          itemSelectedCityDelete, rlClick);
    }
    // A name such as "com.raldera.bwsc:id/rl_click" makes the failing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
