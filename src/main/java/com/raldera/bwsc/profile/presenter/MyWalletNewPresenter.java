/*
 * Fetches the logged-in user's information for the wallet screen through LoginApi rather than
 * ProfileApi. The observer casts the result to LoginUserInfoBean and switches on its code. Code
 * 200 goes to MyWalletNewActivity.onLoginUserResult, 4001 is only logged, and any other code
 * passes the server message to reponseError. onError does the same with the failure text.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.MyWalletNewActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class MyWalletNewPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(MyWalletNewPresenter.class);

    public static Logger getLogger(){
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // EmptyModel satisfies the base class; this presenter keeps no data of its own.
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户信息
     */
    public void loadLoginUser(String usertoken){
        try{
            // The user token is the only argument sent to getLoginUser.
            request(IHttpClient.getInstance().getApi(LoginApi.class)
                    .getLoginUser(usertoken), new BaseObserver() {
                        public void handleResponse(LoginUserInfoBean response) {
                            getLogger().error("请求成功");
                            switch (response.getCode()){
                                case 200:
                                    ((MyWalletNewActivity)view).onLoginUserResult(response);
                                    break;
                                case 4001:
                                    // A 4001 reply is only logged, so the wallet screen gets no
                                    // callback for it.
                                    getLogger().error("请求失败 ---权少参数");
                                    break;
                                default:
                                    ((MyWalletNewActivity)view).reponseError(response.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // The log line omits the failure text; only the screen receives it,
                            // through reponseError.
                            getLogger().error("请求失败");
                            ((MyWalletNewActivity)view).reponseError(message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            handleResponse((LoginUserInfoBean) o);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
