/*
 * Binds a phone number to the logged-in account in two steps: request a verification code, then
 * submit the code with a password. A successful code request stores the returned msgId and starts
 * a 60-second countdown on the send button. Submit checks the inputs and posts msgId, code and
 * password with the access token. After the bind call succeeds, the current user is loaded again,
 * and onBindSuccess saves the guest flag from that info and closes the screen.
 */
package com.raldera.bwsc.profile.view.authentication;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.profile.presenter.BindPhoneNormalPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.databinding.ActivityBindPhoneNormalBinding;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 用途：绑定手机号
 */
public class BindPhoneNormalActivity extends BaseNormalActivity<BindPhoneNormalPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(BindPhoneNormalActivity.class);
    public ActivityBindPhoneNormalBinding binding;
    /**
     * Id from the last successful code request; it is null until one succeeds, and submit will not
     * post without it.
     */
    public String msgId;
    public String access_token;
    /**
     * Countdown shown on the send button, kept so it can be cancelled when replaced or when the
     * screen is released.
     */
    public CountDownTimerUtils2 countDownTimer;

    @Override
    public View createContentView() {
        binding = ActivityBindPhoneNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void onChangePasswordSuccess(BindPhoneBean bindPhoneBean) {
        LOG.error("{ 修改密码的返回 }------请求成功");
        // The bind response itself is not used; the current user is loaded again with the saved
        // token.
        presenter.loadLoginUser(SharedUtil.getAccessToken());
    }

    public void onBindSuccess(LoginUserInfoBean info) {
        ToastUtil.show(this, R.string.update_pwd_success_return);
        // The guest flag is saved from the reloaded user so later screens read the updated value.
        SharedUtil.setGuest(info.getData().getUserMessage().isGuest());

        finish();
    }


    @Override
    public BindPhoneNormalPresenter createPresenter() {
        return new BindPhoneNormalPresenter();
    }

    @Override
    public void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.bind_phone);
        binding.updatePwdTop.icBack.setOnClickListener(this);
        binding.tvUpdatePwdSendCode.setOnClickListener(this);
        binding.rlUpdatePwdBtn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
    }

    public void onSendCodeSuccess(SendCodeBean bean) {
        // Cancel any running countdown first so two timers never drive the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in 1000 ms steps, so the button counts down through 60 ticks.
        countDownTimer = new CountDownTimerUtils2(binding.tvUpdatePwdSendCode, context, 60000L, 1000L);
        countDownTimer.start();
        msgId = bean.getData().getMsg_id();
        ToastUtil.show(this, R.string.send_code_success);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                //返回
                finish();
                break;
            case R.id.tv_update_pwd_send_code:
                //获取验证码
                String phoneNumber = binding.edUpdatePwdMumber.getText().toString().trim();
                // Only emptiness is checked before a code is requested.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show(this, R.string.number_not_empty);
                    break;
                }
                presenter.sendVerificationCode(phoneNumber);
                break;
            case R.id.rl_update_pwd_btn:
                //提交
                phoneNumber = binding.edUpdatePwdMumber.getText().toString().trim();
                String code = binding.edUpdatePwdCode.getText().toString().trim();
                String password = binding.edUpdatePwdPwd.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show(this, R.string.number_not_empty);
                    break;
                }
                // Checked before code and password, so the user is first told to request a code.
                if (msgId == null) {
                    ToastUtil.show(this, R.string.please_send_code_new);
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(this, R.string.code_not_empty);
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, R.string.password_not_empty);
                    break;
                }
                // The body holds no phone number; the number reaches the server only through the
                // earlier code request, linked by msgId.
                presenter.bindPhone(SharedUtil.getAccessToken(), new BindPhoneBodyBean(msgId, code, password));
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseResources() {
        // Stops the countdown so it no longer updates the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void reponseError(String error) {
        ToastUtil.showError(context, error);
    }
}
