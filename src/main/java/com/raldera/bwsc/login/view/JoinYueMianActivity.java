package com.raldera.bwsc.login.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.easeim.DemoHelper;
import com.raldera.bwsc.login.presenter.JoinYueMianPresenter;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import unnamed.ActivityJoinYueMianBinding;
import unnamed.AgreementUtils;
import unnamed.ToastUtils;
import unnamed.sg0;
import unnamed.ug0;

public class JoinYueMianActivity extends BaseActivity<JoinYueMianPresenter> {

    public static final sg0 logger = ug0.i(JoinYueMianActivity.class);

    public ActivityJoinYueMianBinding binding;

    /**
     * Builds the agreement line. Span offsets are fixed character indexes into
     * R.string.agree_text_register, so they must be changed together with the string text.
     */
    public final void initAgreementText() {
        SpannableString agree = new SpannableString(JoinYueMianActivity.this.getString(R.string.agree_text_register));

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUserAgreement(JoinYueMianActivity.this, (Class<?>) UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy(JoinYueMianActivity.this, (Class<?>) PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Characters 6–12 open UserAgreementActivity and
        // 13–19 open PrivacyPolicyActivity. setSpan throws if the string is shorter than 19
        // characters.
        agree.setSpan(privacyPolicySpan, 6, 12, 33);
        agree.setSpan(serviceAgreementSpan, 13, 19, 33);

        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        this.binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.tvAgreement.setText(agree);
    }

    @Override
    public void initData() {
        initAgreementText();

        // A stored agreement pre-checks the box, so returning users skip the consent tap.
        if (AgreementUtils.isAgreed(this.getApplicationContext())) {
            ImageView it = binding.ivAgreement;
            it.setSelected(true);
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        this.binding = ActivityJoinYueMianBinding.inflate(this.getLayoutInflater());
        View root = binding.getRoot();
        ActivityJoinYueMianBinding binding = this.binding;
        // ivAgreement gets no listener here, and ivWechat is what toggles its selection.
        binding.tvJoinLogin.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join_login:
                // Checks run in this order: emulator, consent, then any existing chat session is
                // logged out before LoginActivity opens. finish() drops this screen from the back
                // stack.
                if (EmulatorDetectUtil.isEmulatorFromAll(this.getApplicationContext())) {
                    ToastUtils.show(this.getApplicationContext(), "不能在模拟器上使用！");
                    return;
                }
                if (!this.binding.ivAgreement.isSelected()) {
                    this.showToast(this.getString(R.string.please_agreement));
                    YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(this.binding.llAgreement);
                    return;
                }
                if (EMClient.getInstance().isLoggedIn()) {
                    DemoHelper.getInstance().logout();
                }
                this.navigateTo(LoginActivity.class);
                this.finish();
                break;
            case R.id.iv_wechat:
                ImageView it = binding.ivAgreement;
                it.setSelected(!it.isSelected());
                break;
            default:
                break;
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this.getApplicationContext(), msg);
    }

    @Override
    public JoinYueMianPresenter createPresenter() {
        return new JoinYueMianPresenter();
    }

    public static void openUserAgreement(JoinYueMianActivity joinYueMianActivity, Class<?> activityClass) {
        joinYueMianActivity.navigateTo(activityClass);
    }

    public static void openPrivacyPolicy(JoinYueMianActivity joinYueMianActivity, Class<?> activityClass) {
        joinYueMianActivity.navigateTo(activityClass);
    }
}
