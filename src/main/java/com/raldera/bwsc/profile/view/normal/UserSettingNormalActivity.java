/*
 * Builds the settings screen, where every row's click goes through the single onClick, which
 * switches on the view id. Rows open other screens or HTML pages, clear the cache, toggle the ad
 * reminder, or open the cancel-account and logout dialogs. The dialogs call back through the two
 * listener interfaces this activity implements. Logout in onSure and account removal in
 * unsubscribeResponse share a teardown: they wipe stored preferences, start a login screen chosen
 * by audit mode in a fresh task, delete the push alias and log out of IM. Guests who tap logout
 * are first shown a bind-phone tip, whose cancel button falls through to the logout dialog.
 */
package com.raldera.bwsc.profile.view.normal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.view.JoinYueMian2Activity;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUserSettingNormalBinding;
import com.raldera.bwsc.easeim.DemoHelper;
import com.raldera.bwsc.home.weidget.BindPhoneTipDialog;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.profile.presenter.normal.UserSettingNormalPresenter;
import com.raldera.bwsc.profile.view.ChargesNormActivity;
import com.raldera.bwsc.profile.widget.CancelAccountDialog;
import com.raldera.bwsc.profile.widget.LoginOutDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingNormalActivity extends BaseNormalActivity<UserSettingNormalPresenter> implements CancelAccountDialog.OnStateClickListener, LoginOutDialog.OnStateClickListener {
    private static final Logger log = LoggerFactory.getLogger(UserSettingNormalActivity.class);
    private ActivityUserSettingNormalBinding binding;
    private CancelAccountDialog accountDialog;
    private LoginOutDialog outDialog;
    /**
     * Read once in initData and passed to every presenter call, so it keeps the token as it was
     * when the screen was set up.
     */
    private String access_token;
    /**
     * Created on the first showBindPhoneTip call and reused afterwards.
     */
    private BindPhoneTipDialog bindPhoneTipDialog;

    @Override
    public View createContentView() {
        this.binding = ActivityUserSettingNormalBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initData() {
        this.access_token = SharedUtil.getAccessToken();
        this.binding.userSettingTop.tvOneTitle.setText(R.string.setting);
        this.binding.userSettingTop.icBack.setOnClickListener(this);
        this.binding.rlSettingCharges.setOnClickListener(this);
        this.binding.rlSettingUpdatePwd.setOnClickListener(this);
        this.binding.rlSettingMessagePush.setOnClickListener(this);
        this.binding.rlSettingCommonProblem.setOnClickListener(this);
        this.binding.rlSettingAboutUs.setOnClickListener(this);
        this.binding.rlSettingPrivacy.setOnClickListener(this);
        this.binding.rlSettingClear.setOnClickListener(this);
        this.binding.rlSettingUserAgreement.setOnClickListener(this);
        this.binding.rlSettingCancelAccount.setOnClickListener(this);
        this.binding.rlProfileBlacklist.setOnClickListener(this);
        this.binding.settingLoginOut.setOnClickListener(this);
        this.binding.ivCloseAdvert.setOnClickListener(this);
        this.binding.rlClearConversation.setOnClickListener(this);
        //是否关闭广告提醒
        String closeAdvert = SharedUtil.getCloseAdvert();
        // Any non-empty stored value counts as "closed", so an empty or missing value leaves the
        // toggle unselected.
        this.binding.ivCloseAdvert.setSelected(!TextUtils.isEmpty(closeAdvert));
    }

    @Override
    public UserSettingNormalPresenter createPresenter() {
        return new UserSettingNormalPresenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_setting_charges) {
            navigateTo(ChargesNormActivity.class);
        } else if (id == R.id.rl_setting_update_pwd) {
            navigateTo(UpdatePwdNormalActivity.class);
        } else if (id == R.id.rl_setting_message_push) {
            navigateTo(MessagePushNormalActivity.class);
        } else if (id == R.id.rl_setting_common_problem) {
            Intent showHtmlIntent = new Intent(mContext, ShowHtmlActivity.class);
            // ShowHtmlActivity takes the page address in the "strHtml" extra and the title in
            // "title"; the privacy and agreement rows pass string resources in the same extras.
            showHtmlIntent.putExtra("strHtml", "https://www.help-center.example/common_problem-mobile.html");
            showHtmlIntent.putExtra("title", "常见问题");
            startActivity(showHtmlIntent);
        } else if (id == R.id.rl_setting_about_us) {
            navigateTo(AboutUsNormalActivity.class);
        } else if (id == R.id.rl_setting_privacy) {
            Intent privacyIntent = new Intent(mContext, ShowHtmlActivity.class);
            privacyIntent.putExtra("strHtml", getResources().getString(R.string.privacy_policy_html));
            privacyIntent.putExtra("title", "用户隐私政策");
            startActivity(privacyIntent);
        } else if (id == R.id.rl_setting_clear) {
            String data = null;
            try {
                // clearAllCache returns the freed size as text, which goes into the toast; any
                // exception shows the generic error toast instead.
                data = HelperUtils.clearAllCache();
                myToast("已经成功清理" + data + "缓存");
            } catch (Exception e) {
                e.printStackTrace();
                myToast(getString(R.string.content_error));
            }
        } else if (id == R.id.rl_setting_user_agreement) {
            Intent agreementIntent = new Intent(mContext, ShowHtmlActivity.class);
            agreementIntent.putExtra("strHtml", getResources().getString(R.string.user_agreement_html));
            agreementIntent.putExtra("title", "用户使用协议");
            startActivity(agreementIntent);
        } else if (id == R.id.rl_setting_cancel_account) {
            accountDialogShow();
        } else if (id == R.id.rl_profile_blacklist) {
            navigateTo(BlockListNormalActivity.class);
        } else if (id == R.id.setting_login_out) {
            // 不是游客登录就直接退出,如果是游客身份就弹框提示绑定手机号
            if (SharedUtil.isGust()) {
                showBindPhoneTip();
            } else {
                outDialogShow();
            }
        } else if (id == R.id.iv_close_advert) {
            // Selected means the reminder is closed: a selected toggle stores "" to reopen it, an
            // unselected one stores "1". The view is then flipped so it keeps matching the
            // non-empty check in initData.
            if (binding.ivCloseAdvert.isSelected()) {
                SharedUtil.setCloseAdvert("");
            } else {
                SharedUtil.setCloseAdvert("1");
            }
            binding.ivCloseAdvert.setSelected(!binding.ivCloseAdvert.isSelected());
        } else if (id == R.id.rl_clear_conversation) {
            startActivity(new Intent(mContext, ClearConversationActivity.class));
        }
    }

    private void myToast(String text) {
        ToastUtil.showShort(mContext, text);
    }

    public void accountDialogShow() {
        // Each call builds a new dialog and overwrites the field, so accountDialogCancel only
        // dismisses the most recent one; outside touches don't close it, but the back key does.
        this.accountDialog = new CancelAccountDialog(mContext);
        this.accountDialog.setCanceledOnTouchOutside(false);
        this.accountDialog.setDialogListener(this);
        this.accountDialog.setCancelable(true);
        this.accountDialog.show();
    }

    public void accountDialogCancel() {
        if (this.accountDialog != null) {
            this.accountDialog.dismiss();
        }
    }

    public void outDialogShow() {
        // Like accountDialogShow, this builds a fresh dialog on every call and replaces the field.
        this.outDialog = new LoginOutDialog(mContext);
        this.outDialog.setCanceledOnTouchOutside(false);
        this.outDialog.setDialogListener(this);
        this.outDialog.setCancelable(true);
        this.outDialog.show();
    }

    public void outDialogCancel() {
        // Needs outDialogShow to have run first, since outDialog is only assigned there.
        this.outDialog.dismiss();
    }

    @Override
    public void onAccountSure() {
        // The confirm callback of the cancel-account dialog only closes it; the unsubscribe
        // request is sent from onAccountCancel below.
        accountDialogCancel();
    }

    @Override
    public void onAccountCancel() {
        // The dialog stays open here; unsubscribeResponse dismisses it once the result comes back.
        mPresenter.unsubscribe(access_token);
    }

    @Override
    public void onSure() {
        outDialogCancel();
        // The guest flag and the logout request are taken before SharedUtil.clear() wipes stored
        // values.
        boolean isGust = SharedUtil.isGust();
        mPresenter.loginOut(access_token, isGust);
        //退出登录，把保存的信息都清除
        SharedUtil.clear();
        Intent intent = null;
        // 根据审核模式选择登录页
        if (SharedUtil.getAuditmode().equals("normalMode")) {
            intent = new Intent(mContext, JoinYueMianActivity.class);
        } else {
            intent = new Intent(mContext, JoinYueMian2Activity.class);
        }
        // NEW_TASK plus CLEAR_TASK drops the existing back stack, so Back can't return to
        // logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // 注销极光设备
        int sequence = (int) (System.currentTimeMillis() / 1000);
        JPushInterface.deleteAlias(mContext, sequence);
        //首充弹框时间
        SharedUtil.setFirstvip(null);
        //退出IM
        DemoHelper.getInstance().logout();
    }

    @Override
    public void onCancel() {
        outDialogCancel();
    }

    public void unsubscribeResponse(BaseResponseBean baseResponseBean) {
        // The bean's contents are not read. Unlike onSure, this also deletes every IM conversation
        // together with its local messages (the true flag), and it doesn't reset the first-vip
        // value.
        accountDialogCancel();
        // 删除所有会话及本地消息
        for (String key : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(key, true);
        }
        //退出登录，把保存的信息都清除
        SharedUtil.clear();
        Intent intent = null;
        // 根据审核模式选择登录页
        if (SharedUtil.getAuditmode().equals("normalMode")) {
            intent = new Intent(mContext, JoinYueMianActivity.class);
        } else {
            intent = new Intent(mContext, JoinYueMian2Activity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // 注销极光设备
        int sequence = (int) (System.currentTimeMillis() / 1000);
        JPushInterface.deleteAlias(mContext, sequence);
        DemoHelper.getInstance().logout();
    }

    public void showBindPhoneTip() {
        // The tip time is stamped on every call, even when the dialog is already showing.
        SharedUtil.setBindphoneTipTime(System.currentTimeMillis());
        if (bindPhoneTipDialog == null) {
            bindPhoneTipDialog = new BindPhoneTipDialog(this);
            bindPhoneTipDialog.setCanceledOnTouchOutside(false);
            // The listener is attached once, at creation: confirm opens phone binding, and cancel
            // opens the logout dialog so a guest can still log out.
            bindPhoneTipDialog.setDialogListener(new BindPhoneTipDialog.OnStateClickListener() {
                @Override
                public void onBindPhoneSure() {
                    bindPhoneTipDialog.dismiss();
                    startActivity(new Intent(UserSettingNormalActivity.this, BindPhoneNormalActivity.class));
                }

                @Override
                public void onBindPhoneCancel() {
                    bindPhoneTipDialog.dismiss();
                    outDialogShow();
                }
            });
            bindPhoneTipDialog.setCancelable(true);
        }
        // Avoids calling show on a dialog that is already visible when the logout row is tapped
        // again.
        if (!bindPhoneTipDialog.isShowing()) {
            bindPhoneTipDialog.show();
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String error) {

    }
}
