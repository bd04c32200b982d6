/*
 * Sends the requests behind one dynamic's detail screen and routes each reply to
 * DynamicDetail2Activity. Each public method builds a call from the IHttpClient singleton and
 * registers it with addDisposable alongside a BaseObserver, which routes the reply by code. Code
 * 200 reaches the activity's matching response method, 4001 is written to the log only, and any
 * other code or a transport error reaches reponseError. The praise, delete and greeting calls use
 * the same API methods as Discover2Presenter but report to this activity instead of the fragment.
 */
package com.raldera.bwsc.audit.discover.persenter;

import com.raldera.bwsc.audit.discover.view.DynamicDetail2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mView in every callback refers to the DynamicDetail2Activity given as the second type parameter.
 */
public class DynamicDetail2Presenter extends BasePresenter<EmptyModel, DynamicDetail2Activity> {
    @Override
    public EmptyModel getModelInstance() {
        // Each call creates a new EmptyModel tied to this presenter.
        return new EmptyModel(this);
    }

    /**
     * One logger for the class, shared by every callback's 4001 branch.
     */
    private final static Logger log= LoggerFactory.getLogger(DynamicDetail2Presenter.class);

    /**
     * Loads one dynamic by bbsId; the Integer goes into the request as is, and nothing here
     * rejects a null.
     */
    public void getUserDynamicDetails(String access_token, Integer bbsId) {
        // Only exceptions raised while the call is created or subscribed land in this catch, where
        // they are just printed; later failures use onError.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                            .getUserDynamicDetails(access_token, bbsId),
                    new BaseObserver<DynamicDetailBean>() {
                        @Override
                        public void onSuccess(DynamicDetailBean detailBean) {
                            // A bean that reaches onSuccess can still end in reponseError when its
                            // code field is neither 200 nor 4001.
                            switch (detailBean.getCode()) {
                                case 200: {
                                    mView.getDynamicDetailResponse(detailBean);
                                    break;
                                }
                                // With 4001 nothing is sent to the activity, so it receives
                                // neither a detail nor an error.
                                case 4001: {//缺少参数
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default:
                                    mView.reponseError(detailBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // This is the same reponseError path as a non-200 code, so by callback
                            // alone the activity cannot tell a transport failure from a server
                            // message.
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a praise for bbsId; on 200 the activity gets the raw response bean.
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
     * info_id travels as a String, unlike the int of homeGreetings.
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
                                    // The message from the server's bean is passed on without
                                    // change.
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
     * Goes through HomeApi rather than DiscoverApi, yet reports to this activity's
     * homeGreetingsResponse.
     */
    public void homeGreetings(String access_token, int info_id) {
        try {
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
