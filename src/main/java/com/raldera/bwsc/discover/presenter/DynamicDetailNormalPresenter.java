/*
 * Sends five requests for one post's detail screen (getUserDynamicDetails, deleteDynamic,
 * bbsPraise, homeGreetings and unverifiedAstrict) and routes each reply to the matching
 * DynamicDetailNormalActivity callback. Each public method takes its API interface from the
 * IHttpClient singleton and passes the call, with an anonymous HttpCallback, to the inherited
 * subscribe. Each callback casts the inherited view field to the activity. Replies are dispatched
 * on getCode: 200 goes to that method's own response callback, and other codes pass the server
 * message to reponseError, as transport errors do with their error string. Code 4001 is logged in
 * every method but reaches reponseError only in getUserDynamicDetails. An exception thrown while
 * the request is being built or subscribed is printed and swallowed, so the caller is not told.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.discover.view.normal.DynamicDetailNormalActivity;
import com.raldera.bwsc.network.HttpCallback;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.LoggerFactory;

public class DynamicDetailNormalPresenter extends BasePresenter {
    /**
     * Written only by the 4001 branches below, each through getLogger.
     */
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(DynamicDetailNormalPresenter.class);

    /**
     * Static accessor that every anonymous callback in this class uses to log the 4001 case.
     */
    public static org.slf4j.Logger getLogger() {
        return logger;
    }

    /**
     * Returns a fresh EmptyModel bound to this presenter; no method here reads the model.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    // 获取动态详情
    public void getUserDynamicDetails(String token, Integer bbsId) {
        // An exception thrown while looking up the API or subscribing is caught below and only
        // printed, so a failed setup leaves the screen with neither callback.
        try {
            // The callback reads the inherited view field and casts it to
            // DynamicDetailNormalActivity, so this presenter works only while attached to that
            // activity.
            subscribe(
                    IHttpClient.getInstance().getApi(DiscoverApi.class)
                            .getUserDynamicDetails(token, bbsId),
                    new HttpCallback() {
                        // Typed helper so onSuccess casts only once. Code 200 shows the detail.
                        // Code 4001 is logged and, like any other code, passes the server message
                        // to reponseError.
                        public void handleResponse(DynamicDetailBean data) {
                            switch (data.getCode()) {
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    ((DynamicDetailNormalActivity) view).reponseError(data.getMessage());
                                    break;
                                case 200:
                                    ((DynamicDetailNormalActivity) view).getDynamicDetailResponse(data);
                                    break;
                                default:
                                    ((DynamicDetailNormalActivity) view).reponseError(data.getMessage());
                                    break;
                            }
                        }

                        // The cast assumes the DiscoverApi call emits a DynamicDetailBean; any
                        // other result type throws ClassCastException here.
                        @Override
                        public void onSuccess(Object result) {
                            handleResponse((DynamicDetailBean) result);
                        }

                        // Transport failures and non-200 codes both end in
                        // reponseError, so the view cannot tell them apart.
                        @Override
                        public void onError(String error) {
                            ((DynamicDetailNormalActivity) view).reponseError(error);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request pattern as getUserDynamicDetails, but the post id is a String here, and a 4001
     * reply is only logged.
     */
    public void deleteDynamic(String token, String id) {
        try {
            subscribe(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(token, id),
                    new HttpCallback() {
                public void handleResponse(BaseResponseBean data) {
                    // Unlike getUserDynamicDetails, code 4001 only logs here: the view gets
                    // neither deleteDynamicResponse nor reponseError, so whatever it shows stays
                    // unchanged.
                    switch (data.getCode()) {
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        case 200:
                            ((DynamicDetailNormalActivity) view).deleteDynamicResponse(data);
                            break;
                        default:
                            ((DynamicDetailNormalActivity) view).reponseError(data.getMessage());
                            break;
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    handleResponse((BaseResponseBean) result);
                }

                @Override
                public void onError(String error) {
                    ((DynamicDetailNormalActivity) view).reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls bbsPraise with an Integer bbsId; a 200 reply passes the BaseResponseBean unchanged to
     * praiseResponse.
     */
    public void dynamicPraise(String token, Integer bbsId) {
        try {
            subscribe(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(token,bbsId),
                    new HttpCallback() {
                public void handleResponse(BaseResponseBean data) {
                    // As in deleteDynamic, 4001 is logged and dropped, so the view gets no
                    // callback for that code.
                    switch (data.getCode()) {
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                        break;
                        case 200:
                            ((DynamicDetailNormalActivity) view).praiseResponse(data);
                            break;
                        default:
                            ((DynamicDetailNormalActivity) view).reponseError(data.getMessage());
                            break;
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    handleResponse((BaseResponseBean) result);
                }

                @Override
                public void onError(String error) {
                    ((DynamicDetailNormalActivity) view).reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses HomeApi rather than DiscoverApi; the primitive int type goes to the request unchanged.
     */
    public void homeGreetings(String token, int type) {
        try {
            subscribe(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(token, type),
                    new HttpCallback() {
                        public void handleResponse(GreetingsBean data) {
                            // Code 4001 only logs, 200 hands the GreetingsBean to
                            // homeGreetingsResponse, and any other code shows the server message
                            // through reponseError.
                            switch (data.getCode()) {
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    break;
                                case 200:
                                    ((DynamicDetailNormalActivity) view).homeGreetingsResponse(data);
                                    break;
                                default:
                                    ((DynamicDetailNormalActivity) view).reponseError(data.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            handleResponse((GreetingsBean) result);
                        }

                        @Override
                        public void onError(String error) {
                            ((DynamicDetailNormalActivity) view).reponseError(error);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also on HomeApi; recUserId and bbsId are Strings here, unlike the Integer bbsId taken by
     * getUserDynamicDetails and dynamicPraise.
     */
    public void unverifiedAstrict(String token, String recUserId, String bbsId) {
        try {
            subscribe(
                    IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token, recUserId, bbsId),
                    new HttpCallback() {
                        public void handleResponse(UnverifiedAstrictBean data) {

                            // Same dispatch as the other methods: 4001 only logs, 200 goes to
                            // unverifiedAstrictResponse, and other codes go to reponseError with
                            // the server message.
                            switch (data.getCode()) {
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    break;
                                case 200:
                                    ((DynamicDetailNormalActivity) view).unverifiedAstrictResponse(data);
                                    break;
                                default:
                                    ((DynamicDetailNormalActivity) view).reponseError(data.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            handleResponse((UnverifiedAstrictBean) result);
                        }

                        @Override
                        public void onError(String error) {
                            ((DynamicDetailNormalActivity) view).reponseError(error);
                        }
                    }
            );
        } catch (Exception e) {
            // The stack trace is printed and the method returns normally, leaving the activity
            // with no reply.
            e.printStackTrace();
        }
    }
}
