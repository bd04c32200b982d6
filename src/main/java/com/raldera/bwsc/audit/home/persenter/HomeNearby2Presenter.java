/*
 * Sends requests for HomeNearby2Fragment: a paged nearby-user list, the greeting info for one
 * user, and an upload of the device location. Each call comes from HomeApi via IHttpClient and is
 * registered with addDisposable. It is answered through a BaseObserver that treats code 200 as
 * success and logs 4001 without telling the view. Messages for other codes, and transport errors,
 * go to mView.reponseError. updateLocation sends nothing back on success, so only its failures
 * appear on screen.
 */
package com.raldera.bwsc.audit.home.persenter;

import com.raldera.bwsc.audit.home.view.HomeNearby2Fragment;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UpdateLocationBodyBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearby2Presenter extends BasePresenter<EmptyModel,HomeNearby2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(HomeNearby2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //首页附近
    public void getHomeNearby(String access_token,int page, int size) {
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .getHomeNearby(access_token, page,  size), new BaseObserver<HomeUserBaseBean>() {
                @Override
                public void onSuccess(HomeUserBaseBean baseBean) {
                    switch (baseBean.getCode()) {
                        case 200:
                            // Nearby results arrive through getHomeRecommendResponse, the same
                            // callback name HomeRecommend2Presenter uses, so the fragment handles
                            // this list with that method.
                            mView.getHomeRecommendResponse(baseBean);
                            break;
                        case 4001:
                            // Logged only; the fragment gets no callback at all for this code.
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building and registering the request land here; they
            // are printed, not shown to the user.
            e.printStackTrace();
        }
    }


    //获取打招呼信息
    public void homeGreetings(String access_token, int userId) {
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .homeGreetings(access_token, userId), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean greetingsBean) {
                    switch (greetingsBean.getCode()) {
                        case 200:
                            mView.homeGreetingsResponse(greetingsBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(greetingsBean.getMessage());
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

    //更新用户定位信息
    public void updateLocation(String access_token, UpdateLocationBodyBean bodyBean) {
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .updateLocation(access_token, bodyBean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    switch (baseResponseBean.getCode()) {
                        case 200:
                            // A stored location needs no view update, so a 200 ends here.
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
