/*
 * Handles the password reset flow: sendCode asks ProfileApi to send an SMS code for the session
 * token, and updatePassword submits that code, its msg_id and the new password through LoginApi.
 * Both replies go to UpdatePwdActivity by code, with 200 sent to the matching response method,
 * 4001 only logged and other codes or transport errors sent to reponseError. The presenter does
 * not enforce the order of these calls or keep the msg_id between them; the activity must pass it
 * back in.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.UpdatePwdActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePwdPresenter extends BasePresenter<EmptyModel, UpdatePwdActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdatePwdPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a fresh EmptyModel owned by this presenter; no reset data is held in it.
        return new EmptyModel(this);
    }

    /**
     * 发送短信验证码
     * @param accessToken  用户会话凭证
     */
    public void sendCode(String accessToken) {
        try {
            // Calls ProfileApi.loginSendCode with the token only, so the number the SMS goes to is
            // chosen by the server for that session.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).loginSendCode(accessToken), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean sendCodeBean) {
                    int code = sendCodeBean.getCode();
                    // On code 200 the whole SendCodeBean goes to the view, which is where the
                    // activity can read what it needs for the later updatePassword call.
                    switch (code){
                        case 200:
                            mView.sendCodeResponse(sendCodeBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(sendCodeBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败"+msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置密码
     * @param code  短信验证码
     * @param msg_id  验证码唯一标识ID
     * @param password  密码
     */
    public void updatePassword(String code, String msg_id, String password) {
        try {
            // No access token is sent here: the request carries the SMS code, its msg_id, the new
            // password and a fixed app id string literal as the fourth argument.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(code, msg_id, password,"YOUR_APP_ID"), new BaseObserver<UpdatePwdBean>() {
                @Override
                public void onSuccess(UpdatePwdBean updatePwdBean) {
                    log.error("{} ----请求成功 "+updatePwdBean.getCode());
                    int responseCode = updatePwdBean.getCode();
                    // The reply code is read twice, once for the log line and once for this
                    // switch; routing is the same as in sendCode.
                    switch (responseCode) {
                        case 200:
                            mView.updatePasswordResponse(updatePwdBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(updatePwdBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    // The error text is logged and forwarded, so a failed reset shows the
                    // transport message rather than a server message.
                    log.error("请求失败"+msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
