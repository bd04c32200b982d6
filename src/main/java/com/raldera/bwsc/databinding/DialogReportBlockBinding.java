/*
 * Binds the dialog_report_block layout, a RelativeLayout root holding a LinearLayout and three
 * RelativeLayouts for the block, cancel and report choices. Both inflate overloads end in bind,
 * which finds the children by ID, throws on the first one that is missing, and builds the instance
 * through the private constructor. The root is stored twice, as rootView and as rlDialogInvest, so
 * both fields refer to one view.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * DialogReportBlockBinding 类用于绑定 "dialog_report_block" 布局
 */
public final class DialogReportBlockBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;  // 根布局

    @NonNull
    public final LinearLayout llSelectPay;  // 选项列表布局

    @NonNull
    public final RelativeLayout rlBlock;    // 拉黑按钮

    @NonNull
    public final RelativeLayout rlCancel;   // 取消按钮

    /**
     * bind fills this with the root itself, with no ID lookup, so it is always the same object as
     * rootView and getRoot(), and it can never be missing.
     */
    @NonNull
    public final RelativeLayout rlDialogInvest; // 对话框根布局

    @NonNull
    public final RelativeLayout rlReport;   // 举报按钮

    // 构造函数
    private DialogReportBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llSelectPay, @NonNull RelativeLayout rlBlock,
            @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDialogInvest,
            @NonNull RelativeLayout rlReport) {
        // Only bind passes values here, each one either checked against null or the root itself.
        this.rootView = rootView;
        this.llSelectPay = llSelectPay;
        this.rlBlock = rlBlock;
        this.rlCancel = rlCancel;
        this.rlDialogInvest = rlDialogInvest;
        this.rlReport = rlReport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // 静态方法，创建 DialogReportBlockBinding 实例
    @NonNull
    public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    // 静态方法，创建 DialogReportBlockBinding 实例
    @NonNull
    public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching. If attachToParent is true, the addView call below
        // needs a non-null parent, or it throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_report_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 静态方法，绑定布局中的视图
    @NonNull
    public static DialogReportBlockBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ll_select_pay;
        // The cast is applied straight to the lookup result. Casting null succeeds, so a missing
        // ID still reaches the null check below, while a view of the wrong type throws
        // ClassCastException here.
        LinearLayout llSelectPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // On the first missing ID, bind stops and the message names that ID's resource. IDs after
        // it are not checked.
        if (llSelectPay == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rl_block;
        RelativeLayout rlBlock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlBlock == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rl_cancel;
        RelativeLayout rlCancel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlCancel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Taken from rootView, not found by ID, so this line cannot fail unless the root is not a
        // RelativeLayout.
        RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

        id = R.id.rl_report;
        RelativeLayout rlReport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlReport == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is passed both as the root and, already cast, as rlDialogInvest.
        return new DialogReportBlockBinding((RelativeLayout) rootView, llSelectPay, rlBlock,
                rlCancel, rlDialogInvest, rlReport);
    }
}
