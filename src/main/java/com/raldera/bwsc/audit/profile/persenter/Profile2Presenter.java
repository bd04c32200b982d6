/*
 * Fetches the logged-in user's profile for Profile2Fragment and routes the server's answer by its
 * result code. A code of 200 delivers the bean to the fragment, and 4001 is only logged. Any other
 * code, or a transport error, reaches the fragment's reponseError.
 */
package com.raldera.bwsc.audit.profile.persenter;

import com.raldera.bwsc.audit.profile.view.Profile2Fragment;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Profile2Presenter extends BasePresenter<EmptyModel, Profile2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(Profile2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getLoginUser(String accessToken) {
        try {
            // The request and its observer go to addDisposable from BasePresenter; an exception
            // thrown while building the call is only printed, so the fragment hears nothing.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()) {
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // The fragment is not notified for this code.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // For any code other than 200 or 4001, the server's message goes to
                            // the fragment as an error.
                            mView.reponseError(loginUserInfoBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
