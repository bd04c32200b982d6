/*
 * Binds the activity_user_info_auditing layout, whose LinearLayout root holds two buttons and an
 * included title header. inflate creates the tree and hands the root to bind. bind finds backBtn,
 * contactCustomerServiceBtn and user_dynamic_top in that order, wraps the header in
 * IncludeOneTitleHeadBinding and passes everything to the private constructor. If any id is not
 * found, the lookups end there and that id is turned into a NullPointerException message instead.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUserInfoAuditingBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout, so getRoot returns it with that narrower type in place of
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button contactCustomerServiceBtn;

  @NonNull
  public final IncludeOneTitleHeadBinding userDynamicTop;

  private ActivityUserInfoAuditingBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull Button contactCustomerServiceBtn,
      @NonNull IncludeOneTitleHeadBinding userDynamicTop) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contactCustomerServiceBtn = contactCustomerServiceBtn;
    this.userDynamicTop = userDynamicTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoAuditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching, if asked, happens on the next lines and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_info_auditing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoAuditingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contactCustomerServiceBtn;
      Button contactCustomerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerServiceBtn == null) {
        break missingId;
      }

      // The header id has the same name as the one in the dynamic layout, but the lookup only
      // searches this rootView's tree.
      id = R.id.user_dynamic_top;
      View userDynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_userDynamicTop = IncludeOneTitleHeadBinding.bind(userDynamicTop);

      // The cast needs a LinearLayout root, not the RelativeLayout the other bindings here use;
      // another type throws ClassCastException.
      return new ActivityUserInfoAuditingBinding((LinearLayout) rootView, backBtn,
          contactCustomerServiceBtn, binding_userDynamicTop);
    }
    // Only the first missing id in lookup order is reported, for example
    // com.raldera.bwsc:id/backBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
