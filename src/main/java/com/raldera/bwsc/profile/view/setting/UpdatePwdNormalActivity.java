/*
 * Changes the account password in two steps. First, the send-code button starts a 60-second
 * countdown on itself and asks the presenter for a verification code, and sendCodeResponse stores
 * the returned msg_id. Then the confirm button checks the inputs and passes the code, msg_id and
 * new password to the presenter. updatePasswordResponse shows a success toast and closes the
 * screen. The phone field is prefilled from stored data.
 */
package com.raldera.bwsc.profile.view.setting;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.databinding.ActivityUpdatePwdNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.UpdatePwdNormalPresenter;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** [修改密码页面] */
public class UpdatePwdNormalActivity extends BaseNormalActivity<UpdatePwdNormalPresenter> {
    private static final Logger log =
            LoggerFactory.getLogger(UpdatePwdNormalActivity.class);

    private ActivityUpdatePwdNormalBinding binding;
    /**
     * Null until a send-code response arrives; the confirm button will not submit without it, and
     * each later send overwrites it.
     */
    private String msg_id;
    private String accessToken;

    @Override
    public View createContentView() {
        binding = ActivityUpdatePwdNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.update_password);
        binding.updatePwdTop.icBack.setOnClickListener(this);
        binding.tvUpdatePwdSendCode.setOnClickListener(this);
        binding.rlUpdatePwdBtn.setOnClickListener(this);
        accessToken = SharedUtil.getAccessToken();
        String phoneNumber = SharedUtil.getPhoneNumber();
        binding.edUpdatePwdMumber.setText(phoneNumber);
    }

    @Override
    public UpdatePwdNormalPresenter createPresenter() {
        return new UpdatePwdNormalPresenter();
    }

    @Override
    public void reponseError(String errorStr) {
        ToastUtil.showShort(mContext, errorStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_update_pwd_send_code: // 发送验证码
                // Runs 60000 ms in total with 1000 ms ticks on the send button. It starts before
                // the request, so it runs whether or not the code is actually sent.
                CountDownTimerUtils2 timerUtils =
                        new CountDownTimerUtils2(
                                binding.tvUpdatePwdSendCode, mContext, 60000L, 1000L);
                timerUtils.start();
                mPresenter.sendCode(accessToken);
                break;
            case R.id.rl_update_pwd_btn: // 确认修改密码
                String strCode = binding.edUpdatePwdCode.getText().toString().trim();
                String strPwd = binding.edUpdatePwdNewPwd.getText().toString().trim();
                String strSurePwd = binding.edUpdatePwdSurePwd.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast: msg_id, code, new password, confirmation, length, then match.
                if (msg_id == null) {
                    ToastUtil.showShort(this, R.string.please_send_code_new);
                    return;
                }
                if (TextUtils.isEmpty(strCode)) {
                    ToastUtil.showShort(this, R.string.number_not_empty);
                    return;
                }
                if (TextUtils.isEmpty(strPwd)) {
                    ToastUtil.showShort(this, R.string.password_not_empty);
                    return;
                }
                if (TextUtils.isEmpty(strSurePwd)) {
                    ToastUtil.showShort(this, R.string.password_not_empty);
                    return;
                }
                // Length is measured after trimming, so " abc12 " counts as 5 and is rejected,
                // while "abc123" goes on to the match check.
                if (strPwd.length() < 6) {
                    ToastUtil.showShort(this, R.string.pwd_the_least_6);
                    return;
                }
                if (!strSurePwd.equals(strPwd)) {
                    ToastUtil.showShort(this, R.string.two_password_not_like);
                    return;
                }
                // Only the code, msg_id and new password are sent here; the access token is used
                // only when requesting the code.
                mPresenter.updatePassword(strCode, msg_id, strPwd);
                break;
        }
    }

    // 发送验证码返回
    public void sendCodeResponse(SendCodeBean sendCodeBean) {
        // Storing msg_id here is what allows the confirm button to get past its first check.
        msg_id = sendCodeBean.getData().getMsg_id();
        ToastUtil.showShort(this, R.string.send_code_success);
    }

    // 修改密码返回
    public void updatePasswordResponse(UpdatePwdBean updatePwdBean) {
        log.error("{ 修改密码的返回 }------请求成功");
        ToastUtil.showShort(this, R.string.update_pwd_success_return);
        // The screen closes only on success; errors go through reponseError as a toast and leave
        // the inputs in place.
        finish();
    }

    @Override
    public void releaseResources() {}
}
