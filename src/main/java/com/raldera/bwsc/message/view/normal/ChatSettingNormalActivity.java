/*
 * Shows the normal-mode chat settings screen for one conversation: the peer's avatar and name, a
 * pin-to-top toggle, and rows to clear history, report, block or open the peer's profile.
 * initData(Bundle) fills the conversation id, peer id, avatar and name from saved state or the
 * launching intent. initData() draws those fields and reads the conversation's ext field to set
 * the toggle, so it relies on them being set first. Pinning writes "top" into the EMConversation
 * ext field, mirrors the id into the pinned list kept by SharedUtil, and posts a
 * MessageReceivedEvent so listeners can refresh. Blocking goes through SureBlockDialog, whose
 * confirm callback asks the presenter to block the peer.
 */
package com.raldera.bwsc.message.view.normal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityChatSettingNormalBinding;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.message.presenter.normal.ChatSettingNormalPresenter;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 普通模式
 * 聊天设置页
 */

public class ChatSettingNormalActivity extends BaseNormalActivity<ChatSettingNormalPresenter> implements SureBlockDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(ChatSettingNormalActivity.class);
    private ActivityChatSettingNormalBinding binding;
    /**
     * Id of the EMClient conversation this screen edits; used to look it up, pin it and delete it.
     */
    private String conversationId;
    /**
     * Peer's user id as text. It is compared with mUserId to refuse self-report and self-block,
     * and parsed as an int when blocking, so it must be non-null and numeric.
     */
    private String userId;

    private String avatar;
    private String name;
    /**
     * Token read from SharedUtil and passed with the block request.
     */
    private String accessToken;
    /**
     * Signed-in user's id from SharedUtil, as opposed to userId, which is the peer.
     */
    private String mUserId;

    private SureBlockDialog sureBlockDialog;

    @Override
    protected View getLayoutID() {
        // Inflating here lets every handler reach views through binding. Each row registers this
        // activity as its listener, so onClick dispatches on the view id.
        binding = ActivityChatSettingNormalBinding.inflate(getLayoutInflater());
        binding.chatSettingTop.tvOneTitle.setText("");
        binding.chatSettingTop.icBack.setOnClickListener(this);
        binding.ivSettingTopping.setOnClickListener(this);

        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingReport.setOnClickListener(this);
        binding.rlSettingBlock.setOnClickListener(this);
        binding.rlSettingInfo.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state takes precedence over the intent so the values survive recreation; the keys
        // match those written in onSaveInstanceState.
        if (savedInstanceState!=null){
            conversationId = savedInstanceState.getString("conversationId");
            userId = savedInstanceState.getString("userId");
            avatar = savedInstanceState.getString("avatar");
            name = savedInstanceState.getString("name");
        }else {
            conversationId = getIntent().getStringExtra("conversationId");
            userId = getIntent().getStringExtra("userId");
            avatar = getIntent().getStringExtra("avatar");
            name= getIntent().getStringExtra("name");
        }
        // Re-read from SharedUtil on every start instead of being kept in the bundle.
        mUserId = SharedUtil.getUserId();
        accessToken = SharedUtil.getAccessToken();
    }

    @Override
    protected void initData() {
        // Avatar is centre-cropped, then given rounded corners with a radius of 10 pixels.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, avatar, R.mipmap.ic_person_deault_logo,R.mipmap.ic_person_deault_logo, binding.settingHead,options);
        binding.settingName.setText(name);
        // The toggle starts selected only when the conversation exists and its ext field is
        // exactly "top". A missing conversation, an empty ext field or any other value leaves it
        // unselected.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null){
            if (!TextUtils.isEmpty(conversation.getExtField())){
                if (conversation.getExtField().equals("top")){
                    binding.ivSettingTopping.setSelected(true);
                }else {
                    binding.ivSettingTopping.setSelected(false);
                }
            }else {
                binding.ivSettingTopping.setSelected(false);
            }
        }else {
            binding.ivSettingTopping.setSelected(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only these four values are saved; mUserId and accessToken are reloaded from SharedUtil
        // in initData(Bundle).
        outState.putString("conversationId",conversationId);
        outState.putString("userId",userId);
        outState.putString("avatar",avatar);
        outState.putString("name",name);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void destroy() {
    }

    @Override
    public ChatSettingNormalPresenter getmPresenterInstance() {
        return new ChatSettingNormalPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_setting_info) {
            //用户资料
            if (HelperUtils.isNotFastClick()){
                // The profile opens only when HelperUtils.isNotFastClick() returns true.
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("type","Other");
                startActivity(intent);
            }
        } else if (id == R.id.iv_setting_topping) {
            //置顶对话框
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            if (conversation != null){
                if (binding.ivSettingTopping.isSelected()){
                    // Unpinning clears the ext field and drops the id from the stored pinned list.
                    // Pinning does the reverse, which keeps both stores in step.
                    conversation.setExtField("");
                    ArrayList<String> conversations = SharedUtil.getTopConversation();
                    conversations.remove(conversationId);
                    SharedUtil.saveTopConversation(conversations);
                }else {
                    conversation.setExtField("top");
                    ArrayList<String> conversations = SharedUtil.getTopConversation();
                    conversations.add(conversationId);
                    SharedUtil.saveTopConversation(conversations);
                }
                // The event is posted before the toggle flips. The toggle flips only when the
                // conversation exists; a null conversation leaves the UI unchanged and is only
                // logged.
                EventBus.getDefault().post(new MessageReceivedEvent("1"));
                binding.ivSettingTopping.setSelected(!binding.ivSettingTopping.isSelected());
            }else {
                log.error("conversationconversationconversation  null");
            }
        } else if (id == R.id.rl_setting_clear) {
            //清除聊天记录
            EMConversation conversation2 = EMClient.getInstance().chatManager().getConversation(conversationId);
            if (conversation2 != null){
                // The unread count is cleared before the delete. The true argument also asks the
                // chat manager to drop the stored messages; then the screen closes and listeners
                // get a refresh event.
                conversation2.markAllMessagesAsRead();
            }
            EMClient.getInstance().chatManager().deleteConversation(conversationId,true);
            myToast("清除聊天记录成功");
            finish();
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
        } else if (id == R.id.rl_setting_report) {
            //举报他
            if (!userId.equals(mUserId)){
                Intent intent = new Intent(mContext, ReportOtherNormalActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("informedId", "" + userId);
                startActivity(intent);
            }else {
                myToast(getString(R.string.you_cant_report_yourself));
            }
        } else if (id == R.id.rl_setting_block) {
            //拉黑他
            if (!userId.equals(mUserId)){
                // Blocking takes two steps: this shows SureBlockDialog, and its confirm callback
                // onSureBlock sends the request.
                sureDialogShow();
            }else {
                myToast(getString(R.string.you_cant_pull_yourself_black));
            }
        }
    }

    private void myToast(String msg){
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 拉黑
     */
    public void sureDialogShow() {
        // A new dialog is built on each call and kept in a field so sureDialogCancel can dismiss
        // it; tapping outside closes it.
        sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
    }

    public void sureDialogCancel() {
        // Needs sureDialogShow to have run first, because sureBlockDialog stays null until then.
        sureBlockDialog.dismiss();
    }

    @Override
    public void onSureBlock() {
        sureDialogCancel();
        // Integer.parseInt throws NumberFormatException if userId is not a decimal integer. For
        // example, "1024" is sent as 1024.
        mPresenter.disLikeUserId(accessToken,Integer.parseInt(userId));
    }

    public void disLikeUserIdResponse(BaseResponseBean baseResponseBean){
        // Shows a toast, closes the screen, then deletes the blocked peer's conversation together
        // with its messages.
        myToast("拉黑操作已成功");
        finish();
        EMClient.getInstance().chatManager().deleteConversation(conversationId,true);
    }

}
