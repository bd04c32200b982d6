package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * DialogNotifyPowerBinding 类用于绑定 "dialog_notify_power" 布局
 */
public final class DialogNotifyPowerBinding implements ViewBinding {

    /**
     * Every field is non-null once an instance exists, because bind throws before reaching the
     * constructor if any required view is missing.
     */
    @NonNull
    private final RelativeLayout rootView;  // 根布局

    @NonNull
    public final TextView notifyCancel;  // 取消按钮

    @NonNull
    public final TextView notifySure;  // 确定按钮

    @NonNull
    public final LinearLayout unlockWechatTop;  // 顶部布局

    /**
     * 构造函数
     *
     * @param rootView 根布局
     * @param notifyCancel 取消按钮
     * @param notifySure 确定按钮
     * @param unlockWechatTop 顶部布局
     */
    private DialogNotifyPowerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView notifyCancel, @NonNull TextView notifySure,
            @NonNull LinearLayout unlockWechatTop) {
        this.rootView = rootView;
        this.notifyCancel = notifyCancel;
        this.notifySure = notifySure;
        this.unlockWechatTop = unlockWechatTop;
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
     * 创建 DialogNotifyPowerBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @return DialogNotifyPowerBinding 实例
     */
    @NonNull
    public static DialogNotifyPowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // to nothing; the caller has to place it, for example as a dialog's content view.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 DialogNotifyPowerBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图
     * @param attachToParent 是否附加到父视图上
     * @return DialogNotifyPowerBinding 实例
     */
    @NonNull
    public static DialogNotifyPowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent then only supplies layout params,
        // and the returned view is the layout's own root rather than the parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.dialog_notify_power, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局
     *
     * @param rootView 根布局
     * @return DialogNotifyPowerBinding 实例
     */
    @NonNull
    public static DialogNotifyPowerBinding bind(@NonNull View rootView) {
        // 绑定布局中的元素
        // 通过 ID 找到 'notify_cancel' 元素
        int id = R.id.notify_cancel;
        // The id variable is reused so the exception names whichever id failed. Lookups run in
        // this order, so only the first missing view is reported.
        View notifyCancelView = ViewBindings.findChildViewById(rootView, id);
        if (notifyCancelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A view that has this id but is of another type throws ClassCastException here, not the
        // NullPointerException above.
        TextView notifyCancel = (TextView) notifyCancelView;

        // 通过 ID 找到 'notify_sure' 元素
        id = R.id.notify_sure;
        View notifySureView = ViewBindings.findChildViewById(rootView, id);
        if (notifySureView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView notifySure = (TextView) notifySureView;

        // 通过 ID 找到 'unlock_wechat_top' 元素
        id = R.id.unlock_wechat_top;
        View unlockWechatTopView = ViewBindings.findChildViewById(rootView, id);
        if (unlockWechatTopView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root itself must be a RelativeLayout, or building the binding throws
        // ClassCastException.
        LinearLayout unlockWechatTop = (LinearLayout) unlockWechatTopView;

        // 返回 DialogNotifyPowerBinding 实例
        return new DialogNotifyPowerBinding((RelativeLayout) rootView, notifyCancel, notifySure,
                unlockWechatTop);
    }
}
