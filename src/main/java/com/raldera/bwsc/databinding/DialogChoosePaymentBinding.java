/*
 * Gives typed access to the dialog_choose_payment layout's two ImageViews, one LinearLayout and
 * two TextViews. Its rlDialogInvest field is the root view itself rather than a child. inflate
 * builds the tree and passes the root to bind. bind looks up the children in order and either
 * returns an immutable holder or throws an exception naming the first missing ID.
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

public final class DialogChoosePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final LinearLayout llSelectPay;

  /**
   * Same object as rootView, since the root is the view behind this field; both fields return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayment;

  private DialogChoosePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull LinearLayout llSelectPay, @NonNull RelativeLayout rlDialogInvest,
      @NonNull TextView tvPayNum, @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.llSelectPay = llSelectPay;
    this.rlDialogInvest = rlDialogInvest;
    this.tvPayNum = tvPayNum;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, keeping the return value at the layout root. The separate
    // attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePaymentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first null; e.g. a missing iv_pay_wechat leaves id at
    // R.id.iv_pay_wechat, and ll_select_pay and the later views are never checked.
    missingId: {
      id = R.id.iv_pay_alipay;
      ImageView ivPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.ll_select_pay;
      LinearLayout llSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPay == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so this field is taken from the root by a
      // cast. The step cannot report a missing ID and leaves id unchanged. A non-RelativeLayout
      // root throws ClassCastException here, before tv_pay_num and tv_payment are looked up.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      id = R.id.tv_pay_num;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlDialogInvest, so both fields
      // refer to one view.
      return new DialogChoosePaymentBinding((RelativeLayout) rootView, ivPayAlipay, ivPayWechat,
          llSelectPay, rlDialogInvest, tvPayNum, tvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full "package:id/name" name, e.g. ending ":id/tv_payment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
