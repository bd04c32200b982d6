/*
 * Fetches the logged-in user for the authentication center screen. getLoginUser sends the token to
 * LoginApi.getLoginUser through the IHttpClient singleton, registers the call with addDisposable,
 * and passes the result to AuthenticationCenterNormalActivity. Code 200 delivers the bean, 4001 is
 * only logged, and any other code or a transport error goes to reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.normal.AuthenticationCenterNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationCenterNormalPresenter extends BasePresenter<EmptyModel, AuthenticationCenterNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(AuthenticationCenterNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Takes only the access token. Unlike the wealth and charm presenters, it calls LoginApi
     * rather than ProfileApi and sends no includes value.
     */
    public void getLoginUser(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                // A 4001 reply stops at a log line, leaving the screen with
                                // neither data nor an error message.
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
                            log.error("请求失败");
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Catches only what is thrown while the request is built or registered; it is printed
            // and the view is not notified.
            e.printStackTrace();
        }
    }
}
