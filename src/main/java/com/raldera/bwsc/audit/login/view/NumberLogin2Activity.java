/*
 * Runs phone-number login by SMS code: "send code" checks for an emulator and the number format,
 * starts a countdown on the button and asks NumberLogin2Presenter for a code, whose reply stores
 * msg_id. The login button checks the agreement box, the inputs and msg_id, shows a blocking
 * WaitingDialog and sends the login. The token reply triggers a user-info request, whose
 * messageFlag sends the user to ImproveInfo2Activity or into the chat-server login. A chat-server
 * success saves the profile and restarts MainActivity2 in a fresh task. A banned or frozen account
 * instead gets an AccountCloseDialog.
 */
package com.raldera.bwsc.audit.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.presenter.NumberLogin2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.databinding.ActivityNumberLoginBinding;
import com.raldera.bwsc.login.widget.AccountCloseDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.DeviceUUIDUtils;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.KeyboardUtils;
import com.raldera.bwsc.utils.PhoneFormatCheckUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.snail.antifake.jni.EmulatorDetectUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the click listener for its own views through onClick, and for AccountCloseDialog
 * through onCloseKnow and onCloseChat.
 */
public class NumberLogin2Activity extends BaseActivity<NumberLogin2Presenter> implements AccountCloseDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(NumberLogin2Activity.class);

    private ActivityNumberLoginBinding binding;

    private WaitingDialog waitingDialog;

    /**
     * Taken from the binding in createContentView, so they are null until that has run.
     */
    private EditText mInputNumber, mInputCode;
    private TextView mSendCode;
    private ImageView mIvCheck;
    private View scrollLayout;
    private LinearLayout mLlTips;
    private AccountCloseDialog accountCloseDialog;

    /**
     * Set only by a successful sendCodeResponse and never cleared, so a msg_id from an earlier
     * send still lets later login attempts through.
     */
    private String msg_id = null;

    @Override
    public View createContentView() {
        // The fields below are aliases into the binding, and the same activity handles every click
        // registered here.
        binding = ActivityNumberLoginBinding.inflate(getLayoutInflater());
        mInputNumber = binding.numberInputNumber;
        mInputCode = binding.numberInputCode;
        mSendCode = binding.numberSendCode;
        mIvCheck = binding.numberLoginCheck;
        scrollLayout = binding.scrollFramelayout;
        mLlTips = binding.llLoginTips;

        binding.numberLoginTopwd.setOnClickListener(this);
        binding.numberLoginPrivacy.setOnClickListener(this);
        binding.numberLoginBtn.setOnClickListener(this);
        binding.numberSendCode.setOnClickListener(this);
        binding.numberLoginCheck.setOnClickListener(this);
        binding.numberLoginReturn.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void initData() {

        setRichText();

        // The box only starts ticked when DefaultSelectedUtils says so; otherwise the user must
        // tick it before login.
        if (DefaultSelectedUtils.isDefaultCheck(this))
            mIvCheck.setSelected(true);
    }

    @Override
    public NumberLogin2Presenter createPresenter() {
        return new NumberLogin2Presenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String error) {
        // Posted to the UI thread because it is also called from the chat-server callback in
        // loginIM, so callers need not be on the main thread.
        runOnUiThread(() -> ToastUtil.showShort(mContext, error));
    }

    private void I_Toast(String text){
        ToastUtil.showShort(mContext, text);
    }

    private void setRichText() {
        // The span offsets below are fixed character indices into this resource string, so
        // changing its wording or translation needs new offsets.
        SpannableString ssInfo = new SpannableString(getString(R.string.page_numberlogin_privacy_clause));
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 用户协议
                navigateTo(UserAgreementActivity.class);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // White text with no underline, so the links look like the surrounding text, not
                // default hyperlinks.
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 隐私协议
                navigateTo(PrivacyPolicyActivity.class);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        // The end index is exclusive, so characters 20–25 open the user agreement and 27–32 the
        // privacy policy; character 26 belongs to neither span.
        ssInfo.setSpan(agreementSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssInfo.setSpan(privacySpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Without LinkMovementMethod the ClickableSpans would be drawn but taps would not reach
        // their onClick.
        binding.numberLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.numberLoginPrivacy.setText(ssInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on view id; ids not listed here are ignored.
        if (id == R.id.number_login_topwd) {
            // 跳转到密码登录界面
            navigateTo(PwdLogin2Activity.class);

        }else if(id == R.id.number_login_return){
            finish();

        } else if(id == R.id.number_send_code){

            // Both code sending and login stop at once on an emulator, before any input is read.
            boolean emulatorFromAll = EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext());
            if (emulatorFromAll) {
                ToastUtil.showShort(getApplicationContext(), "不能在模拟器上使用！");
                return;
            }

            // Trimmed so a number typed with stray spaces still passes the format check.
            String number_text = mInputNumber.getText().toString().trim();
            if(!TextUtils.isEmpty(number_text)){
                if(PhoneFormatCheckUtils.isPhoneLegal(number_text)){//验证手机号是否合法
                    //发送验证码，并开始倒计时
                    new CountDownTimerUtils2(mSendCode, mContext, 60000, 1000).start();
                    // The countdown has already started here, before the presenter call, so it
                    // runs its full 60 s with 1 s ticks whatever the server answers.
                    mPresenter.sendCode(number_text);
                }else{
                    I_Toast(getString(R.string.please_enter_true_phone_number));

                }
            }else{
                I_Toast(getString(R.string.enter_not_empty));
            }

        } else if(id == R.id.number_login_btn){ // 登录

            boolean emulatorFromAll = EmulatorDetectUtil.isEmulatorFromAll(getApplicationContext());
            if (emulatorFromAll) {
                ToastUtil.showShort(getApplicationContext(), "不能在模拟器上使用！");
                return;
            }

            // The agreement must be ticked before any field is checked; otherwise the tips row
            // shakes for 700 ms, repeated once.
            if (!mIvCheck.isSelected()) {
                I_Toast(getString(R.string.please_read_and_agree_irst));

                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(mLlTips);//抖动效果
                return;
            }

            String phone = mInputNumber.getText().toString().trim();
            String code = mInputCode.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                I_Toast(getString(R.string.enter_not_empty));
                return;
            }
            if(!PhoneFormatCheckUtils.isPhoneLegal(phone)){
                I_Toast(getString(R.string.please_enter_true_phone_number));
                return;
            }
            if ( TextUtils.isEmpty(code)) {
                I_Toast(getString(R.string.enter_not_empty));
                return;
            }
            // A code typed without a successful send is refused, since the login request needs the
            // msg_id the send returned.
            if (msg_id == null) {
                I_Toast(getString(R.string.please_send_code_new));
                return;
            }

            // 请求登录
            if (waitingDialog != null && waitingDialog.isShowing()) {
                // An open waiting dialog means a login is already in flight, so repeated taps are
                // dropped instead of sending duplicate requests.
                return;
            }
            dialogShow();

            // Collects push registration, device and app-version identifiers, which all go to the
            // presenter together with the phone, code and msg_id.
            String cid = JPushInterface.getRegistrationID(mContext);
            String identifier = DeviceUUIDUtils.getInstance().getUUID(mContext);
            String deviceId = DeviceUtil.getAndroidId(mContext);
            String deviceNo = DeviceUtil.getIMEI(mContext);
            long versionCode = DeviceUtil.getVersionCode(mContext);
            String versionName = DeviceUtil.getVersionName(mContext);
            String channelName = HelperUtils.getChannelName(mContext);
            mPresenter.numberLogin("password","phone_code",phone,code,msg_id,cid,"android",identifier,versionCode,versionName,channelName,deviceNo,deviceId);


        } else if (id == R.id.number_login_check) {
            // Toggles the agreement state that the login branch reads through isSelected.
            mIvCheck.setSelected(!mIvCheck.isSelected());

        }
    }

    /**
     * On failure msg_id keeps its old value, so a code from an earlier successful send can still
     * be used.
     */
    public void sendCodeResponse(SendCodeBean bean){
        if(bean.getSuccess()){
            msg_id = bean.getData().getMsg_id();
            I_Toast(getString(R.string.send_code_success));

        }else{
            Toast.makeText(NumberLogin2Activity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Second step of login: the token is saved through SharedUtil before the user-info request
     * that uses it, and the waiting dialog stays open.
     */
    public void numberLoginResponse(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        SharedUtil.afterLogin(authTokenBean);

        mPresenter.getLoginUser(access_token);
    }

    /**
     * messageFlag picks the route: 0 means the profile is incomplete, 1 to 3 continue to the
     * chat-server login; no other value is handled here.
     */
    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO = loginUserInfoBean.getData().getUserMessage();

        // 0：跳转至完善个人信息页面
        if (userMessageDTO.getMessageFlag() == 0) {
            // The dialog is closed here because this branch skips loginIM, which otherwise closes
            // it.
            dialogCancel();

            SharedUtil.setUserId(userMessageDTO.getUserId() + "");// 用于下一页
            navigateTo(ImproveInfo2Activity.class);
        } else if ((userMessageDTO.getMessageFlag() == 1) || (userMessageDTO.getMessageFlag() == 2) || (userMessageDTO.getMessageFlag() == 3)) {
            // 登录环信
            loginIM(loginUserInfoBean.getData().getHxId(), userMessageDTO);
        }
    }

    /**
     * 登录环信
     */
    private void loginIM(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO user) {
        // Third step: each of the user's fields is stored only after the chat server accepts hxId.
        EMClient.getInstance().login(hxId, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // The login dialog is closed first, whatever the later storage steps do.
                dialogCancel();
                // Loads the chat server's stored conversations into memory before the main screen
                // opens.
                EMClient.getInstance().chatManager().loadAllConversations(); // 加载所有会话到内存
                log.error("登录聊天服务器成功！");
                log.error("{出生日期}---------" + user.getBron());
                log.error("{会员}---------" + user.getVipTime());
                //存入user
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
                // Any sex value other than 1, including 0 or unknown, is stored as "2".
                if (user.getSex() == 1) SharedUtil.setGender("1");
                else SharedUtil.setGender("2");

                SharedUtil.setImId(hxId);

                // NEW_TASK with CLEAR_TASK drops this login screen and everything under it from
                // the back stack.
                startActivity(MainActivity2.starter(mContext,0,false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }

            @Override
            public void onError(int code, String error) {
                log.error("登录聊天服务器失败！");
                dialogCancel();
                // Goes through reponseError, which moves the toast onto the UI thread.
                reponseError("登录失败 " + error);

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * A new dialog is built each time, and it can't be dismissed by touch or back, so only
     * dialogCancel closes it.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Null-checked because a response path can close the dialog before one was ever shown.
        if (waitingDialog != null)
            waitingDialog.dismiss();
    }

    /**
     * Non-cancellable, so it closes only through the listener methods below.
     */
    public void accountDialogShow() {
        accountCloseDialog = new AccountCloseDialog(mContext);
        accountCloseDialog.setCanceledOnTouchOutside(false);
        accountCloseDialog.setDialogListener(this);
        accountCloseDialog.setCancelable(false);
        accountCloseDialog.show();
    }

    /**
     * Relies on accountDialogShow having run first, which holds when it is called from this
     * dialog's own listener callbacks.
     */
    public void accountDialogCancel() {
        accountCloseDialog.dismiss();
    }

    /**
     * 账号封禁或冻结
     */
    public void closeAccountResponse() {
        // Shown when the presenter reports a banned or frozen account.
        accountDialogShow();
    }

    @Override
    public void onCloseKnow() {
        accountDialogCancel();
    }

    @Override
    public void onCloseChat() {
        accountDialogCancel();
    }

    /**
     * 点击空白处  隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard decision happens once per touch, not on
        // every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            KeyboardUtils.hideKeyboard(ev, view, this);//调用方法判断是否需要隐藏键盘
        }
        // Always forwards the event, so hiding the keyboard never blocks the touch from reaching
        // its view.
        return super.dispatchTouchEvent(ev);
    }
}
