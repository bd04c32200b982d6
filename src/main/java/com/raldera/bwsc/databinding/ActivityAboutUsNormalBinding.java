/*
 * Binds the activity_about_us_normal layout by finding eight child views under a RelativeLayout
 * root. The views are two images, a LinearLayout header, two RelativeLayout rows and three text
 * views. Both inflate paths funnel into bind, which checks each id in declaration order and builds
 * the instance only when every lookup succeeds. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityAboutUsNormalBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; the eight public fields are the child views, and all are set
   * once in the private constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsReturn;

  @NonNull
  public final LinearLayout aboutUsTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlAboutCheckVersion;

  @NonNull
  public final RelativeLayout rlAboutScore;

  @NonNull
  public final TextView tvAboutCurrentVersion;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvOneTitle;

  private ActivityAboutUsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutUsReturn, @NonNull LinearLayout aboutUsTop, @NonNull ImageView logo,
      @NonNull RelativeLayout rlAboutCheckVersion, @NonNull RelativeLayout rlAboutScore,
      @NonNull TextView tvAboutCurrentVersion, @NonNull TextView tvCheck,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.aboutUsReturn = aboutUsReturn;
    this.aboutUsTop = aboutUsTop;
    this.logo = logo;
    this.rlAboutCheckVersion = rlAboutCheckVersion;
    this.rlAboutScore = rlAboutScore;
    this.tvAboutCurrentVersion = tvAboutCurrentVersion;
    this.tvCheck = tvCheck;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result's root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, so inflate returns the inflated root
    // itself, which bind needs to find its children.
    View root = inflater.inflate(R.layout.activity_about_us_normal, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding rooted at the layout, not at parent;
      // a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path, with id holding the lookup that failed.
    missingId: {
      id = R.id.about_us_return;
      // findChildViewById takes its return type from the variable, so a view with this id that is
      // not an ImageView fails with ClassCastException on assignment rather than returning null.
      ImageView aboutUsReturn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsReturn == null) {
        break missingId;
      }

      id = R.id.about_us_top;
      LinearLayout aboutUsTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityAboutUsNormalBinding((RelativeLayout) rootView, aboutUsReturn, aboutUsTop,
          logo, rlAboutCheckVersion, rlAboutScore, tvAboutCurrentVersion, tvCheck, tvOneTitle);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
