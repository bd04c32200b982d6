/*
 * Drives the screen that lists one user's posts: it fetches a page of them, likes a post, and
 * deletes a post. Each method sends a DiscoverApi request through IHttpClient, registers it with
 * addDisposable, and routes the reply to UserDynamicActivity through mView. Code 200 goes to a
 * method-specific callback, 4001 is only logged, and any other code reaches reponseError. The
 * class holds no state, so calls are independent.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.home.view.UserDynamicActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDynamicPresenter extends BasePresenter<EmptyModel, UserDynamicActivity> {
    private static final Logger log = LoggerFactory.getLogger(UserDynamicPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取动态
     */
    public void findUserDynamic(String access_token, Integer userID, int page, int size) {
        try {
            // page and size are forwarded unchanged. Paging arithmetic and appending results are
            // left to the view's findUserDynamicResponse.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).findUserDynamic(access_token, userID, page, size), new BaseObserver<BbsNewestDynamicBean>() {
                @Override
                public void onSuccess(BbsNewestDynamicBean dynamicBean) {
                    // On 4001 nothing reaches the view, so a screen that is waiting for this reply
                    // gets no callback. Any other non-200 code shows the server's message.
                    switch (dynamicBean.getCode()) {
                        case 200:
                            mView.findUserDynamicResponse(dynamicBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(dynamicBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // This catch only sees exceptions thrown while building and registering the request.
            // Failures reported later go to onError.
            e.printStackTrace();
        }
    }

    /**
     * 点赞
     */
    public void dynamicPraise(String access_token, Integer bbsId) {
        try {
            // Here bbsId is an Integer, while deleteDynamic takes it as a String. Callers must
            // convert to the type each method expects.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(access_token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    switch (responseBean.getCode()) {
                        case 200:
                            // The view gets only the base response, so it must track by itself
                            // which post the like was for.
                            mView.praiseResponse(responseBean);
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
     * 删除
     */
    public void deleteDynamic(String access_token, String bbsId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(access_token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    switch (responseBean.getCode()) {
                        case 200:
                            // As with praise, the reply carries no post id. The view must remember
                            // which item to remove.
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
}
