/*
 * Sends the personal-center screen's network requests and routes each reply to the
 * PersonalCenterNormalActivity held in mView. Every public method builds one call from ProfileApi,
 * HomeApi or MessageApi, obtained through the IHttpClient singleton, and hands it with a
 * BaseObserver to addDisposable from BasePresenter. Each observer branches on the reply's code in
 * the same way. Code 200 reaches a view callback specific to that method, 4001 is only logged, and
 * any other code sends the server's message to an error callback. onError forwards the failure
 * text to reponseError.
 */
package com.raldera.bwsc.home.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;
import com.raldera.bwsc.network.api.ProfileApi;

import lombok.extern.slf4j.Slf4j;

/**
 * 个人中心
 */
@Slf4j
public class PersonalCenterlNormalPresenter extends BasePresenter<EmptyModel, PersonalCenterNormalActivity> {

    /**
     * The model is an EmptyModel built with this presenter, and every request below goes straight
     * to the API interfaces rather than through it.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取用户详情
     *
     * @param access_token
     * @param userId
     * @param includes
     */
    public void getUserDetail(String access_token, Integer userId, String includes) {
        // The try only wraps building the call and registering it with addDisposable, while
        // replies reach the observer below. An exception caught here is only printed, and the view
        // gets no callback.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getUserDetail(access_token, userId, includes), new BaseObserver<UserDetailInfoBean>() {
                @Override
                public void onSuccess(UserDetailInfoBean detailBean) {
                    // Example: code 200 hands the bean to getUserDetailResponse with true. Code
                    // 4001 writes a log line and leaves the view uncalled, so the screen gets no
                    // feedback. Code 500 shows the bean's message through reponseError.
                    switch (detailBean.getCode()) {
                        case 200:
                            mView.getUserDetailResponse(detailBean, true);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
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
     * 拉黑用户
     *
     * @param access_token
     * @param userId
     */
    public void disLikeUserId(String access_token, Integer userId) {
        try {
            // The code is dispatched as in getUserDetail.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(access_token, userId), new BaseObserver<BaseResponseBean>() {

                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    // This log line runs for every reply before the code is checked, so it also
                    // appears when the server returns a failure code.
                    log.error("{拉黑用户}------请求成功");
                    switch (responseBean.getCode()) {
                        case 200:
                            mView.disLikeUserIdResponse(responseBean);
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
     * 个人中心打招呼
     *
     * @param access_token
     * @param userId
     */
    public void homeGreetings(String access_token, int userId) {
        try {
            // The shape matches SearchPresenter.homeGreetings, except that a 200 reply goes to
            // this activity's homeGreetingsResponse.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(access_token, userId), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean greetingsBean) {
                    switch (greetingsBean.getCode()) {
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
     * 个人中心聊天
     *
     * @param access_token
     * @param type
     */
    public void callPreview(String access_token, String type, String callType) {
        try {
            // Only type is sent to the server. callType is captured by the observer and passed
            // back with a 200 reply, so the view knows which kind of call the preview belongs to.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(access_token, type), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean previewBean) {
                    switch (previewBean.getCode()) {
                        case 200:
                            mView.callPreviewResponse(previewBean, callType);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Server-side rejections go to callPreviewError, while transport
                            // failures in onError still go to reponseError, so the two kinds of
                            // failure arrive at different view methods.
                            mView.callPreviewError(previewBean.getMessage());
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
     * 过滤校验
     *
     * @param access_token
     * @param type
     * @param receiverId
     */
    public void unverifiedAstrict(String access_token, String type, String receiverId, int msgType, String callType) {
        try {
            // Only type and receiverId go to the server. msgType and callType stay local and are
            // handed back unchanged with a 200 reply, so the view can resume the action that
            // triggered the check.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(access_token, type, receiverId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean astrictBean) {
                    switch (astrictBean.getCode()) {
                        case 200:
                            mView.unverifiedAstrictResponse(astrictBean, msgType, callType);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // As in callPreview, any code other than 200 or 4001 goes to
                            // callPreviewError and not to reponseError.
                            mView.callPreviewError(astrictBean.getMessage());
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
     * 查看是否有免费链接次数
     */
    public void getUserFreeConnection(String access_token) {
        // Unlike the methods above, this one has no try/catch. An exception thrown while the call
        // is built or registered therefore propagates to the caller.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getUserFreeConnection(access_token), new BaseObserver<UserFreeConnectionBean>() {
            @Override
            public void onSuccess(UserFreeConnectionBean response) {
                switch (response.getCode()) {
                    case 200:
                        mView.onUserFreeConnection(response);
                        break;
                    case 4001:
                        log.error("请求失败 ---权少参数");
                        break;
                    default:
                        mView.reponseError(response.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                // This is the only onError in this class that logs the message before forwarding
                // it to the view.
                log.error("请求失败 " + msg);
                mView.reponseError(msg);
            }
        });
    }

    /**
     * 购买用户微信
     */
    public void BuyUserWX(String access_token, Integer userId) {
        // There is no try/catch here either, so exceptions raised while building the call reach
        // the caller.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).BuyUserWX(access_token, userId), new BaseObserver<BuyUserWXBean>() {
            @Override
            public void onSuccess(BuyUserWXBean buyUserWXBean) {
                // The log line runs for every reply before the code is checked.
                log.error("请求用户数据");
                switch (buyUserWXBean.getCode()) {
                    case 200:
                        mView.BuyUserWXResponse(buyUserWXBean);
                        break;
                    case 4001:
                        log.error("请求失败 ---权少参数");
                        break;
                    default:
                        mView.reponseError(buyUserWXBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }
}
