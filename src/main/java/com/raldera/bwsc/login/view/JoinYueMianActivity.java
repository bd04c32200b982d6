/*
 * Shows an entry screen with a join button and an agreement checkbox, and sends the user on to
 * LoginActivity. createContentView inflates the binding and registers this activity as the click
 * listener, so it must run before initData. initData uses the binding to build the linked
 * agreement text and to pre-select the checkbox when PrivacyUtils reports an earlier agreement.
 * onClick treats the checkbox's selected state as the agreement flag. The join button is refused
 * on an emulator or while the checkbox is unselected; otherwise any logged-in chat session is
 * ended and LoginActivity replaces this screen.
 */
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

import com.raldera.bwsc.databinding.ActivityJoinYueMianNormalBinding;
import com.raldera.bwsc.utils.PrivacyUtils;
import com.raldera.bwsc.utils.ToastUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JoinYueMianActivity extends BaseActivity<JoinYueMianPresenter> {

    public static final Logger logger = LoggerFactory.getLogger(JoinYueMianActivity.class);

    /**
     * Set in createContentView. Every other method reaches views through it, so all of them depend
     * on that call having happened first.
     */
    public ActivityJoinYueMianNormalBinding binding;

    /**
     * Builds the sentence from R.string.agree_text_register and makes two fixed ranges clickable:
     * characters 6 to 11 open UserAgreementActivity, and characters 13 to 18 open
     * PrivacyPolicyActivity. The offsets do not follow the text, so editing the string resource
     * can move the links. setSpan throws if an end index passes the string length.
     */
    public final void initAgreementText() {
        SpannableString agree = new SpannableString(JoinYueMianActivity.this.getString(R.string.agree_text_register));

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUserAgreement(JoinYueMianActivity.this, (Class<?>) UserAgreementActivity.class);
            }

            // Calling super first keeps the default link styling, and the colour and underline are
            // then overridden. The second span below repeats the same white, non-underlined style.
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

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a range
        // does not join the link.
        agree.setSpan(privacyPolicySpan, 6, 12, 33);
        agree.setSpan(serviceAgreementSpan, 13, 19, 33);

        // LinkMovementMethod routes taps on the TextView to the ClickableSpans. Without it the
        // spans are drawn but never receive clicks.
        this.binding.joinPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.joinPrivacy.setText(agree);
    }

    @Override
    public void initData() {
        initAgreementText();

        // This only ever selects the checkbox and never clears it. Without a stored agreement, the
        // checkbox keeps the state it has from the layout.
        if (PrivacyUtils.isAgreed(this.getApplicationContext())) {
            ImageView it = binding.joinCheck;
            it.setSelected(true);
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        this.binding = ActivityJoinYueMianNormalBinding.inflate(this.getLayoutInflater());
        View root = binding.getRoot();
        ActivityJoinYueMianNormalBinding binding = this.binding;
        binding.joinBtn.setOnClickListener(this);
        binding.rlCheckClick.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_btn:
                // The checks run in order: emulator, then agreement, then session cleanup. Each
                // failed check returns before navigation.
                if (EmulatorDetectUtil.isEmulatorFromAll(this.getApplicationContext())) {
                    ToastUtil.show(this.getApplicationContext(), "不能在模拟器上使用！");
                    return;
                }
                if (!this.binding.joinCheck.isSelected()) {
                    this.showToast(this.getString(R.string.please_agreement));
                    // Duration 700 ms with one repeat, so the shake plays twice on the tips row.
                    YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(this.binding.llLoginTips);
                    return;
                }
                // An active chat session is logged out through DemoHelper before LoginActivity
                // opens, so the next login does not start while a session is still signed in.
                if (EMClient.getInstance().isLoggedIn()) {
                    DemoHelper.getInstance().logout();
                }
                this.navigateTo(LoginActivity.class);
                // Finishing removes this screen, so going back from LoginActivity does not return
                // here.
                this.finish();
                break;
            case R.id.rl_check_click:
                // Tapping the row flips joinCheck's selected state, which is the only agreement
                // state the join button reads.
                ImageView it = binding.joinCheck;
                it.setSelected(!it.isSelected());
                break;
            default:
                break;
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(this.getApplicationContext(), msg);
    }

    @Override
    public JoinYueMianPresenter createPresenter() {
        return new JoinYueMianPresenter();
    }

    /**
     * Both helpers only delegate to navigateTo, and the class argument chooses the destination
     * screen.
     */
    public static void openUserAgreement(JoinYueMianActivity joinYueMianActivity, Class<?> activityClass) {
        joinYueMianActivity.navigateTo(activityClass);
    }

    public static void openPrivacyPolicy(JoinYueMianActivity joinYueMianActivity, Class<?> activityClass) {
        joinYueMianActivity.navigateTo(activityClass);
    }
}
