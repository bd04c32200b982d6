/*
 * Issues the discover screen's network calls and routes each reply to the DiscoverFragment held in
 * view. Each public method builds a call from the IHttpClient singleton's HomeApi or DiscoverApi
 * and passes it, with a BaseObserver, to request. In onSuccess each method switches on the reply
 * code: 200 goes to a fragment method named for that call, 4001 is only logged and the fragment
 * hears nothing, and any other code sends the reply's message to the fragment's error method.
 * Failures delivered to onError go to that same error method. The dynamics list uses postError for
 * both cases, while the other calls use reponseError.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.HomeApi;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class DiscoverPresenter extends BasePresenter {

    private static final Logger logger = LoggerFactory.getLogger(DiscoverPresenter.class);

    private static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // The presenter keeps no model state, so it returns an EmptyModel bound to itself.
        return new EmptyModel(this);
    }

    //----------------------------------------------------------- 请求类定义区 ----------------------------------------

    /**@apiNote 未认证限制 **/
    public void fetchUnverifiedAstrict(String uid, String fansPropagate , String version){
        // The catch only covers exceptions thrown on this thread while building the call or
        // calling request. It prints the stack trace, and the fragment gets no callback.
        try {
            request(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(uid,fansPropagate,version), new BaseObserver<UnverifiedAstrictBean>(){
                @Override
                public void onSuccess(UnverifiedAstrictBean value) {
                    int code = value.getCode();
                    switch (code) {
                        case 200: {
                            ((DiscoverFragment) view).onUnverifiedResult(value);
                            break;
                        }
                        // With code 4001 only the log line is written, and the fragment gets no
                        // callback at all.
                        case 4001: {
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        }
                        default: {
                            ((DiscoverFragment) view).reponseError(value.getMessage());
                        }
                    }

                }

                @Override
                public void onError(String message) {
                    ((DiscoverFragment) view).reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**@apiNote 打招呼 **/
    public void fetchGreetings(String uid, int type){
        try {
            // Passes uid and type to homeGreetings unchanged; this method checks neither value.
            request(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(uid,type), new BaseObserver<GreetingsBean>(){
                @Override
                public void onSuccess(GreetingsBean value) {
                    int code = value.getCode();
                    switch (code) {
                        case 200: {
                            ((DiscoverFragment) view).onGreetingsToggled(value);
                            break;
                        }
                        case 4001: {
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        }
                        default: {
                            ((DiscoverFragment) view).reponseError(value.getMessage());
                        }
                    }

                }

                @Override
                public void onError(String message) {
                    ((DiscoverFragment) view).reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**@apiNote 获取全部的desc 朋友圈列表 **/
    public void fetchBbsNewestDynamic(String uid, int page, int type){
        try {
            // Passes page and type to the request unchanged. The presenter keeps no paging state,
            // so the caller decides which page to ask for next.
            request(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(uid,page,type), new BaseObserver<BbsNewestDynamicBean>(){
                @Override
                public void onSuccess(BbsNewestDynamicBean value) {
                    int code = value.getCode();
                    switch (code) {
                        case 200: {
                            ((DiscoverFragment) view).onDynamicsLoaded(value);
                            break;
                        }
                        case 4001: {
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        }
                        default: {
                            ((DiscoverFragment) view).postError(value.getMessage());
                        }
                    }

                }

                @Override
                public void onError(String message) {
                    ((DiscoverFragment) view).postError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**@apiNote 点赞/取消 **/
    public void praiseBbs(String uid, Integer bbsId){
        try {
            // The same bbsPraise call serves both like and unlike. The reply goes to
            // onPraiseToggled, and the presenter keeps no praised state of its own.
            request(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(uid,bbsId), new BaseObserver<BaseResponseBean>(){
                @Override
                public void onSuccess(BaseResponseBean value) {
                    int code = value.getCode();
                    switch (code) {
                        case 200: {
                            ((DiscoverFragment) view).onPraiseToggled(value);
                            break;
                        }
                        case 4001: {
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        }
                        default: {
                            ((DiscoverFragment) view).reponseError(value.getMessage());
                        }
                    }

                }

                @Override
                public void onError(String message) {
                    ((DiscoverFragment) view).reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**@apiNote 删除动态 **/
    public void removeDynamic(String userId, String complainType){
        try {
            // Forwards userId and complainType, in that order, as the two arguments of
            // deleteDynamic.
            request(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(userId,complainType), new BaseObserver<BaseResponseBean>(){
                @Override
                public void onSuccess(BaseResponseBean value) {
                    int code = value.getCode();
                    switch (code) {
                        case 200: {
                            ((DiscoverFragment) view).onDeleteSuccess(value);
                            break;
                        }
                        case 4001: {
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        }
                        default: {
                            ((DiscoverFragment) view).reponseError(value.getMessage());
                        }
                    }

                }

                @Override
                public void onError(String message) {
                    ((DiscoverFragment) view).reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
