/*
 * Binds a dialog_permission_text_normal view tree to a typed holder with cancel and confirm
 * TextViews, name and reason TextViews, and a top LinearLayout. Either inflate overload creates
 * the views and then calls bind. bind may also be called directly on a view that already exists.
 * bind finds each child by ID under the given root, fails fast on the first one that is missing,
 * and then builds the instance through the private constructor. The fields are final and set once,
 * so one binding always refers to the views of a single inflation.
 */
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
 * DialogPermissionTextNormalBinding 类用于绑定 "dialog_permission_text_normal" 布局
 */
public final class DialogPermissionTextNormalBinding implements ViewBinding {

    /**
     * Set from the argument of bind, cast to RelativeLayout. A layout whose top element is some
     * other type fails at that cast with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;  // 根布局

    @NonNull
    public final TextView permissionCancel;  // 取消权限按钮

    @NonNull
    public final TextView permissionSure;  // 确认权限按钮

    @NonNull
    public final TextView tvPermissionName;  // 权限名称文本

    @NonNull
    public final TextView tvPermissionReason;  // 权限原因文本

    @NonNull
    public final LinearLayout unlockWechatTop;  // 顶部布局

    /**
     * 构造函数
     *
     * @param rootView 根布局
     * @param permissionCancel 取消权限按钮
     * @param permissionSure 确认权限按钮
     * @param tvPermissionName 权限名称文本
     * @param tvPermissionReason 权限原因文本
     * @param unlockWechatTop 顶部布局
     */
    private DialogPermissionTextNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView permissionCancel, @NonNull TextView permissionSure,
            @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionReason,
            @NonNull LinearLayout unlockWechatTop) {
        // Stores the views exactly as bind passes them in. The constructor does no lookups or
        // checks of its own, so it relies on bind having checked each one against null.
        this.rootView = rootView;
        this.permissionCancel = permissionCancel;
        this.permissionSure = permissionSure;
        this.tvPermissionName = tvPermissionName;
        this.tvPermissionReason = tvPermissionReason;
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
     * 创建 DialogPermissionTextNormalBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @return DialogPermissionTextNormalBinding 实例
     */
    @NonNull
    public static DialogPermissionTextNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with (inflater, null, false): the view is
        // created detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 DialogPermissionTextNormalBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图
     * @param attachToParent 是否附加到父视图上
     * @return DialogPermissionTextNormalBinding 实例
     */
    @NonNull
    public static DialogPermissionTextNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. parent, when given, only shapes the inflated root's
        // layout params, and attachToParent is applied separately below.
        View root = inflater.inflate(R.layout.dialog_permission_text_normal, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true. With a null parent,
            // this call throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局
     *
     * @param rootView 根布局
     * @return DialogPermissionTextNormalBinding 实例
     */
    @NonNull
    public static DialogPermissionTextNormalBinding bind(@NonNull View rootView) {
        // 绑定布局中的元素
        // 通过 ID 找到 'permission_cancel' 元素
        int id = R.id.permission_cancel;
        // findChildViewById looks below rootView rather than at rootView itself, so these IDs must
        // belong to descendants of the root.
        View permissionCancelView = ViewBindings.findChildViewById(rootView, id);
        if (permissionCancelView == null) {
            // getResourceName turns the int ID into its package:type/name form, so the message
            // names the missing view rather than giving a raw number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException if the permission_cancel view in the layout is not a TextView.
        // Each later cast follows the same rule for its own type.
        TextView permissionCancel = (TextView) permissionCancelView;

        // 通过 ID 找到 'permission_sure' 元素
        id = R.id.permission_sure;
        View permissionSureView = ViewBindings.findChildViewById(rootView, id);
        if (permissionSureView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView permissionSure = (TextView) permissionSureView;

        // 通过 ID 找到 'tv_permission_name' 元素
        id = R.id.tv_permission_name;
        View tvPermissionNameView = ViewBindings.findChildViewById(rootView, id);
        if (tvPermissionNameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView tvPermissionName = (TextView) tvPermissionNameView;

        // 通过 ID 找到 'tv_permission_reason' 元素
        id = R.id.tv_permission_reason;
        View tvPermissionReasonView = ViewBindings.findChildViewById(rootView, id);
        if (tvPermissionReasonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView tvPermissionReason = (TextView) tvPermissionReasonView;

        // 通过 ID 找到 'unlock_wechat_top' 元素
        id = R.id.unlock_wechat_top;
        View unlockWechatTopView = ViewBindings.findChildViewById(rootView, id);
        if (unlockWechatTopView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The fifth and last lookup. Reaching the return below means every child exists and has
        // the expected type.
        LinearLayout unlockWechatTop = (LinearLayout) unlockWechatTopView;

        // 返回 DialogPermissionTextNormalBinding 实例
        return new DialogPermissionTextNormalBinding((RelativeLayout) rootView, permissionCancel,
                permissionSure, tvPermissionName, tvPermissionReason, unlockWechatTop);
    }
}
