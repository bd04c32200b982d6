/*
 * Sends home-screen requests for Home2Fragment: it fetches barrage messages, records a viewed
 * barrage and reports app version info. Each method builds a HomeApi call from IHttpClient and
 * registers it with addDisposable and a BaseObserver. The observer's onSuccess branches on the
 * response code: 200 is success, 4001 is only logged, and anything else shows the server message
 * through mView.reponseError. Only getHomeBarrage hands data back to the view; recordBarrage
 * reports nothing to the user, and updateVersionInfo surfaces only failures.
 */
package com.raldera.bwsc.audit.home.persenter;

import com.raldera.bwsc.audit.home.view.Home2Fragment;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.HomeBarrageBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * With EmptyModel as the model type, requests go straight to the network client rather than
 * through a model layer.
 */
public class Home2Presenter extends BasePresenter<EmptyModel,Home2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(Home2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // A fresh EmptyModel wired to this presenter; no model methods are called in this class.
        return new EmptyModel(this);
    }

    //首页获取弹幕
    public void getHomeBarrage(String access_token) {
        // The catch covers only exceptions thrown while building and registering the call, such as
        // from getInstance or getApi; failures reported later by BaseObserver arrive in onError
        // instead.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .getHomeBarrage(access_token), new BaseObserver<HomeBarrageBean>() {
                @Override
                public void onSuccess(HomeBarrageBean homeBarrageBean) {
                    switch (homeBarrageBean.getCode()) {
                        case 200:
                            mView.getHomeBarrageResponse(homeBarrageBean);
                            break;
                        // 4001 is logged without notifying the view, so the screen shows no error
                        // for it.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(homeBarrageBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Failures reported by BaseObserver reach the view through the same
                    // reponseError path as non-200 codes.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordBarrage(String access_token, Integer barrageMessageId) {
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .homeRecordBarrage(access_token, barrageMessageId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    // Logged on every response, before the code is checked.
                    log.error("记录弹幕信息---------");
                    // There is no default branch, so codes other than 200 and 4001 are dropped
                    // silently.
                    switch (baseResponseBean.getCode()) {
                        case 200:
                            log.error("记录弹幕信息 --- 成功");
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                    }
                }

                // Left empty, so a failed record is never shown to the user.
                @Override
                public void onError(String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void updateVersionInfo(String access_token, Long build, String version, String channel) {
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .updateVersionInfo(access_token, build, version, channel), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    log.error("更新版本信息---------" + "请求用户数据");
                    switch (baseResponseBean.getCode()) {
                        // Success needs no view update; only the failures below reach the screen.
                        case 200:
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
