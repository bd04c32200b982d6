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

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.ContactCache;
import unnamed.DeviceIdHelper;
import unnamed.DeviceInfo;
import unnamed.FragmentLoginPwdBinding;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.MessageDialog2;
import unnamed.ToastUtils;
import unnamed.UserEntity;
import unnamed.UserPrefs;

/**
 * Login screen for an account and password, with a password-visibility toggle and a
 * forgot-password link.
 */
public class LoginPwdFragment extends BaseFragment<LoginPwdPresenter> implements MessageDialog2.DialogListener, View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(LoginPwdFragment.class);
    public static LoginPwdFragment instance = null;
    public FragmentLoginPwdBinding binding;
    public LoadingDialog waitDialog;
    public MessageDialog2 progressDialog;
    /**
     * Tracks which input type the password field currently has; the toggle flips it.
     */
    public boolean passwordVisible = false;//眼睛是否可见
    /**
     * Set by either successful chat-login path. The delayed check reads it so no retry follows a
     * handled success.
     */
    public boolean loggedIn = false;

    public final void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    public void showProgressDialog(String reason) {
        progressDialog = new MessageDialog2(getContext(), reason);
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
        waitDialog = new LoadingDialog(getContext(), true);
        waitDialog.show();
    }

    public void onLoginResult(LoginUserInfoBean item) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userData = item.getData().getUserMessage();
        if (userData.getMessageFlag() == 0) {
            dismissWaitDialog();
            UserPrefs.setUserId(userData.getUserId() + "");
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

    public void saveUserToDb(UserEntity data) {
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

    /**
     * Runs on the main thread after saveUser completes; the body is empty.
     */
    public static void onDataSaved() {
        // 数据保存成功的处理
    }

    public static void onDataSaveError(Throwable throwable) {
        // 数据保存失败的处理
    }


    /**
     * Same flow as the phone screen. It also sets loggedIn and schedules a follow-up check after
     * each attempt.
     */
    public final void loginIm(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        LOG.error("登录环信的userName " + userName + EMClient.getInstance().isConnected());
        LOG.error("登录环信的userName " + userName + EMClient.getInstance().isLoggedInBefore());
        LOG.error("登录环信的userName " + userName + EMClient.getInstance().isLoggedIn());
        EMClient.getInstance().login(userName, "<IM_PASSWORD>", new EMCallBack() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                // saveLoginInfo must run before the host activity finishes, because it reads
                // getActivity() for the db.
                saveLoginInfoOnFragment(LoginPwdFragment.this, userName, userData);
                loggedIn = true;
                Intent mainIntent = new Intent(getActivity(), MainActivity2.class);
                mainIntent.putExtra("page", 0)
                        .putExtra("normal", UserPrefs.getNormal());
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
                            .putExtra("normal", UserPrefs.getNormal());
                    startActivity(mainIntent);
                    getActivity().finish();
                } else {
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
     * Static bridge that re-enters loginIm on the given instance.
     */
    public static void retryImLogin(LoginPwdFragment loginPwdFragment, String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        loginPwdFragment.loginIm(userName, userData);
    }

    /**
     * Static bridge that forwards to saveLoginInfo.
     */
    public static void saveLoginInfoOnFragment(LoginPwdFragment loginPwdFragment, String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        loginPwdFragment.saveLoginInfo(userName, userData);
    }

    public void onAuthTokenSuccess(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        UserPrefs.saveAuthToken(authTokenBean);
        presenter.getUserInfo(access_token);
    }

    /**
     * pwd is the hx id: it is stored via setHxId, cached with the nickname and avatar, and used as
     * the db key. Sex is normalised so that 1 stays "1" and anything else becomes "2".
     */
    public final void saveLoginInfo(String pwd, LoginUserInfoBean.DataDTO.UserMessageDTO userData) {
        //加载所有会话到内存
        EMClient.getInstance().chatManager().loadAllConversations();
        LOG.error("登录聊天服务器成功！");
        LOG.error("{出生日期}---------" + userData.getBron());
        LOG.error("{会员}---------" + userData.getVipTime());
        UserPrefs.setUserId(userData.getUserId() + "");
        UserPrefs.setAvatarThumbnail(userData.getAvatarThumbnail());
        UserPrefs.setNickName(userData.getNickName());
        UserPrefs.setBirthday(userData.getBron());
        UserPrefs.setUserCity(userData.getUserCity());
        UserPrefs.setJob(userData.getJob());
        UserPrefs.setVipTime(userData.getVipTime());
        UserPrefs.setAuthenticationType(userData.getAuthenticationType() + "");
        UserPrefs.setPhoneNumber(userData.getPhoneNumber());
        UserPrefs.setMessageFlag(userData.getMessageFlag());
        UserPrefs.setGuest(userData.isGuest());
        if (userData.getSex() == 1) {
            UserPrefs.setSex("1");
        } else {
            UserPrefs.setSex("2");
        }
        UserPrefs.setChannel(userData.getChannel());
        UserPrefs.setHxId(pwd);
        ContactCache.getInstance().put(pwd, userData.getNickName(), userData.getAvatar());
        if (presenter.getDisposables() == null) {
            return;
        }
        // ApiException becomes a null result; other errors lead to saving a fresh entity.
        presenter.getDisposables().add(DaoManager.getInstance(getActivity())
                .queryUser(pwd)
                .onErrorResumeNext(throwable -> resumeOnUserNotFound(throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> {
                            onUserQueried(pwd, userData, user);
                        },
                        throwable -> {
                            onUserQueryError(pwd, userData, throwable);
                        }
                )
        );
    }

    private void onUserQueried(String pwd, LoginUserInfoBean.DataDTO.UserMessageDTO userData, UserEntity user) {
        if (user != null) {
            insertUser(new UserEntity(pwd, userData.getNickName(),
                    userData.getAvatar(), userData.getUserCity()));
        }
    }

    private void onUserQueryError(String pwd, LoginUserInfoBean.DataDTO.UserMessageDTO userData, Throwable throwable) {
        // 处理查询用户出错
        saveUserToDb(new UserEntity(pwd, userData.getNickName(), userData.getAvatar(), userData.getUserCity()));
    }

    /**
     * Only ApiException is absorbed; other throwables go to the error branch.
     */
    public static SingleSource resumeOnUserNotFound(Throwable throwable) {
        if (throwable instanceof ApiException) {
            // 处理 ApiException 的逻辑，这里返回 null
            return Single.just(null);
        } else {
            // 其他错误，继续传递错误
            return Single.error(throwable);
        }
    }

    @Override
    public void onDialogCancel() {
        dismissProgressDialog();
    }

    /**
     * Runs deleteUser with the entity, using getContext() as the DaoManager context.
     */
    public void insertUser(UserEntity data) {
        if (presenter.getDisposables() == null) {
            return;
        }
        presenter.getDisposables().add(DaoManager.getInstance(getContext())
                .deleteUser(data)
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
        Intent intent = new Intent(getActivity(), ClientServiceNormalActivity.class);
        intent.putExtra("type", "ban");
        startActivity(intent);
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // break has the same effect as return here, since nothing follows the switch.
                if (EmulatorDetectUtil.isEmulatorFromAll(getContext())) {
                    ToastUtils.show(getContext(), "不能在模拟器上使用！");
                    break;
                }
                // pwd holds the account text; the password comes from etPassword.
                String pwd = binding.etAccount.getText().toString().trim();
                String mEtPasswordStr = binding.etPassword.getText().toString().trim();
                if (!((LoginActivity) getActivity()).isLoginAllowed()) {
                    ((LoginActivity) getActivity()).showLoginNotAllowed();
                    break;
                }
                // Both fields must be non-empty. There is no format check on the account and no
                // click throttle.
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(mEtPasswordStr)) {
                    showWaitDialog();
                    String jgId = "jg_" + (DeviceInfo.getImei(getContext()));
                    String deviceId = DeviceIdHelper.getInstance().getDeviceId(getContext());
                    String imei = DeviceInfo.getImei(getContext());
                    String model = DeviceInfo.getModel(getContext());
                    long androidId = DeviceInfo.getAndroidId(getContext());
                    String uniqueId = DeviceInfo.getUniqueId(getContext());
                    String channel = AppUtils.getChannel(getContext());
                    String platform = "android";
                    String systemVersion = DeviceInfo.getSystemVersion();
                    String sdkVersion = DeviceInfo.getSdkVersion();
                    String version = DeviceInfo.getVersion();
                    String manufacturer = DeviceInfo.getManufacturer(getContext());
                    // Grant type and login type are both "password", and no msgId is sent.
                    presenter.login("password", "password", pwd, mEtPasswordStr,
                            jgId, platform, deviceId, androidId, uniqueId, channel, model, imei, systemVersion, sdkVersion, version, manufacturer);
                } else {
                    showToast(getString(2131886217));
                }
                break;
            case R.id.togglePasswordVisibility:
                if (!passwordVisible) {
                    binding.togglePasswordVisibility.setImageResource(2131689777);
                    // VISIBLE_PASSWORD is set without a class flag. Hiding restores the class-text
                    // plus password pair.
                    binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                } else {
                    binding.togglePasswordVisibility.setImageResource(2131689776);
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                }
                break;
            case R.id.tv_forgetPwd:
                // Forgot-password is also blocked on emulators.
                if (EmulatorDetectUtil.isEmulatorFromAll(getContext())) {
                    ToastUtils.show(getContext(), "不能在模拟器上使用！");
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
        // binding must exist before any click, which holds because the listeners are attached
        // right here.
        binding = FragmentLoginPwdBinding.inflate(inflater, container, false);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.togglePasswordVisibility.setOnClickListener(this);
        return binding.getRoot();
    }

    public void reponseError(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

}
