/*
 * Sends requests for HomeRecommend2Fragment: a paged list of recommended users and the greeting
 * info for one user. Both come from HomeApi via IHttpClient and are registered with addDisposable.
 * Each BaseObserver sends data to the fragment only on code 200 and logs 4001 without telling the
 * view. Messages for other codes, and transport errors, go to mView.reponseError.
 */
package com.raldera.bwsc.audit.home.persenter;

import com.raldera.bwsc.audit.home.view.HomeRecommend2Fragment;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommend2Presenter extends BasePresenter<EmptyModel,HomeRecommend2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(HomeRecommend2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //首页推荐
    public void getHomeRecommend(String access_token,int page, int size) {
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(HomeApi.class)
                    .getHomeRecommend(access_token, page,  size), new BaseObserver<HomeUserBaseBean>() {
                @Override
                public void onSuccess(HomeUserBaseBean baseBean) {
                    switch (baseBean.getCode()) {
                        case 200:
                            mView.getHomeRecommendResponse(baseBean);
                            break;
                        case 4001:
                            // Logged only, so a 4001 leaves the fragment without any callback.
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
            // Reached only for exceptions thrown while setting up the call.
            e.printStackTrace();
        }
    }
}
