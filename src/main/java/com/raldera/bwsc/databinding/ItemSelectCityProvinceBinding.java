/*
 * Gives typed access to the check icon, province text and two RelativeLayouts of one
 * item_select_city_province row. Either inflate builds the view tree and passes it to bind, or a
 * caller with an existing tree calls bind directly. bind resolves every required child before it
 * calls the private constructor, so a returned binding never holds a null field.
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

/**
 * A view binding class for the layout item_select_city_province.xml
 */
public final class ItemSelectCityProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCityCheck;

  @NonNull
  public final TextView itemProcince;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout selectedColor;

  private ItemSelectCityProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCityCheck, @NonNull TextView itemProcince,
      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout selectedColor) {
    this.rootView = rootView;
    this.itemCityCheck = itemCityCheck;
    this.itemProcince = itemProcince;
    this.rlClick = rlClick;
    this.selectedColor = selectedColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters without adding the root. Adding happens next only when asked for, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_select_city_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityProvinceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a child is absent the break leaves id
    // naming that child. If item_procince is missing, the check icon lookup has already passed and
    // the message names item_procince.
    missingId: {
      id = R.id.item_city_check;
      ImageView itemCityCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCityCheck == null) {
        break missingId;
      }

      id = R.id.item_procince;
      TextView itemProcince = ViewBindings.findChildViewById(rootView, id);
      if (itemProcince == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.selected_color;
      RelativeLayout selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a RelativeLayout; any other class throws
      // ClassCastException here.
      return new ItemSelectCityProvinceBinding((RelativeLayout) rootView, itemCityCheck,
          itemProcince, rlClick, selectedColor);
    }
    // Gives the full name for the message, e.g. "com.raldera.bwsc:id/selected_color".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
