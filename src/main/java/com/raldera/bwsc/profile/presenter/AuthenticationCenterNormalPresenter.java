/*
 * Loads the signed-in user's profile for the authentication centre screen, using the given token.
 * The observer passed to the base request method casts the reply in onSuccess and routes it by
 * code in handleSuccess. Errors that BaseObserver reports reach onError, which forwards the
 * message to the view.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class AuthenticationCenterNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(AuthenticationCenterNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void loadLoginUser(String token) {
        try {
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token), new BaseObserver() {
                // Casting view requires this presenter to be attached to an
                // AuthenticationCenterNormalActivity; any other view type throws
                // ClassCastException.
                public void handleSuccess(LoginUserInfoBean loginUserInfoBean) {
                    AuthenticationCenterNormalPresenter.logger.error("请求成功");
                    int code = loginUserInfoBean.getCode();
                    // Code 200 shows the user info. Code 4001 is only logged and the screen gets
                    // no callback. Any other code shows the server message.
                    if (code != 200) {
                        if (code != 4001) {
                            ((AuthenticationCenterNormalActivity) AuthenticationCenterNormalPresenter.this.view).reponseError(loginUserInfoBean.getMessage());
                        } else {
                            AuthenticationCenterNormalPresenter.logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((AuthenticationCenterNormalActivity) AuthenticationCenterNormalPresenter.this.view).showUserInfo(loginUserInfoBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    AuthenticationCenterNormalPresenter.logger.error("请求失败");
                    ((AuthenticationCenterNormalActivity) AuthenticationCenterNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((LoginUserInfoBean) data);
                }
            });
        } catch (Exception e) {
            // Anything thrown while building the call is printed and dropped, and the view is not
            // told.
            e.printStackTrace();
        }
    }
}
