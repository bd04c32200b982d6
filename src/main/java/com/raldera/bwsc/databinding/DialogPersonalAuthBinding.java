/*
 * Binds the dialog_personal_auth layout to a holder with an ImageView, a RelativeLayout and a
 * LinearLayout, all found under a RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind looks up each ID in a fixed order, throws on the first one that is missing, and casts
 * each found view to the declared field type. The fields are final and are set only by the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * DialogPersonalAuthBinding 类用于绑定 "dialog_personal_auth" 布局
 */
public final class DialogPersonalAuthBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;  // 根布局

    /**
     * bind requires the view with ID cancel to be an ImageView, or the cast there throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView cancel;  // 取消按钮

    /**
     * bind casts the view with ID ll_personal_to_auth to RelativeLayout, so the layout must use
     * that class for it.
     */
    @NonNull
    public final RelativeLayout llPersonalToAuth;  // 去认证布局

    /**
     * bind casts the view with ID rl_personal_auth to LinearLayout, so the layout must use that
     * class for it.
     */
    @NonNull
    public final LinearLayout rlPersonalAuth;  // 个人认证布局

    /**
     * 构造函数
     *
     * @param rootView 根布局
     * @param cancel 取消按钮
     * @param llPersonalToAuth 去认证布局
     * @param rlPersonalAuth 个人认证布局
     */
    private DialogPersonalAuthBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView cancel, @NonNull RelativeLayout llPersonalToAuth,
            @NonNull LinearLayout rlPersonalAuth) {
        // The only caller is bind, which has already checked each of these arguments against null.
        this.rootView = rootView;
        this.cancel = cancel;
        this.llPersonalToAuth = llPersonalToAuth;
        this.rlPersonalAuth = rlPersonalAuth;
    }

    // 获取根布局
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same view that was passed to bind, now typed as RelativeLayout.
        return rootView;
    }

    // 填充布局
    @NonNull
    public static DialogPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    // 填充布局
    @NonNull
    public static DialogPersonalAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is never told to attach. A non-null parent only affects the root's layout
        // params, and the attachToParent flag is applied below.
        View root = inflater.inflate(R.layout.dialog_personal_auth, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定视图
    @NonNull
    public static DialogPersonalAuthBinding bind(@NonNull View rootView) {
        // view and id are reused for each lookup, and id always holds the ID that the error
        // message reports.
        View view;
        int id;

        // 绑定取消按钮
        id = R.id.cancel;
        // Searches only the descendants of rootView. If rootView is not a ViewGroup, this returns
        // null and the first check below fails.
        view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView cancel = (ImageView) view;

        // 绑定去认证布局
        id = R.id.ll_personal_to_auth;
        view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast runs after the null check, so a missing view raises NullPointerException and a
        // wrong type raises ClassCastException.
        RelativeLayout llPersonalToAuth = (RelativeLayout) view;

        // 绑定个人认证布局
        id = R.id.rl_personal_auth;
        view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        LinearLayout rlPersonalAuth = (LinearLayout) view;

        // The root is cast only after the three lookups have succeeded.
        return new DialogPersonalAuthBinding((RelativeLayout) rootView, cancel, llPersonalToAuth, rlPersonalAuth);
    }
}
