/*
 * Sends the two account-ending requests from the settings screen, logout and account cancellation,
 * each with the session token through ProfileApi. Logout only writes log lines and never calls the
 * view, whatever the outcome. Cancellation is routed by code to UserSettingActivity, with 200 sent
 * to unsubscribeResponse, 4001 only logged and other codes or transport errors sent to
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.UserSettingActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingPresenter extends BasePresenter<EmptyModel, UserSettingActivity> {

    private static final Logger log = LoggerFactory.getLogger(UserSettingPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Each call builds a new EmptyModel for this presenter; account state is not stored here.
        return new EmptyModel(this);
    }

    /**
     * 退出登录
     */
    public void loginOut(String access_token) {
        try {
            // The reply is not inspected: success and failure both end in a log line, so any
            // clearing of local login data has to happen elsewhere, independent of this result.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).loginOut(access_token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean detailInfoBean) {
                    log.error("退出登录");
                }

                @Override
                public void onError(String msg) {
                    log.error("退出登录 "+msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销
     */
    public void unsubscribe(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(access_token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    int code = baseResponseBean.getCode();
                    // Only code 200 reaches unsubscribeResponse; a reply such as code 403 is
                    // reported through reponseError with its message.
                    switch (code){
                        case 200:
                            mView.unsubscribeResponse(baseResponseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("退出登录 "+msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // A setup failure is printed and swallowed, so the settings screen gets no callback
            // for that cancellation attempt.
            e.printStackTrace();
        }
    }

}
