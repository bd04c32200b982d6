/*
 * Gives typed access to the views of layout activity_recharge_list: three RelativeLayout
 * containers, two ImageViews, a RecyclerView and the recharge_top header include. Both inflate
 * overloads end in bind. bind looks up the seven required children in a fixed order and binds the
 * header through IncludeOneTitleHeadBinding. It constructs the instance only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityRechargeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final IncludeOneTitleHeadBinding rechargeTop;

  @NonNull
  public final RelativeLayout rlPayAlipay;

  @NonNull
  public final RelativeLayout rlPayWechat;

  @NonNull
  public final RelativeLayout rlRechargeBtn;

  private ActivityRechargeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull RecyclerView rechargeRv, @NonNull IncludeOneTitleHeadBinding rechargeTop,
      @NonNull RelativeLayout rlPayAlipay, @NonNull RelativeLayout rlPayWechat,
      @NonNull RelativeLayout rlRechargeBtn) {
    this.rootView = rootView;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.rechargeRv = rechargeRv;
    this.rechargeTop = rechargeTop;
    this.rlPayAlipay = rlPayAlipay;
    this.rlPayWechat = rlPayWechat;
    this.rlRechargeBtn = rlRechargeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no parent layout params and stays detached until the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent;
    // attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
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

      id = R.id.recharge_rv;
      // findChildViewById is generic, so the declared variable type sets the expected class; a
      // view with this ID but another type fails with a ClassCastException here, not with the
      // missing-view error.
      RecyclerView rechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRv == null) {
        break missingId;
      }

      id = R.id.recharge_top;
      View rechargeTop = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTop == null) {
        break missingId;
      }
      // The header is found first as a plain View, then its own bind resolves the views inside it,
      // which can throw for an ID within the include.
      IncludeOneTitleHeadBinding binding_rechargeTop = IncludeOneTitleHeadBinding.bind(rechargeTop);

      id = R.id.rl_pay_alipay;
      RelativeLayout rlPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAlipay == null) {
        break missingId;
      }

      id = R.id.rl_pay_wechat;
      RelativeLayout rlPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWechat == null) {
        break missingId;
      }

      id = R.id.rl_recharge_btn;
      RelativeLayout rlRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeBtn == null) {
        break missingId;
      }

      // Arguments follow constructor order, and the root cast requires activity_recharge_list to
      // have a RelativeLayout root.
      return new ActivityRechargeListBinding((RelativeLayout) rootView, ivPayAlipay, ivPayWechat,
          rechargeRv, binding_rechargeTop, rlPayAlipay, rlPayWechat, rlRechargeBtn);
    }
    // Reached only via break, with id still holding the failed ID. If only rl_recharge_btn is
    // absent, every earlier lookup passes and the message ends in
    // com.raldera.bwsc:id/rl_recharge_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
