/*
 * Declares the three roles of SMS-code login. The presenter methods mirror the model calls. The
 * view receives each result through a matching response callback and has hooks to show and dismiss
 * a dialog. The model returns RxJava Observables and may also throw when it is called, before any
 * subscription.
 */
package com.raldera.bwsc.login.contract;

import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * <p>
 * 验证码登陆
 * </p>
 */
public interface NumberLoginContract {

    interface IModel {

        /**
         * userType is a boxed Long, so it may be null. The remaining login fields, from device
         * data through location and city, are plain strings.
         */
        Observable<AuthTokenBean> numberLogin(String userName, String sms, String deviceId,
                                              String source, String model, String system, String appVersion,
                                              String mac, Long userType
                , String refereeUserId, String lat, String lng, String city) throws Exception;

        Observable<SendCodeBean> sendCode(String userName) throws Exception;

        /**
         * Takes the access token as a raw string and returns the logged-in user's details.
         */
        Observable<LoginUserInfoBean> getLoginUser(String access_token) throws Exception;

    }

    interface IView {
        void numberLoginResponse(AuthTokenBean authTokenBean);

        void sendCodeResponse(SendCodeBean codeBean);

        void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean);


        /**
         * No presenter or model method in this contract corresponds to this callback.
         */
        void closeAccountResponse();

        /**
         * 显示 dialog
         */
        void dialogShow();

        void dialogCancel();

    }

    interface IPresenter {

        void numberLogin(String userName, String sms, String deviceId, String source,
                         String model, String system, String appVersion,
                         String mac, Long userType, String refereeUserId, String lat, String lng, String city);

        void sendCode(String userName);

        void getLoginUser(String access_token);
    }
}
