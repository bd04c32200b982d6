/*
 * Drives phone binding. sendVerificationCode asks for a code for a number, bindPhone submits the
 * binding body with the token, and loadLoginUser fetches the signed-in user again. Each call goes
 * through the base request method with its own BaseObserver: onSuccess casts the reply to the
 * expected bean, and handleSuccess routes it by response code to the BindPhoneNormalActivity. No
 * state is kept between the three calls, so the screen decides their order.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class BindPhoneNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(BindPhoneNormalPresenter.class);

    /**
     * Requests a verification code for the given phone number. A fixed second argument is sent with
     * every call.
     */
    public void sendVerificationCode(String phone) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).sendCode(phone, "YOUR_SMS_APP_KEY"), new BaseObserver() {
                public void handleSuccess(SendCodeBean sendCodeBean) {
                    // Code 200 calls onSendCodeSuccess. Code 4001 is only logged, leaving the
                    // screen without a callback. Any other code shows the server message.
                    int code = sendCodeBean.getCode();
                    if (code != 200) {
                        if (code != 4001) {
                            ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(sendCodeBean.getMessage());
                        } else {
                            logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).onSendCodeSuccess(sendCodeBean);
                    }

                }

                @Override
                public void onError(String msg) {
                    // onError logs the message and forwards it unchanged to reponseError, the same
                    // sink used for server-side error codes.
                    logger.error("请求失败" + msg);
                    ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((SendCodeBean) data);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building any of these calls are printed and dropped, and the
            // screen receives no callback.
            e.printStackTrace();
        }
    }

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void bindPhone(String token, BindPhoneBodyBean bindPhoneBodyBean) {
        try {
            // The token travels separately from bindPhoneBodyBean, which is sent exactly as the
            // caller built it.
            request(IHttpClient.getInstance().getApi(LoginApi.class).bindPhone(token, bindPhoneBodyBean), new BaseObserver() {
                public void handleSuccess(BindPhoneBean bindPhoneBean) {
                    // getCode() is read here before the success check, so a null response would
                    // throw at this line, before any view callback.
                    logger.error("{} ----请求成功 "+bindPhoneBean.getCode());

                        int code = bindPhoneBean.getCode();

                        // A successful bind is reported through onChangePasswordSuccess with the
                        // BindPhoneBean. Code 4001 is only logged, and other codes go to
                        // reponseError.
                        if(code != 200){
                            if (code != 4001) {
                                ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(bindPhoneBean.getMessage());
                            } else {
                                logger.error("请求失败 ---权少参数");
                            }
                        }else {
                            ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).onChangePasswordSuccess(bindPhoneBean);
                        }
                }

                @Override
                public void onError(String msg) {
                    logger.error("请求失败" + msg);
                    ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((BindPhoneBean) data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadLoginUser(String token) {
        try {
            // This call uses LoginApi.getLoginUser with only the token, not the two-argument
            // ProfileApi variant that CharmLevelNormalPresenter uses.
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token), new BaseObserver() {
                public void handleSuccess(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");
                    int code = loginUserInfoBean.getCode();
                    // Code 200 goes to onBindSuccess. Code 500, like every other code except 200
                    // and 4001, ends in reponseError with the server message, so the separate 500
                    // branch gives the same result as the general one.
                    if (code != 200) {
                        if (code != 500) {
                            if (code != 4001) {
                                ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(loginUserInfoBean.getMessage());
                            } else {
                                logger.error("请求失败 ---权少参数");
                            }
                        } else {
                            ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(loginUserInfoBean.getMessage());
                        }
                    } else {
                        ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).onBindSuccess(loginUserInfoBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    logger.error("请求失败 "+msg);
                    ((BindPhoneNormalActivity) BindPhoneNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((LoginUserInfoBean) data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
