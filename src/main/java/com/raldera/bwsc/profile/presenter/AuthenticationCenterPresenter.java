/*
 * Fetches the signed-in user's profile for the authentication-center screen. getLoginUser sends
 * the access token through LoginApi and routes the reply by its code: 200 goes to
 * getLoginUserResponse, 4001 is only logged, and any other code or a transport error goes to
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.AuthenticationCenterActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * « 认证中心
 */
public class AuthenticationCenterPresenter extends BasePresenter<EmptyModel, AuthenticationCenterActivity> {
    private static final Logger log = LoggerFactory.getLogger(AuthenticationCenterPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * « 获取登陆用户信息
     **/
    public void getLoginUser(String access_token) {
        try {
            // The call and its observer go to addDisposable from BasePresenter, and the outcome is
            // delivered only through the two callbacks below.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // A 4001 reply is logged, and the view receives no callback at all for it.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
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
            // Only exceptions thrown while building or subscribing the call land here; they are
            // printed and the view is not notified.
            e.printStackTrace();
        }
    }


}
