/*
 * Binds the dialog_female_state layout's RelativeLayout root and four children to final fields:
 * two TextViews, an ImageView and a LinearLayout. Both inflate overloads end in bind. bind looks
 * the children up by id in a fixed order. It then either builds the instance through the private
 * constructor or throws, naming the first id it could not find.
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

public final class DialogFemaleStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView femaleStateBtn;

  @NonNull
  public final ImageView femaleStateCancel;

  @NonNull
  public final TextView femaleStateTips;

  @NonNull
  public final LinearLayout femaleStateTop;

  /**
   * Private, so an instance exists only once bind has found all four children.
   */
  private DialogFemaleStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView femaleStateBtn, @NonNull ImageView femaleStateCancel,
      @NonNull TextView femaleStateTips, @NonNull LinearLayout femaleStateTop) {
    this.rootView = rootView;
    this.femaleStateBtn = femaleStateBtn;
    this.femaleStateCancel = femaleStateCancel;
    this.femaleStateTips = femaleStateTips;
    this.femaleStateTop = femaleStateTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFemaleStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent and has no parent to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFemaleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps attaching under this
    // method's control. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_female_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent, if requested, before bind checks its children.
    return bind(root);
  }

  @NonNull
  public static DialogFemaleStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If female_state_btn and female_state_tips were both absent, only female_state_btn would be
      // reported, since the first failure leaves the block.
      id = R.id.female_state_btn;
      TextView femaleStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleStateBtn == null) {
        break missingId;
      }

      id = R.id.female_state_cancel;
      ImageView femaleStateCancel = ViewBindings.findChildViewById(rootView, id);
      if (femaleStateCancel == null) {
        break missingId;
      }

      id = R.id.female_state_tips;
      TextView femaleStateTips = ViewBindings.findChildViewById(rootView, id);
      if (femaleStateTips == null) {
        break missingId;
      }

      id = R.id.female_state_top;
      LinearLayout femaleStateTop = ViewBindings.findChildViewById(rootView, id);
      if (femaleStateTop == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; bind on any other view type
      // throws ClassCastException here even if every id was found.
      return new DialogFemaleStateBinding((RelativeLayout) rootView, femaleStateBtn,
          femaleStateCancel, femaleStateTips, femaleStateTop);
    }
    // Reached only through a break, with id still naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
