/*
 * Binds the normal variant of the message-push layout, exposing the switch icons, the WeChat row
 * and the header as typed fields, with the header held through IncludeOneTitleHeadNormalBinding.
 * Callers use either inflate overload, or call bind directly with an already inflated view. bind
 * walks the ids in order and collects each view. Only when all ten are found does it build the
 * binding; otherwise it throws for the first id that came back null.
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
public final class ActivityMessagePushNormalBinding implements ViewBinding {

    // 布局根视图
    private final RelativeLayout rootView;

    // 消息推送
    public final ImageView ivMeshNotify;
    // 服务通知
    public final ImageView ivMeshOfficial;
    // 推送通知
    public final ImageView ivMeshPush;
    // 震动开关
    public final ImageView ivMeshShock;
    // 短信通知
    public final ImageView ivMeshSms;
    // 声音提示
    public final ImageView ivMeshSound;
    // 投票提示
    public final ImageView ivMeshVote;
    // 微信通知
    public final ImageView ivMeshWechat;
    // 引入的标题头部布局绑定(消息推送标题)
    public final IncludeOneTitleHeadNormalBinding massagePushTop;
    // 微信通知布局
    public final RelativeLayout rlMeshWechat;

    /**
     * Private, so instances only come from bind, which calls it after all lookups have passed.
     * Every field is therefore non-null for the life of the object.
     */
    private ActivityMessagePushNormalBinding(
            // 布局根视图
            RelativeLayout rootView,
            // 消息推送
            ImageView ivMeshNotify,
            // 服务通知
            ImageView ivMeshOfficial,
            // 推送通知
            ImageView ivMeshPush,
            // 震动开关
            ImageView ivMeshShock,
            // 短信通知
            ImageView ivMeshSms,
            // 声音提示
            ImageView ivMeshSound,
            // 投票提示
            ImageView ivMeshVote,
            // 微信通知
            ImageView ivMeshWechat,
            // 引入的标题头部布局绑定(消息推送标题)
            IncludeOneTitleHeadNormalBinding massagePushTop,
            // 微信通知布局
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

    /**
     * Returns the same RelativeLayout reference that bind received, so callers attach or remove
     * this exact view.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // 返回根视图
        return rootView;
    }

    // 实例化布局类
    @NonNull
    public static ActivityMessagePushNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    // 实例化布局类
    @NonNull
    public static ActivityMessagePushNormalBinding inflate(
            // 解析布局服务
            @NonNull LayoutInflater inflater,
            // 父容器
            @Nullable ViewGroup parent,
            // 附着根开关
            boolean attachToRoot
    ) {
        // 资源布局视图
        View root = inflater.inflate(R.layout.activity_message_push_normal, parent, false);
        // Because inflation passes false, attachToRoot takes effect only through this addView.
        // When attachToRoot is true, parent must not be null.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    // 绑定布局类，缺少必需视图时抛出异常
    @NonNull
    public static ActivityMessagePushNormalBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value survives a break and can be
        // turned into a resource name below.
        int id;
        missingId:
        {
            // 消息推送
            id = R.id.iv_mesh_notify;
            ImageView ivMeshNotify = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists under the root. The break skips
            // every later lookup and the return.
            if (ivMeshNotify == null) break missingId;

            // 服务通知
            id = R.id.iv_mesh_official;
            ImageView ivMeshOfficial = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshOfficial == null) break missingId;

            // 推送通知
            id = R.id.iv_mesh_push;
            ImageView ivMeshPush = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshPush == null) break missingId;

            // 震动开关
            id = R.id.iv_mesh_shock;
            ImageView ivMeshShock = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshShock == null) break missingId;

            // 短信通知
            id = R.id.iv_mesh_sms;
            ImageView ivMeshSms = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshSms == null) break missingId;

            // 声音提示
            id = R.id.iv_mesh_sound;
            ImageView ivMeshSound = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshSound == null) break missingId;

            // 投票提示
            id = R.id.iv_mesh_vote;
            ImageView ivMeshVote = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshVote == null) break missingId;

            // 微信通知
            id = R.id.iv_mesh_wechat;
            ImageView ivMeshWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivMeshWechat == null) break missingId;

            // 引入消息推送标题布局
            id = R.id.massage_push_top;
            View massagePushTop = ViewBindings.findChildViewById(rootView, id);
            // When the include is present its binding is built at once, so an exception from
            // IncludeOneTitleHeadNormalBinding.bind stops this bind before rl_mesh_wechat is
            // checked.
            if (massagePushTop == null) break missingId;
            // 引入的标题头部布局绑定(消息推送标题)
            IncludeOneTitleHeadNormalBinding binding_massagePushTop = IncludeOneTitleHeadNormalBinding.bind(massagePushTop);

            // 微信通知布局
            id = R.id.rl_mesh_wechat;
            RelativeLayout rlMeshWechat = ViewBindings.findChildViewById(rootView, id);
            // This is the last check. Passing it guarantees that every argument to the constructor
            // below is non-null, and the root must be a RelativeLayout for the cast to succeed.
            if (rlMeshWechat == null) break missingId;

            // 实例化布局类
            return new ActivityMessagePushNormalBinding(
                    (RelativeLayout) rootView,
                    ivMeshNotify,
                    ivMeshOfficial,
                    ivMeshPush,
                    ivMeshShock,
                    ivMeshSms,
                    ivMeshSound,
                    ivMeshVote,
                    ivMeshWechat,
                    binding_massagePushTop,
                    rlMeshWechat
            );
        }
        // Only reached through a break. Example: if iv_mesh_vote were missing, the checks for
        // notify through sound pass, id is left at R.id.iv_mesh_vote, and getResourceName turns it
        // into its package:id/iv_mesh_vote name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view must catch NullPointerException, the type
        // thrown here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
