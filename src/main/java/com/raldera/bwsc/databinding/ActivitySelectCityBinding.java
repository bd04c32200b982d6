/*
 * Binds the activity_select_city layout: a completion text, three RecyclerViews, a return
 * container, a second text, and a RelativeLayout held in selectedCityRc. The two inflate overloads
 * inflate the layout and delegate to bind, which also serves views inflated elsewhere. bind checks
 * the seven ids one after another. The first absent id ends the lookup with a NullPointerException
 * naming it; otherwise all views go to the private constructor, with the root cast to
 * RelativeLayout.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectCityComplete;

  /**
   * selectCityRc, selectCityRc2 and selectCityRc3 come from three distinct ids. Each is its own
   * RecyclerView, and this class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView selectCityRc;

  @NonNull
  public final RecyclerView selectCityRc2;

  @NonNull
  public final RecyclerView selectCityRc3;

  @NonNull
  public final RelativeLayout selectCityReturn;

  @NonNull
  public final TextView selectCityThree;

  /**
   * Typed RelativeLayout, unlike the three selectCityRc fields, so RecyclerView methods are not
   * available on it directly.
   */
  @NonNull
  public final RelativeLayout selectedCityRc;

  /**
   * Private, so only bind creates instances, and only after all seven lookups succeed. Its
   * parameter order must match the call at the end of bind, since several neighbouring parameters
   * share a type.
   */
  private ActivitySelectCityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectCityComplete, @NonNull RecyclerView selectCityRc,
      @NonNull RecyclerView selectCityRc2, @NonNull RecyclerView selectCityRc3,
      @NonNull RelativeLayout selectCityReturn, @NonNull TextView selectCityThree,
      @NonNull RelativeLayout selectedCityRc) {
    this.rootView = rootView;
    this.selectCityComplete = selectCityComplete;
    this.selectCityRc = selectCityRc;
    this.selectCityRc2 = selectCityRc2;
    this.selectCityRc3 = selectCityRc3;
    this.selectCityReturn = selectCityReturn;
    this.selectCityThree = selectCityThree;
    this.selectedCityRc = selectedCityRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params
    // without attaching; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order is select_city_complete, select_city_rc, select_city_rc2, select_city_rc3,
      // select_city_return, select_city_three, selected_city_rc. If the first four are found and
      // select_city_return is missing, id holds R.id.select_city_return when the block is left.
      id = R.id.select_city_complete;
      TextView selectCityComplete = ViewBindings.findChildViewById(rootView, id);
      if (selectCityComplete == null) {
        break missingId;
      }

      id = R.id.select_city_rc;
      RecyclerView selectCityRc = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRc == null) {
        break missingId;
      }

      id = R.id.select_city_rc2;
      RecyclerView selectCityRc2 = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRc2 == null) {
        break missingId;
      }

      id = R.id.select_city_rc3;
      RecyclerView selectCityRc3 = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRc3 == null) {
        break missingId;
      }

      id = R.id.select_city_return;
      RelativeLayout selectCityReturn = ViewBindings.findChildViewById(rootView, id);
      if (selectCityReturn == null) {
        break missingId;
      }

      id = R.id.select_city_three;
      TextView selectCityThree = ViewBindings.findChildViewById(rootView, id);
      if (selectCityThree == null) {
        break missingId;
      }

      id = R.id.selected_city_rc;
      RelativeLayout selectedCityRc = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityRc == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws after every
      // lookup has passed.
      return new ActivitySelectCityBinding((RelativeLayout) rootView, selectCityComplete,
          selectCityRc, selectCityRc2, selectCityRc3, selectCityReturn, selectCityThree,
          selectedCityRc);
    }
    // Only reached via a break. It turns the stored id into a full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
