/*
 * Drives the bind-phone screen with three separate requests, all sent through the IHttpClient
 * singleton and registered with addDisposable. sendCode asks ProfileApi to send a verification
 * code to a phone number. bindPhone posts a BindPhoneBodyBean to LoginApi. getLoginUser reloads
 * the user from LoginApi. The presenter keeps no state between calls and enforces no order on
 * them, so the activity decides when each runs. Every reply is routed the same way: code 200 goes
 * to the matching view callback, 4001 is only logged, and every other code and every transport
 * error goes to reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.BindPhoneNormalActivity;
import com.youth.banner.util.LogUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BindPhoneNormalPresenter extends BasePresenter<EmptyModel, BindPhoneNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(BindPhoneNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * phone is sent as given, with no format check here. On code 200 the SendCodeBean goes to
     * sendCodeResponse.
     */
    public void sendCode(String phone) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).sendCode(phone, "YOUR_SMS_APP_KEY"),
                    new BaseObserver<SendCodeBean>() {
                        @Override
                        public void onSuccess(SendCodeBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.sendCodeResponse(bean);
                                    break;
                                // A 4001 reply is only logged, so the screen gets neither
                                // sendCodeResponse nor an error and cannot tell the code was not
                                // sent.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("请求失败"+msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Only failures while the request is built or registered are caught; they are printed
            // and the view is not told.
            e.printStackTrace();
        }
    }


    /**
     * Sends bindPhoneBodyBean to LoginApi.bindPhone for the account identified by accessToken. The
     * body is passed through untouched, so it must already hold everything the endpoint needs.
     */
    public void bindPhone(String accessToken, BindPhoneBodyBean bindPhoneBodyBean) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).bindPhone(accessToken, bindPhoneBodyBean),
                    new BaseObserver<BindPhoneBean>() {
                        @Override
                        public void onSuccess(BindPhoneBean bean) {
                            log.error("{} ----请求成功 "+bean.getCode());
                            switch (bean.getCode()) {
                                case 200:
                                    mView.bindPhoneSuccess(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("请求失败"+msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Failures while the request is built or registered are printed and swallowed, with no
            // reponseError call.
            e.printStackTrace();
        }
    }

    /**
     * Makes the same LoginApi request as AuthenticationCenterNormalPresenter.getLoginUser, but
     * logs through LogUtils instead of the slf4j logger.
     */
    public void getLoginUser(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            LogUtils.e("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                case 4001:
                                    LogUtils.e("请求失败 ---权少参数");
                                    break;
                                // A 500 reply takes the same path as the default branch: its
                                // message goes to reponseError.
                                case 500:
                                    mView.reponseError(bean.getMessage());
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            LogUtils.e("请求失败 "+msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Catches only what is thrown while the request is built or registered; the view is
            // not notified.
            e.printStackTrace();
        }
    }
}
