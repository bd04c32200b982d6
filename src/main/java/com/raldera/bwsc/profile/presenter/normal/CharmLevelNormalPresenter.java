/*
 * Feeds the charm-level screen with two separate ProfileApi requests through the IHttpClient
 * singleton. getLoginUser loads the current user with the requested includes, and
 * charmGroupedLevel loads the grouped charm levels. Both register with addDisposable and report to
 * CharmLevelNormalActivity. Code 200 goes to the matching view callback, and 4001 is logged
 * without telling the view. Other codes and transport errors go to reponseError. The flow matches
 * WealthLevelPresenter except for the level endpoint and the view callback.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.CharmLevelNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharmLevelNormalPresenter extends BasePresenter<EmptyModel, CharmLevelNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(CharmLevelNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * includes is forwarded unchanged next to the token, and on code 200 the whole
     * LoginUserInfoBean goes to getLoginUserResponse.
     */
    public void getLoginUser(String access_token,String includes) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(access_token,includes),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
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
            // Failures while the request is built or registered are printed and swallowed, with no
            // view callback.
            e.printStackTrace();
        }
    }

    /**
     * Loads the grouped charm levels; a 200 reply passes the CharmLevelBean to
     * charmGroupedLevelResponse.
     */
    public void charmGroupedLevel(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).charmGroupedLevel(access_token),
                    new BaseObserver<CharmLevelBean>() {
                @Override
                public void onSuccess(CharmLevelBean bean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            mView.charmGroupedLevelResponse(bean);
                            break;
                        // A 4001 reply is only logged, so the screen is left without level data or
                        // an error message.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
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
            // Catches only what is thrown before the request is registered; it is printed and the
            // view is not told.
            e.printStackTrace();
        }
    }
}
