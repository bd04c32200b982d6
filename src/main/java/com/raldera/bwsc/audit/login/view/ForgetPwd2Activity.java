/*
 * Runs a password-reset screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password. onClick checks each step before passing work to the
 * presenter. sendCodeResponse stores the message id from the code request, and confirm will not
 * submit until that id exists, so a code must be requested in this activity instance first. A
 * successful reset closes the screen, and a touch outside an input hides the keyboard.
 */
package com.raldera.bwsc.audit.login.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.presenter.ForgetPwd2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.databinding.ActivityForgetPwdBinding;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.KeyboardUtils;
import com.raldera.bwsc.utils.PhoneFormatCheckUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.snail.antifake.jni.EmulatorDetectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 忘记密码
public class ForgetPwd2Activity extends BaseActivity<ForgetPwd2Presenter> {

    private static final Logger log = LoggerFactory.getLogger(ForgetPwd2Activity.class);


    /**
     * Message id from the send-code response. It stays null until a code request succeeds and is
     * never cleared, so each later code request overwrites it.
     */
    private String msg_id = null;
    private ActivityForgetPwdBinding binding;

    @Override
    public View createContentView() {
        // Every clickable view uses this activity as its listener, so all taps go through the id
        // switch in onClick.
        binding = ActivityForgetPwdBinding.inflate(getLayoutInflater());
        binding.forgetPwdReturn.setOnClickListener(this);
        binding.forgetSendCode.setOnClickListener(this);
        binding.forgetConfirm.setOnClickListener(this);
        binding.forgetPwdCheck.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void initData() {

        setRichText();

        // Pre-selects the agreement checkbox when the stored default says so. Otherwise the user
        // must tick it before confirm goes ahead.
        if (DefaultSelectedUtils.isDefaultCheck(this)) {
            binding.forgetPwdCheck.setSelected(true);
        }
    }


    /**
     * Turns the privacy-clause string into text with two tappable regions, each opening its own
     * agreement page.
     */
    private void setRichText() {
//验证隐私协议


        SpannableString spannableString = new SpannableString(getString(R.string.page_numberlogin_privacy_clause));
        ClickableSpan agreementSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                navigateTo(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff")); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }

        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigateTo(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff")); // 设置文本颜色
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };


        // The span offsets are fixed character positions in the string resource. If that text is
        // edited or translated, these ranges must move too, and indices past the text length make
        // setSpan throw.
        spannableString.setSpan(agreementSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans still render but never receive taps.
        binding.forgetPwdPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgetPwdPrivacy.setText(spannableString);
    }

    @Override
    public ForgetPwd2Presenter createPresenter() {
        return new ForgetPwd2Presenter();
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.forget_pwd_return) {
            finish();
        } else if (id == R.id.forget_send_code) {
            // Send-code and confirm both refuse to run on an emulator and stop before any input is
            // read.
            if (EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext())) {
                ToastUtil.showShort(getApplicationContext(), "不能在模拟器上使用！");
                return;
            }

            String phone = binding.forgetInputNumber.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                // Only a non-empty, valid number starts the 60000 ms countdown, ticking every 1000
                // ms (60 seconds), and the code request. The countdown starts before the request
                // is sent.
                if (PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                    // 点击获取验证码后开启倒计时
                    new CountDownTimerUtils2(binding.forgetSendCode, mContext, 60000, 1000).start();
                    mPresenter.sendCode(phone);
                } else {
                    myToast(getString(R.string.please_enter_true_phone_number));
                }
            } else {
                myToast(getString(R.string.enter_not_empty));
            }

        } else if (id == R.id.forget_confirm) {
            if (EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext())) {
                ToastUtil.showShort(getApplicationContext(), "不能在模拟器上使用！");
                return;
            }

            // The checkbox's selected state is the consent flag. If it is unset, the tips row
            // shakes for 700 ms, repeated once, and submission stops.
            if (!binding.forgetPwdCheck.isSelected()) {
                myToast(getString(R.string.please_read_and_agree_irst));

                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .repeat(1)
                        .playOn(binding.llLoginTips);

                return;
            }

            String code = binding.forgetInputCode.getText().toString().trim();
            String newPwd = binding.forgetNewPwd.getText().toString().trim();
            String phone = binding.forgetInputNumber.getText().toString().trim();
            // The checks run in order: phone empty, phone format, code empty, password empty,
            // password length. The user sees only the first rule that fails.
            if (TextUtils.isEmpty(phone)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                myToast(getString(R.string.please_enter_true_phone_number));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }

            // Length is measured after trimming, so "  abcde  " counts as 5 and is rejected.
            if (newPwd.length() < 6) {
                myToast(getString(R.string.pwd_the_least_6));
                return;
            }
            // Without a message id from an earlier code request there is nothing to pair the typed
            // code with, so the user is asked to request a code.
            if (msg_id == null) {
                myToast(getString(R.string.please_send_code_new));
                return;
            }

            mPresenter.updatePassword(code, msg_id, newPwd);
        } else if (id == R.id.forget_pwd_check) {
            // Toggles the selected state rather than a checked state, because selected is the flag
            // that confirm reads.
            binding.forgetPwdCheck.setSelected(!binding.forgetPwdCheck.isSelected());
        }
    }


    /**
     * Keeps the message id from the code response so updatePassword can send it along with the
     * typed code.
     */
    public void sendCodeResponse(SendCodeBean sendCodeBean) {

        //设置验证码消息id
        msg_id = sendCodeBean.getData().getMsg_id();

        myToast(getString(R.string.send_code_success));

    }

    /**
     * After a successful reset the screen closes, returning the user to the previous activity.
     */
    public void updatePasswordResponse(UpdatePwdBean updatePwdBean) {
        log.error("{ 修改密码的返回 }------请求成功");
        myToast(getString(R.string.update_pwd_success_return));
        finish();
    }


    // 点击软键盘外部时 收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers hiding the keyboard. The event still goes to super, so normal
        // touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }

        return super.dispatchTouchEvent(ev);
    }
}
