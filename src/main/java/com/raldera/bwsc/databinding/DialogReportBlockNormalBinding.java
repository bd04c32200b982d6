/*
 * Binds the dialog_report_block_normal layout, a LinearLayout root with block, cancel and report
 * TextViews. Either inflate overload builds the tree and calls bind. bind may also wrap a view
 * that already exists. bind finds the three TextViews by ID in order, fails on the first one that
 * is missing, and reuses the root itself as rlDialogInvest. Everything is final and set once, in
 * the private constructor.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * DialogReportBlockNormalBinding 类用于绑定 "dialog_report_block_normal" 布局
 */
public final class DialogReportBlockNormalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;  // 根布局

    /**
     * Typed as TextView here, so bind needs the layout's rl_block view to be a TextView, or its
     * cast throws ClassCastException.
     */
    @NonNull
    public final TextView rlBlock;  // 拉黑按钮

    @NonNull
    public final TextView rlCancel;  // 取消按钮

    /**
     * bind assigns the cast root itself to this field, with no ID lookup, so it and getRoot()
     * always return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rlDialogInvest;  // 对话框根布局

    @NonNull
    public final TextView rlReport;  // 举报按钮

    /**
     * 构造函数
     *
     * @param rootView 根布局
     * @param rlBlock 拉黑按钮
     * @param rlCancel 取消按钮
     * @param rlDialogInvest 对话框根布局
     * @param rlReport 举报按钮
     */
    private DialogReportBlockNormalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView rlBlock, @NonNull TextView rlCancel,
            @NonNull LinearLayout rlDialogInvest, @NonNull TextView rlReport) {
        // Only bind calls this, with three checked children and the root passed twice.
        this.rootView = rootView;
        this.rlBlock = rlBlock;
        this.rlCancel = rlCancel;
        this.rlDialogInvest = rlDialogInvest;
        this.rlReport = rlReport;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 DialogReportBlockNormalBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @return DialogReportBlockNormalBinding 实例
     */
    @NonNull
    public static DialogReportBlockNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 DialogReportBlockNormalBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图
     * @param attachToParent 是否附加到父视图上
     * @return DialogReportBlockNormalBinding 实例
     */
    @NonNull
    public static DialogReportBlockNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.dialog_report_block_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局
     *
     * @param rootView 根布局
     * @return DialogReportBlockNormalBinding 实例
     */
    @NonNull
    public static DialogReportBlockNormalBinding bind(@NonNull View rootView) {
        // 绑定布局中的元素

        // 拉黑按钮
        int id = R.id.rl_block;
        // findChildViewById searches only rootView's descendants, so rl_block must sit below the
        // root and not on it.
        View rlBlockView = ViewBindings.findChildViewById(rootView, id);
        if (rlBlockView == null) {
            // Thrown for the first missing ID only. The message carries that ID's full resource
            // name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView rlBlock = (TextView) rlBlockView;

        // 取消按钮
        id = R.id.rl_cancel;
        View rlCancelView = ViewBindings.findChildViewById(rootView, id);
        if (rlCancelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView rlCancel = (TextView) rlCancelView;

        // 对话框根布局
        LinearLayout rlDialogInvest = (LinearLayout) rootView;

        // 举报按钮
        id = R.id.rl_report;
        // The last lookup. rl_block and rl_cancel have already been found, so a failure here
        // points to rl_report alone.
        View rlReportView = ViewBindings.findChildViewById(rootView, id);
        if (rlReportView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException if rl_report is not a TextView in this layout.
        TextView rlReport = (TextView) rlReportView;

        // 返回 DialogReportBlockNormalBinding 实例
        return new DialogReportBlockNormalBinding((LinearLayout) rootView, rlBlock, rlCancel,
                rlDialogInvest, rlReport);
    }
}
