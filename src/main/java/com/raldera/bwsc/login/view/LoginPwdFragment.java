/*
 * Runs account-and-password sign-in. The login click passes emulator and host-activity checks,
 * gathers device details and sends them with the credentials to the presenter. The eye button
 * toggles password visibility, and the forget link opens ForgetPwdActivity. onAuthTokenSuccess
 * stores the token and requests the profile, and onLoginResult either opens the profile-completion
 * screen or logs into the EMClient chat server. A completed chat login sets loggedIn, saves the
 * profile to SharedUtil and MyUserProvider, and syncs an EMMUser row via DaoManager on the io
 * scheduler. Every loginIm call also schedules a 3-second check that calls loginIm again while the
 * client reports a session but loggedIn is still false.
 */
package com.raldera.bwsc.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.presenter.LoginPwdPresenter;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;
import com.snail.antifake.jni.EmulatorDetectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.raldera.bwsc.databinding.FragmentPwdLoginBinding;
import androidx.room.rxjava3.EmptyResultSetException;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.login.widget.AccountCloseDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.widget.MyUserProvider;
import com.raldera.bwsc.utils.DeviceUUIDUtils;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles clicks on the login button, the eye icon and the forget link, and receives the account
 * dialog's cancel and ban callbacks.
 */
public class LoginPwdFragment extends BaseFragment<LoginPwdPresenter> implements AccountCloseDialog.DialogListener, View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(LoginPwdFragment.class);
    public static LoginPwdFragment instance = null;
    public FragmentPwdLoginBinding binding;
    public WaitingDialog waitDialog;
    public AccountCloseDialog progressDialog;
    /**
     * Starts false, so the first tap on the eye shows the password.
     */
    public boolean passwordVisible = false;//眼睛是否可见
    /**
     * Set to true only inside the two completed-login paths of the chat callback and never reset
     * in this class. The delayed check in loginIm reads it to decide whether to retry.
     */
    public boolean loggedIn = false;

    public final void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Creates a new non-cancelable dialog on each call and overwrites the field, so
     * dismissProgressDialog closes only the latest one.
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
        // Overwrites any earlier reference, so dismissWaitDialog only reaches the most recent
        // dialog.
        waitDialog = new WaitingDialog(getContext(), true);
        waitDialog.show();
    }

    /**
     * A messageFlag of 0 stores only the user id and opens ImproveInfoActivity with the invite
     * code. A value of 1, 2 or 3 starts the chat login with the hxId. Other values match neither
     * branch.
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
    public LoginPwdPresenter createPresenter() {
        return new LoginPwdPresenter();
    }

    /**
     * Inserts a new EMMUser row after a failed lookup. A null entity or a missing disposables
     * container skips the database call.
     */
    public void saveUserToDb(EMMUser data) {
        if (presenter.getDisposables() == null) {
            return;
        }
        if (data == null)
            return;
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
     * Logs the client's connected, logged-in-before and logged-in states, calls login, and then
     * schedules the delayed state check below.
     */
    public final void loginIm(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        LOG.error("登录环信的userName " + userName + EMClient.getInstance().isConnected());
        LOG.error("登录环信的userName " + userName + EMClient.getInstance().isLoggedInBefore());
        LOG.error("登录环信的userName " + userName + EMClient.getInstance().isLoggedIn());
        EMClient.getInstance().login(userName, "<IM_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                saveLoginInfoOnFragment(LoginPwdFragment.this, userName, userData);
                // Set before the activity switch so that a pending delayed check sees the login as
                // done and does not retry.
                loggedIn = true;
                Intent mainIntent = new Intent(getActivity(), MainActivity2.class);
                mainIntent.putExtra("page", 0)
                        .putExtra("normal", SharedUtil.getNormal());
                // Only this path clears the back stack above MainActivity2. The already-logged-in
                // path below starts it without CLEAR_TOP.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                getActivity().finish();
            }

            @Override
            public void onProgress(int progress, String status) {
                LOG.error("progress！" + status);
            }

            @Override
            public void onError(int code, String message) {
                LOG.error("登录聊天服务器失败！" + message + ",,code:" + code);
                dismissWaitDialog();
                if (code == EMError.USER_ALREADY_LOGIN) { //已经登录成功了
                    LOG.error("用户已经登录了 --登录聊天服务器成功！");
                    saveLoginInfoOnFragment(LoginPwdFragment.this, userName, userData);
                    loggedIn = true;
                    Intent mainIntent = new Intent(getActivity(), MainActivity2.class);
                    mainIntent.putExtra("page", 0)
                            .putExtra("normal", SharedUtil.getNormal());
                    startActivity(mainIntent);
                    getActivity().finish();
                } else {
                    // Every other error code only shows a toast. The wait dialog is already gone,
                    // so the user can retry.
                    reponseError("登录失败" + message);
                }
            }
        });

        // 延迟执行判断登录状态的逻辑
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EMClient.getInstance().isLoggedIn() && !loggedIn) {
                    retryImLogin(LoginPwdFragment.this, userName, userData);
                }
            }
        }, 3000); // 3秒钟后执行判断

    }

    /**
     * Static bridge used by the delayed Runnable to call loginIm on this fragment.
     */
    public static void retryImLogin(LoginPwdFragment loginPwdFragment, String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        loginPwdFragment.loginIm(userName, userData);
    }

    public static void saveLoginInfoOnFragment(LoginPwdFragment loginPwdFragment, String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        loginPwdFragment.saveLoginInfo(userName, userData);
    }

    /**
     * Persists the token bean before the profile request is issued with its access token.
     */
    public void onAuthTokenSuccess(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        SharedUtil.saveAuthToken(authTokenBean);
        presenter.loadLoginUserInfo(access_token);
    }

    /**
     * hxId is stored via setHxId, cached with the nickname and avatar, and used as the db key.
     * Sex is normalised so that 1 stays "1" and anything else becomes "2".
     */
    public final void saveLoginInfo(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        //加载所有会话到内存
        EMClient.getInstance().chatManager().loadAllConversations();
        LOG.error("登录聊天服务器成功！");
        LOG.error("{出生日期}---------" + userData.getBron());
        LOG.error("{会员}---------" + userData.getVipTime());
        // Every profile field goes into SharedUtil on the calling thread before the db sync.
        // Numeric ids become strings through concatenation with an empty string.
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
        MyUserProvider.getInstance().put(hxId, userData.getNickName(), userData.getAvatar());
        // Without a disposables container, the SharedUtil and MyUserProvider updates still stand,
        // but the database is not touched.
        if (presenter.getDisposables() == null) {
            return;
        }
        // EmptyResultSetException becomes a null result; other errors lead to saving a fresh entity.
        presenter.getDisposables().add(DaoManager.getInstance(getActivity())
                .queryUser(hxId)
                .onErrorResumeNext(throwable -> resumeOnUserNotFound(throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> {
                            onUserQueried(hxId, userData, user);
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
     * The throwable is not examined. Any lookup failure saves an entity built from the hxId,
     * nickname, avatar and city.
     */
    private void onUserQueryError(String hxId, LoginUserInfoBean.DataDTO.UserMessageDTO userData, Throwable throwable) {
        // 处理查询用户出错
        saveUserToDb(new EMMUser(hxId, userData.getNickName(), userData.getAvatar(), userData.getUserCity()));
    }

    /**
     * Only EmptyResultSetException is absorbed; other throwables go to the error branch.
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
     * Closes the account dialog, so it must follow a showProgressDialog call.
     */
    @Override
    public void onDialogCancel() {
        dismissProgressDialog();
    }

    /**
     * Runs updateUser with the entity, using getContext() as the DaoManager context.
     */
    public void insertUser(EMMUser data) {
        // Returns without work when there is no disposables container. In this class it is called
        // only from onUserQueried, which always passes a newly built entity.
        if (presenter.getDisposables() == null) {
            return;
        }
        presenter.getDisposables().add(DaoManager.getInstance(getContext())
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

    @Override
    public void onAccountBanned() {
        // Opens ClientServiceNormalActivity with type "ban" and then closes the account dialog,
        // leaving this activity in place.
        Intent intent = new Intent(getActivity(), ClientServiceNormalActivity.class);
        intent.putExtra("type", "ban");
        startActivity(intent);
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwd_login_btn:
                // break here leaves the switch, with the same effect as return. The host-activity
                // check below casts getActivity() to LoginActivity, so this fragment must live in
                // that activity.
                if (EmulatorDetectUtil.isEmulatorFromAll(getContext())) {
                    ToastUtil.show(getContext(), "不能在模拟器上使用！");
                    break;
                }
                String account = binding.pwdLoginInputNumber.getText().toString().trim();
                String password = binding.pwdLoginInputPwd.getText().toString().trim();
                if (!((LoginActivity) getActivity()).isLoginAllowed()) {
                    ((LoginActivity) getActivity()).showLoginNotAllowed();
                    break;
                }
                // Both trimmed fields must be non-empty, or one shared toast is shown. Unlike the
                // phone flow, there is no format check and no isClickAllowed throttle, so repeated
                // taps each send a request.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    showWaitDialog();
                    // jgId is the IMEI with a "jg_" prefix, so it comes from the same value that
                    // is also sent as imei.
                    String jgId = "jg_" + (DeviceUtil.getImei(getContext()));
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
                    presenter.loginByPassword("password", "password", account, password,
                            jgId, platform, deviceId, build, androidId, channel, model, imei, systemVersion, sdkVersion, version, manufacturer);
                } else {
                    showToast(getString(R.string.enter_not_empty));
                }
                break;
            case R.id.pwd_login_eyes:
                if (!passwordVisible) {
                    // The "off" icon is shown while the password is visible.
                    binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes_off);
                    // VISIBLE_PASSWORD is set with the class-text flag. Hiding restores the class-text
                    // plus password pair.
                    binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                } else {
                    binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes);
                    binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                }
                break;
            case R.id.pwd_login_forgetpwd:
                // Only the emulator check guards this link. The host-activity check is not applied
                // here.
                if (EmulatorDetectUtil.isEmulatorFromAll(getContext())) {
                    ToastUtil.show(getContext(), "不能在模拟器上使用！");
                    return;
                }
                Intent intent = new Intent(getContext(), ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root. All three
        // views route to onClick, which tells them apart by view id.
        binding = FragmentPwdLoginBinding.inflate(inflater, container, false);
        binding.pwdLoginBtn.setOnClickListener(this);
        binding.pwdLoginForgetpwd.setOnClickListener(this);
        binding.pwdLoginEyes.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Toasts through ToastUtil with the activity as context, while showToast passes getContext().
     */
    public void reponseError(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

}
