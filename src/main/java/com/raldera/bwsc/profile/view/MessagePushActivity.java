/*
 * Shows eight notification switches and keeps them in step with the server's stored preferences.
 * initData wires the back arrow and each switch to onClick, then requests the current settings,
 * which findPreferenceResponse applies as selected states. A click flips one switch at once and
 * sends its new state with that switch's preference key. The switch is kept in pendingToggle so
 * that reponseError can flip it back when the presenter reports a failure.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.databinding.ActivityMessagePushBinding;
import com.raldera.bwsc.profile.presenter.MessagePushPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

public class MessagePushActivity extends BaseActivity<MessagePushPresenter> {

    private ActivityMessagePushBinding binding;
    private String access_token;
    // The toggle whose new state was last sent, so it can be flipped back if the request fails.
    private View pendingToggle;

    @Override
    public View createContentView() {
        binding = ActivityMessagePushBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.massagePushTop.tvOneTitle.setText(getString(R.string.setting));
        // The activity is the click listener for the back arrow and all eight switches, and
        // onClick tells them apart by view id.
        binding.massagePushTop.oneTitleReturn.setOnClickListener(this);

        binding.ivMeshVote.setOnClickListener(this);
        binding.ivMeshPush.setOnClickListener(this);
        binding.ivMeshOfficial.setOnClickListener(this);
        binding.ivMeshSms.setOnClickListener(this);
        binding.ivMeshWechat.setOnClickListener(this);
        binding.ivMeshSound.setOnClickListener(this);
        binding.ivMeshShock.setOnClickListener(this);
        binding.ivMeshNotify.setOnClickListener(this);

        access_token = SharedUtil.getAccessToken();

        mPresenter.findPreference(access_token);
    }

    @Override
    public MessagePushPresenter createPresenter() {
        return new MessagePushPresenter();
    }


    @Override
    public void releaseResources() {

    }


    @Override
    public void reponseError(String msg) {
        if (pendingToggle != null) {
            // Flips the remembered switch back, so a switch just turned on returns to off;
            // clearing the field stops a later error from flipping it again.
            pendingToggle.setSelected(!pendingToggle.isSelected());
            pendingToggle = null;
        }
        // The message is shown whether or not a switch was reverted.
        ToastUtil.showShort(mContext, msg);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click other than the back arrow is one of the eight switches, so it becomes the
        // one to revert; only the most recently clicked switch is remembered.
        if (id != R.id.one_title_return) {
            pendingToggle = v;
        }
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.iv_mesh_push) {
            //推送信息
            binding.ivMeshPush.setSelected(!binding.ivMeshPush.isSelected());
            // The state read after the flip is the one sent; a switch that was off sends true
            // under pushInform.
            updatePushPreference(binding.ivMeshPush.isSelected(), "pushInform");
        } else if (id == R.id.iv_mesh_vote) {
            //点赞提醒
            binding.ivMeshVote.setSelected(!binding.ivMeshVote.isSelected());
            updatePushPreference(binding.ivMeshVote.isSelected(), "praiseWarn");
        } else if (id == R.id.iv_mesh_notify) {
            //聊天消息通知
            binding.ivMeshNotify.setSelected(!binding.ivMeshNotify.isSelected());
            updatePushPreference(binding.ivMeshNotify.isSelected(), "chatMessage");
        } else if (id == R.id.iv_mesh_sound) {
            //声音
            binding.ivMeshSound.setSelected(!binding.ivMeshSound.isSelected());
            updatePushPreference(binding.ivMeshSound.isSelected(), "sound");
        } else if (id == R.id.iv_mesh_shock) {
            //震动
            binding.ivMeshShock.setSelected(!binding.ivMeshShock.isSelected());
            updatePushPreference(binding.ivMeshShock.isSelected(), "vibration");
        } else if (id == R.id.iv_mesh_wechat) {
            //微信消息
            binding.ivMeshWechat.setSelected(!binding.ivMeshWechat.isSelected());
            updatePushPreference(binding.ivMeshWechat.isSelected(), "wxMessage");
        } else if (id == R.id.iv_mesh_sms) {
            //短信
            binding.ivMeshSms.setSelected(!binding.ivMeshSms.isSelected());
            updatePushPreference(binding.ivMeshSms.isSelected(), "note");
        } else if (id == R.id.iv_mesh_official) {
            //官方消息
            binding.ivMeshOfficial.setSelected(!binding.ivMeshOfficial.isSelected());
            updatePushPreference(binding.ivMeshOfficial.isSelected(), "officialMessage");
        }
    }

    /**
     * Passes the token, the new on or off state and the server key naming the preference on to the
     * presenter.
     */
    private void updatePushPreference(boolean buttonState, String buttonType) {
        mPresenter.updatePushPreference(access_token, buttonState, buttonType);
    }

    public void findPreferenceResponse(FindPreferenceBean findPreferenceBean) {
        // A reply without data leaves every switch as it is; otherwise each switch takes the
        // server's value for its preference, overwriting any local flips.
        if (findPreferenceBean.getData() != null) {
            FindPreferenceBean.DataDTO dataDTO = findPreferenceBean.getData();

            //推送信息
            binding.ivMeshPush.setSelected(dataDTO.isPushInform());
            //点赞提醒
            binding.ivMeshVote.setSelected(dataDTO.isPraiseWarn());
            //聊天消息通知
            binding.ivMeshNotify.setSelected(dataDTO.isChatMessage());
            //声音
            binding.ivMeshSound.setSelected(dataDTO.isSound());
            //震动
            binding.ivMeshShock.setSelected(dataDTO.isVibration());
            //微信消息
            binding.ivMeshWechat.setSelected(dataDTO.isWxMessage());
            //短信
            binding.ivMeshSms.setSelected(dataDTO.isNote());
            //官方消息
            binding.ivMeshOfficial.setSelected(dataDTO.isOfficialMessage());

        }
    }

}
