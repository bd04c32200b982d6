/*
 * Binds the dialog_time_out layout. bind finds six children under the root by ID, in a fixed
 * order: two Buttons, an ImageView, a TextView and two plain Views. It returns a holder only when
 * every one is present. The first view not found ends the search with a NullPointerException
 * naming its resource. inflate is the usual entry point and hands its new tree to bind.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogTimeOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogRecollect;

  @NonNull
  public final Button btnDialogReturn;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup; callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private DialogTimeOutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogRecollect, @NonNull Button btnDialogReturn,
      @NonNull ImageView imageIcon, @NonNull TextView textTitle, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnDialogRecollect = btnDialogRecollect;
    this.btnDialogReturn = btnDialogReturn;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and the tree
    // is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params; addView runs only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeOutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id first, so a break leaves it at the view that was not found. For
    // example, if image_icon is missing after both buttons were found, the exception names
    // image_icon and the last three IDs are skipped.
    missingId: {
      id = R.id.btn_dialog_recollect;
      Button btnDialogRecollect = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRecollect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_return;
      Button btnDialogReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogReturn == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; any other type throws ClassCastException here
      // instead of the missing-view error.
      return new DialogTimeOutBinding((RelativeLayout) rootView, btnDialogRecollect, btnDialogReturn,
          imageIcon, textTitle, viewLine1, viewLine2);
    }
    // Reached only after a null lookup; getResourceName yields the readable name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
