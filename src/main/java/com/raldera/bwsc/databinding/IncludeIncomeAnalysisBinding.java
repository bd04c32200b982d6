/*
 * Binds the include_income_analysis layout: three profit TextViews, two LinearLayouts and an
 * included header, all under a RelativeLayout root. inflate creates the tree and hands it to bind.
 * bind looks up each child in a fixed order and passes the header subtree to
 * IncludeHeadNormaBinding.bind. It returns only once every view is found. Callers reach the
 * header's back icon and title through head.icBack and head.tvOneTitle rather than through fields
 * here.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class IncludeIncomeAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityAllAddProfit;

  @NonNull
  public final TextView activityAllProfit;

  @NonNull
  public final TextView activityDayProfit;

  /**
   * A nested binding rather than a View; the included header's own root is available as
   * head.getRoot().
   */
  @NonNull
  public final IncludeHeadNormaBinding head;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitle1;

  private IncludeIncomeAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityAllAddProfit, @NonNull TextView activityAllProfit,
      @NonNull TextView activityDayProfit, @NonNull IncludeHeadNormaBinding head,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTitle1) {
    this.rootView = rootView;
    this.activityAllAddProfit = activityAllAddProfit;
    this.activityAllProfit = activityAllProfit;
    this.activityDayProfit = activityDayProfit;
    this.head = head;
    this.layoutTitle = layoutTitle;
    this.layoutTitle1 = layoutTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view; attaching happens below only on request.
    View root = inflater.inflate(R.layout.include_income_analysis, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIncomeAnalysisBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so with several views absent the exception names the first. For
      // example, a layout lacking both activity_allProfit and head reports activity_allProfit.
      id = R.id.activity_allAddProfit;
      TextView activityAllAddProfit = ViewBindings.findChildViewById(rootView, id);
      if (activityAllAddProfit == null) {
        break missingId;
      }

      id = R.id.activity_allProfit;
      TextView activityAllProfit = ViewBindings.findChildViewById(rootView, id);
      if (activityAllProfit == null) {
        break missingId;
      }

      id = R.id.activity_dayProfit;
      TextView activityDayProfit = ViewBindings.findChildViewById(rootView, id);
      if (activityDayProfit == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is found as a plain View and then bound separately. If that subtree lacks
      // ic_back or tv_one_title, the exception comes from IncludeHeadNormaBinding.bind and names
      // that inner id, before layout_title is even checked.
      IncludeHeadNormaBinding headBinding = IncludeHeadNormaBinding.bind(head);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_1;
      LinearLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle1 == null) {
        break missingId;
      }

      return new IncludeIncomeAnalysisBinding((RelativeLayout) rootView, activityAllAddProfit,
          activityAllProfit, activityDayProfit, headBinding, layoutTitle, layoutTitle1);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
