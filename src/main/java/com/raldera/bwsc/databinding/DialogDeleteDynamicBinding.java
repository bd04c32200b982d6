/*
 * Inflates or wraps the dialog_delete_dynamic layout and keeps typed references to its
 * RelativeLayout root and two TextView children. Both inflate overloads lead to bind, the only
 * caller of the private constructor, so an instance exists only when both children are found.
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

public final class DialogDeleteDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteDynamicCancel;

  @NonNull
  public final TextView deleteDynamicSure;

  private DialogDeleteDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteDynamicCancel, @NonNull TextView deleteDynamicSure) {
    this.rootView = rootView;
    this.deleteDynamicCancel = deleteDynamicCancel;
    this.deleteDynamicSure = deleteDynamicSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view returns detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView below
    // attaches. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break names the first missing view: delete_dynamic_cancel
    // is checked before delete_dynamic_sure.
    missingId: {
      id = R.id.delete_dynamic_cancel;
      TextView deleteDynamicCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteDynamicCancel == null) {
        break missingId;
      }

      id = R.id.delete_dynamic_sure;
      TextView deleteDynamicSure = ViewBindings.findChildViewById(rootView, id);
      if (deleteDynamicSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogDeleteDynamicBinding((RelativeLayout) rootView, deleteDynamicCancel,
          deleteDynamicSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
