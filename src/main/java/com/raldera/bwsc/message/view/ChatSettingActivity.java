/*
 * Chat settings screen for one conversation. It shows the peer's avatar and name, and it lets the
 * user pin the chat, clear its history, open the peer's profile, report the peer or block them.
 * The conversation id, peer user id, avatar and name come in as startActivity extras, and they are
 * saved again in onSaveInstanceState so that initView can restore them. Pin state is kept in three
 * places: the EMConversation ext field, the top-conversation list in SharedUtil, and a single
 * chat-setting-top flag. Blocking runs from the dialog to onSureBlock, then to the presenter, then
 * to disLikeUserIdResponse.
 */
package com.raldera.bwsc.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityChatSettingBinding;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.message.presenter.ChatSettingPresenter;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSettingActivity extends BaseActivity<ChatSettingPresenter> implements SureBlockDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(ChatSettingActivity.class);

    private ActivityChatSettingBinding binding;

    private String conversationId;

    /**
     * The empty default is replaced by whatever initView reads from the saved state or the intent.
     */
    private String userId = "";
    private String accessToken;
    private String mUserId;

    private String avatar;
    private String name;
    private SureBlockDialog sureBlockDialog;


    /**
     * hxId is stored under "conversationId"; these four keys must match the ones read back in
     * initView.
     */
    public static void startActivity(Context context, String hxId, String userId, String avatar, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", hxId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = ActivityChatSettingBinding.inflate(getLayoutInflater());
        // The back button uses the activity's shared onClick, which dispatches by view id.
        binding.chatSettingTop.oneTitleReturn.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same keys as the launch extras are used, so initView can read either source with
        // identical code.
        outState.putString("conversationId", conversationId);
        outState.putString("userId", userId);
        outState.putString("avatar", avatar);
        outState.putString("name", name);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Saved state takes precedence over the launch intent after recreation.
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("conversationId");
            userId = savedInstanceState.getString("userId");
            avatar = savedInstanceState.getString("avatar");
            name = savedInstanceState.getString("name");
        } else {
            conversationId = getIntent().getStringExtra("conversationId");
            userId = getIntent().getStringExtra("userId");
            avatar = getIntent().getStringExtra("avatar");
            name = getIntent().getStringExtra("name");
        }
    }

    @Override
    public void initData() {
        mUserId = SharedUtil.getUserId();
        accessToken = SharedUtil.getAccessToken();


        // Center-crops the avatar, then rounds its corners with a 10-pixel radius; the same
        // placeholder image is used while loading and on failure.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, avatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.settingHead, options);
        binding.settingName.setText(name);


        // This flag comes from one preference that is not keyed by conversationId. The pin switch
        // is selected when this conversationId is in the stored top list.
        String isTopConversation = SharedUtil.getChatSettingTop();

        // The switch is selected when the stored top list contains this conversationId.
        binding.ivSettingTopping.setSelected(SharedUtil.getTopConversation().contains(conversationId));

        binding.ivSettingTopping.setOnClickListener(this);
        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingReport.setOnClickListener(this);
        binding.rlSettingBlock.setOnClickListener(this);
        binding.rlSettingInfo.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter();
    }

    @Override
    public void reponseError(String message) {
        myToast(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            finish();
        } else if (v.getId() == R.id.rl_setting_info) {
            //个人信息
            if (HelperUtils.isNotFastClick()) {
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.iv_setting_topping) {

            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            if (conversation != null) {
                // isSelected still holds the state from before this click. If the chat was pinned,
                // "top" is removed from the existing ext field, so "top" becomes "". If it was not
                // pinned, the ext field is overwritten with "top", and any other content in it is
                // lost.
                conversation.setExtField(binding.ivSettingTopping.isSelected() ? conversation.getExtField().replace("top", "") : "top");
                ArrayList<String> topConversationList = SharedUtil.getTopConversation();
                if (binding.ivSettingTopping.isSelected()) {
                    // removeAll drops every copy of the id, which also clears duplicates, because
                    // the add below does not check for an existing entry.
                    topConversationList.removeAll(Collections.singletonList(conversationId));
                } else {
                    topConversationList.add(conversationId);
                }
                SharedUtil.saveTopConversation(topConversationList);
                // Posted so that listeners refresh the conversation list order.
                EventBus.getDefault().post(new MessageReceivedEvent("1"));
                // The flag is written from the state before the toggle below: selected clears it
                // to "", unselected sets "1".
                if (binding.ivSettingTopping.isSelected()) {
                    SharedUtil.setChatSettingTop("");
                } else {
                    SharedUtil.setChatSettingTop("1");
                }
                // The toggle comes last so that every branch above reads the state from before the
                // click.
                binding.ivSettingTopping.setSelected(!binding.ivSettingTopping.isSelected());
            }
        } else if (v.getId() == R.id.rl_setting_clear) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            if (conversation != null) {
                // Marks messages read before the conversation is deleted; passing true also
                // removes its stored messages.
                conversation.markAllMessagesAsRead();
            }
            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
            myToast("清除聊天记录成功");
            // finish only schedules the close, so the event below is still posted.
            finish();
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
        } else if (v.getId() == R.id.rl_setting_report) {
            // Reporting is refused when the peer is the logged-in user.
            if (!userId.equals(mUserId)) {
                Intent intent = new Intent(mContext, ReportOtherNormalActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("informedId", "" + userId);
                startActivity(intent);
            } else {
                myToast(getString(R.string.you_cant_report_yourself));
            }

        } else if (v.getId() == R.id.rl_setting_block) {
            if (!userId.equals(mUserId)) {
                sureDialogShow();
            } else {
                myToast(getString(R.string.you_cant_pull_yourself_black));
            }
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }


    /**
     * 黑名单
     */
    public void sureDialogShow() {
        // A new dialog is created on every show, and the field keeps only the latest one, which
        // sureDialogCancel dismisses.
        sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
    }

    public void sureDialogCancel() {
        sureBlockDialog.dismiss();
    }

    @Override
    public void onSureBlock() {
        sureDialogCancel();
        // userId must hold a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException here, before any request is made.
        mPresenter.disLikeUserId(accessToken, Integer.parseInt(userId));
    }

    /**
     * Called by the presenter only when the response code is 200; the local conversation is
     * deleted after finish has been scheduled.
     */
    public void disLikeUserIdResponse(BaseResponseBean responseBean) {
        myToast("拉黑操作已成功");
        finish();
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
    }

}
