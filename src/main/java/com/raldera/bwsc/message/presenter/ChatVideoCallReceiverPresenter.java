/*
 * Presenter for the incoming video call screen: each public method sends one HTTP request through
 * an API interface obtained from IHttpClient and passes the result back to the attached view,
 * which it casts to ChatVideoCallReceiverActivity. Every success callback branches on the code
 * carried in the response body. A 200 forwards the bean to a view method, 4001 is only logged in
 * most methods, and other codes go to an error method on the view. Transport failures that arrive
 * through onError go to reponseError in every method. The two gift-related methods carry their
 * SendGiftEvent inside the observer, so the view gets it back together with the result.
 */
package com.raldera.bwsc.message.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.easeim.event.SendGiftEvent;
import com.raldera.bwsc.message.view.ChatVideoCallReceiverActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each callback casts the inherited view field to ChatVideoCallReceiverActivity, so a presenter
 * attached to any other view type throws ClassCastException on its first callback.
 */
@SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "AlibabaUndefineMagicConstant"})
public class ChatVideoCallReceiverPresenter extends BasePresenter {

    // The field is static, so all instances share one logger; getLogger returns the same object.
    public static final Logger logger = LoggerFactory.getLogger(ChatVideoCallReceiverPresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // The presenter is passed to a new EmptyModel, and no method here reads that model,
        // because every request goes straight through IHttpClient.
        return new EmptyModel(this);
    }


    /**
     * 上报通话已开始事件
     * */
    public void reportCallConnected(String token,String callId) {
        try {
            // request, inherited from BasePresenter, receives the built call together with the
            // observer that reports its outcome. The catch below covers only exceptions thrown
            // while the call is built and handed to request. Callbacks that run after request has
            // returned are outside it.
            request(IHttpClient.getInstance().getApi(MessageApi.class).callConnected(token,callId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean response) {
                    // The branch uses the code in the response body, not the HTTP status. A body
                    // with code 4001 is only logged, so the view gets no callback and the screen
                    // is never told the report failed.
                    int code = response.getCode();
                    switch (code) {
                        case 200:

                            logger.error("\u901a\u8bdd\u6210\u529f\u5f00\u59cb\u8ba1\u8d39");
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                // Network or parsing failures arrive here as a string and take the same view error
                // path as unexpected codes.
                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // A failure while building the request is printed and swallowed, so neither the caller
            // nor the view learns of it.
            e.printStackTrace();
        }
    }

    /**
     * 上报通话已结束事件
     * */
    public void reportCallEnd(String token,String callId) {
        try {
            // This log runs before the request is built, so it appears even if building the
            // request throws.
            logger.error("callonend-----");
            request(IHttpClient.getInstance().getApi(MessageApi.class).callOnEnd(token,callId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean response) {
                    int code = response.getCode();
                    // The code handling matches reportCallConnected; only the endpoint and the log
                    // text differ.
                    switch (code) {
                        case 200:

                            logger.error("\u4e0a\u62a5\u901a\u8bdd\u5df2\u7ed3\u675f\u4e8b\u4ef6");
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报被叫方拒绝通话事件
     * */
    public void reportCallRefused(String token,String callId) {
        try {
            // A successful refusal report triggers nothing on the view side; only codes other than
            // 200 and 4001, or transport errors, reach the activity.
            request(IHttpClient.getInstance().getApi(MessageApi.class).callOnRefused(token,callId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean response) {
                    int code = response.getCode();
                    switch (code) {
                        case 200:

                            logger.error("\u4e0a\u62a5\u88ab\u53eb\u65b9\u62d2\u7edd\u901a\u8bdd\u4e8b\u4ef6");
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取通话预览信息
     * */
    public void loadCallPreview(String toChatUsername,String userId) {
        try {
            // This method takes a chat user name and a user id instead of the token and call id
            // pair used by the call event methods.
            request(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(toChatUsername,userId), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean response) {
                    int code = response.getCode();
                    switch (code) {
                        // Only a 200 delivers the CallPreviewBean to callPreviewResponse. With
                        // 4001 the view receives no preview data and no error.
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).callPreviewResponse(response);
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通话过程中刷新声网token
     * */
    public void refreshCallToken(String token ,String callId) {
        try {
            logger.error("--------\u901a\u8bdd\u8fc7\u7a0b\u4e2d\u5237\u65b0\u58f0\u7f51--token-------");
            request(IHttpClient.getInstance().getApi(MessageApi.class).callRefreshToken(token,callId), new BaseObserver<RefreshCallTokenBean>() {
                @Override
                public void onSuccess(RefreshCallTokenBean response) {
                    int code = response.getCode();
                    // The outcomes go to separate view methods. A 200 goes to
                    // callRefreshTokenResponse. A 409 or 400 goes to its own handler with the
                    // whole bean. Any other code except 4001 goes to callRefreshTokenError with
                    // only the message, so a 403, for example, reaches callRefreshTokenError
                    // rather than reponseError.
                    switch (code) {
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).callRefreshTokenResponse(response);
                            break;
                        case 409:
                            ((ChatVideoCallReceiverActivity) view).callRefreshTokenError409(response);
                            break;
                        case 400:
                            ((ChatVideoCallReceiverActivity) view).callRefreshTokenError400(response);
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).callRefreshTokenError(response.getMessage());
                            break;
                    }
                }

                // Transport failures still go to the generic reponseError, not to
                // callRefreshTokenError. The refresh-specific handlers therefore see only replies
                // that carry a server code.
                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取礼物列表
     * @param pageNum 页码
     * @param pageSize 页面显示数量
     * */
    public void loadGiftList(String token, Integer pageNum,Integer pageSize) {
        try {
            // pageNum and pageSize are forwarded as Integer objects without any range check here.
            request(IHttpClient.getInstance().getApi(MessageApi.class).getGiftList(token,pageNum,pageSize), new BaseObserver<GiftListBean>() {
                @Override
                public void onSuccess(GiftListBean response) {
                    int code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).getGiftListResponse(response);
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadUserGold(String userId) {
        try {
            // Only the user id is sent with this request; no token is passed.
            request(IHttpClient.getInstance().getApi(MessageApi.class).getUserGold(userId), new BaseObserver<GetUserGoldBean>() {
                @Override
                public void onSuccess(GetUserGoldBean response) {
                    int code = response.getCode();
                    switch (code) {
                        // The gold bean reaches the view only on 200. A 4001 leaves the view
                        // without a balance and without an error.
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).getUserGoldResponse(response);
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预处理-通话成功
     * */

    public void preConnectCall(String token ,String callId) {
        try {
            request(IHttpClient.getInstance().getApi(MessageApi.class).preConnected(token,callId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean response) {
                    int code = response.getCode();
                    // There is no 4001 case here, so 4001 falls to default and reaches
                    // preConnectedError like every other non-200 code. Transport errors still go
                    // to reponseError instead of preConnectedError.
                    switch (code) {
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).preConnectedResponse(response);
                            break;

                        default:
                            ((ChatVideoCallReceiverActivity) view).preConnectedError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 预支付消息 发送礼物
     * @param  requestBody 存储请求的实体bean
     * @param  event 发送礼物的事件，随结果回传给界面
     * */
    public void purchaseBeforeSendMessage(String ecUserId, PurchaseBeforeSendMsgBody requestBody, SendGiftEvent event) {
        try {
            // The anonymous observer captures the event and hands it back only with a 200
            // response, so the view can match the purchase result to the gift send it began. On
            // other codes and on transport errors the event is not passed back.
            request(IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(ecUserId,requestBody), new BaseObserver<BeforeSendMessageBean>() {
                @Override
                public void onSuccess(BeforeSendMessageBean response) {
                    int code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).purchaseBeforeSendMsgResponse(response,event);
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询未认证用户的限制
     * @param event 用户发送礼物的事件
     * **/
    public void checkUnverifiedAstrict(String token,String type,String receiverId,SendGiftEvent event) {
        try {
            // This is the only request here built from HomeApi rather than MessageApi. type and
            // receiverId are passed through unchanged.
            request(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token,type,receiverId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean response) {
                    int code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallReceiverActivity) view).unverifiedAstrictResponse(response,event);
                            break;
                        case 4001:
                            logger.error("\u8bf7\u6c42\u5931\u8d25 ---\u6743\u5c11\u53c2\u6570");
                            break;
                        default:
                            ((ChatVideoCallReceiverActivity) view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    ((ChatVideoCallReceiverActivity) view).reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
