/*
 * Wraps the inflated activity_report_other_normal layout so callers reach its views through typed
 * fields instead of repeated lookups. Callers either inflate the layout with one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Otherwise it passes every found view to the private
 * constructor. The header block is held as its own nested IncludeOneTitleHeadNormalBinding rather
 * than as a plain View.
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

/**
 * Instances come only from bind, and bind never constructs one until every lookup has returned
 * non-null, so every field below is set and non-null on any instance a caller holds.
 */
public final class ActivityReportOtherNormalBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is typed RelativeLayout because
   * bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edReportContent;

  @NonNull
  public final EditText edReportPhone;

  @NonNull
  public final ImageView ivReleaseSelect;

  @NonNull
  public final TextView reportBtn;

  /**
   * reportIv1 through reportIv6 and reportTv1 through reportTv6 are each found by a separate id of
   * the form report_iv_N and report_tv_N, so adding a seventh pair needs a field, a constructor
   * parameter and a lookup in bind.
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

  /**
   * This is a nested binding, not a View. The header's views are reached through its fields, and
   * its root is the view found under report_other_top.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding reportOtherTop;

  @NonNull
  public final RecyclerView reportRv;

  @NonNull
  public final TextView reportTips;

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
   * Private, so a binding can only be built by bind after all lookups succeed. The argument order
   * here must match the single call at the end of bind, because most neighbouring parameters share
   * a type and a swap would still compile.
   */
  private ActivityReportOtherNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReportContent, @NonNull EditText edReportPhone,
      @NonNull ImageView ivReleaseSelect, @NonNull TextView reportBtn,
      @NonNull ImageView reportIv1, @NonNull ImageView reportIv2, @NonNull ImageView reportIv3,
      @NonNull ImageView reportIv4, @NonNull ImageView reportIv5, @NonNull ImageView reportIv6,
      @NonNull IncludeOneTitleHeadNormalBinding reportOtherTop, @NonNull RecyclerView reportRv,
      @NonNull TextView reportTips, @NonNull TextView reportTv1, @NonNull TextView reportTv2,
      @NonNull TextView reportTv3, @NonNull TextView reportTv4, @NonNull TextView reportTv5,
      @NonNull TextView reportTv6) {
    this.rootView = rootView;
    this.edReportContent = edReportContent;
    this.edReportPhone = edReportPhone;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityReportOtherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOtherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the new tree detached. The inflater's return value is then the layout
    // root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_report_other_normal, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a missing id throws after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids, such as a root inflated by
   * setContentView or by inflate above.
   */
  @NonNull
  public static ActivityReportOtherNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first writes its id into id, so whichever check fails leaves that id behind.
      // For example, if the first three views are found but report_btn is absent, id equals
      // R.id.report_btn when the block is left.
      id = R.id.ed_report_content;
      EditText edReportContent = ViewBindings.findChildViewById(rootView, id);
      if (edReportContent == null) {
        break missingId;
      }

      id = R.id.ed_report_phone;
      EditText edReportPhone = ViewBindings.findChildViewById(rootView, id);
      if (edReportPhone == null) {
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
      View reportOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherTop == null) {
        break missingId;
      }
      // The header's own bind runs immediately, so a view missing inside the header throws from
      // that call before report_rv and the later ids are checked.
      IncludeOneTitleHeadNormalBinding binding_reportOtherTop = IncludeOneTitleHeadNormalBinding.bind(reportOtherTop);

      id = R.id.report_rv;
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

      // Reached only when all nineteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, so a root of another type fails here with ClassCastException.
      return new ActivityReportOtherNormalBinding((RelativeLayout) rootView, edReportContent,
          edReportPhone, ivReleaseSelect, reportBtn, reportIv1, reportIv2, reportIv3, reportIv4,
          reportIv5, reportIv6, binding_reportOtherTop, reportRv, reportTips, reportTv1, reportTv2,
          reportTv3, reportTv4, reportTv5, reportTv6);
    }
    // Reached only through a break. getResourceName turns the leftover id into its full
    // package:type/entry name, so in the example above the message ends with id/report_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
