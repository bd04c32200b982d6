/*
 * Binds the activity_wealth_level layout: a circular head image, a ProgressBar, six TextViews, a
 * RecyclerView and the included header, each held as a final field. inflate creates the tree from
 * the layout and delegates to bind. bind resolves ten ids in a fixed order, turns the header
 * include into an IncludeOneTitleHeadBinding and passes everything to the private constructor. If
 * any id is absent, bind throws instead and names the first missing one, so a returned instance
 * has every field set.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

/**
 * 财富等级
 */
public final class ActivityWealthLevelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to RelativeLayout, so the layout
   * must have a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivWealthHead;

  @NonNull
  public final ProgressBar progressBar;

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

  @NonNull
  public final RecyclerView wealthRv;

  /**
   * Holds the binding of the included header rather than its raw view, giving typed access to the
   * header's own children.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding wealthTop;

  private ActivityWealthLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivWealthHead, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLevelDifference, @NonNull TextView tvLevelMax,
      @NonNull TextView tvLevelMin, @NonNull TextView tvLevelNumber,
      @NonNull TextView tvWealthNumber, @NonNull TextView tvWealthTitle,
      @NonNull RecyclerView wealthRv, @NonNull IncludeOneTitleHeadBinding wealthTop) {
    this.rootView = rootView;
    this.ivWealthHead = ivWealthHead;
    this.progressBar = progressBar;
    this.tvLevelDifference = tvLevelDifference;
    this.tvLevelMax = tvLevelMax;
    this.tvLevelMin = tvLevelMin;
    this.tvLevelNumber = tvLevelNumber;
    this.tvWealthNumber = tvWealthNumber;
    this.tvWealthTitle = tvWealthTitle;
    this.wealthRv = wealthRv;
    this.wealthTop = wealthTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method can return it instead of parent, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_wealth_level, parent, false);
    // Manual attach; a null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthLevelBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break leaves it with id still set to the lookup that failed, while success
    // returns from inside.
    missingId: {
      id = R.id.iv_wealth_head;
      // findChildViewById is generic, so the result is cast to CircleImageView at this assignment.
      // A view of another class under iv_wealth_head throws ClassCastException here rather than
      // returning null.
      CircleImageView ivWealthHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthHead == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.tv_wealth_title;
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      id = R.id.wealth_rv;
      RecyclerView wealthRv = ViewBindings.findChildViewById(rootView, id);
      if (wealthRv == null) {
        break missingId;
      }

      // The header is looked up last, so its nested bind runs only after all nine other views
      // exist.
      id = R.id.wealth_top;
      View wealthTop = ViewBindings.findChildViewById(rootView, id);
      if (wealthTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_wealthTop = IncludeOneTitleHeadBinding.bind(wealthTop);

      // Arguments are passed in the constructor's order. Six of them are TextViews, so swapping
      // two would still compile but bind the wrong fields.
      return new ActivityWealthLevelBinding((RelativeLayout) rootView, ivWealthHead, progressBar,
          tvLevelDifference, tvLevelMax, tvLevelMin, tvLevelNumber, tvWealthNumber, tvWealthTitle,
          wealthRv, binding_wealthTop);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
