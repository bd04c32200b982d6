/*
 * Backs the password login fragment with two requests: loginByPassword exchanges username,
 * password and device details for an AuthTokenBean, and loadLoginUserInfo fetches the user with
 * the inviteCode include for a given token. Replies are routed by code: 200 goes to
 * onAuthTokenSuccess or onLoginResult, login codes 4012 and 403 close the wait dialog and show the
 * message through showLoadingDialog, and all other codes, 4001 included, close the dialog and call
 * reponseError. Transport errors reach onError, which also closes the dialog first. The presenter
 * does not start the user load itself after a token arrives.
 */
package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.login.view.LoginPwdFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.utils.SharedUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class LoginPwdPresenter extends BasePresenter<EmptyModel, LoginPwdFragment> {
    private static final Logger logger = LoggerFactory.getLogger(LoginPwdPresenter.class);

    /**
     * Supplies an EmptyModel bound to this presenter.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 加载用户信息: 包含邀请码
     */
    public void loadLoginUserInfo(String authToken) {
        // Catches exceptions raised while the call is built or submitted.
        try{
            // The inviteCode include makes the returned user carry the invite code.
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(authToken, "inviteCode"), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // The dialog is closed before logging and showing the failure; the log line
                    // omits the message.
                    LoginPwdPresenter.this.view.dismissWaitDialog();
                    logger.error("请求失败");
                    LoginPwdPresenter.this.view.reponseError(message);
                }

                // Same mapping as the phone login user load: 200 goes to onLoginResult, and
                // anything else, 4001 included, closes the dialog and shows the message.
                public void handleResult(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");
                    String message;
                    int code = loginUserInfoBean.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the dialog stays open and the bean is handed to
                            // onLoginResult.
                            LoginPwdPresenter.this.view.onLoginResult(loginUserInfoBean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = loginUserInfoBean.getMessage();
                            LoginPwdPresenter.this.view.reponseError(message);
                            break;
                        default:
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = loginUserInfoBean.getMessage();
                            LoginPwdPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Caught exceptions are printed only; the dialog is not closed.
            e.printStackTrace();
        }
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String grantType, String loginType, String username, String password, String jiguangId, String platform, String identification, Long build, String androidId, String channel, String model, String imei, String systemVersion, String sdkVersion, String version, String manufacturer) {
        // Exceptions raised while the password-login call is built or submitted are caught below.
        try{
            // The password form of /oauth/token that the audit set sends too; the oaid and the app
            // key are appended. Model, system and SDK versions and the manufacturer are not sent.
            request(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin(grantType, loginType, username, password, jiguangId, platform, identification, build, version, channel, imei, androidId, SharedUtil.getOaid(), "YOUR_APP_KEY"), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // A transport failure closes the wait dialog, logs fixed text and shows the
                    // message.
                    LoginPwdPresenter.this.view.dismissWaitDialog();
                    logger.error("请求失败");
                    LoginPwdPresenter.this.view.reponseError(message);
                }

                public void handleResult(AuthTokenBean authTokenBean) {
                    String message;
                    // The reply code is unboxed to int to pick a branch.
                    int code = authTokenBean.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the token bean goes to onAuthTokenSuccess with the dialog
                            // still open.
                            LoginPwdPresenter.this.view.onAuthTokenSuccess(authTokenBean);
                            break;
                        // 4012 and 403 both close the dialog and pass the server message to
                        // showLoadingDialog.
                        case 4012:
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = authTokenBean.getMessage();
                            LoginPwdPresenter.this.view.showLoadingDialog(message);
                            break;
                        case 403:
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = authTokenBean.getMessage();
                            LoginPwdPresenter.this.view.showLoadingDialog(message);
                            break;
                        // Code 4001 is logged, then the wait dialog is closed and the server message shown.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = authTokenBean.getMessage();
                            LoginPwdPresenter.this.view.reponseError(message);
                            break;
                        default:
                            // Example: a reply with code 500 and message m closes the dialog and
                            // calls reponseError(m).
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = authTokenBean.getMessage();
                            LoginPwdPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Caught exceptions are printed only and no view method is called.
            e.printStackTrace();
        }
    }
}
