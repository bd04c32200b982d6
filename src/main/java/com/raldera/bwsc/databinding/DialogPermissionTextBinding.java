/*
 * Wraps a dialog_permission_text view tree and keeps typed references to its two buttons, its name
 * and reason text views and its top LinearLayout. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance has all five children already
 * found and cast. Callers use the public final fields to set texts and click listeners, and pass
 * getRoot() to whatever shows the dialog. A layout that lacks any of the five IDs fails inside
 * bind, not later when a field is used.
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
 * DialogPermissionTextBinding 类用于绑定 "dialog_permission_text" 布局
 */
public final class DialogPermissionTextBinding implements ViewBinding {

    /**
     * Holds the view given to bind, cast to RelativeLayout, so bind needs the layout's top element
     * to be a RelativeLayout. getRoot returns this same object.
     */
    @NonNull
    private final RelativeLayout rootView;  // 权限对话框的根布局

    @NonNull
    public final TextView permissionCancel;  // 取消按钮

    @NonNull
    public final TextView permissionSure;  // 确认按钮

    @NonNull
    public final TextView tvPermissionName;  // 显示权限名称的文本视图

    @NonNull
    public final TextView tvPermissionReason;  // 显示权限原因的文本视图

    @NonNull
    public final LinearLayout unlockWechatTop;  // 解锁微信的顶部布局

    // 绑定类的构造方法
    private DialogPermissionTextBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView permissionCancel, @NonNull TextView permissionSure,
                                        @NonNull TextView tvPermissionName,
                                        @NonNull TextView tvPermissionReason,
                                        @NonNull LinearLayout unlockWechatTop) {
        // Only bind calls this, and only after each child lookup has passed its null check, so
        // none of the @NonNull fields can be null.
        this.rootView = rootView;
        this.permissionCancel = permissionCancel;
        this.permissionSure = permissionSure;
        this.tvPermissionName = tvPermissionName;
        this.tvPermissionReason = tvPermissionReason;
        this.unlockWechatTop = unlockWechatTop;
    }

    // 获取根布局的方法
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // 通过布局填充器填充布局的方法
    @NonNull
    public static DialogPermissionTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new view gets no layout params from a parent and
        // is left unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    // 通过布局填充器填充布局的方法
    @NonNull
    public static DialogPermissionTextBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params. Attaching is done below with addView. Passing true with a null parent makes
        // parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_permission_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定布局中的视图的方法
    @NonNull
    public static DialogPermissionTextBinding bind(@NonNull View rootView) {
        // The IDs are looked up in field order. The first one that findChildViewById cannot find
        // among rootView's descendants throws NullPointerException with that ID's resource name,
        // and the IDs after it are never checked.
        int id = R.id.permission_cancel;
        View permissionCancelView = ViewBindings.findChildViewById(rootView, id);
        if (permissionCancelView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This cast throws ClassCastException if the layout gives the permission_cancel ID to a
        // view that is not a TextView.
        TextView permissionCancel = (TextView) permissionCancelView;

        id = R.id.permission_sure;
        View permissionSureView = ViewBindings.findChildViewById(rootView, id);
        if (permissionSureView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView permissionSure = (TextView) permissionSureView;

        id = R.id.tv_permission_name;
        View tvPermissionNameView = ViewBindings.findChildViewById(rootView, id);
        if (tvPermissionNameView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView tvPermissionName = (TextView) tvPermissionNameView;

        id = R.id.tv_permission_reason;
        View tvPermissionReasonView = ViewBindings.findChildViewById(rootView, id);
        if (tvPermissionReasonView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TextView tvPermissionReason = (TextView) tvPermissionReasonView;

        id = R.id.unlock_wechat_top;
        View unlockWechatTopView = ViewBindings.findChildViewById(rootView, id);
        if (unlockWechatTopView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        LinearLayout unlockWechatTop = (LinearLayout) unlockWechatTopView;

        // The root is cast to RelativeLayout only here, after all five lookups have succeeded, so
        // a wrong root type is reported after any missing-ID error.
        return new DialogPermissionTextBinding((RelativeLayout) rootView, permissionCancel,
                permissionSure, tvPermissionName, tvPermissionReason, unlockWechatTop);
    }
}
