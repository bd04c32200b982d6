/*
 * Loads the charm-level screen through two independent ProfileApi requests. getLoginUser fetches
 * the user's profile with an includes string sent alongside the token, and charmGroupedLevel
 * fetches the grouped level data. The two share no state beyond the view reference, so their order
 * does not matter. Both route replies the same way: code 200 goes to the matching view callback,
 * 4001 is only logged, and other codes or transport failures go to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.CharmLevelActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * « 魅力等级
 */
public class CharmLevelPresenter extends BasePresenter<EmptyModel, CharmLevelActivity> {
    private static final Logger log = LoggerFactory.getLogger(CharmLevelPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * « 获取登陆用户信息
     **/
    public void getLoginUser(String access_token, String includes) {
        try {
            // This uses ProfileApi's two-argument getLoginUser with includes, not the token-only
            // LoginApi call used by the authentication and recharge presenters.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(access_token, includes), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // A 4001 reply is only logged, and the view gets no callback.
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
            e.printStackTrace();
        }
    }


    /**
     * « 魅力分级查询
     **/
    public void charmGroupedLevel(String access_token) {
        try {
            // Needs only the access token. On code 200 the whole CharmLevelBean is passed to
            // charmGroupedLevelResponse.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).charmGroupedLevel(access_token), new BaseObserver<CharmLevelBean>() {
                @Override
                public void onSuccess(CharmLevelBean levelBean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    switch (levelBean.getCode()){
                        case 200:
                            mView.charmGroupedLevelResponse(levelBean);
                            break;
                        // As in getLoginUser, 4001 is logged and the screen hears nothing.
                        case 4001:
                            log.error("请求失败 ---权少参数");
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
        } catch (Exception e) {
            // Exceptions from building the request are printed only; failures reported through the
            // observer go to onError instead.
            e.printStackTrace();
        }
    }



}
