/*
 * Presenter for the change-password screen, with two requests on two APIs. sendLoginCode asks
 * ProfileApi.loginSendCode to send a code for the token. updatePassword2 submits a new password
 * together with a code through LoginApi.updatePassword. Both subscribe an anonymous BaseObserver
 * whose onError logs the message and forwards it to reponseError. Their handleResponse switches on
 * the bean's code and reports to the view, cast to UpdatePwdNormalActivity.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.UpdatePwdNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePwdNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(UpdatePwdNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 获取验证码
     */
    public void sendLoginCode(String token) {
        try {
            // Only the token is sent. An exception while building or subscribing is printed, and
            // the screen hears nothing.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).loginSendCode(token), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败" + message);
                    ((UpdatePwdNormalActivity)view).reponseError(message);
                }

                void handleResponse(SendCodeBean bean) {
                    int code = bean.getCode();
                    // 200 passes the bean to showSendCodeSuccess and 4001 only logs. Any other
                    // code casts getMessage() to String before passing it to reponseError.
                    switch (code) {
                        case 200:
                            ((UpdatePwdNormalActivity)view).showSendCodeSuccess(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdatePwdNormalActivity) view).reponseError((String) bean.getMessage());
                            break;
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 修改密码
     */
    public void updatePassword2(String token, String newPwd, String code) {
        try {
            // token, newPwd and code pass through unchanged, and the fourth argument is the same
            // fixed string literal on every call.
            subscribe(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(token, newPwd,code, "APP_KEY_PLACEHOLDER"), new BaseObserver<UpdatePwdBean>() {
                @Override
                public void onSuccess(UpdatePwdBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败" + message);
                    ((UpdatePwdNormalActivity)view).reponseError(message);
                }

                void handleResponse(UpdatePwdBean bean) {
                    logger.error("{} ----请求成功 " + bean.getCode());

                    int code = bean.getCode();
                    // Example: code 200 calls showUpdatePwdSuccess with the bean. 4001 leaves the
                    // screen without a callback. 403 passes getMessage() to reponseError.
                    switch (code) {
                        case 200:
                            ((UpdatePwdNormalActivity)view).showUpdatePwdSuccess(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdatePwdNormalActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
