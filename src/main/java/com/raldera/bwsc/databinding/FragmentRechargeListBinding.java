/*
 * Binds the recharge list layout to typed view references. inflate builds the tree from
 * R.layout.fragment_recharge_list, bind locates nine child views by id below the RelativeLayout
 * root, and the private constructor stores them in final fields. Lookups run in field-name order
 * and stop at the first missing id, which is reported in a NullPointerException, so a binding
 * object only exists with every view present.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Fields are public final and set once in the constructor, so each one refers to the same view for
 * the life of the binding.
 */
public final class FragmentRechargeListBinding implements ViewBinding {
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

    @NonNull
    public final RelativeLayout rlRechargeBtn;

    /**
     * Private; the only caller is bind, after all nine lookups have returned non-null views.
     */
    private FragmentRechargeListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgWx, @NonNull ImageView imgZfb, @NonNull ImageView ivPayAlipay,
            @NonNull ImageView ivPayWechat, @NonNull LinearLayout lineCharge,
            @NonNull RecyclerView rechargeRv, @NonNull RelativeLayout rlPayAlipay,
            @NonNull RelativeLayout rlPayWechat, @NonNull RelativeLayout rlRechargeBtn) {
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
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the attach step dereferences
     * it. The inflater itself always receives false, so attaching happens once, through addView.
     */
    @NonNull
    public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recharge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so an exception from bind leaves the root already inside parent.
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout for the final cast to pass. Lookups start at img_wx and
     * end at rl_recharge_btn, so with img_zfb and rl_pay_wechat both missing, the message names
     * img_zfb.
     */
    @NonNull
    public static FragmentRechargeListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.img_wx;
            // A view found under this id that is not an ImageView throws ClassCastException at
            // this assignment, because the generic lookup is cast to the local's declared type;
            // only a missing id takes the null path.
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
            RelativeLayout rlRechargeBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlRechargeBtn == null) {
                break missingId;
            }

            return new FragmentRechargeListBinding((RelativeLayout) rootView, imgWx, imgZfb,
                    ivPayAlipay, ivPayWechat, lineCharge, rechargeRv, rlPayAlipay, rlPayWechat,
                    rlRechargeBtn);
        }
        // Resolves the recorded id to its package:id/entry resource name, so the thrown message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
