/*
 * Binds the dialog_person_auth layout, whose RelativeLayout root holds cancel and confirm
 * TextViews and a tips TextView. The inflate overloads create the view tree and hand it to bind.
 * bind checks the three IDs in order and builds the instance only when all of them are present.
 */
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
 * DialogPersonAuthBinding 类用于绑定 "dialog_person_auth" 布局
 */
public final class DialogPersonAuthBinding implements ViewBinding {

    /**
     * Returned by getRoot(). bind assigns it by casting its argument, so that argument must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;  // 根布局

    @NonNull
    public final TextView personAuthCancel;  // 取消按钮

    @NonNull
    public final TextView personAuthSure;   // 确认按钮

    @NonNull
    public final TextView tvAuthTips;   // 提示信息文本框

    // 构造方法
    private DialogPersonAuthBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView personAuthCancel, @NonNull TextView personAuthSure,
            @NonNull TextView tvAuthTips) {
        // Reached only from bind, with every reference already checked against null.
        this.rootView = rootView;
        this.personAuthCancel = personAuthCancel;
        this.personAuthSure = personAuthSure;
        this.tvAuthTips = tvAuthTips;
    }

    // 获取根布局
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // 填充布局
    @NonNull
    public static DialogPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
        // window or container.
        return inflate(inflater, null, false);
    }

    // 填充布局
    @NonNull
    public static DialogPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_person_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定视图
    @NonNull
    public static DialogPersonAuthBinding bind(@NonNull View rootView) {
        // A single view variable is reused for the three lookups, and id keeps the current ID so
        // the error message can name it.
        View view;
        int id;

        // 绑定取消按钮
        id = R.id.person_auth_cancel;
        // Returns null when no descendant of rootView has person_auth_cancel, and that null
        // triggers the exception below.
        view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This cast throws ClassCastException if the layout's person_auth_cancel view is not a
        // TextView. The other two lookups follow the same rule.
        TextView personAuthCancel = (TextView) view;

        // 绑定确认按钮
        id = R.id.person_auth_sure;
        view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView personAuthSure = (TextView) view;

        // 绑定提示信息文本框
        id = R.id.tv_auth_tips;
        view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView tvAuthTips = (TextView) view;

        // The root cast runs only after all three children were found, so a missing ID is reported
        // before a wrong root type.
        return new DialogPersonAuthBinding((RelativeLayout) rootView, personAuthCancel, personAuthSure, tvAuthTips);
    }
}
