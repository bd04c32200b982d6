/*
 * Binds the activity_client_service layout, holding its top bar, WebView, return area and title
 * text as final fields. inflate loads the layout without attaching and passes the root to bind.
 * bind finds all four children by ID in order and throws naming the first missing one, so a built
 * instance has no null fields.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityClientServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clientServiceTop;

  @NonNull
  public final WebView clientServiceWeb;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private ActivityClientServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clientServiceTop, @NonNull WebView clientServiceWeb,
      @NonNull RelativeLayout oneTitleReturn, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.clientServiceTop = clientServiceTop;
    this.clientServiceWeb = clientServiceWeb;
    this.oneTitleReturn = oneTitleReturn;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind always receives
    // the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_client_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientServiceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block leaves id set to the failed lookup, and reaching the return
    // means all four views were found.
    missingId: {
      id = R.id.client_service_top;
      RelativeLayout clientServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceTop == null) {
        break missingId;
      }

      id = R.id.client_service_web;
      WebView clientServiceWeb = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceWeb == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that the layout root is one. Otherwise this throws
      // ClassCastException.
      return new ActivityClientServiceBinding((RelativeLayout) rootView, clientServiceTop,
          clientServiceWeb, oneTitleReturn, tvOneTitle);
    }
    // Converts the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
