/*
 * Loads and updates data for a user's profile screen by calling the server APIs and passing each
 * reply to PersonalCenterActivity through the inherited mView. Every request method builds its
 * call from IHttpClient, registers it with addDisposable, and supplies a BaseObserver that checks
 * the reply's code. Code 200 goes to a view callback specific to that request. Code 4001 is only
 * logged. Any other code is shown through an error callback. The presenter keeps no state of its
 * own, so requests may be started in any order and their replies may arrive in any order.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.DynamicPreviewBean;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.home.view.PersonalCenterActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;
import com.raldera.bwsc.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterlPresenter extends BasePresenter<EmptyModel, PersonalCenterActivity> {
    private static final Logger log = LoggerFactory.getLogger(PersonalCenterlPresenter.class);

    /**
     * Each call creates a new EmptyModel tied to this presenter. None of the request methods below
     * use it; they call the API interfaces directly.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取用户详情
     */
    public void getUserDetail(String access_token, Integer userId, String includes) {
        // The try only catches exceptions thrown while the request is being built and handed to
        // addDisposable. A failure reported later reaches the observer's onError, not this catch,
        // and it is printed rather than rethrown, so the view is not told about it.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getUserDetail(access_token, userId, includes), new BaseObserver<UserDetailInfoBean>() {
                @Override
                public void onSuccess(UserDetailInfoBean detailBean) {
                    // Dispatch on the server's business code. On 200 the view gets the whole bean.
                    // On 4001 only a log line is written and no view method is called, so the
                    // screen receives nothing. Any other code, for example 500 with message "m",
                    // ends in reponseError("m").
                    switch (detailBean.getCode()) {
                        case 200:
                            mView.getUserDetailResponse(detailBean);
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
                    // Errors reported by BaseObserver itself, as opposed to a reply with a non-200
                    // code, reach the view as the message string unchanged.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户动态
     */
    public void getDynamicPreview(String access_token, Integer userId, Integer page, Integer size) {
        try {
            // Uses the same three-way dispatch as getUserDetail. page and size are passed to the
            // server as given, with no range check here.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).dynamicPreview(access_token, userId, page, size), new BaseObserver<DynamicPreviewBean>() {
                @Override
                public void onSuccess(DynamicPreviewBean previewBean) {
                    switch (previewBean.getCode()) {
                        case 200:
                            mView.dynamicPreviewResponse(previewBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(previewBean.getMessage());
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
     * 获取相册 头像
     */
    public void getAtlas(String access_token, Integer userId, String type, Integer page, Integer size) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(access_token, userId, type, page, size), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userImageBean) {
                    // This line is written at error level on every reply before the code is
                    // checked, so it also appears for 4001 and other failure codes.
                    log.error("{获取用户相册}------请求成功");
                    switch (userImageBean.getCode()) {
                        case 200:
                            mView.getAtlasResponse(userImageBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(userImageBean.getMessage());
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
     */
    public void disLikeUserId(String access_token, Integer userId) {
        try {
            // On 200 the view receives a plain BaseResponseBean with no extra payload. Only the
            // code and message are available to it.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(access_token, userId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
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
     * 礼物接收
     */
    public void giftReceived(String access_token, Integer userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).giftReceived(access_token, userId), new BaseObserver<GiftReceiverBean>() {
                @Override
                public void onSuccess(GiftReceiverBean receiverBean) {
                    // This line is logged on every reply, whatever the code.
                    log.error("{收到的礼物}------请求成功");
                    switch (receiverBean.getCode()) {
                        case 200:
                            mView.giftReceivedResponse(receiverBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(receiverBean.getMessage());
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
     * 首页招呼
     */
    public void homeGreetings(String access_token, int userId) {
        try {
            // userId is a primitive int here, unlike the Integer ids in the other methods, so a
            // caller cannot pass null.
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
     * 检测用户是否可以聊天接口
     */
    public void callPreview(String access_token, String type, String callType) {
        try {
            // Only type is sent to the server. callType is captured by the observer and handed
            // back with a 200 reply, so the view knows which kind of call the check was made for.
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
                            // Non-200 business codes go to callPreviewError instead of
                            // reponseError, while onError below still uses reponseError. The view
                            // therefore has two separate failure paths for this request.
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
     * 获取克制
     */
    public void unverifiedAstrict(String access_token, String type, String receiverId, int msgType, String callType) {
        try {
            // Only type and receiverId are sent. msgType and callType are kept by the observer and
            // returned unchanged with a 200 reply.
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
                            // This uses the same callPreviewError path as callPreview, so the view
                            // cannot tell from the callback which of the two checks failed.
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

    /***
     * 获取用户可以免费聊天次数
     */
    public void getUserFreeConnection(String token) {
        // There is no try block here, so an exception thrown while building the request propagates
        // to the caller instead of being printed.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getUserFreeConnection(token), new BaseObserver<UserFreeConnectionBean>() {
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
                // This is the only observer in this class that logs the error message before
                // forwarding it to the view.
                log.error("请求失败 " + msg);
                mView.reponseError(msg);
            }
        });
    }

    /***
     * 购买查看微信号权限
     */
    public void BuyUserWX(String token, Integer userId) {
        // There is no try block here either, so a failure while building the request reaches the
        // caller directly.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).BuyUserWX(token, userId), new BaseObserver<BuyUserWXBean>() {
            @Override
            public void onSuccess(BuyUserWXBean buyUserWXBean) {
                // This is logged for every reply, before the code decides which view method runs.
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
