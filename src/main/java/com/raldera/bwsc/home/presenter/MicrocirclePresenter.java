/*
 * Requests, for MicrocircleFragment, a paged user list, a greeting aimed at one user, and a check
 * on a list of user ids, each through HomeApi. Every load method takes the API from the
 * IHttpClient singleton and passes the call with an anonymous BaseObserver to the inherited
 * subscribe. That observer's handleResponse routes the reply by its code to a view callback. The
 * methods share only the static logger and the inherited view, which every callback dereferences,
 * and none of them depends on another having run first.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.view.MicrocircleFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MicrocirclePresenter extends BasePresenter<EmptyModel, MicrocircleFragment> {
    /**
     * Shared by all three observers; in this class it is written to only for replies carrying code
     * 4001.
     */
    public static final Logger logger = LoggerFactory.getLogger(MicrocirclePresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // Returns a new EmptyModel constructed with this presenter; no method here reads the
        // model.
        return new EmptyModel(this);
    }

    /**
     * page and size are forwarded unchanged to getWeimi and nothing here checks them, so a page of
     * 0 or a negative size is sent as is.
     */
    public void loadWeimi(String token,int  page, int  size){
        try {
            // The catch below sees only exceptions thrown while the call is built or subscribed;
            // problems reported to the observer arrive through onError and reach the view as
            // reponseError.
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).getWeimi(token,page,size),
                    new BaseObserver<HomeUserBaseBean>() {
                        @Override
                        public void onSuccess(HomeUserBaseBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        // Reachable only from onSuccess, since nothing outside the anonymous class
                        // holds a reference to it; it turns a delivered reply into one view call,
                        // or a log line for 4001.
                        public void handleResponse(HomeUserBaseBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onUserListLoaded(responseBean);
                                    break;
                                // Unlike the other two requests, 403 has its own branch here: a
                                // reply with code 403 calls showEmptyView, while the same code in
                                // loadGreetings falls to default and shows
                                // responseBean.getMessage().
                                case 403:
                                    view.showEmptyView();
                                    break;
                                // Code 4001 is only logged; the view gets no callback, so it
                                // receives neither data nor an error for this reply.
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // The exception is printed and swallowed, so the view is not told and the method
            // returns normally.
            e.printStackTrace();
        }
    }

    //问候语
    public void loadGreetings(String token,int toUserId){
        // Same flow as loadWeimi; toUserId is sent as given, and a 200 reply goes to
        // onGreetingsResult.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).homeGreetings(token,toUserId),
                    new BaseObserver<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(GreetingsBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onGreetingsResult(responseBean);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //验证是否有约束
    public void loadUnverifiedAstrict(String token,String attachment,String userIdList){
        // attachment and userIdList are forwarded unchanged with no null or empty check; a 200
        // reply goes to onVerifyResult, and every other code except 4001 goes to reponseError.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).unverifiedAstrict(token,attachment,userIdList),
                    new BaseObserver<UnverifiedAstrictBean>() {
                        @Override
                        public void onSuccess(UnverifiedAstrictBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(UnverifiedAstrictBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onVerifyResult(responseBean);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
