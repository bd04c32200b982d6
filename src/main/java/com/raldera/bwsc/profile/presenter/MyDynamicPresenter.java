/*
 * Backs the post-list fragment: it loads a page of a user's posts, deletes a post, and likes a
 * post, all through DiscoverApi. Each method wraps the call building in try/catch, passes the call
 * and an anonymous observer to the inherited request helper, and routes the reply to the
 * MyDynamicFragment held in view. A 200 reply goes to a callback for that operation, and other
 * codes go to reponseError, except that the like call only logs 4001. Nothing here updates a
 * loaded page after a delete or a like; that is left to the fragment callbacks.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.profile.view.personal.MyDynamicFragment;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyDynamicPresenter extends BasePresenter {
    /**
     * One logger is shared by all instances and exposed through getLogger.
     */
    public static final Logger logger = LoggerFactory.getLogger(MyDynamicPresenter.class);
    @Override
    public EmptyModel createModel() {
        // Gives the base presenter its model, bound to this presenter.
        return new EmptyModel(this);
    }

    /**
     * Sends token and bbsId to deleteDynamic as given. A 200 reply goes to onDeleteSuccess
     * with the response bean.
     */
    public void deleteDynamic(String token, String bbsId){
        try {
            // Building the call inside the try means an exception from IHttpClient or DiscoverApi
            // is printed and dropped, and the fragment gets no callback.
            request(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .deleteDynamic(token, bbsId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The cast requires the observer to deliver a BaseResponseBean.
                    handleResponse((BaseResponseBean) data);
                }

                @Override
                public void onError(String error) {
                    // view must be a MyDynamicFragment here, or the cast throws
                    // ClassCastException.
                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BaseResponseBean bean){

                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    switch (bean.getCode()){
                        case 200:
                            activity.onDeleteSuccess(bean);
                            break;
                        // 4001 is logged and reported to the fragment as a failed delete.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            activity.reponseError(bean.getMessage());
                            break;
                        default:
                            // For example, a 500 reply shows the server message; as the last label
                            // it needs no break.
                            activity.reponseError(bean.getMessage());
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a like through bbsPraise. Here bbsId is an Integer, unlike the String in
     * deleteDynamic, and it is passed as given.
     */
    public void praiseDynamic(String token, Integer bbsId){
        try {
            request(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .bbsPraise(token, bbsId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // Like replies share the BaseResponseBean type with deletes.
                    handleResponse((BaseResponseBean) data);
                }

                @Override
                public void onError(String error) {
                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BaseResponseBean bean){

                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    switch (bean.getCode()){
                        case 200:
                            activity.onPraiseSuccess(bean);
                            break;
                        // Unlike deletes and page loads, a 4001 on a like is only logged, so the
                        // fragment gets no callback at all.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(bean.getMessage());
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of the user's posts. userId, page and pageSize are forwarded
     * unchanged, with no range check here.
     */
    public void loadUserDynamics(String token, Integer userId, int page, int pageSize){
        try {
            request(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .findUserDynamic(token, userId, page, pageSize), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The cast requires a BbsNewestDynamicBean for this call.
                    handleResponse((BbsNewestDynamicBean) data);
                }

                @Override
                public void onError(String error) {
                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BbsNewestDynamicBean bean){

                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    switch (bean.getCode()){
                        case 200:
                            // On 200 the full page bean is passed on, and merging it with earlier
                            // pages is left to the fragment.
                            activity.onDynamicsLoaded(bean);
                            break;
                        // 4001 is logged and reported to the fragment as an error, so a page load
                        // that returns that code does not leave it waiting.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            activity.reponseError(bean.getMessage());
                            break;
                        default:
                            // Any other code, such as 500, shows the server message.
                            activity.reponseError(bean.getMessage());
                            break;
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Static accessor for the shared logger.
     */
    public static Logger getLogger() {
        return logger;
    }
}
