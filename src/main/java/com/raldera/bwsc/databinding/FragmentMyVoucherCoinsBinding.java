/*
 * Binds the fragment_my_voucher_coins layout to typed fields. inflate creates the tree from that
 * layout and hands its root to bind. bind looks up twelve child views by id in a fixed order and
 * builds the holder only when every lookup finds a view. The first id that finds nothing becomes a
 * NullPointerException carrying that id's resource name. Callers reach the tree through getRoot
 * and the public fields, which are final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class FragmentMyVoucherCoinsBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind searches beneath it for the fields below, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final LinearLayout lineCharge;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final RelativeLayout rlPayAlipay;

  @NonNull
  public final RelativeLayout rlPayWechat;

  /**
   * Typed as a TextView, so the element with id rl_recharge_btn must be a TextView or a subclass.
   * Any other type makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final TextView rlRechargeBtn;

  @NonNull
  public final TextView tvRemainingSum;

  @NonNull
  public final TextView tvRemainingSum1;

  /**
   * Typed as plain View, so any widget with id view satisfies bind, and callers get only the View
   * API from this field.
   */
  @NonNull
  public final View view;

  private FragmentMyVoucherCoinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWx,
      @NonNull ImageView imgZfb, @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull LinearLayout lineCharge, @NonNull RecyclerView rechargeRv,
      @NonNull RelativeLayout rlPayAlipay, @NonNull RelativeLayout rlPayWechat,
      @NonNull TextView rlRechargeBtn, @NonNull TextView tvRemainingSum,
      @NonNull TextView tvRemainingSum1, @NonNull View view) {
    this.rootView = rootView;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.lineCharge = lineCharge;
    this.rechargeRv = rechargeRv;
    this.rlPayAlipay = rlPayAlipay;
    this.rlPayWechat = rlPayWechat;
    this.rlRechargeBtn = rlRechargeBtn;
    this.tvRemainingSum = tvRemainingSum;
    this.tvRemainingSum1 = tvRemainingSum1;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVoucherCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVoucherCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. Adding the view happens below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_voucher_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVoucherCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id left at that lookup's id.
    // For example, if img_wx and img_zfb are found but iv_pay_alipay is not, the exception names
    // iv_pay_alipay, and later ids are never checked.
    missingId: {
      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.img_zfb;
      ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgZfb == null) {
        break missingId;
      }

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

      id = R.id.line_charge;
      LinearLayout lineCharge = ViewBindings.findChildViewById(rootView, id);
      if (lineCharge == null) {
        break missingId;
      }

      id = R.id.recharge_rv;
      RecyclerView rechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRv == null) {
        break missingId;
      }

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
      TextView rlRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeBtn == null) {
        break missingId;
      }

      id = R.id.tv_remaining_sum;
      TextView tvRemainingSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingSum == null) {
        break missingId;
      }

      id = R.id.tv_remaining_sum1;
      TextView tvRemainingSum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingSum1 == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all twelve children
      // exist under rootView.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentMyVoucherCoinsBinding((RelativeLayout) rootView, imgWx, imgZfb, ivPayAlipay,
          ivPayWechat, lineCharge, rechargeRv, rlPayAlipay, rlPayWechat, rlRechargeBtn,
          tvRemainingSum, tvRemainingSum1, view);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full resource
    // name, so the message identifies the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
