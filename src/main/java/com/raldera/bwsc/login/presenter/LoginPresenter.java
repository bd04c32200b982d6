/*
 * Backs the main login activity with two requests: guestLogin sends device and user details plus a
 * timestamp and sign computed by the caller to obtain an AuthTokenBean, and loadLoginUser fetches
 * the user for an access token. A 200 reply goes to onAuthTokenReceived or handleLoginResult, and
 * every other outcome first calls dismissProgress. Guest-login codes 4012 and 403 pass the server
 * message to openAccountClose instead of the generic reponseError.
 */
package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.login.view.LoginActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.utils.SharedUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class LoginPresenter extends BasePresenter<EmptyModel, LoginActivity> {
    private static final Logger logger = LoggerFactory.getLogger(LoginPresenter.class);

    /**
     * 获取登录用户
     */
    public void loadLoginUser(String accessToken) {
        // Only exceptions raised while the call is built or submitted are caught here.
        try{
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // The failure is logged with its message, progress is closed, then the view
                    // shows the error.
                    logger.error("请求失败 "+message);
                    LoginPresenter.this.view.dismissProgress();
                    LoginPresenter.this.view.reponseError(message);
                }

                public void handleResult(LoginUserInfoBean result) {
                    logger.error("请求成功");
                    String message;
                    // The reply code is unboxed to int for the switch.
                    int code = result.getCode();
                    switch (code) {
                        case 200:
                            // On 200 progress is left to the view and the bean goes to
                            // handleLoginResult.
                            LoginPresenter.this.view.handleLoginResult(result);
                            break;
                        // Code 500 gets the same steps as the default branch: close progress, then
                        // show the server message.
                        case 500:
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.reponseError(message);
                            break;
                        // Code 4001 is logged, progress is closed and the server message is shown.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.reponseError(message);

                            break;
                        default:
                            // Example: a reply with code 401 and message m closes progress and
                            // calls reponseError(m).
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Caught exceptions are printed only; progress is not dismissed for them.
            e.printStackTrace();
        }
    }

    /**
     * Supplies an EmptyModel bound to this presenter.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 游客登录
     * @param deviceName 设备名称
     * @param deviceModel 设备型号
     * @param deviceBrand 设备品牌
     * @param systemVersion 系统版本
     */
    public void guestLogin(String deviceType, String deviceName, String deviceModel, String deviceBrand,
                           String systemVersion, String appVersion, String uid, String sex, String age,
                           Long timestamp, String sign) {
        // Exceptions raised while building or submitting the guest-login call are caught below.
        try{
            // The device id from SharedUtil and the app key follow sign. Timestamp and sign are
            // passed in by the caller.
            request(IHttpClient.getInstance().getApi(LoginApi.class).guestLogin(deviceType, deviceName, deviceModel, deviceBrand, systemVersion, appVersion,
                    uid, sex, age, timestamp, sign, SharedUtil.getDeviceId(), "YOUR_APP_KEY"), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // Transport errors close progress before the message is shown.
                    LoginPresenter.this.view.dismissProgress();
                    LoginPresenter.this.view.reponseError(message);
                }

                public void handleResult(AuthTokenBean result) {
                    String message;
                    // The code decides between success, account-closed handling and the generic
                    // error path.
                    int code = result.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the token bean goes to onAuthTokenReceived and progress is
                            // left open.
                            LoginPresenter.this.view.onAuthTokenReceived(result);
                            break;
                        // 4012 and 403 share one path. Example: a reply with code 403 and message
                        // m calls dismissProgress, then openAccountClose(m).
                        case 4012:
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.openAccountClose(message);
                            break;
                        case 403:
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.openAccountClose(message);
                            break;
                        // Here 4001 closes progress and shows the server message.
                        case 4001://缺少参数
                            // Unlike 4001 in loadLoginUser, this branch writes no log line.
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.reponseError(message);

                            break;
                        default:
                            // Any unlisted code closes progress and shows the server message.
                            LoginPresenter.this.view.dismissProgress();
                            message = result.getMessage();
                            LoginPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Caught exceptions are printed and the view is not notified.
            e.printStackTrace();
        }

    }
}
