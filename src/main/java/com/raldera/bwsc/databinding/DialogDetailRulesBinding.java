/*
 * Inflates or wraps the dialog_detail_rules layout and keeps typed references to its
 * RelativeLayout root, an ImageView, a TextView and a nested RelativeLayout. Both inflate
 * overloads pass through bind, which finds each child by id and is the only caller of the private
 * constructor. A returned instance never holds a null view; a missing child makes bind throw
 * instead.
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

public final class DialogDetailRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detailRulesCancel;

  @NonNull
  public final TextView detailRulesContent;

  /**
   * A child found by id under the root, not the root itself, so it can be missing like any other
   * child.
   */
  @NonNull
  public final RelativeLayout femaleStateTop;

  private DialogDetailRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView detailRulesCancel, @NonNull TextView detailRulesContent,
      @NonNull RelativeLayout femaleStateTop) {
    this.rootView = rootView;
    this.detailRulesCancel = detailRulesCancel;
    this.detailRulesContent = detailRulesContent;
    this.femaleStateTop = femaleStateTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation doesn't attach, so the parent only supplies layout params; attaching is done
    // below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_detail_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break reports the first missing view in the order
    // detail_rules_cancel, detail_rules_content, female_state_top.
    missingId: {
      id = R.id.detail_rules_cancel;
      ImageView detailRulesCancel = ViewBindings.findChildViewById(rootView, id);
      if (detailRulesCancel == null) {
        break missingId;
      }

      id = R.id.detail_rules_content;
      TextView detailRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (detailRulesContent == null) {
        break missingId;
      }

      id = R.id.female_state_top;
      // If the view with this id is not a RelativeLayout, this assignment throws
      // ClassCastException instead of taking the missing-id path.
      RelativeLayout femaleStateTop = ViewBindings.findChildViewById(rootView, id);
      if (femaleStateTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root itself is not a RelativeLayout.
      return new DialogDetailRulesBinding((RelativeLayout) rootView, detailRulesCancel,
          detailRulesContent, femaleStateTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
