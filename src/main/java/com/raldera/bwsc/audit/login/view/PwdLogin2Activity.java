package com.raldera.bwsc.audit.login.view;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.presenter.PwdLogin2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityPwdLoginBinding;
import com.raldera.bwsc.login.widget.AccountCloseDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.DeviceUUIDUtils;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * Audit set: log in with phone number and password (opened from NumberLogin2Activity), the same
 * steps as the SMS login after the token: user info, IM login, main screen or ImproveInfo2Activity.
 */
public class PwdLogin2Activity extends BaseActivity<PwdLogin2Presenter> implements AccountCloseDialog.OnClickListener {

    private ActivityPwdLoginBinding binding;
    private WaitingDialog waitingDialog;
    private AccountCloseDialog accountCloseDialog;

    @Override
    public View createContentView() {
        binding = ActivityPwdLoginBinding.inflate(getLayoutInflater());
        binding.pwdLoginReturn.setOnClickListener(this);
        binding.pwdLoginBtn.setOnClickListener(this);
        binding.pwdLoginEyes.setOnClickListener(this);
        binding.pwdLoginForgetpwd.setOnClickListener(this);
        binding.pwdLoginNotpwd.setOnClickListener(this);
        binding.pwdLoginCheck.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public PwdLogin2Presenter createPresenter() {
        return new PwdLogin2Presenter();
    }

    @Override
    public void initData() {
        if (DefaultSelectedUtils.isDefaultCheck(this)) binding.pwdLoginCheck.setSelected(true);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void reponseError(String error) {
        runOnUiThread(() -> ToastUtil.showShort(mContext, error));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pwd_login_return || id == R.id.pwd_login_notpwd) {
            finish();
        } else if (id == R.id.pwd_login_forgetpwd) {
            navigateTo(ForgetPwd2Activity.class);
        } else if (id == R.id.pwd_login_check) {
            binding.pwdLoginCheck.setSelected(!binding.pwdLoginCheck.isSelected());
        } else if (id == R.id.pwd_login_eyes) {
            boolean visible = !binding.pwdLoginEyes.isSelected();
            binding.pwdLoginEyes.setSelected(visible);
            binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        } else if (id == R.id.pwd_login_btn) {
            if (!binding.pwdLoginCheck.isSelected()) {
                ToastUtil.showShort(mContext, getString(R.string.please_read_and_agree_irst));
                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llPwdLoginTips);
                return;
            }
            String phone = binding.pwdLoginInputNumber.getText().toString().trim();
            String pwd = binding.pwdLoginInputPwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort(mContext, getString(R.string.pwd_not_empty));
                return;
            }
            dialogShow();
            mPresenter.pwdLogin("password", "password", phone, pwd, JPushInterface.getRegistrationID(mContext),
                    "android", DeviceUUIDUtils.getInstance().getUUID(mContext), DeviceUtil.getVersionCode(mContext),
                    DeviceUtil.getVersionName(mContext), HelperUtils.getChannelName(mContext),
                    DeviceUtil.getIMEI(mContext), DeviceUtil.getAndroidId(mContext));
        }
    }

    public void numberLoginResponse(AuthTokenBean authTokenBean) {
        SharedUtil.afterLogin(authTokenBean);
        mPresenter.getLoginUser(authTokenBean.getData().getAccess_token());
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO user = bean.getData().getUserMessage();
        if (user.getMessageFlag() == 0) {
            dialogCancel();
            SharedUtil.setUserId(user.getUserId() + "");
            navigateTo(ImproveInfo2Activity.class);
            return;
        }
        String hxId = bean.getData().getHxId();
        EMClient.getInstance().login(hxId, "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                dialogCancel();
                EMClient.getInstance().chatManager().loadAllConversations();
                SharedUtil.setUserId(user.getUserId() + "");
                SharedUtil.setHeadImage(user.getAvatarThumbnail());
                SharedUtil.setNickname(user.getNickName());
                SharedUtil.setAge(user.getBron());
                SharedUtil.setCity(user.getUserCity());
                SharedUtil.setJob(user.getJob());
                SharedUtil.setVipTime(user.getVipTime());
                SharedUtil.setAuthenticationtype(user.getAuthenticationType() + "");
                SharedUtil.setPhoneNumber(user.getPhoneNumber());
                SharedUtil.setMessageFlag(user.getMessageFlag());
                SharedUtil.setGender(user.getSex() == 1 ? "1" : "2");
                SharedUtil.setImId(hxId);
                startActivity(MainActivity2.starter(mContext, 0, false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onError(int code, String error) {
                dialogCancel();
                reponseError("登录失败 " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) waitingDialog.dismiss();
    }

    public void closeAccountResponse() {
        accountCloseDialog = new AccountCloseDialog(mContext);
        accountCloseDialog.setCancelable(false);
        accountCloseDialog.setDialogListener(this);
        accountCloseDialog.show();
    }

    @Override
    public void onCloseKnow() {
        accountCloseDialog.dismiss();
    }

    @Override
    public void onCloseChat() {
        accountCloseDialog.dismiss();
    }
}
