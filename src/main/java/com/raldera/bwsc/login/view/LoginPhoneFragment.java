/*
 * Runs phone-number sign-in with an SMS code. onClick checks the input, starts a 60-second
 * countdown and asks the presenter to send a code; onSendCodeResult then records msgId. A later
 * login click passes the phone, code, msgId and device details to the presenter. Results come back
 * through onAuthTokenSuccess, which stores the token and requests the profile, and onLoginResult,
 * which either opens the profile-completion screen or logs into the EMClient chat server. A chat
 * login copies the profile into SharedUtil and MyUserProvider, then syncs a local EMMUser row
 * through DaoManager on the io scheduler, tracked in the presenter's disposables container.
 */
package com.raldera.bwsc.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.presenter.LoginPhonePresenter;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.raldera.bwsc.databinding.FragmentPhoneLoginBinding;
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
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the click listener for both buttons and as the AccountCloseDialog listener, so dialog
 * cancel and ban actions come back to this fragment.
 */
public class LoginPhoneFragment extends BaseFragment<LoginPhonePresenter> implements AccountCloseDialog.DialogListener, View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(LoginPhoneFragment.class);
    public static LoginPhoneFragment instance = null;
    public String phone;
    public String smsCode;
    /**
     * Stays null until a code send succeeds. The login click stops with a toast while it is null,
     * so each fragment instance must request a code before logging in.
     */
    public String msgId = null;
    public FragmentPhoneLoginBinding binding;
    public AccountCloseDialog progressDialog;
    public WaitingDialog waitDialog;

    public final void  showToast(String msg){
        ToastUtil.show(getContext(),msg);
    }

    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Builds a new dialog on every call and overwrites the field, so dismissProgressDialog closes
     * only the latest one. Cancel-on-touch-outside and back cancel are both off, so the dialog
     * closes only through the listener callbacks.
     */
    public void showProgressDialog(String reason) {
        progressDialog = new AccountCloseDialog(getContext(), reason);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setDialogListener(this);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void showLoadingDialog(String reason) {
        showProgressDialog(reason);
    }

    /**
     * 取消等待框
     */
    public void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog() {
        // Replaces any earlier reference, so dismissWaitDialog acts only on the dialog created
        // most recently.
        waitDialog = new WaitingDialog(getContext(), true);
        waitDialog.show();
    }

    /**
     * Branches on the server's messageFlag. A value of 0 stores only the user id and opens
     * ImproveInfoActivity with the invite code, and this activity stays open. A value of 1, 2 or 3
     * logs into the chat server with the returned hxId. Any other value matches neither branch.
     */
    public void onLoginResult(LoginUserInfoBean item) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userData = item.getData().getUserMessage();
        if (userData.getMessageFlag() == 0) {
            dismissWaitDialog();
            SharedUtil.setUserId(userData.getUserId() + "");
            String inviteCode = item.getData().getInviteCode();
            Intent mainIntent = new Intent(getActivity(), ImproveInfoActivity.class);
            mainIntent.putExtra("inviteCode", inviteCode);
            startActivity(mainIntent);
        } else if (userData.getMessageFlag() == 1 || userData.getMessageFlag() == 2 || userData.getMessageFlag() == 3) {
            loginIm(item.getData().getHxId(), userData);
        }
    }

    @Override
    public LoginPhonePresenter createPresenter() {
        return new LoginPhonePresenter();
    }

    /**
     * Inserts a new EMMUser row. It is reached from onUserQueryError when the lookup in
     * saveLoginInfo fails. A null entity or a missing disposables container returns without any
     * database work.
     */
    public void saveUserToDb(EMMUser data) {
        if (presenter.getDisposables() == null) {
            return;
        }
        if (data == null) return;
        presenter.getDisposables().add(DaoManager.getInstance(getActivity()).saveUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            onDataSaved();
                        },
                        throwable -> {
                            onDataSaveError(throwable);
                        }
                )
        );
    }

    public static void onDataSaved() {
        // 数据保存成功的处理
    }

    public static void onDataSaveError(Throwable throwable) {
        // 数据保存失败的处理
    }

    /**
     * Logs into the chat server under the hxId. Both a plain success and the USER_ALREADY_LOGIN
     * error count as a completed login: each saves the profile, starts MainActivity2 on page 0 and
     * finishes the host activity.
     */
    public final void loginIm(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        EMClient.getInstance().login(userName, "<IM_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                saveLoginInfoOnFragment(LoginPhoneFragment.this, userName, userData);
                Intent mainIntent = new Intent(getActivity(), MainActivity2.class);
                mainIntent.putExtra("page", 0)
                        .putExtra("normal", SharedUtil.getNormal());
                // CLEAR_TOP is set only on this path. The already-logged-in path below starts
                // MainActivity2 without it.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                getActivity().finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LOG.error("登录聊天服务器失败！" + message);
                dismissWaitDialog();
                if (code == EMError.USER_ALREADY_LOGIN) { //已经登录成功了
                    LOG.error("用户已经登录了 --登录聊天服务器成功！");
                    saveLoginInfoOnFragment(LoginPhoneFragment.this, userName, userData);
                    Intent mainIntent = new Intent(getActivity(), MainActivity2.class);
                    mainIntent.putExtra("page", 0)
                            .putExtra("normal", SharedUtil.getNormal());
                    startActivity(mainIntent);
                    getActivity().finish();
                } else {
                    // Every other error code only shows a toast. The wait dialog was already
                    // dismissed above, so the user can tap login again.
                    reponseError("登录失败" + message);
                }
            }

        });
    }

    /**
     * Static bridge that lets the anonymous callback reach this fragment's saveLoginInfo.
     */
    public static void saveLoginInfoOnFragment(LoginPhoneFragment loginPhoneFragment, String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        loginPhoneFragment.saveLoginInfo(userName, userData);
    }

    /**
     * 短信发送
     */
    public void onSendCodeResult(SendCodeBean registInfoBean) {
        // On success the new msgId satisfies the login click's last check. On failure the server
        // message is shown and any msgId from an earlier successful send is kept, because it is
        // not cleared here.
        if (registInfoBean.getSuccess()) {
            msgId = registInfoBean.getData().getMsg_id();
            showToast(getString(R.string.send_code_success));

        } else {
            Toast.makeText(getContext(), registInfoBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Persists the whole token bean before the profile request is issued with its access token, so
     * the token is stored whatever that request returns.
     */
    public void onAuthTokenSuccess(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        SharedUtil.saveAuthToken(authTokenBean);
        presenter.loadLoginUserInfo(access_token);
    }

    /**
     * hxId is stored via setHxId and used as the contact cache key
     * and the local db key. Sex is normalised: 1 stays "1", and every other value becomes "2".
     */
    public final void saveLoginInfo(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        //加载所有会话到内存
        EMClient.getInstance().chatManager().loadAllConversations();
        LOG.error("登录聊天服务器成功！");
        LOG.error("{出生日期}---------" + userData.getBron());
        LOG.error("{会员}---------" + userData.getVipTime());
        // Every profile field is written to SharedUtil on the calling thread before any database
        // work starts. Numeric ids are turned into strings by concatenating them with an empty
        // string.
        SharedUtil.setUserId(userData.getUserId() + "");
        SharedUtil.setAvatarThumbnail(userData.getAvatarThumbnail());
        SharedUtil.setNickName(userData.getNickName());
        SharedUtil.setBirthday(userData.getBron());
        SharedUtil.setUserCity(userData.getUserCity());
        SharedUtil.setJob(userData.getJob());
        SharedUtil.setVipTime(userData.getVipTime());
        SharedUtil.setAuthenticationType(userData.getAuthenticationType() + "");
        SharedUtil.setPhoneNumber(userData.getPhoneNumber());
        SharedUtil.setMessageFlag(userData.getMessageFlag());
        SharedUtil.setGuest(userData.isGuest());
        if (userData.getSex() == 1) {
            SharedUtil.setSex("1");
        } else {
            SharedUtil.setSex("2");
        }
        SharedUtil.setChannel(userData.getChannel());
        SharedUtil.setHxId(hxId);
        // Puts the nickname and avatar into the MyUserProvider singleton under the hxId before the
        // db sync begins.
        MyUserProvider.getInstance().put(hxId, userData.getNickName(), userData.getAvatar());
        // Without a disposables container, the SharedUtil and provider updates above still stand,
        // but the local database is not touched.
        if (presenter.getDisposables() == null) {
            return;
        }
        // A found user goes to onUserQueried. An EmptyResultSetException is mapped by resumeOnUserNotFound;
        // any other error reaches onUserQueryError, which saves a fresh entity.
        presenter.getDisposables().add(DaoManager.getInstance(getActivity())
                .queryUser(hxId)
                .onErrorResumeNext(throwable -> resumeOnUserNotFound(throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userList -> {
                            onUserQueried(hxId, userData, userList);
                        },
                        throwable -> {
                            onUserQueryError(hxId, userData, throwable);
                        }
                )
        );
    }

    /**
     * Calls updateUser with an entity built from the login data only when the lookup returned a
     * user. A null result writes nothing.
     */
    private void onUserQueried(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userData, EMMUser user) {
        if (user != null) {
            insertUser(new EMMUser(hxId, userData.getNickName(),
                    userData.getAvatar(), userData.getUserCity()));
        }
    }

    /**
     * The throwable is not inspected. Any lookup failure leads to saveUserToDb with an entity
     * built from the hxId, nickname, avatar and city.
     */
    private void onUserQueryError(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userData, Throwable throwable) {
        // 处理查询用户出错
        saveUserToDb(new EMMUser(hxId, userData.getNickName(), userData.getAvatar(), userData.getUserCity()));
    }

    /**
     * Only EmptyResultSetException is absorbed; every other throwable is passed on to the subscriber's error
     * branch.
     */
    public static SingleSource<EMMUser> resumeOnUserNotFound(Throwable throwable) {
        if (throwable instanceof EmptyResultSetException) {
            // 处理 EmptyResultSetException 的逻辑，这里返回 null
            return Single.just(null);
        } else {
            // 其他错误，继续传递错误
            return Single.error(throwable);
        }
    }

    /**
     * Closes the account dialog, so it is only reachable after showProgressDialog has created one.
     */
    @Override
    public void onDialogCancel() {
        dismissProgressDialog();
    }

    /**
     * Runs DaoManager.updateUser with the entity on io and reports on the main thread. Does
     * nothing when there is no disposable container.
     */
    public void insertUser(EMMUser data) {

        if (presenter.getDisposables() == null) {
            return;
        }
        presenter.getDisposables().add(DaoManager.getInstance(getActivity())
                .updateUser(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            onDbInsertSuccess();
                        },
                        throwable -> {
                            onDbInsertError(throwable);
                        }
                )
        );
    }

    public static void onDbInsertSuccess() {

    }

    public static void onDbInsertError(Throwable throwable) {
        // 处理插入用户出错
    }

    /**
     * Opens ClientServiceNormalActivity with type "ban" and then closes the account dialog. This
     * activity is not finished and stays underneath.
     */
    @Override
    public void onAccountBanned() {
        Intent intent = new Intent(getActivity(), ClientServiceNormalActivity.class);
        intent.putExtra("type", "ban");
        startActivity(intent);
        dismissProgressDialog();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_login_btn:
                // The emulator check runs first, then the host activity's gate. Both gates cast
                // getActivity() to LoginActivity, so the fragment must be hosted by that activity
                // or the cast throws.
                if (EmulatorDetectUtil.isEmulatorFromAll(getContext())) {
                    ToastUtil.show(getContext(), "不能在模拟器上使用！");
                    return;
                }
                if (!((LoginActivity) getActivity()).isLoginAllowed()) {
                    ((LoginActivity) getActivity()).showLoginNotAllowed();
                    return;
                }

                // The trimmed values are kept in fields. The checks run in order: empty phone,
                // phone format, empty code, then missing msgId. The first failure shows its toast
                // and returns.
                phone = binding.numberInputNumber.getText().toString().trim();
                smsCode = binding.numberInputCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.enter_not_empty));
                    return;
                }
                if (!PhoneFormatCheckUtils.isPhoneNumber(phone)) {
                    showToast(getString(R.string.please_enter_true_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast(getString(R.string.enter_not_empty));
                    return;
                }
                if (msgId == null) {
                    showToast(getString(R.string.please_send_code_new));
                    return;
                }
                // When isClickAllowed returns false the tap does nothing, with no dialog and no
                // toast.
                if (HelperUtils.isClickAllowed()) {
                    showWaitDialog();
                    // jgId is the IMEI with a "jg_" prefix, so it comes from the same value that
                    // is also sent as imei.
                    String jgId = "jg_" +(DeviceUtil.getImei(getContext()));
                    String deviceId = DeviceUUIDUtils.getInstance().getDeviceId(getContext());
                    String imei = DeviceUtil.getImei(getContext());
                    String model = DeviceUtil.getModel(getContext());
                    long build = DeviceUtil.getVersionCode(getContext());
                    String androidId = DeviceUtil.getAndroidId(getContext());
                    String channel = HelperUtils.getChannel(getContext());
                    String platform = "android";
                    String systemVersion = DeviceUtil.getSystemVersion();
                    String sdkVersion = DeviceUtil.getSdkVersion();
                    String version = DeviceUtil.getVersion();
                    String manufacturer = DeviceUtil.getManufacturer(getContext());
                    // Grant type "password" with login type "phone_code". The SMS code travels
                    // alongside msgId.
                    presenter.loginByNumber("password", "phone_code", phone, smsCode, msgId,
                            jgId, platform, deviceId, build, androidId, channel,model,imei,systemVersion,sdkVersion,version,manufacturer);
                }
                break;
            // Unlike the login button, sending a code skips the emulator check. The phone is
            // stored in the field before the gate is checked.
            case R.id.number_send_code:
                phone = binding.numberInputNumber.getText().toString().trim();
                if (!((LoginActivity) getActivity()).isLoginAllowed()) {
                    ((LoginActivity) getActivity()).showLoginNotAllowed();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.enter_not_empty));
                    return;
                }
                if (HelperUtils.isClickAllowed()) {
                    if (PhoneFormatCheckUtils.isPhoneNumber(phone)) {
                        // The countdown starts only after the format check passes and before the
                        // request goes out: 60 * 1000 = 60000 ms with 1000 ms ticks gives 60 ticks
                        // on the send button.
                        new CountDownTimerUtils2(binding.numberSendCode, getContext(), 60 * 1000, 1000)
                                .start();
                        presenter.sendLoginCode(phone);
                    } else {
                        showToast(getString(R.string.please_enter_true_phone_number));
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root. Both buttons
        // route to onClick, which tells them apart by view id.
        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false);
        binding.numberSendCode.setOnClickListener(this);
        binding.numberLoginBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Toasts through ToastUtil with the activity as context, whereas showToast passes
     * getContext().
     */
    public void reponseError(String msg) {
        ToastUtil.show(getActivity(), msg);
    }
}
