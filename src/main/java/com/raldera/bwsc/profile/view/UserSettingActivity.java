/*
 * Serves as the settings hub. Most rows just open another screen through navigateTo. Three rows do
 * work here: clearing the cache, toggling the close-ad flag kept in SharedUtil, and two
 * confirmation dialogs. The logout dialog and the cancel-account dialog call back through the
 * listener methods. Logout asks the presenter to log out and also logs out of the Hyphenate chat
 * client. The account path asks the presenter to unsubscribe and continues in unsubscribeResponse.
 * Both finish by clearing stored data, removing the push alias and restarting at a login screen in
 * a fresh task.
 */
package com.raldera.bwsc.profile.view;

import com.raldera.bwsc.profile.view.setting.BlockListNormalActivity;
import com.raldera.bwsc.profile.view.setting.ChargesNormActivity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.view.JoinYueMian2Activity;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUserSettingBinding;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.message.widget.MyUserProvider;
import com.raldera.bwsc.profile.presenter.UserSettingPresenter;
import com.raldera.bwsc.profile.widget.CancelAccountDialog;
import com.raldera.bwsc.profile.widget.LoginOutDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingActivity extends BaseActivity<UserSettingPresenter>
    implements CancelAccountDialog.OnStateClickListener, LoginOutDialog.OnStateClickListener {
    private static final Logger log = LoggerFactory.getLogger(UserSettingActivity.class);
    private ActivityUserSettingBinding binding;
    private LoginOutDialog outDialog;
    private CancelAccountDialog accountDialog;
    private String access_token;

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        binding.userSettingTop.tvOneTitle.setText(R.string.setting);
        binding.userSettingTop.oneTitleReturn.setOnClickListener(this);
        binding.rlSettingCharges.setOnClickListener(this);
        binding.rlSettingUpdatePwd.setOnClickListener(this);
        binding.rlSettingMessagePush.setOnClickListener(this);
        binding.rlSettingCommonProblem.setOnClickListener(this);
        binding.rlSettingAboutUs.setOnClickListener(this);
        binding.rlSettingPrivacy.setOnClickListener(this);
        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingUserAgreement.setOnClickListener(this);
        binding.rlSettingCancelAccount.setOnClickListener(this);
        binding.rlProfileBlacklist.setOnClickListener(this);
        binding.settingLoginOut.setOnClickListener(this);
        binding.ivCloseAdvert.setOnClickListener(this);
        String closeAdvert = SharedUtil.getCloseAdvert();
        // A non-empty stored value means the close-ad option is on. Both "1" and any other
        // non-empty string show as selected.
        binding.ivCloseAdvert.setSelected(!TextUtils.isEmpty(closeAdvert));
    }

    @Override
    public UserSettingPresenter createPresenter() {
        return new UserSettingPresenter();
    }


    @Override
    public void reponseError(String errorMsg) {
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_setting_charges) { //资费规范
            navigateTo(ChargesNormActivity.class);
        } else if (id == R.id.rl_setting_update_pwd) { //修改密码
            navigateTo(UpdatePwdActivity.class);
        } else if (id == R.id.rl_setting_message_push) { //消息推送
            navigateTo(MessagePushActivity.class);
        } else if (id == R.id.rl_setting_common_problem) { //常见问题
            navigateTo(CommonProblemActivity.class);
        } else if (id == R.id.rl_setting_about_us) { //关于我们
            navigateTo(AboutUsActivity.class);
        } else if (id == R.id.rl_setting_privacy) { //隐私权政策
            navigateTo(PrivacyPolicyActivity.class);
        } else if (id == R.id.rl_setting_clear) { //清除
            // clearAllCache returns a text describing the amount cleared, which is placed into the
            // success toast; any exception falls back to the generic error toast.
            String dataStr = null;
            try {
                dataStr = HelperUtils.clearAllCache();  //清理缓存
                myToast("已经成功清理" + dataStr + "缓存");
            } catch (Exception e) {
                log.error("clear cache failed", e);
                myToast(getString(R.string.content_error));
            }
        } else if (id == R.id.rl_setting_user_agreement) { //用户协议
            navigateTo(UserAgreementActivity.class);
        } else if (id == R.id.rl_setting_cancel_account) {//注销账号
            accountDialogShow();
        } else if (id == R.id.rl_profile_blacklist) {

            navigateTo(BlockListNormalActivity.class);
        } else if (id == R.id.setting_login_out) {//退出登录
            outDialogShow();
        } else if (id == R.id.iv_close_advert) {
            // The stored flag is written from the current selected state before the view flips.
            // Selected becomes "" and unselected becomes "1", so the next initData reads a value
            // that matches the new state.
            if (binding.ivCloseAdvert.isSelected()) {
                SharedUtil.setCloseAdvert("");
            } else {
                SharedUtil.setCloseAdvert("1");
            }
            binding.ivCloseAdvert.setSelected(!binding.ivCloseAdvert.isSelected());
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    public void accountDialogShow() {
        // A new dialog is built on every tap, and the field holds only the most recent one, which
        // accountDialogCancel dismisses. Touching outside does not close it, but the Back key does
        // because it is cancelable.
        accountDialog = new CancelAccountDialog(mContext);
        accountDialog.setCanceledOnTouchOutside(false);
        accountDialog.setDialogListener(this);
        accountDialog.setCancelable(true);
        accountDialog.show();
    }

    public void accountDialogCancel() {
        accountDialog.dismiss();
    }

    public void outDialogShow() {
        // This follows the same pattern as accountDialogShow. outDialogCancel relies on this field
        // being set, so it must be called only after this method has run.
        outDialog = new LoginOutDialog(mContext);
        outDialog.setCanceledOnTouchOutside(false);
        outDialog.setDialogListener(this);
        outDialog.setCancelable(true);
        outDialog.show();
    }

    public void outDialogCancel() {
        outDialog.dismiss();
    }

    @Override
    public void onAccountSure() {
        accountDialogCancel();
    }

    @Override
    public void onAccountCancel() {
        mPresenter.unsubscribe(access_token);
    }

    @Override
    public void onSure() {
        // The dialog is dismissed first. The server logout request and the chat-client logout are
        // then both started without waiting for each other. Only the chat-client success path
        // clears local state and navigates.
        outDialogCancel();
        mPresenter.loginOut(access_token);
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Stored preferences are cleared first. The audit-mode check that picks the login
                // screen then reads SharedUtil after that clear.
                SharedUtil.clear();
                Intent intent;
                if (SharedUtil.getAuditmode().equals("normalMode")) {
                    intent = new Intent(mContext, JoinYueMianActivity.class);
                } else {
                    intent = new Intent(mContext, JoinYueMian2Activity.class);
                }
                // NEW_TASK together with CLEAR_TASK drops this activity and everything under it,
                // so Back from the login screen cannot return to settings.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // The current time in seconds, cast to int, serves as the sequence number for the
                // push-alias deletion.
                int time = (int) (System.currentTimeMillis() / 1000);
                JPushInterface.deleteAlias(mContext, time);
                SharedUtil.setFirstvip(null);
                MyUserProvider.getInstance().clearUserList();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // On chat logout failure only a toast is shown: preferences stay, and the user
                // remains on this screen.
                myToast(getString(R.string.content_error));
            }
        });
    }

    @Override
    public void onCancel() {
        outDialogCancel();
    }


    public void unsubscribeResponse(BaseResponseBean baseResponseBean) {
        // Every local chat conversation is deleted, with its messages (the true argument), before
        // the chat client logs out.
        accountDialogCancel();
        Map<String, EMConversation> cons = EMClient.getInstance().chatManager().getAllConversations();
        Set<String> userNames = cons.keySet();
        for (String name : userNames) {
            EMClient.getInstance().chatManager().deleteConversation(name, true);
        }
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Unlike onSure, this path does not reset setFirstvip or clear MyUserProvider's
                // user list.
                SharedUtil.clear();
                Intent intent;
                if (SharedUtil.getAuditmode().equals("normalMode")) {
                    intent = new Intent(mContext, JoinYueMianActivity.class);
                } else {
                    intent = new Intent(mContext, JoinYueMian2Activity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                int time = (int) (System.currentTimeMillis() / 1000);
                JPushInterface.deleteAlias(mContext, time);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                myToast(getString(R.string.content_error));
            }
        });
    }
}
