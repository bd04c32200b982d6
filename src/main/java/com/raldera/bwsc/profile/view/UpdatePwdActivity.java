/*
 * Changes the account password with a verification code. Tapping send-code starts a 60-second
 * countdown on that button and asks UpdatePwdPresenter for a code. The reply's msg_id is kept and
 * later sent together with the code and the new password. Submit runs local checks first and calls
 * the presenter only when all of them pass; a successful reply shows a toast and closes the
 * screen.
 */
package com.raldera.bwsc.profile.view;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.databinding.ActivityUpdatePwdBinding;
import com.raldera.bwsc.profile.presenter.UpdatePwdPresenter;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> {

    private ActivityUpdatePwdBinding binding;
    private String accessToken;
    /**
     * Null until sendCodeResponse runs, so submit is refused until a code has been requested and
     * acknowledged.
     */
    private String msg_id;
    /**
     * Kept so that onDestroy can cancel the countdown; it is replaced on each send-code tap.
     */
    private CountDownTimerUtils2 sendCodeTimer;

    private static final Logger log = LoggerFactory.getLogger(UpdatePwdActivity.class);

    @Override
    public View createContentView() {
        binding = ActivityUpdatePwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.update_password);
        binding.updatePwdTop.oneTitleReturn.setOnClickListener(this);
        binding.tvUpdatePwdSendCode.setOnClickListener(this);
        binding.rlUpdatePwdBtn.setOnClickListener(this);

        accessToken = SharedUtil.getAccessToken();
        String phoneNumber = SharedUtil.getPhoneNumber();
        // The number is only shown; the submit path reads just the code and password fields.
        binding.edUpdatePwdMumber.setText(phoneNumber);

    }

    @Override
    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroy() {
        // Null if send-code was never tapped; cancelling stops further ticks on a button whose
        // screen is gone.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext,msg);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.one_title_return:
                finish();
                break;
            case R.id.tv_update_pwd_send_code:
                // The arguments give a 60 000 ms total and a 1 000 ms step. The timer starts
                // before the request, so the button counts down whatever the request returns.
                sendCodeTimer = new CountDownTimerUtils2(binding.tvUpdatePwdSendCode, mContext, 60*1000, 1000);
                sendCodeTimer.start();
                mPresenter.sendCode(accessToken);
                break;
            case R.id.rl_update_pwd_btn:
                // All fields are trimmed, so " 123456 " counts as six characters.
                String code = binding.edUpdatePwdCode.getText().toString().trim();
                String newPwd = binding.edUpdatePwdNewPwd.getText().toString().trim();
                String surePwd = binding.edUpdatePwdSurePwd.getText().toString().trim();
                // The checks run in this order and stop at the first failure, each with its own
                // toast: no msg_id, empty code, empty new password, empty confirmation, new
                // password under 6 characters, mismatch. For example, "abc12" with a matching
                // confirmation fails the length check before the match check is reached.
                if(msg_id == null){
                    ToastUtil.showShort(this,R.string.please_send_code_new);
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ToastUtil.showShort(this, R.string.number_not_empty);
                    return;
                }
                if(TextUtils.isEmpty(newPwd)){
                    ToastUtil.showShort(this, R.string.password_not_empty);
                    return;
                }
                if(TextUtils.isEmpty(surePwd)){
                    ToastUtil.showShort(this, R.string.password_not_empty);
                    return;
                }
                if(newPwd.length() < 6){
                    ToastUtil.showShort(this,R.string.pwd_the_least_6);
                    return;
                }
                if(!surePwd.equals(newPwd)){
                    ToastUtil.showShort(this,R.string.two_password_not_like);
                    return;
                }
                // Only the code, msg_id and new password are passed; the access token is not part
                // of this call.
                mPresenter.updatePassword(code,msg_id,newPwd);
                break;
        }
    }

    public void sendCodeResponse(SendCodeBean sendCodeBean){
        // Overwrites any earlier msg_id, so after a second send-code tap the latest reply's id is
        // the one submitted.
        msg_id = sendCodeBean.getData().getMsg_id();
        ToastUtil.showShort(this,R.string.send_code_success);

    }

    public void updatePasswordResponse(UpdatePwdBean updatePwdBean){
        //修改成功后直接返回
        log.error("{ 修改密码的返回 }------请求成功");
        // The reply body is not read; arriving here is treated as success.
        ToastUtil.showShort(this,R.string.update_pwd_success_return);
        finish();
    }
}
