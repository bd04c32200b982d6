/*
 * Gives typed access to the views of layout activity_report_other. These are an EditText, six
 * numbered ImageViews, six numbered TextViews, a RecyclerView, tip and button TextViews, another
 * ImageView and the report_other_top header include. Both inflate overloads feed the root to bind,
 * which checks all eighteen required children in a fixed order and binds the header through
 * IncludeOneTitleHeadBinding. It constructs the instance only after every check passes. The first
 * missing ID aborts with a NullPointerException naming it, so dropping or renaming any of these
 * IDs in the layout makes every bind and inflate call fail.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityReportOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edReportContent;

  @NonNull
  public final ImageView ivReleaseSelect;

  @NonNull
  public final TextView reportBtn;

  /**
   * reportIv1 through reportIv6 are six separate fields, not an array, so code that walks them
   * must name each one.
   */
  @NonNull
  public final ImageView reportIv1;

  @NonNull
  public final ImageView reportIv2;

  @NonNull
  public final ImageView reportIv3;

  @NonNull
  public final ImageView reportIv4;

  @NonNull
  public final ImageView reportIv5;

  @NonNull
  public final ImageView reportIv6;

  @NonNull
  public final IncludeOneTitleHeadBinding reportOtherTop;

  @NonNull
  public final RecyclerView reportRv;

  @NonNull
  public final TextView reportTips;

  /**
   * Each numbered field comes from its layout ID, as report_tv_1 becomes reportTv1, so the
   * suffixes here track the layout's numbering.
   */
  @NonNull
  public final TextView reportTv1;

  @NonNull
  public final TextView reportTv2;

  @NonNull
  public final TextView reportTv3;

  @NonNull
  public final TextView reportTv4;

  @NonNull
  public final TextView reportTv5;

  @NonNull
  public final TextView reportTv6;

  /**
   * Only bind calls this private constructor, passing the views in the same order as the fields
   * are declared.
   */
  private ActivityReportOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReportContent, @NonNull ImageView ivReleaseSelect,
      @NonNull TextView reportBtn, @NonNull ImageView reportIv1, @NonNull ImageView reportIv2,
      @NonNull ImageView reportIv3, @NonNull ImageView reportIv4, @NonNull ImageView reportIv5,
      @NonNull ImageView reportIv6, @NonNull IncludeOneTitleHeadBinding reportOtherTop,
      @NonNull RecyclerView reportRv, @NonNull TextView reportTips, @NonNull TextView reportTv1,
      @NonNull TextView reportTv2, @NonNull TextView reportTv3, @NonNull TextView reportTv4,
      @NonNull TextView reportTv5, @NonNull TextView reportTv6) {
    this.rootView = rootView;
    this.edReportContent = edReportContent;
    this.ivReleaseSelect = ivReleaseSelect;
    this.reportBtn = reportBtn;
    this.reportIv1 = reportIv1;
    this.reportIv2 = reportIv2;
    this.reportIv3 = reportIv3;
    this.reportIv4 = reportIv4;
    this.reportIv5 = reportIv5;
    this.reportIv6 = reportIv6;
    this.reportOtherTop = reportOtherTop;
    this.reportRv = reportRv;
    this.reportTips = reportTips;
    this.reportTv1 = reportTv1;
    this.reportTv2 = reportTv2;
    this.reportTv3 = reportTv3;
    this.reportTv4 = reportTv4;
    this.reportTv5 = reportTv5;
    this.reportTv6 = reportTv6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs, while still applying
    // parent layout params; attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_report_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOtherBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_report_content;
      EditText edReportContent = ViewBindings.findChildViewById(rootView, id);
      if (edReportContent == null) {
        break missingId;
      }

      id = R.id.iv_release_select;
      ImageView ivReleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseSelect == null) {
        break missingId;
      }

      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // Images are checked from 1 to 6 here and texts from 1 to 6 further down. A missing
      // report_iv_3 is therefore reported even when some report_tv_ views are also absent.
      id = R.id.report_iv_1;
      ImageView reportIv1 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv1 == null) {
        break missingId;
      }

      id = R.id.report_iv_2;
      ImageView reportIv2 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv2 == null) {
        break missingId;
      }

      id = R.id.report_iv_3;
      ImageView reportIv3 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv3 == null) {
        break missingId;
      }

      id = R.id.report_iv_4;
      ImageView reportIv4 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv4 == null) {
        break missingId;
      }

      id = R.id.report_iv_5;
      ImageView reportIv5 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv5 == null) {
        break missingId;
      }

      id = R.id.report_iv_6;
      ImageView reportIv6 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv6 == null) {
        break missingId;
      }

      id = R.id.report_other_top;
      // The include is first found as a plain View, then bound by IncludeOneTitleHeadBinding. That
      // nested bind checks the header's own children and can throw before report_rv is examined.
      View reportOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_reportOtherTop = IncludeOneTitleHeadBinding.bind(reportOtherTop);

      id = R.id.report_rv;
      // Because findChildViewById is generic, a view with this ID that is not a RecyclerView fails
      // with a ClassCastException here instead of the missing-view error.
      RecyclerView reportRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRv == null) {
        break missingId;
      }

      id = R.id.report_tips;
      TextView reportTips = ViewBindings.findChildViewById(rootView, id);
      if (reportTips == null) {
        break missingId;
      }

      id = R.id.report_tv_1;
      TextView reportTv1 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv1 == null) {
        break missingId;
      }

      id = R.id.report_tv_2;
      TextView reportTv2 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv2 == null) {
        break missingId;
      }

      id = R.id.report_tv_3;
      TextView reportTv3 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv3 == null) {
        break missingId;
      }

      id = R.id.report_tv_4;
      TextView reportTv4 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv4 == null) {
        break missingId;
      }

      id = R.id.report_tv_5;
      TextView reportTv5 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv5 == null) {
        break missingId;
      }

      id = R.id.report_tv_6;
      TextView reportTv6 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv6 == null) {
        break missingId;
      }

      // Arguments follow constructor order, and the root cast requires activity_report_other to
      // have a RelativeLayout root. It is reached only after all eighteen lookups succeed.
      return new ActivityReportOtherBinding((RelativeLayout) rootView, edReportContent,
          ivReleaseSelect, reportBtn, reportIv1, reportIv2, reportIv3, reportIv4, reportIv5,
          reportIv6, binding_reportOtherTop, reportRv, reportTips, reportTv1, reportTv2, reportTv3,
          reportTv4, reportTv5, reportTv6);
    }
    // Reached only by a break. For example, if only report_tv_6 is absent, seventeen lookups pass,
    // id ends at R.id.report_tv_6, and the message ends with com.raldera.bwsc:id/report_tv_6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
