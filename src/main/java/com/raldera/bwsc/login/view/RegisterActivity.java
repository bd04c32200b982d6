/*
 * Runs phone-number registration: the user ticks the agreement, requests an SMS code, then submits
 * phone, code and invite code together with device identifiers through RegisterPresenter. The
 * presenter reports back through onSendCodeResult, which stores msgId, and handleLogin refuses to
 * submit until msgId is set. onTokenReceived saves the token and asks the presenter for user info,
 * and handleLoginResult then routes by message flag either to ImproveInfoActivity or to a
 * chat-server login through EMClient. After the chat login, saveLoginUser copies the profile into
 * SharedUtil and inserts or updates a local EMMUser row through DaoManager, adding every Rx
 * subscription to the presenter's disposables.
 */
package com.raldera.bwsc.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.presenter.RegisterPresenter;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.UserAgreementActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.raldera.bwsc.databinding.ActivityRegisterBinding;
import androidx.room.rxjava3.EmptyResultSetException;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.login.widget.AccountCloseDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.widget.MyUserProvider;
import com.raldera.bwsc.utils.CountDownTimerUtils2;
import com.raldera.bwsc.utils.DeviceUUIDUtils;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PhoneFormatCheckUtils;
import com.raldera.bwsc.utils.PrivacyUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 手机号验证码注册Activity
 */
public class RegisterActivity extends BaseNormalActivity<RegisterPresenter> implements AccountCloseDialog.DialogListener {
    /**
     * Trimmed phone text, read again from the input on both the send-code path and the submit
     * path.
     */
    public String phone;
    /**
     * Set only by handleLogin, from the code input.
     */
    public String verifyCode;
    public ActivityRegisterBinding binding;

    /**
     * A new dialog is created on each showTipDialog call, and dismissTipDialog uses it without a
     * null check, so the dialog must have been shown first.
     */
    public AccountCloseDialog tipDialog;
    public WaitingDialog loadingDialog;
    /**
     * Message id from a successful send-code response. It stays null until then, and handleLogin
     * blocks submission while it is null; nothing here clears it afterwards.
     */
    public String msgId = null;


    public static RegisterActivity instance = null;
    public static final Logger LOG = LoggerFactory.getLogger(RegisterActivity.class);

    /**
     * Builds the agreement line with two clickable ranges, one opening the user agreement screen
     * and one opening the privacy policy screen.
     */
    public final void setupAgreementLinks() {
        String agreementText = getString(R.string.read_user_agreement);
        SpannableString spannableString = new SpannableString(agreementText);

        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigateTo(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link colour and removes the underline, so the range looks
                // like coloured text.
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigateTo(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };

        // Make the user agreement and privacy policy parts of the text clickable
        spannableString.setSpan(userAgreementClick, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets are fixed character positions in the read_user_agreement text, with the end
        // exclusive: 20–26 for the user agreement and 27–33 for the privacy policy. If that
        // resource text changes or is translated, the offsets must change with it. setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 33 characters.
        spannableString.setSpan(privacyPolicyClick, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView never forwards taps to ClickableSpan.onClick,
        // and the links do nothing.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(spannableString);
    }

    @Override
    public void onCancelClick() {
        dismissTipDialog();
    }

    public void onSendCodeResult(SendCodeBean sendCodeBean) {
        // On success, the returned msg id is stored, which unlocks handleLogin. On failure, the
        // server message is shown, and the "" + concatenation prints a null message as the text
        // "null" instead of failing.
        if (sendCodeBean.getSuccess()) {
            msgId = sendCodeBean.getData().getMsg_id();
            showToast(getString(R.string.message_send));
        } else {
            Toast.makeText(this, "" + sendCodeBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Persists the whole token bean, then passes only the access token to the presenter to load
     * the logged-in user's info.
     */
    public void onTokenReceived(AuthTokenBean authTokenBean) {
        String accessToken = authTokenBean.getData().getAccess_token();
        SharedUtil.saveAuthToken(authTokenBean);
        presenter.loadLoginUserInfo(accessToken);

    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        // Every listener is this activity, whose onClick dispatches by view id.
        binding.sendCodeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.agreementCheck.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The checkbox starts unselected unless updateCheckboxState finds an earlier privacy
        // acceptance.
        binding.titleText.setText("注册账号");
        setupAgreementLinks();
        updateCheckboxState();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        @SuppressLint("NonConstantResourceId") int id = v.getId();
        // Four ids are handled: send code, submit, toggle agreement, and back. Clicks from any
        // other view are ignored.
        if (id == R.id.getVerifyCodeBtn) {
            handleGetVerifyCode();
        } else if (id == R.id.loginBtn ) {
            //检查模拟器

            if (EmulatorDetectUtil.isEmulatorFromAll(this)) {
                // Only submission is blocked on an emulator; requesting a code is not.
                ToastUtil.show(this, "不能在模拟器上使用！");
                return;
            }
            handleLogin();

        } else if (id == R.id.checkImgBtn) {
            // The ImageView's selected state is the agreement flag that isAgreementChecked reads
            // later.
            ImageView checkBox = binding.agreementCheck;
            //              判断当前的状态，并切换选择状态
            checkBox.setSelected(!checkBox.isSelected());


        } else if (id == R.id.backBtn) {
            finish();
        }
    }

    /**
     * Can only select, never deselect, so a user who accepted before starts checked but can still
     * untick.
     */
    public void updateCheckboxState() {
        if (PrivacyUtils.isAccepted(this)) {
            binding.agreementCheck.setSelected(true);
        }
    }

    public boolean isAgreementChecked() {
        return binding.agreementCheck.isSelected();
    }

    public final void showToast(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * Checks run in this order: agreement, empty phone, click throttle, phone format. The
     * countdown on the send button starts before the request is made, so it runs for 60000 ms in
     * 1000 ms ticks whatever the server answers.
     */
    private void handleGetVerifyCode() {
        phone = binding.phoneEdit.getText().toString().trim();
        if (!isAgreementChecked()) {
            showAgreementWarning();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_no_null));
            return;
        }
        // When HelperUtils.canClick rejects a rapid repeat tap, the method returns silently with
        // no toast.
        if (!HelperUtils.canClick()) {
            return;
        }
        if (PhoneFormatCheckUtils.isPhoneNumber(phone)) {
            new CountDownTimerUtils2(binding.sendCodeButton, this, 60000, 1000).start();
            presenter.sendVerifyCode(phone);
        } else {
            showToast(getString(R.string.phone_check_false));
        }
    }

    public void showAgreementWarning() {
        showToast(getString(R.string.check_agreement_user));
        // Shakes the whole agreement row for 700 ms, with repeat(1), so the toast and the motion
        // point to the unticked box.
        YoYo.with(Techniques.Shake)
                .duration(700)
                .repeat(1)
                .playOn(binding.agreementLayout);
    }

    /**
     * Updates an existing row on the io scheduler and delivers the result on the main thread.
     * Nothing happens if the presenter has no disposables container, and both callbacks are empty,
     * so a failed update is dropped.
     */
    public void insertUserMessage(EMMUser userEntity) {
        if (presenter.getDisposables() != null) {
            presenter.getDisposables().add(DaoManager.getInstance(this)
                    .updateUser(userEntity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> onUserMessageSaved(),
                            error -> onUserMessageSaveError(error)
                    )
            );
        }
    }

    private void onUserMessageSaved() {
    }

    private void onUserMessageSaveError(Throwable error) {
    }

    /**
     * Every failing check shows a toast and returns before the loading dialog appears. The dialog
     * is shown only after all checks and the throttle pass.
     */
    private void handleLogin() {
        if (!isAgreementChecked()) {
            showAgreementWarning();
            return;
        }
        phone = binding.phoneEdit.getText().toString().trim();
        verifyCode = binding.codeEdit.getText().toString().trim();
        String inviteCode = binding.inviteCodeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_no_null));
            return;
        }

        // The invite code is required here, unlike on the send-code path.
        if (TextUtils.isEmpty(inviteCode)) {
            showToast(getString(R.string.invite_code_tip));
            return;
        }

        if (!PhoneFormatCheckUtils.isPhoneNumber(phone)) {
            showToast(getString(R.string.phone_check_false));
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            showToast(getString(R.string.verify_code_false));
            return;
        }

        // msgId is non-null only after a successful send-code response, so typing a code without
        // requesting one is rejected.
        if (msgId == null) {
            showToast(getString(R.string.get_verify_code_first));
            return;
        }

        // The throttle comes after validation, so invalid input always gets a message even on
        // rapid taps.
        if (!HelperUtils.canClick()) {
            return;
        }

        // 显示加载对话框
        showLoadingDialog();
        // The fixed grant type and partner values mark this request as a phone-code login.
        String grantType = "password";
        String partner = "phone_code";
        // jgreg is the device identifier with a "jg_" prefix, and deviceIdentifier sends the same
        // identifier unprefixed.
        @SuppressLint("HardwareIds") String jgreg = "jg_" + DeviceUtil.getDeviceIdentifier(this);
        String deviceId = DeviceUUIDUtils.getInstance().getDeviceId(this);
        String deviceIdentifier = DeviceUtil.getDeviceIdentifier(this);
        String bankey = DeviceUtil.getBanKey(this);
        long bannum = DeviceUtil.getBanNum(this);
        String banver = DeviceUtil.getBanVer(this);
        String bant = DeviceUtil.getBant();
        String bant2 = DeviceUtil.getBantSecond();
        String grantLoanType = DeviceUtil.getGrantLoanType();
        String grantBondSec = DeviceUtil.getGrantBondSec(this);
        String channel = HelperUtils.getChannel(this);
        // 调用登录接口
        presenter.loginWithNumber(grantType, partner, phone, verifyCode, msgId, jgreg, "android", deviceId, bannum, banver, channel, bankey, deviceIdentifier, bant, bant2, grantLoanType, grantBondSec, inviteCode);
    }


    /**
     * Each call creates a new dialog and overwrites the reference. Because neither an outside
     * touch nor the back key cancels it, only dismissLoadingDialog closes it.
     */
    public void showLoadingDialog() {
        loadingDialog = new WaitingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false); // 禁止点击外部取消
        loadingDialog.setCancelable(false);              // 禁止返回键取消
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // The null check covers a call made before any dialog was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showTipMessage(String msg) {
        showTipDialog(msg);
    }

    public void showTipDialog(String msg) {
        // The dialog is blocking, and this activity receives both its confirm and its cancel
        // callbacks.
        tipDialog = new AccountCloseDialog(this, msg);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setDialogListener(this);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    @Override
    public void onConfirmClick() {
        // Confirm opens customer service with type "ban", then closes the tip dialog.
        Intent intent = new Intent(this, ClientServiceNormalActivity.class);
        intent.putExtra("type", "ban");
        startActivity(intent);
        dismissTipDialog();
    }

    public void dismissTipDialog() {
        tipDialog.dismiss();
    }

    /**
     * Flag 0 stores the user id, closes the loader and opens ImproveInfoActivity with the invite
     * code, leaving this screen in the back stack. Flags 1–3 go on to the chat login, with the
     * loader still showing. Any other flag does nothing, so the loader stays up.
     */
    public void handleLoginResult(LoginUserInfoBean loginUserInfoBeanEntity) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBeanEntity.getData().getUserMessage();
        if (userMessage.getMessageFlag() == 0) {
            dismissLoadingDialog();
            SharedUtil.setUserId("" + userMessage.getUserId());
            String inviteCode = loginUserInfoBeanEntity.getData().getInviteCode();
            Intent intent = new Intent(this, ImproveInfoActivity.class);
            intent.putExtra("inviteCode", inviteCode);
            startActivity(intent);
        } else if (userMessage.getMessageFlag() == 1 || userMessage.getMessageFlag() == 2 || userMessage.getMessageFlag() == 3) {
            String hxId = loginUserInfoBeanEntity.getData().getHxId();
            loginChatServer(hxId, userMessage);
        }
    }

    public final void loginChatServer(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        // 异步请求环信服务器登录
        EMClient.getInstance().login(hxId, "YOUR_CHAT_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                dismissLoadingDialog();
                saveLoginUser(hxId, userMessage);
                // 跳转到主页
                Intent intent = new Intent(RegisterActivity.this, MainActivity2.class);
                intent.putExtra("page", 0).putExtra("normal", SharedUtil.getNormal());
                // CLEAR_TOP removes any activities above an existing MainActivity2 in the task.
                // The code-200 branch below starts MainActivity2 without this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String errorMessage) {
                LOG.error("登录聊天服务器失败！" + errorMessage);
                dismissLoadingDialog();
                // Error code 200 is treated as "already logged in" and follows the success path of
                // saving the user and opening the main page.
                if (code == 200) {
                    LOG.error("用户已经登录了 --登录聊天服务器成功！");
                    saveLoginUser(hxId, userMessage);
                    Intent intent = new Intent(RegisterActivity.this, MainActivity2.class);
                    intent.putExtra("page", 0).putExtra("normal", SharedUtil.getNormal());
                    startActivity(intent);
                    finish();

                } else {
                    // Any other error code only shows a toast, and the user stays on this screen.
                    reponseError("登录失败" + errorMessage);
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

    public void reponseError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Steps run in this order: load chat conversations, copy the profile fields into SharedUtil,
     * register the user as a chat contact, then reconcile the local database row for hxId.
     */
    public final void saveLoginUser(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        // 登录成功保存自己的USER_ID
        EMClient.getInstance().chatManager().loadAllConversations();
        LOG.error("登录聊天服务器成功！");
        LOG.error("{出生日期}---------" + userMessage.getBron());
        LOG.error("{会员}---------" + userMessage.getVipTime());
        SharedUtil.setUserId(userMessage.getUserId() + "");
        // 将自己的头像存起来
        SharedUtil.setAvatar(userMessage.getAvatarThumbnail());
        SharedUtil.setNickName(userMessage.getNickName());
        SharedUtil.setBirthday(userMessage.getBron());
        SharedUtil.setUserCity(userMessage.getUserCity());
        SharedUtil.setJob(userMessage.getJob());
        SharedUtil.setVipTime(userMessage.getVipTime());
        SharedUtil.setAuthenticationType(userMessage.getAuthenticationType() + "");
        SharedUtil.setPhoneNumber(userMessage.getPhoneNumber());
        SharedUtil.setMessageFlag(userMessage.getMessageFlag());
        SharedUtil.setGuest(userMessage.isGuest());
        // Sex 1 is stored as "1", and every other value, including 0, is stored as "2".
        if (userMessage.getSex() == 1) {
            SharedUtil.setSex("1");
        } else {
            SharedUtil.setSex("2");
        }
        SharedUtil.setChannel(userMessage.getChannel());
        SharedUtil.setHxId(hxId);
        // 创建一个自己的环信头像
        MyUserProvider.getInstance().saveContact(hxId, userMessage.getNickName(), userMessage.getAvatar());

        if (presenter.getDisposables() != null) {
            presenter.getDisposables().add(DaoManager.getInstance(this)
                    .queryUser(hxId)
                    .onErrorResumeNext(error -> {
                        // 处理错误，转换为一个可以继续链式调用的类型
                        if (error instanceof EmptyResultSetException) {
                            return Single.just(null);
                        } else {
                            return Single.error(error);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> onExistingUserFound(hxId, userMessage, result),
                            error -> onUserLookupError(hxId, userMessage, error)
                    )
            );
        }
    }

    /**
     * A found row is refreshed with the current nickname, avatar and city. A null result writes
     * nothing.
     */
    private void onExistingUserFound(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage, EMMUser existingUser) {
        if (existingUser != null) {
            insertUserMessage(new EMMUser(hxId, userMessage.getNickName(), userMessage.getAvatar(), userMessage.getUserCity()));
        }
    }

    /**
     * Every lookup error leads to inserting a new row, whatever caused the error.
     */
    private void onUserLookupError(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage, Throwable error) {
        insertNewUser(new EMMUser(hxId, userMessage.getNickName(), userMessage.getAvatar(), userMessage.getUserCity()));
    }

    public void insertNewUser(EMMUser userEntity) {
        // Skipped when the presenter has no disposables or the entity is null. The insert runs on
        // the io scheduler, and its empty callbacks drop both success and failure.
        if (presenter.getDisposables() != null && userEntity != null) {
            presenter.getDisposables().add(DaoManager.getInstance(this)
                    .saveUser(userEntity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> onInsertSuccess(),
                            error -> onInsertError(error)
                    )
            );
        }
    }

    private void onInsertSuccess() {
    }

    private void onInsertError(Throwable error) {
    }
}
