/*
 * Loads the recommended user list and related data for a HomeRecommendFragment. Each method sends
 * one HomeApi request through addSubscription and routes the reply code to a view callback. Error
 * routing differs between methods: loadRecommend shows failures through showToastAsync, while
 * loadGreetings and loadUnverifiedAstrict use reponseError. Code 4001 is only logged in all three,
 * and exceptions raised while setting up a request are printed and swallowed.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.view.HomeRecommendFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommendPresenter extends BasePresenter<EmptyModel, HomeRecommendFragment> {
    /**
     * Shared by every instance and readable from outside through getLogger.
     */
    public static final Logger logger = LoggerFactory.getLogger(HomeRecommendPresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    /**
     * page and pageno are forwarded unchanged; no paging state is held here, so the caller tracks
     * which page comes next.
     */
    public void loadRecommend(String token, int page, int pageno) {
        try {
            addSubscription(
                IHttpClient.getInstance()
                        .getApi(HomeApi.class)
                        .getHomeRecommend(token, page, pageno),
                new BaseObserver<HomeUserBaseBean>() {
                    @Override
                    public void onSuccess(HomeUserBaseBean bean) {
                        switch (bean.getCode()){
                            case 200://成功
                                view.onUserListLoaded(bean);
                                break;
                            case 4001:
                                logger.error("请求失败 ---权少参数");
                                break;
                                // A 400 reply does not show its message; instead it calls
                                // startTeenagerMode on the view.
                                case 400:
                                view.startTeenagerMode();
                                break;
                            // Every other code shows the server message as a toast, and transport
                            // errors below take the same path.
                            default:
                                view.showToastAsync(bean.getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onError(String message) {
                        view.showToastAsync(message);
                    }
                });
        } catch (Exception e) {
            // Catches only failures while building the request or subscribing; the view gets no
            // callback for them.
            e.printStackTrace();
        }

    }

    @Override
    public EmptyModel createModel() {
        // Returns a new EmptyModel bound to this presenter; the request methods do not use it.
        return new EmptyModel(this);
    }

    public void loadGreetings(String token, int type) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(token,type), new BaseObserver<GreetingsBean>() {
                public void onSuccess(GreetingsBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            // A 200 reply goes to onGreetingsResult, a different view method from
                            // the nearby presenter's onGreetingsLoaded.
                            view.onGreetingsResult(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.reponseError(bean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request as HomePresenter.loadUnverifiedAstrict, but with no extra values captured, so
     * the view gets only the bean.
     */
    public void loadUnverifiedAstrict(String token, String callerId, String calleeId) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token,callerId,calleeId), new BaseObserver<UnverifiedAstrictBean>() {
                public void onSuccess(UnverifiedAstrictBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            view.onVerifyResult(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.reponseError(bean.getMessage());
                            break;
                    }

                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
