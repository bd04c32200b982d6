/*
 * Gives typed access to the views of the activity_about_us layout, so callers need no findViewById
 * calls of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up six child views by id in a fixed order and wraps them, with the root, in one instance
 * whose fields are all final. The first absent id stops the lookup and raises a
 * NullPointerException naming that id. The root must be a RelativeLayout.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsReturn;

  @NonNull
  public final TextView aboutUsTitle;

  @NonNull
  public final RelativeLayout aboutUsTop;

  @NonNull
  public final RelativeLayout rlAboutCheckVersion;

  @NonNull
  public final RelativeLayout rlAboutScore;

  @NonNull
  public final TextView tvAboutCurrentVersion;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutUsReturn, @NonNull TextView aboutUsTitle,
      @NonNull RelativeLayout aboutUsTop, @NonNull RelativeLayout rlAboutCheckVersion,
      @NonNull RelativeLayout rlAboutScore, @NonNull TextView tvAboutCurrentVersion) {
    this.rootView = rootView;
    this.aboutUsReturn = aboutUsReturn;
    this.aboutUsTitle = aboutUsTitle;
    this.aboutUsTop = aboutUsTop;
    this.rlAboutCheckVersion = rlAboutCheckVersion;
    this.rlAboutScore = rlAboutScore;
    this.tvAboutCurrentVersion = tvAboutCurrentVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root gets no layout params from a container and is
    // never attached, so the addView branch of the other overload cannot run from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, even when a parent is given. The parent only
    // supplies layout params, and attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this line throws a NullPointerException,
      // so a parent is required whenever attachment is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching. When a check fails and breaks out of this labeled
    // block, id still holds the view that was absent; if several are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.about_us_return;
      RelativeLayout aboutUsReturn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsReturn == null) {
        break missingId;
      }

      id = R.id.about_us_title;
      TextView aboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTitle == null) {
        break missingId;
      }

      id = R.id.about_us_top;
      RelativeLayout aboutUsTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTop == null) {
        break missingId;
      }

      id = R.id.rl_about_check_version;
      RelativeLayout rlAboutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_about_score;
      RelativeLayout rlAboutScore = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutScore == null) {
        break missingId;
      }

      id = R.id.tv_about_current_version;
      TextView tvAboutCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCurrentVersion == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A missing view is therefore reported
      // before a wrong root type, which would raise ClassCastException here.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, aboutUsReturn, aboutUsTitle,
          aboutUsTop, rlAboutCheckVersion, rlAboutScore, tvAboutCurrentVersion);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout entry was absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
