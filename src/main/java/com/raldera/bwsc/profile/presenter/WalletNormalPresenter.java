/*
 * Presenter for the wallet screen. It loads the signed-in user's details through
 * LoginApi.getLoginUser and passes them to the view, cast to WalletNormalActivity. A 200 code
 * calls onUserInfoLoaded and 4001 is only logged. Other codes and request errors show a message
 * through reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.WalletNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(WalletNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }


    /**
     * 我的资料
     */
    public void loadLoginUser(String token) {
        try {
            // This is the same request as in the profile-editing presenter; only the receiving
            // view differs. If building or subscribing throws, the stack trace is printed and the
            // screen gets no callback.
            subscribe(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败");
                    ((WalletNormalActivity)view).reponseError(message);
                }

                void handleResponse(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");
                    int code = loginUserInfoBean.getCode();
                    // Example: code 200 passes the whole bean to onUserInfoLoaded, 4001 leaves the
                    // screen unchanged, and 403 shows getMessage() instead.
                    switch (code) {
                        case 200:
                            ((WalletNormalActivity)view).onUserInfoLoaded(loginUserInfoBean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((WalletNormalActivity) view).reponseError(loginUserInfoBean.getMessage());
                            break;
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
