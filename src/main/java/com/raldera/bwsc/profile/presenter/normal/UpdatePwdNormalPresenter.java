/*
 * Drives the password-change screen: one method asks the profile API to send a verification code
 * for an access token, the other submits a code, message id and new password to the login API.
 * Each builds a request, pairs it with an anonymous BaseObserver and registers both through
 * addDisposable, and results are routed to the view held in mView. A response code of 200 hands
 * the bean to the view, 4001 is only logged, and any other code or a transport error reaches the
 * view's error method as a message.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.UpdatePwdNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePwdNormalPresenter extends BasePresenter<EmptyModel, UpdatePwdNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdatePwdNormalPresenter.class);


    @Override
    public EmptyModel getModelInstance() {
        // A new EmptyModel bound to this presenter is returned on each call.
        return new EmptyModel(this);
    }

    /**
     * 发送验证码
     * access_token
     */
    public void sendCode(String access_token) {
        try {
            // Exceptions thrown while building or registering the request are caught below and
            // only printed, so the view gets no callback in that case.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).loginSendCode(access_token), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean sendCodeBean) {
                    final int code = sendCodeBean.getCode();
                    switch (code) {
                        case 200:  //请求成功
                            mView.sendCodeResponse(sendCodeBean);
                            break;
                        // With 4001 the view is not called, so the screen receives neither a
                        // result nor an error message.
                        case 4001: //权少参数
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(sendCodeBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败" + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置密码
     */
    public void updatePassword(String code, String msg_id, String newpassword) {
        try {
            // The code, message id and new password are forwarded unchanged, with a fixed
            // application id string as the fourth argument.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(code, msg_id, newpassword, "YOUR_APP_ID"), new BaseObserver<UpdatePwdBean>() {
                @Override
                public void onSuccess(UpdatePwdBean updatePwdBean) {
                    log.error("{} ----请求成功 "+updatePwdBean.getCode());
                    final int code = updatePwdBean.getCode();
                    switch (code) {
                        case 200:  //请求成功
                            mView.updatePasswordResponse(updatePwdBean);
                            break;
                        case 4001: //权少参数
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(updatePwdBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败" + msg);
                    // Transport failures skip the code check entirely and go straight to the
                    // view's error handler.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
