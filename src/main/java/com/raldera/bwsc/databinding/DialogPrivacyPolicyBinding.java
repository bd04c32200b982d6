package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * DialogPrivacyPolicyBinding 类用于绑定 "dialog_privacy_policy" 布局
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {

    /**
     * Every field is non-null after construction; bind throws on the first missing view.
     */
    @NonNull
    private final RelativeLayout rootView;  // 根布局

    @NonNull
    public final TextView cancelPolicyBtn;  // 取消政策按钮

    /**
     * Holds the same object as rootView. bind assigns the root itself here rather than searching
     * for it, so this field and getRoot() are interchangeable.
     */
    @NonNull
    public final RelativeLayout privacyPolicyDialogRoot;  // 隐私政策对话框根布局

    @NonNull
    public final TextView surePolicyBtn;  // 确认政策按钮

    @NonNull
    public final TextView tvDialogPolicy;  // 显示政策文本的文本视图

    /**
     * 构造函数
     *
     * @param rootView 根布局
     * @param cancelPolicyBtn 取消政策按钮
     * @param privacyPolicyDialogRoot 隐私政策对话框根布局
     * @param surePolicyBtn 确认政策按钮
     * @param tvDialogPolicy 显示政策文本的文本视图
     */
    private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancelPolicyBtn, @NonNull RelativeLayout privacyPolicyDialogRoot,
            @NonNull TextView surePolicyBtn, @NonNull TextView tvDialogPolicy) {
        this.rootView = rootView;
        this.cancelPolicyBtn = cancelPolicyBtn;
        this.privacyPolicyDialogRoot = privacyPolicyDialogRoot;
        this.surePolicyBtn = surePolicyBtn;
        this.tvDialogPolicy = tvDialogPolicy;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 DialogPrivacyPolicyBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @return DialogPrivacyPolicyBinding 实例
     */
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params; the caller must attach the root.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 DialogPrivacyPolicyBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图
     * @param attachToParent 是否附加到父视图上
     * @return DialogPrivacyPolicyBinding 实例
     */
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root, not the parent. A parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局
     *
     * @param rootView 根布局
     * @return DialogPrivacyPolicyBinding 实例
     */
    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // 绑定布局中的元素
        // 通过 ID 找到 'cancel_policy_btn' 元素
        int id = R.id.cancel_policy_btn;
        // The root is cast to RelativeLayout between lookups. A root of another type throws
        // ClassCastException after cancel_policy_btn is found but before sure_policy_btn is
        // searched.
        View cancelPolicyBtnView = ViewBindings.findChildViewById(rootView, id);
        if (cancelPolicyBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView cancelPolicyBtn = (TextView) cancelPolicyBtnView;

        // 获取根布局
        RelativeLayout privacyPolicyDialogRoot = (RelativeLayout) rootView;

        // 通过 ID 找到 'sure_policy_btn' 元素
        id = R.id.sure_policy_btn;
        // id is reassigned before each lookup so the message names the view that was not found.
        View surePolicyBtnView = ViewBindings.findChildViewById(rootView, id);
        if (surePolicyBtnView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView surePolicyBtn = (TextView) surePolicyBtnView;

        // 通过 ID 找到 'tv_dialog_policy' 元素
        id = R.id.tv_dialog_policy;
        View tvDialogPolicyView = ViewBindings.findChildViewById(rootView, id);
        if (tvDialogPolicyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A tv_dialog_policy view that is not a TextView throws ClassCastException here.
        TextView tvDialogPolicy = (TextView) tvDialogPolicyView;

        // 返回 DialogPrivacyPolicyBinding 实例
        return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, cancelPolicyBtn,
                privacyPolicyDialogRoot, surePolicyBtn, tvDialogPolicy);
    }
}
