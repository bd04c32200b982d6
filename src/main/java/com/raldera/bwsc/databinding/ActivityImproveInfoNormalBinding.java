/*
 * Connects the activity_improve_info_normal layout to typed references: two plain views and two
 * nested bindings for the step item layouts. inflate loads the layout and hands its root to bind.
 * bind finds each child by id and wraps the two container views with their own binding classes
 * before building the instance. A missing id ends in a NullPointerException that names it.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityImproveInfoNormalBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, not RelativeLayout as in the sibling
   * bindings, so this layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView improveReturn;

  @NonNull
  public final TextView improveTitle;

  /**
   * Holds a binding object, not a view; the step's own views are reached through it.
   */
  @NonNull
  public final ItemImproveinfoStep1Binding linearLayout1;

  @NonNull
  public final ItemImproveinfoStep2Binding linearLayout2;

  private ActivityImproveInfoNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView improveReturn, @NonNull TextView improveTitle,
      @NonNull ItemImproveinfoStep1Binding linearLayout1,
      @NonNull ItemImproveinfoStep2Binding linearLayout2) {
    this.rootView = rootView;
    this.improveReturn = improveReturn;
    this.improveTitle = improveTitle;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root, not the parent. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_improve_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveInfoNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.improve_return;
      ImageView improveReturn = ViewBindings.findChildViewById(rootView, id);
      if (improveReturn == null) {
        break missingId;
      }

      id = R.id.improve_title;
      TextView improveTitle = ViewBindings.findChildViewById(rootView, id);
      if (improveTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      // Fetched as a plain View and handed to ItemImproveinfoStep1Binding.bind, and anything that
      // call throws is not caught here. It runs before linearLayout2 is looked up, so a failure
      // inside step 1's binding surfaces first.
      View linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }
      ItemImproveinfoStep1Binding binding_linearLayout1 = ItemImproveinfoStep1Binding.bind(linearLayout1);

      id = R.id.linearLayout2;
      View linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      ItemImproveinfoStep2Binding binding_linearLayout2 = ItemImproveinfoStep2Binding.bind(linearLayout2);

      return new ActivityImproveInfoNormalBinding((ConstraintLayout) rootView, improveReturn,
          improveTitle, binding_linearLayout1, binding_linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
