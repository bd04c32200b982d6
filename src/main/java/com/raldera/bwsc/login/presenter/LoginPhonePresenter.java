package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.login.view.LoginPhoneFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import unnamed.BasePresenter;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.ResponseCallback;
import unnamed.UserPrefs;

/**
 * Presenter for phone login. It sends the login code, logs in with phone and code, then loads the
 * user including the invite code.
 */
public class LoginPhonePresenter extends BasePresenter<LoginPhoneFragment, EmptyModel> {
    private static final Logger logger = LoggerFactory.getLogger(LoginPhonePresenter.class);
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 发送登录验证码
     */
    public void sendLoginCode(String phoneNumber) {
        try{
            // This sendCode overload takes only the phone number, while the reset flow uses one
            // that also passes the app key.
            request(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phoneNumber), new ResponseCallback<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    LoginPhonePresenter.this.view.reponseError(message);
                }

                public void handleResult(SendCodeBean sendCodeBean) {
                    logger.error("请求成功");
                    String message;
                    int code = sendCodeBean.getCode();
                    switch (code) {
                        case 200:
                            LoginPhonePresenter.this.view.onSendCodeResult(sendCodeBean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            message = (String) sendCodeBean.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * 手机验证码登录
     * @param deviceName 设备名称
     * @param deviceModel 设备型号
     * @param deviceBrand 设备品牌
     * @param systemVersion 系统版本
     * @param expand1 扩展字段1
     * @param expand2 扩展字段2
     */
    public void loginByNumber(String phoneNumber, String verifyCode, String deviceType, String deviceName, String deviceModel, String deviceBrand, String systemVersion, String appVersion, Long timestamp, String sign, String uid, String sex, String age, String ethnic, String identity, String expand1, String expand2) {
        try{
            // The device id is read from UserPrefs at call time and sent with the app key between
            // age and ethnic. Timestamp and sign come from the caller unchanged.
            request(IHttpClient.getInstance().getApi(LoginApi.class).numberLogin(phoneNumber, verifyCode, deviceType, deviceName, deviceModel, deviceBrand, systemVersion, appVersion, timestamp, sign, uid, sex, age, UserPrefs.getDeviceId(), "YOUR_APP_KEY", ethnic, identity, expand1, expand2), new ResponseCallback<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // The wait dialog is closed before the error is shown.
                    LoginPhonePresenter.this.view.dismissWaitDialog();
                    LoginPhonePresenter.this.view.reponseError(message);
                }

                public void handleResult(AuthTokenBean result) {
                    logger.error("请求成功");
                    String message;
                    int code = result.getCode();
                    switch (code) {
                        // On 200 the wait dialog is left open and onAuthTokenSuccess receives the
                        // token bean.
                        case 200:
                            LoginPhonePresenter.this.view.onAuthTokenSuccess(result);
                            break;
                        // Codes 4012 and 403 share one path: close the wait dialog, then show the
                        // server message with showLoadingDialog rather than reponseError.
                        case 4012:
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = result.getMessage();
                            LoginPhonePresenter.this.view.showLoadingDialog(message);
                            break;
                        case 403:
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = result.getMessage();
                            LoginPhonePresenter.this.view.showLoadingDialog(message);
                            break;
                        // Code 4001 is only logged and leaves the wait dialog open.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = result.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载用户信息: 包含邀请码
     */
    public void loadLoginUserInfo(String authToken) {
        try{
            // The "inviteCode" argument asks for the invite code to be included in the returned
            // user info.
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(authToken, "inviteCode"), new ResponseCallback<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    LoginPhonePresenter.this.view.dismissWaitDialog();
                    logger.error("请求失败 " + message);
                    LoginPhonePresenter.this.view.reponseError(message);
                }

                public void handleResult(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");
                    String message;
                    int code = loginUserInfoBean.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the user info goes to onLoginResult, and the wait dialog is
                            // not closed here.
                            LoginPhonePresenter.this.view.onLoginResult(loginUserInfoBean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Every other non-200 code except 4001 closes the wait dialog before
                            // showing the server message.
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = loginUserInfoBean.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
