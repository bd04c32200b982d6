/*
 * Shows the chat partner's avatar and name, and lets the user toggle pin and do-not-disturb, open
 * the partner's profile, clear the chat history, and report or block the partner. initView reads
 * conversationId, userId, avatar and name from the saved state or the launching intent. initData
 * then draws them and reads both toggle states from the conversation's extension string. Both
 * toggles are kept as marker substrings in that one string, and pinning is also mirrored in a list
 * stored by SharedUtil. Clearing and blocking each go through a confirmation dialog whose
 * callbacks come back here, while onBlockSuccess and reponseError handle a block response or an
 * error message.
 */
package com.raldera.bwsc.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.presenter.ChatSettingNormalPresenter;

import java.util.ArrayList;

import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.ActivityChatSettingNormalBinding;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 常规聊天设置界面Activity。
 * 显示对方用户信息，支持置顶/免打扰等会话设置开关、查看个人主页、清除聊天记录、举报或拉黑对方用户。
 */
public class ChatSettingNormalActivity extends BaseNormalActivity<ChatSettingNormalPresenter> implements SureBlockDialog.OnClickListener, RequestPermissionDialog.OnClickListener {

    public static final Logger LOG = LoggerFactory.getLogger(ChatSettingNormalActivity.class);

    /** 对方用户ID。 */
    public String userId;
    /** 调用拉黑接口时使用的当前用户标识。 */
    public String accessToken;
    /** 聊天设置布局视图绑定。 */
    public ActivityChatSettingNormalBinding binding;
    /** 拉黑用户确认对话框。 */
    public SureBlockDialog blockDialog;
    /** 删除聊天记录确认对话框。 */
    public RequestPermissionDialog deleteDialog;
    /**
     * Conversation ID used to look up the chat SDK conversation for the toggles, for clearing, and
     * for the local delete after blocking. It is also written into the saved instance state.
     */
    public String conversationId;
    /** 当前会话的对方用户头像URL。 */
    public String avatar;
    /** 当前会话的对方用户昵称。 */
    public String userName;
    /** 当前登录用户的用户ID（用于判断是否为自己）。 */
    public String ownUserId;

    @Override
    public void releaseResources() {

    }

    @Override
    public View createContentView() {
        binding = ActivityChatSettingNormalBinding.inflate(getLayoutInflater());
        // The shared top bar's title is cleared for this screen.
        binding.chatSettingTop.tvOneTitle.setText("");
        // Every clickable view routes to this activity's onClick, which tells them apart by view
        // ID.
        binding.chatSettingTop.icBack.setOnClickListener(this);
        binding.ivSettingTopping.setOnClickListener(this);
        binding.ivMessageImmunity.setOnClickListener(this);
        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingReport.setOnClickListener(this);
        binding.rlSettingBlock.setOnClickListener(this);
        binding.rlSettingInfo.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A restored instance reads the bundle written by onSaveInstanceState, which uses the same
        // four keys as the launch intent, so both sources fill the fields the same way.
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("conversationId");
            userId = savedInstanceState.getString("userId");
            avatar = savedInstanceState.getString("avatar");
            userName = savedInstanceState.getString("name");
        } else {
            conversationId = getIntent().getStringExtra("conversationId");
            userId = getIntent().getStringExtra("userId");
            avatar = getIntent().getStringExtra("avatar");
            userName = getIntent().getStringExtra("name");
        }

        // ownUserId is compared with userId to refuse reporting or blocking oneself. accessToken is
        // sent with the block request.
        ownUserId = SharedUtil.getUserId();

        accessToken = SharedUtil.getToken();

    }
    /**
     * Marks the conversation read, deletes it and its messages locally, then asks the server to
     * delete it too. Only the server's success callback closes the screen and posts
     * MessageReceivedEvent("1") so the conversation list reloads. A server error shows a failure
     * toast and leaves the screen open, although the local copy has already been deleted.
     */
    public final void deleteConversation(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead(); // 先标记为已读
        }
        // 从本地删除会话（包含所有消息）
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        EMClient.getInstance().chatManager().deleteConversationFromServer(conversationId, EMConversation.EMConversationType.Chat, true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // 切换到主线程执行 UI 操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("清除聊天记录成功");
                        finish();
                        // 通知会话列表刷新
                        EventBus.getDefault().post(new MessageReceivedEvent("1"));
                    }
                });
            }
            @Override
            public void onError(int code, String error) {
                showToast("清除聊天记录失败");
            }
        });
    }

    // 隐藏删除弹窗
    @Override
    public void onPermissionCancel() {
        dismissDeleteDialog();
    }

    /**
     * 删除聊天记录确定回调。
     */
    @Override
    public void onPermissionSure() {
        // The dialog is closed first, so it is gone whether the server call later succeeds or
        // fails.
        dismissDeleteDialog();
        deleteConversation(conversationId);
    }
    /**
     * 关闭删除聊天记录确认对话框。
     */
    public void dismissDeleteDialog() {
        deleteDialog.dismiss();
    }
    /**
     * 显示删除聊天记录确认对话框。
     */
    public void showDeleteDialog() {
        // A new dialog is built on each request and replaces the field, so dismissDeleteDialog
        // acts on the latest one. The field starts null, so dismissDeleteDialog must not run
        // before this has been called once.
        deleteDialog = new RequestPermissionDialog(context, "删除后，将无法恢复，确定要删除吗？");
        // Taps outside do not close this dialog, but the back key does because it stays
        // cancelable.
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setDialogListener(this);
        deleteDialog.setCancelable(true);
        deleteDialog.show();
    }
    /**
     * 处理拉黑结果响应。
     *
     * @param bean 拉黑响应体
     */
    public void onBlockSuccess(BaseResponseBean bean) {
        // The response body is not inspected, so reaching here counts as success. The local
        // conversation is deleted after finish() because finish only schedules the teardown and
        // the method keeps running.
        showToast("拉黑操作已成功");
        finish();
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
    }

    @Override
    public ChatSettingNormalPresenter createPresenter() {
        return new ChatSettingNormalPresenter();
    }

    /**
     * 显示一条短提示 Toast。
     *
     * @param message 提示文本
     */
    public final void showToast(String message) {
        ToastUtil.show(context, message);
    }


    /**
     * 关闭拉黑用户确认对话框。
     */
    public void dismissBlockDialog() {
        blockDialog.dismiss();
    }
    /**
     * 显示拉黑用户确认对话框。
     */
    public void showBlockDialog() {
        // Unlike the delete dialog, this one closes on an outside tap. The same rule applies as
        // for the delete dialog: it must be shown before dismissBlockDialog can be called.
        blockDialog = new SureBlockDialog(context);
        blockDialog.setCanceledOnTouchOutside(true);
        blockDialog.setDialogListener(this);
        blockDialog.show();
    }
    /**
     * 拉黑确定按钮回调。
     * 关闭对话框并调用拉黑接口。
     */
    @Override
    public void onSureBlock() {
        dismissBlockDialog();
        // userId must be a decimal integer string, for example "1024" becomes 1024.
        // Integer.parseInt throws NumberFormatException for anything else.
        presenter.dislikeUser(accessToken, Integer.parseInt(userId));
    }
    /**
     * 初始化页面数据：加载用户头像和昵称，恢复会话的置顶/免打扰开关状态。
     */
    @Override
    public void initData() {

        // The avatar is center-cropped, then rounded with a 10-pixel corner radius. The same
        // default logo resource is passed for both drawable arguments.
        RequestOptions imageOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.loadImage(context, avatar, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, binding.settingHead, imageOptions);

        binding.settingName.setText(userName);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // Toggle states come from a substring search in the extension string. For example,
        // "topmessageimmunity" selects both switches, while "messageimmunity" selects only
        // do-not-disturb. A missing conversation or an empty string turns both off.
        if(conversation!=null && !TextUtils.isEmpty(conversation.getExtField())){
            if (conversation.getExtField().contains("top")) {
                binding.ivSettingTopping.setSelected(true);
            }else{
                binding.ivSettingTopping.setSelected(false);
            }
            if (conversation.getExtField().contains("messageimmunity")) {
                binding.ivMessageImmunity.setSelected(true);
            }else{
                binding.ivMessageImmunity.setSelected(false);
            }
        }else{
            binding.ivSettingTopping.setSelected(false);
            binding.ivMessageImmunity.setSelected(false);
        }
    }
    /**
     * 点击事件分发。
     * 处理返回、置顶开关、消息免打扰开关、查看个人主页、删除聊天记录、举报、拉黑等操作。
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_setting_info) {
            // 查看个人主页
            if (HelperUtils.isNotFastClick()) {
                Intent intent = new Intent(context, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        }
        else if(id == R.id.iv_setting_topping){
            // The switch's selected state is its value before the tap. If it is selected, the
            // "top" marker is removed; otherwise it is appended. For example, "" becomes "top",
            // and removing it from "topmessageimmunity" leaves "messageimmunity". String.replace
            // removes every occurrence at once.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            String existingData = conversation.getExtField();
            if (binding.ivSettingTopping.isSelected()) {
                // 移除置顶
                conversation.setExtField(existingData.replace("top",""));

                // The pinned-ID list kept by SharedUtil is updated alongside the marker.
                // ArrayList.remove drops only the first matching ID.
                ArrayList<String> topConversationIds = SharedUtil.getTopConversationIds();
                topConversationIds.remove(conversationId);
                SharedUtil.saveTopConversationIds(topConversationIds);
            }else{
                // 置顶
                conversation.setExtField(existingData+"top");

                ArrayList<String> topConversationIds = SharedUtil.getTopConversationIds();
                topConversationIds.add(conversationId);
                SharedUtil.saveTopConversationIds(topConversationIds);
            }
            // The event is posted in both directions so the conversation list re-reads the pin
            // state. The switch is flipped only after the stored state has changed.
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
            binding.ivSettingTopping.setSelected(!binding.ivSettingTopping.isSelected());
        } else if (id == R.id.iv_message_immunity) {
            //免打扰
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            // This uses the same marker scheme as pinning, with "messageimmunity", but it keeps no
            // list in SharedUtil and posts no event.
            String existingData = conversation.getExtField();
            if (binding.ivMessageImmunity.isSelected()) {
                conversation.setExtField(existingData.replace("messageimmunity",""));
            }else{
                conversation.setExtField(existingData+"messageimmunity");
            }
            binding.ivMessageImmunity.setSelected(!binding.ivMessageImmunity.isSelected());
        } else if (id == R.id.rl_setting_clear) {
            // 删除聊天记录
            showDeleteDialog();
        } else if (id == R.id.rl_setting_report) {
            // equals is called on userId, so userId must be non-null here. When it matches the
            // logged-in user's ID, a refusal toast is shown instead of the report screen.
            if (!userId.equals(ownUserId)) {
                Intent reportIntent = new Intent(context, ReportOtherNormalActivity.class);
                reportIntent.putExtra("type", "1");
                reportIntent.putExtra("informedId", userId + "");
                startActivity(reportIntent);
            }else{
                showToast(getString(R.string.you_cant_report_yourself));
            }

        } else if (id == R.id.rl_setting_block) {
            if (!userId.equals(ownUserId)) {
                // 拉黑
                showBlockDialog();
            } else {
                showToast(getString(R.string.you_cant_pull_yourself_black));
            }
        }

    }

    /**
     * 保存 Activity 状态，保留会话和用户信息。
     *
     * @param outState 用于保存数据的 Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These are the same keys as the launch intent extras, which lets initView read either
        // source with identical code.
        outState.putString("conversationId", conversationId);
        outState.putString("userId", userId);
        outState.putString("avatar", avatar);
        outState.putString("name", userName);
        super.onSaveInstanceState(outState);
    }
    /**
     * 处理服务端错误响应。
     *
     * @param errorMsg 错误信息
     */
    public void reponseError(String errorMsg) {
        showToast(errorMsg);
    }

}
