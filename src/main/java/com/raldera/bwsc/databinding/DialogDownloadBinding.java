/*
 * Binds the views of the dialog_download layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up twelve child views by id and wraps them, with
 * the root, in a new instance. The constructor is private, so every instance comes from bind. All
 * fields are final and set once, and a layout missing any of the twelve ids makes bind throw
 * rather than return a partly filled binding.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; the twelve public fields all sit
   * below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogDownload;

  @NonNull
  public final LinearLayout llBtnMust;

  @NonNull
  public final LinearLayout llBtnNormal;

  @NonNull
  public final LinearLayout llDowning;

  @NonNull
  public final LinearLayout llInstall;

  @NonNull
  public final LinearLayout llUndownLoad;

  @NonNull
  public final TextView tvDownTips;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvUndownCancel;

  @NonNull
  public final TextView tvUndownSure;

  @NonNull
  public final TextView tvUndownSure1;

  @NonNull
  public final TextView tvUndownTips;

  /**
   * Reached only from bind after every lookup returned a view, so none of the arguments is null
   * when it runs.
   */
  private DialogDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogDownload, @NonNull LinearLayout llBtnMust,
      @NonNull LinearLayout llBtnNormal, @NonNull LinearLayout llDowning,
      @NonNull LinearLayout llInstall, @NonNull LinearLayout llUndownLoad,
      @NonNull TextView tvDownTips, @NonNull TextView tvInstall, @NonNull TextView tvUndownCancel,
      @NonNull TextView tvUndownSure, @NonNull TextView tvUndownSure1,
      @NonNull TextView tvUndownTips) {
    this.rootView = rootView;
    this.dialogDownload = dialogDownload;
    this.llBtnMust = llBtnMust;
    this.llBtnNormal = llBtnNormal;
    this.llDowning = llDowning;
    this.llInstall = llInstall;
    this.llUndownLoad = llUndownLoad;
    this.tvDownTips = tvDownTips;
    this.tvInstall = tvInstall;
    this.tvUndownCancel = tvUndownCancel;
    this.tvUndownSure = tvUndownSure;
    this.tvUndownSure1 = tvUndownSure1;
    this.tvUndownTips = tvUndownTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's layout params from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. The parent,
    // when given, only shapes the root's layout params, and any attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block. The block's last statement returns, so
    // control reaches the lines after it only when a view was missing.
    missingId: {
      id = R.id.dialog_download;
      // Lookups run in this fixed order and stop at the first null, so only the first absent id is
      // reported even when several are missing.
      ProgressBar dialogDownload = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownload == null) {
        break missingId;
      }

      id = R.id.ll_btn_must;
      LinearLayout llBtnMust = ViewBindings.findChildViewById(rootView, id);
      if (llBtnMust == null) {
        break missingId;
      }

      id = R.id.ll_btn_normal;
      LinearLayout llBtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNormal == null) {
        break missingId;
      }

      id = R.id.ll_downing;
      LinearLayout llDowning = ViewBindings.findChildViewById(rootView, id);
      if (llDowning == null) {
        break missingId;
      }

      id = R.id.ll_install;
      LinearLayout llInstall = ViewBindings.findChildViewById(rootView, id);
      if (llInstall == null) {
        break missingId;
      }

      id = R.id.ll_undown_load;
      LinearLayout llUndownLoad = ViewBindings.findChildViewById(rootView, id);
      if (llUndownLoad == null) {
        break missingId;
      }

      id = R.id.tv_down_tips;
      TextView tvDownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTips == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_undown_cancel;
      TextView tvUndownCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUndownCancel == null) {
        break missingId;
      }

      id = R.id.tv_undown_sure;
      TextView tvUndownSure = ViewBindings.findChildViewById(rootView, id);
      if (tvUndownSure == null) {
        break missingId;
      }

      id = R.id.tv_undown_sure_1;
      TextView tvUndownSure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUndownSure1 == null) {
        break missingId;
      }

      id = R.id.tv_undown_tips;
      TextView tvUndownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUndownTips == null) {
        break missingId;
      }

      // The cast assumes the top element of dialog_download is a RelativeLayout; any other root
      // type throws ClassCastException here after all twelve lookups succeeded.
      return new DialogDownloadBinding((RelativeLayout) rootView, dialogDownload, llBtnMust,
          llBtnNormal, llDowning, llInstall, llUndownLoad, tvDownTips, tvInstall, tvUndownCancel,
          tvUndownSure, tvUndownSure1, tvUndownTips);
    }
    // For example, if tv_install is the first absent view, id still holds R.id.tv_install here,
    // and the message ends with the full resource name getResourceName gives for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
