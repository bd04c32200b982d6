/*
 * Binds the activity_user_agreement layout, whose RelativeLayout root holds an included title
 * header and a WebView. inflate creates the view tree and defers to bind. bind looks up the header
 * first, wraps it in its IncludeOneTitleHeadBinding, then looks up the WebView, and throws a
 * NullPointerException naming the first id it cannot find. On success the private constructor
 * stores the three references in final fields, read through getRoot and the public fields.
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

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadBinding agreementTop;

  @NonNull
  public final WebView agreementWeb;

  private ActivityUserAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding agreementTop, @NonNull WebView agreementWeb) {
    this.rootView = rootView;
    this.agreementTop = agreementTop;
    this.agreementWeb = agreementWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.agreement_top;
      View agreementTop = ViewBindings.findChildViewById(rootView, id);
      if (agreementTop == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, so this step runs before the WebView lookup.
      IncludeOneTitleHeadBinding binding_agreementTop = IncludeOneTitleHeadBinding.bind(agreementTop);

      id = R.id.agreement_web;
      WebView agreementWeb = ViewBindings.findChildViewById(rootView, id);
      if (agreementWeb == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityUserAgreementBinding((RelativeLayout) rootView, binding_agreementTop,
          agreementWeb);
    }
    // This gives the full resource name, for example com.raldera.bwsc:id/agreement_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
