/*
 * Presenter for the wealth-level screen. Each public method sends one ProfileApi request through
 * the IHttpClient singleton and registers it with addDisposable from BasePresenter. It then routes
 * the reply to the WealthLevelActivity held in mView. A reply with code 200 hands the whole bean
 * to the view's response method, and 4001 is only logged, so the view hears nothing. Any other
 * code sends bean.getMessage() to reponseError, and a transport failure reported through onError
 * goes there too. The two methods keep no shared state and can be called in any order.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.WealthLevelActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelPresenter extends BasePresenter<EmptyModel, WealthLevelActivity> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelPresenter.class);

    /**
     * Returns a new EmptyModel bound to this presenter; neither request below reads anything from
     * the model.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Loads the logged-in user's info. includes is passed straight to ProfileApi.getLoginUser next
     * to the token, so the caller decides which extra sections the reply carries.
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
                                // A 4001 reply ends with a log line only, so the screen gets
                                // neither data nor an error message.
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
            // Only exceptions thrown while the request is built or handed to addDisposable land
            // here. They are printed and swallowed, and the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * Loads the grouped wealth levels into a CharmLevelBean, the same bean type
     * CharmLevelNormalPresenter uses for charm levels, and passes it to wealthGroupedLevelResponse
     * on code 200.
     */
    public void wealthGroupedLevel(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).wealthGroupedLevel(access_token),
                    new BaseObserver<CharmLevelBean>() {
                @Override
                public void onSuccess(CharmLevelBean bean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            mView.wealthGroupedLevelResponse(bean);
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
                    log.error("{查询新手任务完成进度}------请求失败 " + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
