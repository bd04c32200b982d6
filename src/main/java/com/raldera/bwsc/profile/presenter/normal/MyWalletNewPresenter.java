/*
 * Loads the logged-in user's info for a wallet screen with one LoginApi request and sends the
 * result to MyWalletNewActivity. The callback follows the shared code scheme: 200 passes the bean
 * on, 4001 only logs, and other codes or transport failures go to reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.MyWalletNewActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWalletNewPresenter extends BasePresenter<EmptyModel, MyWalletNewActivity> {

    private static final Logger log = LoggerFactory.getLogger(MyWalletNewPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getLoginUser(String access_token) {
        try {
            BaseObserver<LoginUserInfoBean> loginUserInfoBaseObserver = new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    // This line is logged at error level on every response before the code is
                    // checked, so it appears even when the code means failure.
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()) {
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // A 4001 response gives the activity no callback at all.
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
            };
            // The user info comes from LoginApi, not ProfileApi, even though this presenter
            // belongs to the profile package.
            addDisposable(IHttpClient.getInstance()
                    .getApi(LoginApi.class).getLoginUser(access_token), loginUserInfoBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
