/*
 * Binds the activity_privacy_policy layout: a RelativeLayout root holding a title header, bound
 * through IncludeOneTitleHeadBinding, and a WebView. Both inflate paths end in bind, which looks
 * up the two children in order and builds an immutable binding. If either child is missing, bind
 * throws a NullPointerException naming that id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the policy_top child; the header's views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding policyTop;

  @NonNull
  public final WebView policyWeb;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding policyTop, @NonNull WebView policyWeb) {
    this.rootView = rootView;
    this.policyTop = policyTop;
    this.policyWeb = policyWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // policy_top is checked and bound before policy_web is searched. If the header is missing, the
    // WebView lookup never runs.
    missingId: {
      id = R.id.policy_top;
      View policyTop = ViewBindings.findChildViewById(rootView, id);
      if (policyTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_policyTop = IncludeOneTitleHeadBinding.bind(policyTop);

      id = R.id.policy_web;
      WebView policyWeb = ViewBindings.findChildViewById(rootView, id);
      if (policyWeb == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, binding_policyTop,
          policyWeb);
    }
    // id still holds the lookup that broke the block, either policy_top or policy_web, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
