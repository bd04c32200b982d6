package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.login.view.LoginPwdFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import unnamed.BasePresenter;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.ResponseCallback;
import unnamed.UserPrefs;

/**
 * Presenter for password login. It logs in by name and password, then loads the user including the
 * invite code.
 */
public class LoginPwdPresenter extends BasePresenter<LoginPwdFragment, EmptyModel> {
    private static final Logger logger = LoggerFactory.getLogger(LoginPwdPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 加载用户信息: 包含邀请码
     */
    public void loadLoginUserInfo(String authToken) {
        try{
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(authToken, "inviteCode"), new ResponseCallback<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    LoginPwdPresenter.this.view.dismissWaitDialog();
                    logger.error("请求失败");
                    LoginPwdPresenter.this.view.reponseError(message);
                }

                // Same mapping as the phone login user load: 200 goes to onLoginResult, 4001 is
                // only logged, and anything else closes the dialog and shows the message.
                public void handleResult(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");
                    String message;
                    int code = loginUserInfoBean.getCode();
                    switch (code) {
                        case 200:
                            LoginPwdPresenter.this.view.onLoginResult(loginUserInfoBean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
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
            e.printStackTrace();
        }
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String loginName, String password, String deviceType, String deviceName, String deviceModel, String deviceBrand, String systemVersion, Long timestamp, String sign, String uid, String sex, String age, String ethnic, String identity, String expand1, String expand2) {
        try{
            // Same device fields as phone login but without appVersion. The device id and app key
            // are inserted after age.
            request(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin(loginName, password, deviceType, deviceName, deviceModel, deviceBrand, systemVersion, timestamp, sign, uid, sex, age, UserPrefs.getDeviceId(), "YOUR_APP_KEY", ethnic, identity, expand1, expand2), new ResponseCallback<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    LoginPwdPresenter.this.view.dismissWaitDialog();
                    logger.error("请求失败");
                    LoginPwdPresenter.this.view.reponseError(message);
                }

                public void handleResult(AuthTokenBean authTokenBean) {
                    String message;
                    int code = authTokenBean.getCode();
                    switch (code) {
                        // On 200 the wait dialog is left open.
                        case 200:
                            LoginPwdPresenter.this.view.onAuthTokenSuccess(authTokenBean);
                            break;
                        // Codes 4012 and 403 share one path: close the wait dialog, then show the
                        // server message with showLoadingDialog.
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
                        // Code 4001 is only logged, and the wait dialog stays open.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            LoginPwdPresenter.this.view.dismissWaitDialog();
                            message = authTokenBean.getMessage();
                            LoginPwdPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
