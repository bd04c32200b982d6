/*
 * Wraps the item_official_check layout so callers reach its icon and three text views through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves
 * every child once and then either returns a complete binding or throws, so a constructed instance
 * never holds a null view.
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
 * Fields are final, so each view reference is fixed at construction, and the class cannot be
 * subclassed.
 */
public final class ItemOfficialCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialName;

  @NonNull
  public final TextView tvOfficialTime;

  @NonNull
  public final TextView tvRegisterTip2;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed its null check.
   */
  private ItemOfficialCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialName,
      @NonNull TextView tvOfficialTime, @NonNull TextView tvRegisterTip2) {
    this.rootView = rootView;
    this.systemSrc = systemSrc;
    this.tvOfficialName = tvOfficialName;
    this.tvOfficialTime = tvOfficialTime;
    this.tvRegisterTip2 = tvRegisterTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while leaving
    // attachment to the step below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_official_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.system_src;
      // findChildViewById returns null when no child carries this id, which takes the break.
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_name;
      TextView tvOfficialName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialName == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      id = R.id.tv_register_tip2;
      TextView tvRegisterTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after all four children were found.
      return new ItemOfficialCheckBinding((RelativeLayout) rootView, systemSrc, tvOfficialName,
          tvOfficialTime, tvRegisterTip2);
    }
    // Example: if tv_official_name and tv_official_time are both absent, the break at the name
    // check leaves id on tv_official_name, so only that view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
