/*
 * Binds the activity_client_service_normal layout: a WebView plus a title header that is bound as
 * its own nested IncludeOneTitleHeadNormalBinding. bind finds the header's root by ID and hands
 * that view to the nested bind before looking up the WebView. It throws naming the first missing
 * ID, so both fields are set once an instance exists.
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

public final class ActivityClientServiceNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The header is held as a binding rather than a raw View, so its own child views are reached
   * through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding clientServiceTop;

  @NonNull
  public final WebView clientServiceWeb;

  private ActivityClientServiceNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding clientServiceTop,
      @NonNull WebView clientServiceWeb) {
    this.rootView = rootView;
    this.clientServiceTop = clientServiceTop;
    this.clientServiceWeb = clientServiceWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientServiceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientServiceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_service_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientServiceNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.client_service_top;
      // Looked up as a plain View because only its ID matters here; the nested bind below works
      // from this view.
      View clientServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceTop == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so any failure raised by the nested bind surfaces before a
      // missing client_service_web would be reported.
      IncludeOneTitleHeadNormalBinding binding_clientServiceTop = IncludeOneTitleHeadNormalBinding.bind(clientServiceTop);

      id = R.id.client_service_web;
      WebView clientServiceWeb = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceWeb == null) {
        break missingId;
      }

      return new ActivityClientServiceNormalBinding((RelativeLayout) rootView,
          binding_clientServiceTop, clientServiceWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
