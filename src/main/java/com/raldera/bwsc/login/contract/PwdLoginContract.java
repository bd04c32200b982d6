/*
 * Declares the model, view and presenter roles of password login. The model methods return RxJava
 * Observables, and the view gets results back through response callbacks plus dialog show and
 * dismiss hooks.
 */
package com.raldera.bwsc.login.contract;

import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;

import io.reactivex.rxjava3.core.Observable;

/*
 * <p>
 * 密码登录
 * </p>
 */
public interface PwdLoginContract {


    interface M {

        /**
         * In this signature userType comes before mac, which is a different order from the
         * SMS-code login contract.
         */
        Observable<AuthTokenBean> getAuthToken(String username, String password, String deviceId, String source, String model, String system, String appVersion, Long userType, String mac, String lat, String lng, String city) throws Exception;

        Observable<LoginUserInfoBean> getLoginUser(String access_token) throws Exception;

    }

    interface IView {
        /**
         * The password-login token result arrives through a callback with the same name as the
         * SMS-code login callback.
         */
        void numberLoginResponse(AuthTokenBean authTokenBean);

        void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean);

        void closeAccountResponse();

        /**
         * 显示 dialog
         */
        void dialogShow();

        void dialogCancel();
    }

    interface VP {
        void pwdLogin(String username, String password, String deviceId, String source, String model, String system,
                      String appVersion, Long userType, String mac, String lat, String lng, String city);

        void getLoginUser(String access_token);
    }
}
