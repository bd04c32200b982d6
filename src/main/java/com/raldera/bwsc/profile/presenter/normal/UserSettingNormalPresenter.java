/*
 * Handles logout for the user-settings screen. loginOut sends the token to the profile logout
 * endpoint; when that succeeds and the caller flagged the user as a guest, it chains a second
 * request that unsubscribes the same token, and only that second request reports back to the view.
 * The unsubscribe response follows the usual split: 200 to the view, 4001 logged, other codes and
 * transport errors to the view's error method.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.UserSettingNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingNormalPresenter extends BasePresenter<EmptyModel,UserSettingNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UserSettingNormalPresenter.class);


    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * isGust is captured by the anonymous observer, so its value at call time decides whether
     * unsubscribe runs.
     */
    public void loginOut(String access_token,boolean isGust) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).loginOut(access_token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean detailInfoBean) {
                    log.error("退出登录");
                    // For non-guest users nothing further happens and the view is never told the
                    // logout finished.
                    if (isGust) {  //游客
                        unsubscribe(access_token);
                    }
                }

                @Override
                public void onError(String msg) {
                    // A failed logout is only logged; the guest unsubscribe is not attempted and
                    // the view is not notified.
                    log.error("退出登录 " + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Also callable directly; inside loginOut it is reached only from the logout success callback,
     * so there the unsubscribe request always follows a completed logout.
     */
    public void unsubscribe(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(access_token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {

                    final int code = baseResponseBean.getCode();

                    switch (code) {
                        case 200:  //请求成功
                            mView.unsubscribeResponse(baseResponseBean);
                            break;
                        case 4001: //权少参数
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("退出登录 " + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
