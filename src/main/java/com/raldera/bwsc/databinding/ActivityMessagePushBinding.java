/*
 * Wraps the inflated message-push layout and hands out typed references to its views: eight
 * ImageViews, a RelativeLayout row and the binding of an included header. Both inflate overloads
 * lead into bind, which looks up each id in turn under the root view. Every lookup must succeed
 * before the private constructor runs. The first missing id aborts the whole binding with a
 * NullPointerException that names that id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * 消息推送
 */
public final class ActivityMessagePushBinding implements ViewBinding {

    // 布局根视图
    private final RelativeLayout rootView;

    /**
     * Each public field is final and filled once by bind, so it points at the view present at bind
     * time. None can be null, because the constructor is only reached after every lookup has
     * succeeded.
     */
    public final ImageView ivMeshNotify;
    public final ImageView ivMeshOfficial;
    public final ImageView ivMeshPush;
    public final ImageView ivMeshShock;
    public final ImageView ivMeshSms;
    public final ImageView ivMeshSound;
    public final ImageView ivMeshVote;
    public final ImageView ivMeshWechat;
    /**
     * Holds the included header's own binding rather than its raw view, giving typed access to the
     * header's children.
     */
    public final IncludeOneTitleHeadBinding massagePushTop;
    public final RelativeLayout rlMeshWechat;

    private ActivityMessagePushBinding(
            // 布局根视图
            RelativeLayout rootView,
            ImageView ivMeshNotify, ImageView ivMeshOfficial, ImageView ivMeshPush,
            ImageView ivMeshShock, ImageView ivMeshSms, ImageView ivMeshSound, ImageView ivMeshVote,
            ImageView ivMeshWechat, IncludeOneTitleHeadBinding massagePushTop,
            RelativeLayout rlMeshWechat
    ) {
        this.rootView = rootView;
        this.ivMeshNotify = ivMeshNotify;
        this.ivMeshOfficial = ivMeshOfficial;
        this.ivMeshPush = ivMeshPush;
        this.ivMeshShock = ivMeshShock;
        this.ivMeshSms = ivMeshSms;
        this.ivMeshSound = ivMeshSound;
        this.ivMeshVote = ivMeshVote;
        this.ivMeshWechat = ivMeshWechat;
        this.massagePushTop = massagePushTop;
        this.rlMeshWechat = rlMeshWechat;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // 返回根视图
        return rootView;
    }

    // 实例化布局类
    @NonNull
    public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the inflater does not apply the root's
        // XML layout params.
        return inflate(inflater, null, false);
    }

    // 实例化布局类
    @NonNull
    public static ActivityMessagePushBinding inflate(
            // 解析布局服务
            @NonNull LayoutInflater inflater,
            // 父容器
            @Nullable ViewGroup parent,
            // 附着根开关
            boolean attachToRoot
    ) {
        // 资源布局视图
        View root = inflater.inflate(R.layout.activity_message_push, parent, false);
        // The inflater is always told not to attach, and attachment happens here instead. Passing
        // true with a null parent makes this call throw, since parent is used directly.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    // 绑定布局类，缺少必需视图时抛出异常
    @NonNull
    public static ActivityMessagePushBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. The labelled block exists so that any failed
        // check can break out with id still naming the failed view.
        int id;
        missingId:
        {
            // 消息推送
            id = R.id.iv_mesh_notify;
            ImageView ivMeshNotify = ViewBindings.findChildViewById(rootView, id);
            // Checks run in a fixed order and the first null ends the block, so only one id is
            // reported even when several views are missing.
            if (ivMeshNotify == null) break missingId;

            id = R.id.iv_mesh_official;
            ImageView ivMeshOfficial = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshOfficial == null) break missingId;

            id = R.id.iv_mesh_push;
            ImageView ivMeshPush = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshPush == null) break missingId;

            id = R.id.iv_mesh_shock;
            ImageView ivMeshShock = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshShock == null) break missingId;

            id = R.id.iv_mesh_sms;
            ImageView ivMeshSms = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshSms == null) break missingId;

            id = R.id.iv_mesh_sound;
            ImageView ivMeshSound = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshSound == null) break missingId;

            id = R.id.iv_mesh_vote;
            ImageView ivMeshVote = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshVote == null) break missingId;

            id = R.id.iv_mesh_wechat;
            ImageView ivMeshWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshWechat == null) break missingId;

            id = R.id.massage_push_top;
            View massagePushTop = ViewBindings.findChildViewById(rootView, id);
            // The include is found as a plain View and passed to its own binding's bind before the
            // remaining lookups run.
            if (massagePushTop == null) break missingId;
            // 引入的标题头部布局绑定
            IncludeOneTitleHeadBinding binding_massagePushTop = IncludeOneTitleHeadBinding.bind(massagePushTop);

            id = R.id.rl_mesh_wechat;
            RelativeLayout rlMeshWechat = ViewBindings.findChildViewById(rootView, id);
            // On return the root is cast to RelativeLayout, so binding a view tree whose root is
            // another type fails with a ClassCastException.
            if (rlMeshWechat == null) break missingId;

            // 实例化布局类
            return new ActivityMessagePushBinding(
                    (RelativeLayout) rootView,
                    ivMeshNotify, ivMeshOfficial, ivMeshPush, ivMeshShock, ivMeshSms,
                    ivMeshSound, ivMeshVote, ivMeshWechat, binding_massagePushTop, rlMeshWechat
            );
        }
        // Reached only via break. Example: if iv_mesh_sms is absent, id still equals
        // R.id.iv_mesh_sms, and the message ends with the resource name in package:id/iv_mesh_sms
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
