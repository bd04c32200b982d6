/*
 * Binds the item_official_register layout, exposing its icon, a time view and two tip text views
 * as typed fields. inflate creates the views and calls bind. bind checks the four children in
 * order, and a missing one aborts with an exception naming it, so a returned binding is always
 * complete.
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
 * Every field is final and set once by the private constructor.
 */
public final class ItemOfficialRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialTime;

  @NonNull
  public final TextView tvRegisterTip1;

  @NonNull
  public final TextView tvRegisterTip2;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ItemOfficialRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialTime,
      @NonNull TextView tvRegisterTip1, @NonNull TextView tvRegisterTip2) {
    this.rootView = rootView;
    this.systemSrc = systemSrc;
    this.tvOfficialTime = tvOfficialTime;
    this.tvRegisterTip1 = tvRegisterTip1;
    this.tvRegisterTip2 = tvRegisterTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though the inflater never attaches. Attaching
    // is the separate addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_official_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.system_src;
      // A null result means no child with this id was found, so the labeled block is left with id
      // still naming it.
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      id = R.id.tv_register_tip1;
      TextView tvRegisterTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip1 == null) {
        break missingId;
      }

      id = R.id.tv_register_tip2;
      TextView tvRegisterTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws a ClassCastException even
      // though all children were present.
      return new ItemOfficialRegisterBinding((RelativeLayout) rootView, systemSrc, tvOfficialTime,
          tvRegisterTip1, tvRegisterTip2);
    }
    // Example: if only tv_register_tip1 is missing, the first two lookups pass and id ends on
    // tv_register_tip1, which getResourceName turns into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
