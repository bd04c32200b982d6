/*
 * Binds the activity_common_problem layout, pairing a WebView with a title header bound through
 * IncludeOneTitleHeadBinding. inflate loads the layout unattached and passes its root to bind.
 * bind resolves problem_top, binds it as the nested header, then resolves problem_web, and throws
 * with the resource name of the first ID it cannot find.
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

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included header, wrapping the view found under problem_top.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding problemTop;

  @NonNull
  public final WebView problemWeb;

  private ActivityCommonProblemBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding problemTop, @NonNull WebView problemWeb) {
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
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.problem_top;
      View problemTop = ViewBindings.findChildViewById(rootView, id);
      if (problemTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_problemTop = IncludeOneTitleHeadBinding.bind(problemTop);

      id = R.id.problem_web;
      WebView problemWeb = ViewBindings.findChildViewById(rootView, id);
      if (problemWeb == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ActivityCommonProblemBinding((RelativeLayout) rootView, binding_problemTop,
          problemWeb);
    }
    // Reached only after a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
