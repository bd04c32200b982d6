package com.raldera.bwsc.profile.view.normal;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.databinding.ActivityBindPhoneNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.BindPhoneNormalPresenter;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binds a phone number. A code is sent first, then msg_id, code and password are submitted. On
 * success the login user is reloaded before closing.
 */
public class BindPhoneNormalActivity extends BaseNormalActivity<BindPhoneNormalPresenter> {
    private static final Logger log = LoggerFactory.getLogger(BindPhoneNormalActivity.class);
    private ActivityBindPhoneNormalBinding binding;
    private String accessToken;
    private String msg_id;
    private CountDownTimerUtils2 countDownTimer;

    @Override
    public View createContentView() {
        binding = ActivityBindPhoneNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.bind_phone);
        binding.updatePwdTop.icBack.setOnClickListener(this);
        binding.tvUpdatePwdSendCode.setOnClickListener(this);
        binding.rlUpdatePwdBtn.setOnClickListener(this);
        accessToken = SharedUtil.getAccessToken();
    }

    @Override
    public void reponseError(String errorMsg) {
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public BindPhoneNormalPresenter createPresenter() {
        return new BindPhoneNormalPresenter();
    }

    @Override
    public void releaseResources() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();

        } else if (id == R.id.tv_update_pwd_send_code) {
            String phone = binding.edUpdatePwdMumber.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(this, R.string.number_not_empty);
                return;
            }
            mPresenter.sendCode(phone);
        } else if (id == R.id.rl_update_pwd_btn) {
            String phone = binding.edUpdatePwdMumber.getText().toString().trim();
            String code = binding.edUpdatePwdCode.getText().toString().trim();
            String password = binding.edUpdatePwdPwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(this, R.string.number_not_empty);
                return;
            }
            // msg_id is only set by sendCodeResponse, so submitting before a code has been sent is
            // rejected.
            if (msg_id == null) {
                ToastUtil.showShort(this, R.string.please_send_code_new);
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(this, R.string.code_not_empty);
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort(this, R.string.password_not_empty);
                return;
            }

            // The typed phone number is not part of the body. The bind relies on msg_id from the
            // send step.
            mPresenter.bindPhone(SharedUtil.getAccessToken(), new BindPhoneBodyBean(msg_id, code, password));
        }
    }

    public void sendCodeResponse(SendCodeBean sendCodeBean) {
        // 60000 ms with 1000 ms ticks means a 60-second countdown on the send-code view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimerUtils2(binding.tvUpdatePwdSendCode, mContext, 60000L, 1000L);
        countDownTimer.start();
        // Each new code overwrites msg_id, so only the latest code's id is submitted.
        msg_id = sendCodeBean.getData().getMsg_id();
        ToastUtil.showShort(this, R.string.send_code_success);
    }

    public void bindPhoneSuccess(BindPhoneBean bindPhoneBean) {
        log.error("{ 修改密码的返回 }------请求成功");
        // The success toast waits for the user info to reload, so the guest flag is stored before
        // the screen closes.
        mPresenter.getLoginUser(SharedUtil.getAccessToken());

    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        ToastUtil.showShort(this, R.string.update_pwd_success_return);
        SharedUtil.setGust(loginUserInfoBean.getData().getUserMessage().isGuest());
        finish();
    }
}
