/*
 * Drives the password-reset screen in two requests: sendCode asks for an SMS code for a phone
 * number, and updatePassword submits that code, a message id and the new password. Each call goes
 * through the inherited request helper with a BaseObserver whose onSuccess hands the reply bean to
 * a local handleResult. That handler switches on the reply code: 200 calls the matching success
 * method on the view, 4001 is only logged, and any other code passes the server message to
 * reponseError. Transport failures reach onError, which logs and forwards the message to the same
 * view method.
 */
package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.login.view.ForgetPwdActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class ForgetPwdPresenter extends BasePresenter<EmptyModel, ForgetPwdActivity> {
    private static final Logger logger = LoggerFactory.getLogger(ForgetPwdPresenter.class);

    /**
     * Supplies an EmptyModel bound to this presenter; apart from its logger the presenter keeps no
     * state.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 发送手机验证码（找回密码）
     */
    public void sendCode(final String phoneNumber) {
        // Exceptions thrown while the call is built or handed to request land in the catch below.
        try{
            // Unlike the login-code request elsewhere, this sendCode overload also carries the
            // fixed app key string.
            request(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phoneNumber, "YOUR_APP_KEY"), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // The failure text is logged with the message appended, then shown by the
                    // view.
                    logger.error("请求失败"+message);
                    ForgetPwdPresenter.this.view.reponseError(message);
                }

                // Local to the anonymous observer, so onSuccess is its only caller.
                public void handleResult(SendCodeBean sendCodeBean) {
                    String message;
                    int code = sendCodeBean.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the whole bean goes to the view, which reads whatever it
                            // needs from it.
                            ForgetPwdPresenter.this.view.onSendCodeSuccess(sendCodeBean);
                            break;
                        // For 4001 nothing is sent to the view, so the screen gets neither a
                        // success nor an error callback.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        // Example: a reply with code 4002 and message m falls here and the view
                        // shows m through reponseError.
                        default:
                            message = sendCodeBean.getMessage();
                            ForgetPwdPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Exceptions caught here are only printed; the view receives no error callback for
            // them.
            e.printStackTrace();
        }
    }

    /**
     * 修改密码
     */
    public void updatePassword(final String code, String msgId, String password) {
        // Same structure as sendCode: build, submit, and route the reply by code.
        try{
            // The verify code from sendCode is sent together with the new password in one call.
            request(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(code,msgId,password, "YOUR_APP_KEY"), new BaseObserver<UpdatePwdBean>() {
                @Override
                public void onSuccess(UpdatePwdBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败"+message);
                    ForgetPwdPresenter.this.view.reponseError(message);
                }

                // Same code mapping as sendCode: 200 is success, 4001 is only logged, and
                // anything else shows the server message.
                public void handleResult(UpdatePwdBean sendCodeBean) {
                    String message;
                    int code = sendCodeBean.getCode();
                    switch (code) {
                        case 200:
                            // The UpdatePwdBean is passed through unchanged to onUpdatePwdSuccess.
                            ForgetPwdPresenter.this.view.onUpdatePwdSuccess(sendCodeBean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            message = sendCodeBean.getMessage();
                            ForgetPwdPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Build or submit failures are printed only and never reach the view.
            e.printStackTrace();
        }
    }
}
