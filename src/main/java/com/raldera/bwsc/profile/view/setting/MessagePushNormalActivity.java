/*
 * Shows eight push-preference icons, loads their stored states through the presenter in initData,
 * and sends each tap as a single-field update. createContentView inflates the binding that every
 * other method reads. A tap flips its icon at once and records it in lastToggled, so reponseError
 * can undo that one flip. findPreferenceResponse sets all icons from the server data in one pass.
 * The access token read in initData is reused for each later update.
 */
package com.raldera.bwsc.profile.view.setting;

import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.databinding.ActivityMessagePushNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.MessagePushNormalPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

/**
 * Eight push-preference toggles. Each icon's selected state is the on/off value sent to and loaded
 * from the server.
 */
public class MessagePushNormalActivity extends BaseNormalActivity<MessagePushNormalPresenter> {
    /**
     * Read once in initData, so each later update sends this same value instead of reading storage
     * again.
     */
    private String access_token;
    private ActivityMessagePushNormalBinding binding;
    /**
     * The view most recently clicked, the back icon included; set on every click and cleared only
     * after reponseError reverts it. An error from the initial load, before any tap, therefore
     * changes no icon.
     */
    private View lastToggled;

    @Override
    public View createContentView() {
        // Kept in a field because initData, onClick and findPreferenceResponse all reach the views
        // through it, so it must be inflated before they run.
        binding = ActivityMessagePushNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.massagePushTop.tvOneTitle.setText(getString(R.string.message_push));
        binding.massagePushTop.icBack.setOnClickListener(this);

        binding.ivMeshVote.setOnClickListener(this);
        binding.ivMeshPush.setOnClickListener(this);
        binding.ivMeshOfficial.setOnClickListener(this);
        binding.ivMeshSms.setOnClickListener(this);
        binding.ivMeshWechat.setOnClickListener(this);
        binding.ivMeshSound.setOnClickListener(this);
        binding.ivMeshShock.setOnClickListener(this);
        binding.ivMeshNotify.setOnClickListener(this);

        access_token = SharedUtil.getAccessToken();
        // Loads the stored preferences. The icons show their layout state until the response
        // arrives.
        mPresenter.findPreference(access_token);
    }

    @Override
    public void reponseError(String error) {
        if (lastToggled != null) {
            // Example: an unselected icon is tapped, becomes selected and true is sent; if that
            // update fails, this line sets it back to unselected.
            lastToggled.setSelected(!lastToggled.isSelected());
            lastToggled = null;
        }
        ToastUtil.showShort(mContext, error);
    }

    @Override
    public MessagePushNormalPresenter createPresenter() {
        return new MessagePushNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Recorded before the id check, so even the back icon becomes the view a later error would
        // flip.
        lastToggled = view;
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.iv_mesh_push) {//推送
            // The icon flips first, and its new state is what is sent. reponseError flips
            // the last tapped icon back when an update fails.
            binding.ivMeshPush.setSelected(!binding.ivMeshPush.isSelected());
            updatePushPreference(binding.ivMeshPush.isSelected(), "pushInform");
        } else if (id == R.id.iv_mesh_vote) {//点赞
            binding.ivMeshVote.setSelected(!binding.ivMeshVote.isSelected());
            updatePushPreference(binding.ivMeshVote.isSelected(), "praiseWarn");
        } else if (id == R.id.iv_mesh_notify) {//聊天
            binding.ivMeshNotify.setSelected(!binding.ivMeshNotify.isSelected());
            updatePushPreference(binding.ivMeshNotify.isSelected(), "chatMessage");
        } else if (id == R.id.iv_mesh_sound) {//声音
            binding.ivMeshSound.setSelected(!binding.ivMeshSound.isSelected());
            updatePushPreference(binding.ivMeshSound.isSelected(), "sound");
        } else if (id == R.id.iv_mesh_shock) {//震动
            binding.ivMeshShock.setSelected(!binding.ivMeshShock.isSelected());
            updatePushPreference(binding.ivMeshShock.isSelected(), "vibration");
        } else if (id == R.id.iv_mesh_wechat) {//微信
            binding.ivMeshWechat.setSelected(!binding.ivMeshWechat.isSelected());
            updatePushPreference(binding.ivMeshWechat.isSelected(), "wxMessage");
        } else if (id == R.id.iv_mesh_sms) {//短信
            binding.ivMeshSms.setSelected(!binding.ivMeshSms.isSelected());
            updatePushPreference(binding.ivMeshSms.isSelected(), "note");
        } else if (id == R.id.iv_mesh_official) {//官方
            binding.ivMeshOfficial.setSelected(!binding.ivMeshOfficial.isSelected());
            updatePushPreference(binding.ivMeshOfficial.isSelected(), "officialMessage");
        }
    }

    /**
     * buttonType names the server field, and these names match the getters read in
     * findPreferenceResponse.
     */
    private void updatePushPreference(boolean buttonState, String buttonType) {
        // Each call carries one field and its new state, so every tap produces its own separate
        // request.
        mPresenter.updatePushPreference(access_token, buttonState, buttonType);
    }

    /**
     * Sets all eight icons from the server values, replacing any state a tap changed before this
     * response arrived.
     */
    public void findPreferenceResponse(FindPreferenceBean findPreferenceBean) {
        // Null data leaves every toggle as it is.
        if (findPreferenceBean.getData() != null) {
            FindPreferenceBean.DataDTO data = findPreferenceBean.getData();
            binding.ivMeshPush.setSelected(data.isPushInform());//推送
            binding.ivMeshVote.setSelected(data.isPraiseWarn());//点赞
            binding.ivMeshNotify.setSelected(data.isChatMessage());//聊天
            binding.ivMeshSound.setSelected(data.isSound());//声音
            binding.ivMeshShock.setSelected(data.isVibration());//震动
            binding.ivMeshWechat.setSelected(data.isWxMessage());//微信
            binding.ivMeshSms.setSelected(data.isNote());//短信
            binding.ivMeshOfficial.setSelected(data.isOfficialMessage());//官方
        }
    }

}
