/*
 * Binds the activity_show_html layout, which holds an included header and a WebView. The inflate
 * overloads create the layout and call bind on its root. bind finds the header and the WebView in
 * that order and throws naming the first missing id. Otherwise it returns the binding with the
 * root cast to RelativeLayout.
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

public final class ActivityShowHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included header, not a View; its own fields give access to the
   * header's views.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding problemTop;

  @NonNull
  public final WebView problemWeb;

  private ActivityShowHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding problemTop, @NonNull WebView problemWeb) {
    this.rootView = rootView;
    this.problemTop = problemTop;
    this.problemWeb = problemWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHtmlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.problem_top;
      View problemTop = ViewBindings.findChildViewById(rootView, id);
      if (problemTop == null) {
        break missingId;
      }
      // Bound before problem_web is looked up, so a view missing inside the header throws from
      // this call first.
      IncludeOneTitleHeadNormalBinding binding_problemTop = IncludeOneTitleHeadNormalBinding.bind(problemTop);

      id = R.id.problem_web;
      WebView problemWeb = ViewBindings.findChildViewById(rootView, id);
      if (problemWeb == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; the WebView is handed over as found, with no
      // settings applied here.
      return new ActivityShowHtmlBinding((RelativeLayout) rootView, binding_problemTop, problemWeb);
    }
    // Reached only via a break, with id holding either R.id.problem_top or R.id.problem_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
