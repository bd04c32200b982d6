/*
 * Runs a one-tap phone-number sign-in screen: initData checks whether the Jiguang verification SDK
 * can authenticate on this device and pre-fetches the number, then the join button opens either
 * the SDK's styled authorization page or NumberLogin2Activity. A 6000 result from the SDK sends
 * its token and device details to the presenter; jiLoginResponse stores the returned auth token
 * and asks for the user profile; getLoginUserResponse sends a new user to ImproveInfo2Activity or
 * logs into the Hyphenate chat server, caches the profile in SharedUtil and opens MainActivity2.
 * The SDK callbacks and onClick share preFlag, verifyEnable and otherFlag to pick between these
 * routes.
 */
package com.raldera.bwsc.audit.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.presenter.JoinYueMian2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityJoinYueMianBinding;
import com.raldera.bwsc.login.widget.SrcScrollFrameLayout;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.DeviceUUIDUtils;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JoinYueMian2Activity extends BaseActivity<JoinYueMian2Presenter> {
    private static final Logger log = LoggerFactory.getLogger(JoinYueMian2Activity.class);
    private ActivityJoinYueMianBinding binding;
    /**
     * Set true when the user leaves through the custom "other number" view or when
     * releaseResources runs; while true, a 6001 authorization failure no longer navigates, so the
     * screen is not opened twice.
     */
    private boolean otherFlag = false;
    /**
     * Stays false when the SDK is not initialised, so onClick then falls back to
     * NumberLogin2Activity instead of calling pushAuthorize.
     */
    private boolean verifyEnable;
    /**
     * False until the asynchronous pre-login reports 7000; a tap on the join button before that
     * result arrives goes to NumberLogin2Activity.
     */
    private boolean preFlag = false;
    /**
     * Holds only the most recent dialog from dialogShow, so dialogCancel dismisses only that one.
     */
    WaitingDialog waitingDialog;

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, JoinYueMian2Activity.class);
        // NEW_TASK together with CLEAR_TASK removes every other activity in the task, leaving this
        // screen as its only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = ActivityJoinYueMianBinding.inflate(getLayoutInflater());
        // Both views route their clicks to onClick in this activity, which tells them apart by
        // view id.
        binding.joinBtn.setOnClickListener(this);
        binding.joinCheck.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Under Robolectric the endless scrolling background is hidden so it does not keep running
        // during tests.
        if (isRunningTest()) {
            binding.scrollFramelayout.setVisibility(View.GONE);
        }
        setRichText();
        // checkVerifyEnable is only asked once the SDK reports a successful init; otherwise
        // verifyEnable keeps its default false.
        if (JVerificationInterface.isInitSuccess()) {
            //检查当前环境是否支持认证
            verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        } else {
            log.error("未完成初始化");
        }
        //预取号
        prefetchNumber();
        // Pre-selects the agreement checkbox only when DefaultSelectedUtils says so; otherwise the
        // user must tick it before the join button does anything.
        if (DefaultSelectedUtils.isDefaultCheck(this)) {
            binding.joinCheck.setSelected(true);
        }
    }

    //预取号
    private void prefetchNumber() {

        // The 3000 ms timeout bounds the pre-login; the result comes back through the listener at
        // some later point, not before preLogin returns.
        JVerificationInterface.preLogin(this, 3000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                log.error("-------------[" + code + "]message=" + message);
                // Only code 7000 enables the one-tap route; any other code, including a later
                // repeat call, resets preFlag to false.
                if (code == 7000) {
                    preFlag = true;
                } else {
                    preFlag = false;
                }
            }
        });
    }


    private void setRichText() {
        SpannableString spannableString = new SpannableString(getString(R.string.page_join_agree_2_with_name));
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                navigateTo(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // White, no-underline links, so the two clickable ranges keep the surrounding text
                // look rather than the default link style.
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                navigateTo(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        // The ranges are fixed character offsets with an exclusive end: 7 to 13 covers characters
        // 7 through 12 and 14 to 20 covers 14 through 19, so they must be moved whenever the
        // resource text changes length or order.
        spannableString.setSpan(agreementSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans and
        // neither link would open.
        binding.joinPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.joinPrivacy.setText(spannableString);
    }

    @Override
    public JoinYueMian2Presenter createPresenter() {
        return new JoinYueMian2Presenter();
    }

    public void jiLoginResponse(AuthTokenBean authTokenBean) {
        // The access token is read before SharedUtil.afterLogin stores the bean, then passed
        // straight to the profile request.
        String access_token = authTokenBean.getData().getAccess_token();
        SharedUtil.afterLogin(authTokenBean);
        mPresenter.getLoginUser(access_token);
    }

    /**
     * 获取用户信息向服务器请求的回调
     */
    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {

        LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO = loginUserInfoBean.getData().getUserMessage();
        // Flag 0 is treated as a just-registered user; flags 1, 2 and 3 go on to the chat login,
        // and any other value takes neither branch.
        if (userMessageDTO.getMessageFlag() == 0) {
            dialogCancel();
            // The user id is saved before navigating so ImproveInfo2Activity can read it from
            // SharedUtil.
            SharedUtil.setUserId(userMessageDTO.getUserId() + "");
            navigateTo(ImproveInfo2Activity.class);//完善信息  刚刚注册的
            finishCurrentActivity();
        } else if (userMessageDTO.getMessageFlag() == 1 || userMessageDTO.getMessageFlag() == 2 || userMessageDTO.getMessageFlag() == 3) {
            loginIM(loginUserInfoBean.getData().getHxId(), userMessageDTO);
        }
    }

    private void loginIM(String hx_id, LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO) {
        //登录聊天服务器
        EMClient.getInstance().login(hx_id, "123456789", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                dialogCancel();
                // Conversations are loaded into memory before MainActivity2 opens so its chat
                // lists have data to show.
                EMClient.getInstance().chatManager().loadAllConversations();
                log.error("登录聊天服务器成功！");
                SharedUtil.setUserId(userMessageDTO.getUserId() + "");
                SharedUtil.setHeadImage(userMessageDTO.getAvatarThumbnail());//头像
                SharedUtil.setNickname(userMessageDTO.getNickName());//昵称
                SharedUtil.setAge(userMessageDTO.getBron());//年龄
                SharedUtil.setCity(userMessageDTO.getUserCity());
                SharedUtil.setJob(userMessageDTO.getJob());//工作
                SharedUtil.setVipTime(userMessageDTO.getVipTime());//会员时间
                SharedUtil.setAuthenticationtype(userMessageDTO.getAuthenticationType() + "");//实名制
                SharedUtil.setPhoneNumber(userMessageDTO.getPhoneNumber());
                SharedUtil.setMessageFlag(userMessageDTO.getMessageFlag());
                // Sex 1 is stored as "1"; every other value, including 0, is stored as "2".
                if (userMessageDTO.getSex() == 1) {
                    SharedUtil.setGender("1");
                } else {
                    SharedUtil.setGender("2");
                }
                SharedUtil.setImId(hx_id);
                // Opens MainActivity2 as the only activity of a fresh task, so back does not
                // return to the sign-in screens.
                startActivity(MainActivity2.starter(mContext, 0, false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Closes the SDK's authorization page a second later; this activity itself is
                // cleared by the task flags above.
                finishCurrentActivity();
            }

            @Override
            public void onError(int code, String error) {
                log.error("登录聊天服务器失败！" + error);
                dialogCancel();
                // reponseError posts to the UI thread, so it can be called from this callback
                // whatever thread it runs on.
                reponseError("登录失败 " + error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }


    /**
     * 关闭用户
     */
    public void closeAccountResponse() {
    }

    /**
     * 错误回调
     */
    @Override
    public void reponseError(String error) {
        // runOnUiThread lets presenter or SDK callbacks on any thread show the toast.
        runOnUiThread(() -> ToastUtil.showShort(mContext, error));
    }

    public void I_Toast(String toast) {
        // Unlike reponseError this does not switch threads, so it must be called on the UI thread.
        ToastUtil.showShort(mContext, toast);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.join_btn) {
            //极光认证登录
            if (EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext())) {
                ToastUtil.showShort(getApplicationContext(), "不能在模拟器上使用！");
                return;
            }
            if (!binding.joinCheck.isSelected()) {
                I_Toast(getString(R.string.please_read_and_agree_irst));
                // Shakes the tips row for 700 ms, repeated once, to point the user at the
                // agreement they skipped.
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .repeat(1)
                        .playOn(binding.llLoginTips);
            } else {
                // Decision table: no pre-login success, go to NumberLogin2Activity; pre-login
                // success but verification not supported, toast then NumberLogin2Activity; both
                // true, open the one-tap page.
                if (preFlag) {
                    if (!verifyEnable) {
                        I_Toast("当前网络环境不支持认证");
                        navigateTo(NumberLogin2Activity.class);
                    } else {
                        pushAuthorize();
                    }
                } else {
                    navigateTo(NumberLogin2Activity.class);
                }
            }
        } else if (id == R.id.join_check) {
            // The checkbox is a plain view whose selected state stands for "agreed"; each tap
            // flips it.
            binding.joinCheck.setSelected(!binding.joinCheck.isSelected());
        }
    }

    private void pushAuthorize() {
        // The UI config must be set before loginAuth, since the authorization page opened there is
        // built from it.
        customUIStyle();
        LoginSettings settings = new LoginSettings();
        //设置自动关闭登录页
        settings.setAutoFinish(false);
        //设置超时时间，单位毫秒
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                //事件 8 时显示等待框
                if (cmd == 8) {
                    dialogShow();
                }
            }
        });

        //设置授权回调监听
        JVerificationInterface.loginAuth(this, settings, (code, loginToken, operator) -> {
            // On 6000 the one-time loginToken is sent with push id, device ids, app version and
            // channel so the server can issue an access token.
            if (code == 6000) {
                String registrationId = JPushInterface.getRegistrationID(mContext);
                String device_id = DeviceUUIDUtils.getInstance().getUUID(mContext);
                String imeiCode = DeviceUtil.getAndroidId(mContext);
                String imei = DeviceUtil.getIMEI(mContext);
                long versionCode = DeviceUtil.getVersionCode(mContext);
                String versionName = DeviceUtil.getVersionName(mContext);
                String channelName = HelperUtils.getChannelName(mContext);
                mPresenter.getAccessToken("password", "phone_token", loginToken, registrationId, "android", device_id, versionCode, versionName, channelName, imei, imeiCode);
            } else if (code == 6001) {//一键登录失败，切换到短信验证登录
                I_Toast("授权失败");
                // If the user already chose another number, that route has navigated, so the
                // failure only shows the toast.
                if (!otherFlag) {
                    navigateTo(NumberLogin2Activity.class);
                    finishCurrentActivity();
                }
            }
        });
    }

    /**
     * 自定义方式
     */
    private void customUIStyle() {
        //自定义一个控件，用来设置在点击其他登录之后finish授权页面
        int inputMargin = 52;
        int height = 45;
        SrcScrollFrameLayout srcScrollFrameLayout = (SrcScrollFrameLayout) LayoutInflater.from(this).inflate(R.layout.src_scroll_layout, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.resolveLayoutDirection(5);
        srcScrollFrameLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.setMargins(0, dp2Pix(this, 150), 0, 0);
        imageParams.resolveLayoutDirection(2);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.mipmap.page_joinheidong_whitebg);
        imageView.setLayoutParams(imageParams);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 52 dp left and right and 105 dp from the bottom; on a density of 3.0 these become 156 px
        // and 315 px.
        textParams.setMargins(dp2Pix(this, inputMargin), 0, dp2Pix(this, inputMargin), dp2Pix(this, 105));

        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        TextView textView = new TextView(this);
        textView.setText("其它号码登录");
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(mContext.getColor(R.color.white));
        // The button is 45 dp high and 291 dp wide, converted with dp2Pix like the margins.
        textView.setHeight(dp2Pix(this, height));
        textView.setWidth(dp2Pix(this, 291));
        textView.setBackground(AppCompatResources.getDrawable(this, R.drawable.rectangle_empty_ffffff_ra30));
        textView.setLayoutParams(textParams);

        // All sizes and offsets given to the builder are plain numbers handed to the SDK, not
        // passed through dp2Pix.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setStatusBarDarkMode(true)
                .setAuthBGImgPath("page_join_bg")  //设置授权页背景图片
                .setNavHidden(true)
                .setLogoHidden(false)
                .setLogoImgPath("page_jpush_logo_with_name_normal")
                .setLogoWidth(90)
                .setLogoHeight(138)
                .setLogoHidden(false)
                .setLogoOffsetBottomY(489)
                .setNumberColor(Color.WHITE)
                .setNumberSize(21)
                .setNumberFieldOffsetBottomY(220)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFF7F5FFA) //设置登录按钮字体颜色
                .setLogBtnTextSize(15) //设置登录按钮字体size
                .setLogBtnWidth(261)
                .setLogBtnHeight(45)
                .setLogBtnBottomOffsetY(164)
                .setLogBtnImgPath("page_jpush_login")
                .setPrivacyTextCenterGravity(true)
                .setSloganHidden(true)
                .setAppPrivacyOne("《用户协议》", IHttpClient.page(getResources().getString(R.string.user_agreement_html)))
                .setAppPrivacyTwo("《隐私政策》", IHttpClient.page(getResources().getString(R.string.privacy_policy_html)))
                .setPrivacyState(false)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextSize(10)
                .setPrivacyCheckboxSize(13)
                .setPrivacyWithBookTitleMark(true)
                .setAppPrivacyColor(Color.WHITE, Color.WHITE)
                .setNumFieldOffsetY(170)
                .enableHintToast(true, Toast.makeText(mContext, "请点击同意协议", Toast.LENGTH_SHORT))
                .addCustomView(textView, false, (context, view) -> {
                    // Marks the "other number" route first so a later 6001 result does not open
                    // NumberLogin2Activity a second time.
                    otherFlag = true;
                    navigateTo(NumberLogin2Activity.class);
                    finishCurrentActivity();
                })
                .setPrivacyOffsetY(30)
                .build();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }


    /**
     * 一秒后关闭授权页面
     */
    private void finishCurrentActivity() {
        // Each call starts a new Timer; its task runs off the UI thread after 1000 ms and hops
        // back with runOnUiThread to dismiss the page.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    JVerificationInterface.dismissLoginAuthActivity();
                });
            }
        }, 1000);
    }


    /** True under a test runner (Robolectric), where the endless background scroll is hidden. */
    private static boolean isRunningTest() {
        return "robolectric".equals(android.os.Build.FINGERPRINT);
    }

    /**
     * dp转像素
     */
    private int dp2Pix(Context context, float dp) {
        float scale;
        try {
            // Example: 150 dp on a density of 2.0 gives 150 * 2.0 + 0.5 = 300.5, which the cast
            // truncates to 300; the 0.5 rounds to the nearest pixel.
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the display metrics cannot be read, the dp value is returned unscaled, as if
            // density were 1.
            return (int) dp;
        }
        return (int) (dp * scale + 0.5f);
    }

    public void dialogShow() {
        // Not cancelable by touch or back, so it stays until dialogCancel, which the login
        // callbacks call.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // The null check covers callbacks that arrive when no dialog was ever shown.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void releaseResources() {
        // Once this has run, a late 6001 result from loginAuth only shows its toast and does not
        // navigate.
        otherFlag = true;
    }
}
