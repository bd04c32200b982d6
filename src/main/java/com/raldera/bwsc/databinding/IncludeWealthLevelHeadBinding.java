/*
 * Binds the include_wealth_level_head layout, whose root is a LinearLayout. Its fields are an
 * avatar ImageView, a ProgressBar, a title RelativeLayout and six TextViews. inflate builds the
 * tree and passes it to bind, which looks up nine children in a fixed order. The root itself is
 * stored twice, as the private rootView and the public layoutLevelHeadBg, so both name the same
 * object. The first missing child aborts binding with a NullPointerException naming its id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class IncludeWealthLevelHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWealthHead;

  /**
   * Always the same object as getRoot(); it is not a separate child, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout layoutLevelHeadBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLevelTitle;

  @NonNull
  public final TextView tvLevelDifference;

  @NonNull
  public final TextView tvLevelMax;

  @NonNull
  public final TextView tvLevelMin;

  @NonNull
  public final TextView tvLevelNumber;

  @NonNull
  public final TextView tvWealthNumber;

  @NonNull
  public final TextView tvWealthTitle;

  private IncludeWealthLevelHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWealthHead, @NonNull LinearLayout layoutLevelHeadBg,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlLevelTitle,
      @NonNull TextView tvLevelDifference, @NonNull TextView tvLevelMax,
      @NonNull TextView tvLevelMin, @NonNull TextView tvLevelNumber,
      @NonNull TextView tvWealthNumber, @NonNull TextView tvWealthTitle) {
    this.rootView = rootView;
    this.ivWealthHead = ivWealthHead;
    this.layoutLevelHeadBg = layoutLevelHeadBg;
    this.progressBar = progressBar;
    this.rlLevelTitle = rlLevelTitle;
    this.tvLevelDifference = tvLevelDifference;
    this.tvLevelMax = tvLevelMax;
    this.tvLevelMin = tvLevelMin;
    this.tvLevelNumber = tvLevelNumber;
    this.tvWealthNumber = tvWealthNumber;
    this.tvWealthTitle = tvWealthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWealthLevelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWealthLevelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if passed, only contributes layout params here; the inflater returns the new
    // root without attaching it.
    View root = inflater.inflate(R.layout.include_wealth_level_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWealthLevelHeadBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // Only this lookup runs before the root cast below, so a missing iv_wealth_head is reported
      // even when the root has the wrong type.
      id = R.id.iv_wealth_head;
      ImageView ivWealthHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthHead == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. For a root that is not a LinearLayout
      // and also lacks progress_bar, the result is a ClassCastException on this line rather than a
      // missing-view exception.
      LinearLayout layoutLevelHeadBg = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_level_title;
      RelativeLayout rlLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelTitle == null) {
        break missingId;
      }

      // Four consecutive TextView lookups follow; each overwrites id before searching, so the
      // exception names exactly the one that came back null.
      id = R.id.tv_level_difference;
      TextView tvLevelDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDifference == null) {
        break missingId;
      }

      id = R.id.tv_level_max;
      TextView tvLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMax == null) {
        break missingId;
      }

      id = R.id.tv_level_min;
      TextView tvLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMin == null) {
        break missingId;
      }

      id = R.id.tv_level_number;
      TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumber == null) {
        break missingId;
      }

      id = R.id.tv_wealth_number;
      TextView tvWealthNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthNumber == null) {
        break missingId;
      }

      // This is the last of the nine lookups, so reaching the constructor means every child was
      // found.
      id = R.id.tv_wealth_title;
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      // The root is cast a second time and passed alongside layoutLevelHeadBg; both arguments are
      // the same view.
      return new IncludeWealthLevelHeadBinding((LinearLayout) rootView, ivWealthHead,
          layoutLevelHeadBg, progressBar, rlLevelTitle, tvLevelDifference, tvLevelMax, tvLevelMin,
          tvLevelNumber, tvWealthNumber, tvWealthTitle);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
