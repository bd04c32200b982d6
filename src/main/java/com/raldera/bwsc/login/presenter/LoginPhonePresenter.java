/*
 * Backs the phone-number login fragment with three requests: sendLoginCode asks for an SMS code,
 * loginByNumber exchanges the code and device details for an AuthTokenBean, and loadLoginUserInfo
 * fetches the user with the inviteCode include. The presenter does not chain these calls itself;
 * each success is handed to the view through onSendCodeResult, onAuthTokenSuccess or
 * onLoginResult. In the login and user-load calls, failure paths close the view's wait dialog
 * before showing a message, while a 200 leaves the dialog alone. Login codes 4012 and 403 show
 * their message through showLoadingDialog instead of reponseError.
 */
package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.login.view.LoginPhoneFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.utils.SharedUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class LoginPhonePresenter extends BasePresenter<EmptyModel, LoginPhoneFragment> {
    private static final Logger logger = LoggerFactory.getLogger(LoginPhonePresenter.class);
    /**
     * Supplies an EmptyModel bound to this presenter.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 发送登录验证码
     */
    public void sendLoginCode(String phoneNumber) {
        // Catches exceptions raised while the call is built or submitted.
        try{
            // This overload carries only the phone number, with no app key argument.
            request(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phoneNumber), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // No wait dialog is closed on this path, unlike the login and user-load
                    // failures below.
                    LoginPhonePresenter.this.view.reponseError(message);
                }

                public void handleResult(SendCodeBean sendCodeBean) {
                    // Success is logged at error level before the code is inspected.
                    logger.error("请求成功");
                    String message;
                    int code = sendCodeBean.getCode();
                    switch (code) {
                        case 200:
                            LoginPhonePresenter.this.view.onSendCodeResult(sendCodeBean);
                            break;
                        // 4001 is logged only, so the fragment gets no callback for it.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Example: a reply with code 4290 and message m makes the fragment
                            // show m.
                            message = sendCodeBean.getMessage();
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
     */
    public void loginByNumber(String grantType, String loginType, String username, String code, String msgId, String jiguangId, String platform, String identification, Long build, String androidId, String channel, String model, String imei, String systemVersion, String sdkVersion, String version, String manufacturer) {
        // Exceptions raised while the call is built or submitted are caught below.
        try{
            // The SMS-code form of /oauth/token that the audit set sends too; the oaid and the app
            // key are appended. Model, system and SDK versions and the manufacturer are not sent.
            request(IHttpClient.getInstance().getApi(LoginApi.class).numberLogin(grantType, loginType, username, code, msgId, jiguangId, platform, identification, build, version, channel, imei, androidId, SharedUtil.getOaid(), "YOUR_APP_KEY"), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // The wait dialog is closed before the error is shown so it does not stay up
                    // after a failed request.
                    LoginPhonePresenter.this.view.dismissWaitDialog();
                    LoginPhonePresenter.this.view.reponseError(message);
                }

                public void handleResult(AuthTokenBean result) {
                    logger.error("请求成功");
                    String message;
                    int code = result.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the dialog is left open and the token bean goes to
                            // onAuthTokenSuccess.
                            LoginPhonePresenter.this.view.onAuthTokenSuccess(result);
                            break;
                        // 4012 and 403 are handled identically: close the dialog, then pass the
                        // server message to showLoadingDialog.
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
                        // Code 4001 is logged, then the wait dialog is closed and the server message shown.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = result.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                        default:
                            // Example: a reply with code 500 and message m closes the dialog and
                            // calls reponseError(m).
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = result.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Caught exceptions are printed and no dialog is closed.
            e.printStackTrace();
        }
    }

    /**
     * 加载用户信息: 包含邀请码
     */
    public void loadLoginUserInfo(String authToken) {
        try{
            // Requests the login user with the inviteCode include so the reply carries the invite
            // code.
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(authToken, "inviteCode"), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // The dialog is closed first, then the failure is logged with its message and
                    // shown.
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
                            // On 200 the wait dialog stays open and the bean goes to
                            // onLoginResult.
                            LoginPhonePresenter.this.view.onLoginResult(loginUserInfoBean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = loginUserInfoBean.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                        default:
                            // Every other non-200 code closes the wait dialog before
                            // showing the server message.
                            LoginPhonePresenter.this.view.dismissWaitDialog();
                            message = loginUserInfoBean.getMessage();
                            LoginPhonePresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Build or submit exceptions are only printed; the dialog is not closed for them.
            e.printStackTrace();
        }
    }
}
