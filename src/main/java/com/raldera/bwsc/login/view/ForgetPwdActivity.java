package com.raldera.bwsc.login.view;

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
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.login.presenter.ForgetPwdPresenter;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import com.raldera.bwsc.databinding.ActivityForgetPwdNormalBinding;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.KeyboardUtils;
import com.raldera.bwsc.utils.PhoneFormatCheckUtils;
import com.raldera.bwsc.utils.PrivacyUtils;
import com.raldera.bwsc.utils.ToastUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 找回密码页面（MVP 模式）.
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> {

    public static final Logger logger = LoggerFactory.getLogger(ForgetPwdActivity.class);

    // View Binding 对象
    public ActivityForgetPwdNormalBinding binding;

    /**
     * Null until a code is sent successfully; submitting a new password requires it.
     */
    public String msgId=null;

    private CountDownTimerUtils2 timer;


    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public View createContentView() {
        // inflate ViewBinding 对象
        this.binding = ActivityForgetPwdNormalBinding.inflate(getLayoutInflater());
        // 设置按钮单击事件
        this.binding.forgetPwdReturn.setOnClickListener(this);
        this.binding.forgetSendCode.setOnClickListener(this);
        this.binding.forgetConfirm.setOnClickListener(this);
        this.binding.forgetPwdCheck.setOnClickListener(this);
        // 返回 rootView
        return this.binding.getRoot();
    }

    @Override
    public void initData() {
        //设置用户协议隐私政策超链接
        setupAgreementText();

        // If privacy was already accepted, the agreement box starts checked.
        if(PrivacyUtils.isAccepted(this)){
            binding.forgetPwdCheck.setSelected(true);
        }
        // 键盘弹起时候监听
        binding.keyboardLayout.setKeyboardListener(this::onKeyboardChanged);


    }


    public final void showToast(String toast) {
        ToastUtil.show(context, toast);
    }

    private void onKeyboardChanged(boolean shown, int keyboardHeight) {
        if (shown) {
            // 键盘弹起，布局上移
            scrollToBottom();
        }
    }
    public final void scrollToBottom() {
        // 延迟以确保键盘显示后布局调整完毕
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 滚动到底部
                binding.getRoot().smoothScrollTo(0, binding.getRoot().getBottom());
            }
        }, 100); // 延迟时间，可调整以适应不同设备
    }




    /**
     * 验证码发送成功的回调，保存短信消息 ID。
     *
     * @param sendCodeBean 视图模型数据对象
     */
    public void onSendCodeSuccess(SendCodeBean sendCodeBean) {

        // The message id from the response is kept and sent with the new password.
        msgId=sendCodeBean.getData().getMsg_id();
        showToast(getString(R.string.code_success));

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden only on ACTION_DOWN; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouch(ev,getCurrentFocus(),this);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void setupAgreementText() {

        String fullText = getString(R.string.register_inf);

        SpannableString spannableString = new SpannableString(fullText);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理第一个超链接的点击事件，导航到用户协议页面
                startActivityForAgreement(ForgetPwdActivity.this, UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 处理第二个超链接的点击事件，导航到隐私政策页面
                startActivityForPolicy(ForgetPwdActivity.this, PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };

        // 设置超链接的范围
        int agreementStart = 20; // 起始位置
        int agreementEnd = 26;   // 结束位置
        int privacyStart = 27; // 起始位置
        int privacyEnd = 33;   // 结束位置

        // Offsets are fixed character indices into register_inf: [20,26) links the agreement and
        // [27,33) the policy. Changing the string moves the links, and a text shorter than 33
        // chars makes setSpan throw.
        spannableString.setSpan(agreementSpan, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 应用SpannableString到TextView
        binding.forgetPwdPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgetPwdPrivacy.setText(spannableString);

    }

    public static void startActivityForAgreement(ForgetPwdActivity activity, Class clazz) {
        activity.navigateTo(clazz);
    }
    public static void startActivityForPolicy(ForgetPwdActivity activity, Class clas) {
        activity.navigateTo(clas);
    }

    public void onUpdatePwdSuccess(UpdatePwdBean bean) {
        logger.error("{ 修改密码的返回 }------请求成功");
        showToast(getString(R.string.createPassword));
        finish();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.forget_pwd_return) {
            // 点击了“返回”按钮
            finish();       // 关闭当前 Activity
        } else if (id == R.id.forget_send_code) {
            // 点击了“验证码”按钮

            if (EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext())){
                ToastUtil.show(getApplicationContext(),"不能在模拟器上使用！");
                return;
            }
            // Checks run in order: emulator, agreement checked, phone not empty, phone valid; only
            // then do the timer and request start.
            String phoneNumber = this.binding.forgetInputNumber.getText().toString().trim();

            if(this.binding.forgetPwdCheck.isSelected()){
                if (!TextUtils.isEmpty(phoneNumber)) {

                    if(PhoneFormatCheckUtils.isValidPhone(phoneNumber)){
                        // 60000 ms counted in 1000 ms steps gives a 60-tick countdown on the code
                        // button.
                        timer=new CountDownTimerUtils2(binding.forgetSendCode,context,60000,1000);
                        timer.start();
                        presenter.sendCode(phoneNumber);
                    }else {
                        showToast(getString(R.string.validPhone2));
                    }

                } else {
                    showToast(getString(R.string.regiter_phone));
                }
            }else {
                showToast(getString(R.string.loginProtocol));
               YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llLoginTips);
            }

        } else if (id==R.id.forget_confirm){
            if (EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext())){
                ToastUtil.show(getApplicationContext(),"不能在模拟器上使用！");
                return;
            }
            if(this.binding.forgetPwdCheck.isSelected()){
                String verificationCode=this.binding.forgetInputCode.getText().toString().trim();
                String userPwd=this.binding.forgetNewPwd.getText().toString().trim();
                // All inputs are trimmed, so whitespace-only input counts as empty.
                String phoneNumber = this.binding.forgetInputNumber.getText().toString().trim();;
                if(TextUtils.isEmpty(phoneNumber)){
                    showToast(getString(R.string.regiter_phone));
                }else {
                    if(PhoneFormatCheckUtils.isValidPhone(phoneNumber)){

                        if (!TextUtils.isEmpty(verificationCode)){

                            if(!TextUtils.isEmpty(userPwd)){

                                // Passwords need at least 6 characters after trimming.
                                if(userPwd.length()>=6){

                                    // A code must have been sent successfully on this screen,
                                    // otherwise msgId is still null.
                                    if(msgId!=null){
                                        presenter.updatePassword(verificationCode,msgId,userPwd);

                                    }else {
                                        showToast(getString(R.string.codea));
                                    }
                                }else {
                                    showToast(getString(R.string.passwordNumber));
                                }
                            }else {
                                // Empty password and empty code both show the same regiter_phone
                                // prompt.
                                showToast(getString(R.string.regiter_phone));
                            }
                        }else {
                            showToast(getString(R.string.regiter_phone));
                        }
                    }else {
                        showToast(getString(R.string.validPhone2));
                    }

                }
            }else {
                showToast(getString(R.string.loginProtocol));
                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llLoginTips);
            }




        }else if (id==R.id.forget_pwd_check){
            // Toggles the agreement check state.
            boolean isSelect=binding.forgetPwdCheck.isSelected();
            binding.forgetPwdCheck.setSelected(!isSelect);
        }
    }

    public void reponseError(String message) {
        ToastUtil.show(this,message);
    }
}
