/*
 * Issues five independent requests for the dynamic detail screen: loading a post, praising it,
 * deleting it, greeting a user and fetching the unverified notice, each through DiscoverApi or
 * HomeApi from IHttpClient. Each method builds its call, pairs it with an anonymous BaseObserver
 * and passes both to addDisposable. The observer reads getCode() from the reply and forwards it to
 * one DynamicDetailActivity method held in mView. The methods share no fields beyond mView and the
 * logger.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.discover.view.DynamicDetailActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the requests for the dynamic detail screen. Every response here is mapped the same way:
 * 200 goes to the matching response method on the view, 4001 is only logged with no view callback
 * (except for the detail, where it also goes to reponseError), and any other code passes
 * getMessage() to reponseError.
 */
public class DynamicDetailPresenter extends BasePresenter<EmptyModel, DynamicDetailActivity> {
    /**
     * Used by the observers only to record replies with code 4001.
     */
    private final static Logger log = LoggerFactory.getLogger(DynamicDetailPresenter.class);

    /**
     * Returns a new EmptyModel built with this presenter on each call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 动态详情
     */
    public void getUserDynamicDetails(String access_token, Integer bbsId) {
        // bbsId is an Integer here and is handed to the API as given; the catch covers only
        // exceptions thrown while the call is built and registered, not failures reported later to
        // onError.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).getUserDynamicDetails(access_token, bbsId), new BaseObserver<DynamicDetailBean>() {
                @Override
                public void onSuccess(DynamicDetailBean detailBean) {
                    int code = detailBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getDynamicDetailResponse(detailBean);
                            break;
                        // On 4001 the code is logged, and the server message reaches the view
                        // as an error.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseError(detailBean.getMessage());
                            break;
                        default:
                            mView.reponseError(detailBean.getMessage());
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

    /**
     * 动态点赞
     */
    public void dynamicPraise(String access_token, Integer bbsId) {
        try {
            // Praises post bbsId via DiscoverApi.bbsPraise; the reply is a BaseResponseBean, which
            // praiseResponse receives whole.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(access_token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    // getCode() gives an int; a reply whose code is, say, 404 reaches default and
                    // shows getMessage() through reponseError.
                    int code = responseBean.getCode();
                    switch (code) {
                        case 200:
                            mView.praiseResponse(responseBean);
                            break;
                        // Example: a 4001 reply here only writes the log line and breaks, so the
                        // view gets neither praiseResponse nor reponseError.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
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

    /**
     * 删除动态
     */
    public void deleteDynamic(String access_token, String bbsId) {
        // deleteDynamic takes bbsId as a String, while getUserDynamicDetails and dynamicPraise
        // take an Integer, so callers holding the numeric id must convert it first.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(access_token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    int code = responseBean.getCode();
                    switch (code) {
                        case 200:
                            // deleteDynamicResponse gets the whole bean, so the view decides what
                            // follows a successful delete.
                            mView.deleteDynamicResponse(responseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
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

    /**
     * 问候
     */
    public void homeGreetings(String access_token, int userId) {
        try {
            // Greets user userId through HomeApi rather than DiscoverApi; userId is a primitive
            // int, so it can't be null.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(access_token, userId), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean greetingsBean) {
                    int code = greetingsBean.getCode();
                    switch (code) {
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

    /**
     * 未认证提醒
     */
    public void unverifiedAstrict(String access_token, String type, String receiverId) {
        try {
            // Sends type and receiverId unchanged to HomeApi.unverifiedAstrict; neither string is
            // checked before the request is built.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(access_token, type, receiverId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean astrictBean) {
                    int code = astrictBean.getCode();
                    switch (code) {
                        case 200:
                            mView.unverifiedAstrictResponse(astrictBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(astrictBean.getMessage());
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
