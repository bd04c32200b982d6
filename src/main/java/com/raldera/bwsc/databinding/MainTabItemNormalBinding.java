/*
 * Binds the main_tab_item_normal layout, a RelativeLayout root holding two TextViews, and also
 * exposes that root under its own ID. Both inflate overloads inflate the layout and pass the root
 * to bind, which resolves the two children by ID and throws NullPointerException naming the first
 * one it cannot find.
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

public final class MainTabItemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redDot;

  /**
   * Is the root RelativeLayout itself, not a child, so rlMainTab and getRoot() always return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlMainTab;

  @NonNull
  public final TextView title;

  private MainTabItemNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView redDot,
      @NonNull RelativeLayout rlMainTab, @NonNull TextView title) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.rlMainTab = rlMainTab;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redDot;
      TextView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // The root carries this ID, and child lookup searches only below the root, so the view is
      // taken by casting rootView; a root of another type fails here with ClassCastException.
      RelativeLayout rlMainTab = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainTabItemNormalBinding((RelativeLayout) rootView, redDot, rlMainTab, title);
    }
    // id holds the ID of the lookup that returned null, either redDot or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
