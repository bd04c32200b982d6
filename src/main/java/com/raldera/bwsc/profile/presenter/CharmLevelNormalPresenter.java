/*
 * Loads two things for the charm-level screen: the grouped charm levels and the signed-in user's
 * info. Each method sends one request through the base request method with its own observer.
 * onSuccess casts the reply, and handleSuccess routes it by code to showLevelList or
 * showCharmInfo, or to reponseError. The two calls share no state, and neither one calls the
 * other.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.CharmLevelNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class CharmLevelNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(CharmLevelNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void loadCharmLevel(String token) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).charmGroupedLevel(token), new BaseObserver() {
                public void handleSuccess(CharmLevelBean charmLevelBean) {
                    logger.error("{查询新手任务完成进度}------请求成功");
                    int code = charmLevelBean.getCode();

                    // Code 200 passes the full CharmLevelBean to showLevelList. Code 4001 is only
                    // logged and the screen gets nothing. Any other code shows the server message.
                    if (code != 200) {
                        if (code != 4001) {
                            ((CharmLevelNormalActivity) CharmLevelNormalPresenter.this.view).reponseError(charmLevelBean.getMessage());
                        } else {
                            logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((CharmLevelNormalActivity) CharmLevelNormalPresenter.this.view).showLevelList(charmLevelBean);

                    }
                }

                @Override
                public void onError(String msg) {
                    logger.error("{查询新手任务完成进度}------请求失败 " + msg);
                    ((CharmLevelNormalActivity) CharmLevelNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    // The cast assumes charmGroupedLevel yields a CharmLevelBean; any other type
                    // throws ClassCastException.
                    handleSuccess((CharmLevelBean) data);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building either call are printed and dropped, with no
            // callback to the screen.
            e.printStackTrace();
        }
    }

    public void loadLoginUserInfo(String token, String includes) {
        try {
            // includes is forwarded untouched to ProfileApi.getLoginUser along with the token;
            // this presenter neither checks nor builds it.
            request(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(token, includes), new BaseObserver() {
                public void handleSuccess(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");
                    int code = loginUserInfoBean.getCode();
                    // Same code routing as the level call, except that a 200 response goes to
                    // showCharmInfo.
                    if (code != 200) {
                        if (code != 4001) {
                            ((CharmLevelNormalActivity) CharmLevelNormalPresenter.this.view).reponseError(loginUserInfoBean.getMessage());
                        } else {
                            logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((CharmLevelNormalActivity) CharmLevelNormalPresenter.this.view).showCharmInfo(loginUserInfoBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    // Only fixed text is logged here; msg itself is not written to the log, though
                    // it is passed to the view.
                    logger.error("请求失败");
                    ((CharmLevelNormalActivity) CharmLevelNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((LoginUserInfoBean) data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
