/*
 * Binds the main_tab_item layout, a RelativeLayout holding two TextViews, to typed fields. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks each child up by ID
 * and either builds the binding or throws an error naming the view it could not find.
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

import com.raldera.bwsc.R;

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView title;

  private MainTabItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView redDot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the parent only supplies layout parameters, and the view is attached by
    // addView just below; attachToParent true with a null parent ends in a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is redDot, then title; if both are absent only redDot is reported, because the
    // first null breaks out before title is searched.
    missingId: {
      id = R.id.redDot;
      TextView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainTabItemBinding((RelativeLayout) rootView, redDot, title);
    }
    // getResourceName turns the numeric id left by the break into its qualified resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
