/*
 * Sends feed-related requests for Discover2Fragment and routes each reply back to it. Every public
 * method builds a call through the IHttpClient singleton and hands it, together with a
 * BaseObserver, to addDisposable. The observer sorts the reply by its code field: 200 goes to the
 * view's matching success callback, 4001 is only logged, and any other code or a transport failure
 * goes to reponseError. Three of the calls use DiscoverApi and homeGreetings uses HomeApi. All of
 * them share the mView reference from BasePresenter.
 */
package com.raldera.bwsc.audit.discover.persenter;

import com.raldera.bwsc.audit.discover.view.Discover2Fragment;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parameterised with EmptyModel and Discover2Fragment; the second type is what mView refers to in
 * the callbacks.
 */
public class Discover2Presenter extends BasePresenter<EmptyModel, Discover2Fragment> {
    @Override
    public EmptyModel getModelInstance() {
        // A new EmptyModel is built on each call and given this presenter.
        return new EmptyModel(this);
    }


    private final static Logger log = LoggerFactory.getLogger(Discover2Presenter.class);

    /**
     * page and size go to the server unchanged; no range check is made here, so zero or negative
     * values reach the request as given.
     */
    public void bbsNewestDynamic(String access_token, int page, int size) {
        // The catch below only covers exceptions thrown while building or registering the call;
        // failures of the request itself arrive later through onError.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                            .bbsNewestDynamic(access_token, page, size),
                    new BaseObserver<BbsNewestDynamicBean>() {
                        @Override
                        public void onSuccess(BbsNewestDynamicBean dynamicBean) {
                            switch (dynamicBean.getCode()) {
                                case 200: {
                                    mView.bbsNewestDynamicResponse(dynamicBean);
                                    break;
                                }
                                // For 4001 the view gets no callback at all, neither success nor
                                // error; a log line is the only record.
                                case 4001: {//缺少参数
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                // Any other code shows the server's own message through
                                // reponseError.
                                default:
                                    mView.reponseError(dynamicBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // msg comes from BaseObserver, so its wording depends on how that
                            // class maps the failure.
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bbsId is a boxed Integer and is passed on as is, so a null goes into the request unchecked.
     */
    public void dynamicPraise(String access_token, Integer bbsId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                            .bbsPraise(access_token, bbsId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200: {
                                    // The whole response bean is handed to the view, not just a
                                    // success flag.
                                    mView.praiseResponse(responseBean);
                                    break;
                                }
                                case 4001: {//缺少参数
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default:
                                    mView.reponseError(responseBean.getMessage());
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


    /**
     * info_id is a String here, while homeGreetings takes an int under the same parameter name.
     */
    public void deleteDynamic(String access_token, String info_id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                            .deleteDynamic(access_token, info_id),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200: {
                                    mView.deleteDynamicResponse(responseBean);
                                    break;
                                }
                                case 4001: {//缺少参数
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default:
                                    mView.reponseError(responseBean.getMessage());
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


    public void homeGreetings(String access_token, int info_id) {
        try {
            // Unlike the other three methods this one asks the HomeApi interface, yet its replies
            // still go to this fragment's homeGreetingsResponse.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class)
                            .homeGreetings(access_token, info_id),
                    new BaseObserver<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean greetingsBean) {
                            switch (greetingsBean.getCode()) {
                                case 200: {
                                    mView.homeGreetingsResponse(greetingsBean);
                                    break;
                                }
                                case 4001: {//缺少参数
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default:
                                    mView.reponseError(greetingsBean.getMessage());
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
