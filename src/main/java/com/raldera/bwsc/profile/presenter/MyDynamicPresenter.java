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

/**
 * Presenter for the user's own posts: deleting, liking and paged loading. Its callbacks cast view
 * to MyDynamicFragment.
 */
public class MyDynamicPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(MyDynamicPresenter.class);
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * Sends userId and memberId to deleteDynamic as given. A 200 reply goes to onDeleteSuccess
     * with the response bean.
     */
    public void deleteDynamic(String userId, String memberId){
        // An exception while building or submitting the request is printed and swallowed, with no
        // fragment callback.
        try {
            request(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .deleteDynamic(userId, memberId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((BaseResponseBean) data);
                }

                @Override
                public void onError(String error) {
                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BaseResponseBean loginBean){

                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    switch (loginBean.getCode()){
                        case 200:
                            activity.onDeleteSuccess(loginBean);
                            break;
                        // 4001 is logged and reported to the fragment as a failed delete.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            activity.reponseError(loginBean.getMessage());
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a like through bbsPraise. Here memberId is an Integer, unlike the String in
     * deleteDynamic, and it is passed as given.
     */
    public void praiseDynamic(String userId, Integer memberId){
        try {
            request(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .bbsPraise(userId, memberId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((BaseResponseBean) data);
                }

                @Override
                public void onError(String error) {
                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BaseResponseBean loginBean){

                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    switch (loginBean.getCode()){
                        case 200:
                            activity.onPraiseSuccess(loginBean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of the user's posts. sortingType, startPage and pageSize are forwarded
     * unchanged, with no range check here.
     */
    public void loadUserDynamics(String userId, Integer sortingType, int startPage, int pageSize){
        try {
            request(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .findUserDynamic(userId, sortingType, startPage, pageSize), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((BbsNewestDynamicBean) data);
                }

                @Override
                public void onError(String error) {
                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BbsNewestDynamicBean loginBean){

                    MyDynamicFragment activity = (MyDynamicFragment) view;
                    switch (loginBean.getCode()){
                        case 200:
                            activity.onDynamicsLoaded(loginBean);
                            break;
                        // 4001 is logged and reported to the fragment as an error, so a page load
                        // that returns that code does not leave it waiting.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            activity.reponseError(loginBean.getMessage());
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                            break;
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static Logger getLogger() {
        return logger;
    }
}
