/*
 * Inflates or wraps the dialog_delete_dynamic_normal layout and holds typed references to its
 * RelativeLayout root and two TextView children. It uses the same two child ids as
 * DialogDeleteDynamicBinding, so both layouts must define them. Either inflate overload reaches
 * the private constructor only through bind, which requires both children.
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

public final class DialogDeleteDynamicNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteDynamicCancel;

  @NonNull
  public final TextView deleteDynamicSure;

  private DialogDeleteDynamicNormalBinding(@NonNull RelativeLayout rootView,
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
  public static DialogDeleteDynamicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDynamicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching happens by
    // hand. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_delete_dynamic_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDynamicNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break reports the first missing view,
    // delete_dynamic_cancel before delete_dynamic_sure.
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

      // The root is cast, not looked up; a root of another type throws ClassCastException.
      return new DialogDeleteDynamicNormalBinding((RelativeLayout) rootView, deleteDynamicCancel,
          deleteDynamicSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
