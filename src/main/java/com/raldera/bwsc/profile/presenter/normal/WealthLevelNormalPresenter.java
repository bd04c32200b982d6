/*
 * Loads data for the wealth-level screen with two profile API requests: the logged-in user's
 * details, requested with an includes string, and the grouped wealth levels for an access token.
 * Each request is registered via addDisposable with an observer that inspects the response code:
 * 200 passes the bean to the matching view method, 4001 is only logged, and any other code sends
 * the server message to the view's error method, as do transport errors. The two calls share no
 * state and can be made in either order.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.WealthLevelNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalPresenter extends BasePresenter<EmptyModel,WealthLevelNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelNormalPresenter.class);


    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户详情
     */
    public void getLoginUser(String access_token,String includes) {
        try {
            // includes is forwarded unchanged alongside the token.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(access_token,includes), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    final int code = loginUserInfoBean.getCode();
                    switch (code) {
                        case 200:  //请求成功
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // 4001 produces only a log line, so the view is left without a result or
                        // an error.
                        case 4001: //权少参数
                            log.error("请求失败 ---" + "权少参数");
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
            // Exceptions while building the request are only printed; neither view method is
            // called.
            e.printStackTrace();
        }
    }

    /**
     * 获取财富分组等级
     */

    public void wealthGroupedLevel(String access_token){
        try {
            // The response is parsed as a CharmLevelBean, the same bean type the view's
            // wealthGroupedLevelResponse receives.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).wealthGroupedLevel(access_token), new BaseObserver<CharmLevelBean>() {
                @Override
                public void onSuccess(CharmLevelBean levelBean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    final int code = levelBean.getCode();
                    switch (code) {
                        case 200:  //请求成功
                            mView.wealthGroupedLevelResponse(levelBean);
                            break;
                        // As in getLoginUser, this code is logged and the view gets no callback.
                        case 4001: //权少参数
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(levelBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("{查询新手任务完成进度}------请求失败 " + msg);
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
