/*
 * Presenter for the settings screen, covering signing out and account closing. logout calls
 * ProfileApi.loginOut. When closeCount is true, a successful response is followed by
 * unsubscribe(token) with the same token. unsubscribe requests ProfileApi.unsubscribe and reports
 * to the view, cast to UserSettingNormalActivity. The logout request itself never reaches the
 * view, because its success and error are only logged.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.UserSettingNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(UserSettingNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }


    /**
     * 退出登录（注销登录）
     * @param closeCount 是否注销账号
     */
    public void logout(String token, boolean closeCount) {
        try {
            // Only the token goes into the request. closeCount is captured by the callback and
            // read only after a successful response.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).loginOut(token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    // The error is only logged, so the screen gets no callback when logout fails,
                    // and no close step follows.
                    logger.error("退出登录 " + message);
                }

                // The response code is not read, so any successful response, with any code, starts
                // the close step when closeCount is true. With false, nothing further happens.
                void handleResponse(BaseResponseBean bean) {
                    logger.error("退出登录");
                    if(closeCount){//注销账户
                        unsubscribe(token);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销账号
     */
    public void unsubscribe(String token) {
        try {
            // Called from logout's success path when closeCount is true; as a public method it can
            // also be called directly. The request carries only the token.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("退出登录 " + message);
                    ((UserSettingNormalActivity)view).reponseError(message);
                }

                void handleResponse(BaseResponseBean bean) {

                    int code = bean.getCode();
                    // Example: 200 calls onDeleteAccountSuccess, 4001 only logs, and another code
                    // shows the bean's message through reponseError.
                    switch (code) {
                        case 200:
                            ((UserSettingNormalActivity)view).onDeleteAccountSuccess(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UserSettingNormalActivity) view).reponseError(bean.getMessage());
                            break;
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
