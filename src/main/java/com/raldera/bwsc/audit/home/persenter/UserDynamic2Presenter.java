/*
 * Sends three requests through the DiscoverApi obtained from IHttpClient: a paged list of one
 * user's dynamics, a praise of one post, and a deletion of one post. Each method passes its
 * request and a BaseObserver to addDisposable, and the observer routes the reply to the
 * UserDynamic2Activity held in mView. All three route replies the same way: code 200 goes to that
 * method's own view callback, 4001 is only logged, and any other code or transport error ends in
 * reponseError. The model is an EmptyModel, so no state is kept between calls.
 */
package com.raldera.bwsc.audit.home.persenter;

import com.raldera.bwsc.audit.home.view.UserDynamic2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDynamic2Presenter extends BasePresenter<EmptyModel, UserDynamic2Activity> {
    private static final Logger log = LoggerFactory.getLogger(UserDynamic2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // EmptyModel holds no data of its own and only receives this presenter.
        return new EmptyModel(this);
    }

    //获取用户的动态列表
    public void findUserDynamic(String access_token, Integer userId, int page, int size) {
        try {
            // The request is handed to addDisposable with its observer rather than subscribed
            // here. Token, userId, page and size go to the API unchanged, with no check on their
            // range or on a null userId.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .findUserDynamic(access_token, userId, page, size), new BaseObserver<BbsNewestDynamicBean>() {
                @Override
                public void onSuccess(BbsNewestDynamicBean bbsNewestDynamicBean) {
                    // Only code 200 delivers the list to findUserDynamicResponse. The bean's
                    // message is read only for codes other than 200 and 4001.
                    switch (bbsNewestDynamicBean.getCode()) {
                        case 200:
                            mView.findUserDynamicResponse(bbsNewestDynamicBean);
                            break;
                        // A 4001 reply is only logged, so the view gets no callback at all for it.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bbsNewestDynamicBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Failures that never produced a response bean arrive here as a plain message
                    // and end at the same view method as a rejected code.
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // An exception while building the request is only printed, and the view is not told.
            e.printStackTrace();
        }
    }

    public void dynamicPraise(String access_token, Integer bbsId) {
        try {
            // The post id is an Integer here but a String in deleteDynamic. Each is passed to the
            // API as given.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .bbsPraise(access_token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bbsNewestDynamicBean) {
                    switch (bbsNewestDynamicBean.getCode()) {
                        case 200:
                            // Only the response bean reaches praiseResponse; the praised bbsId is
                            // not passed back with it.
                            mView.praiseResponse(bbsNewestDynamicBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bbsNewestDynamicBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteDynamic(String access_token, String bbsId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .deleteDynamic(access_token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bbsNewestDynamicBean) {
                    switch (bbsNewestDynamicBean.getCode()) {
                        case 200:
                            // deleteDynamicResponse receives only the response bean, not the bbsId
                            // that was deleted.
                            mView.deleteDynamicResponse(bbsNewestDynamicBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bbsNewestDynamicBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
