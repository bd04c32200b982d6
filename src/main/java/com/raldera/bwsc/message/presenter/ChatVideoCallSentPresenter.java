/*
 * Drives the network side of an outgoing video call screen: getting and refreshing a call token,
 * loading gifts and the user's gold, checking a gift purchase before sending, and reporting when a
 * call connects, ends, is canceled or times out. Each request method builds one call from
 * IHttpClient's MessageApi or HomeApi and hands it to subscribe with an anonymous BaseObserver.
 * That observer's onSuccess casts the reply to the expected bean, and handleResponse routes it by
 * code to a callback on the inherited view. Every callback casts view to
 * ChatVideoCallSentActivity, so the presenter must be attached to that activity before any request
 * completes.
 */
package com.raldera.bwsc.message.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.CallReceiverBodyBean;
import com.raldera.bwsc.bean.CallTokenBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.easeim.event.SendGiftEvent;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

/**
 * Every request follows the same routing: code 200 goes to a success callback or a log line, code
 * 4001 is only logged and the view gets nothing, and other codes and transport failures reach an
 * error callback.
 */
public class ChatVideoCallSentPresenter extends BasePresenter {
    /**
     * One logger is shared by all instances; the anonymous observers reach it through getLogger,
     * and every message, including successful outcomes, is written at error level.
     */
    public static final Logger logger = LoggerFactory.getLogger(ChatVideoCallSentPresenter.class);

    @Override
    public EmptyModel createModel() {
        // No request below goes through this model; all are sent straight through IHttpClient.
        return new EmptyModel(this);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * The token and receiverBodyBean go to getCallToken unchanged. Server-side failures and
     * transport failures reach the activity by different methods: an unexpected code calls
     * getCallTokenError with the server message, while onError calls reponseError.
     */
    public void fetchCallToken(String token,CallReceiverBodyBean receiverBodyBean) {
        try {
            // An exception thrown while getting the API or subscribing is caught below and only
            // printed, so the activity receives no callback for it.
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).getCallToken(token,receiverBodyBean), new BaseObserver() {
                // handleResponse is not part of the BaseObserver contract, since it has no
                // @Override; it runs only when onSuccess passes it the cast reply.
                public void handleResponse(CallTokenBean response) {
                    Integer code = response.getCode();
                    // Switching on the Integer code unboxes it, so a null code throws
                    // NullPointerException before any case runs. For example, code 4001 only
                    // writes a log line, and the activity is left waiting with no response or
                    // error.
                    switch (code) {
                        case 200:
                           ((ChatVideoCallSentActivity)view).getCallTokenResponse(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).getCallTokenError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    // The cast assumes getCallToken emits a CallTokenBean; a reply of any other
                    // type fails here with ClassCastException.
                    handleResponse((CallTokenBean) response);
                }
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * sendGiftEvent is not sent to the server. It is captured by the observer and passed back to
     * purchaseBeforeSendMsgResponse together with the 200 reply, so the activity receives the same
     * event it passed in. Any other code, except 4001, goes to the generic reponseError.
     */
    public void purchaseBeforeSendMessage(String userId, PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody, final SendGiftEvent sendGiftEvent) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(userId, purchaseBeforeSendMsgBody), new BaseObserver() {
                public void handleResponse(BeforeSendMessageBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallSentActivity)view).purchaseBeforeSendMsgResponse(response,sendGiftEvent);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((BeforeSendMessageBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }



    /**
     * This is the only request here built from HomeApi. giverId, receiverId and purchaseId are
     * sent as given. Like the purchase check, it hands the captured sendGiftEvent back to the
     * activity with a 200 reply.
     */
    public void requestUnverifiedAstrict(String giverId, String receiverId, String purchaseId,final SendGiftEvent sendGiftEvent) {
        try {
            subscribe(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(giverId, receiverId, purchaseId), new BaseObserver() {
                public void handleResponse(UnverifiedAstrictBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallSentActivity)view).unverifiedAstrictResponse(response,sendGiftEvent);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((UnverifiedAstrictBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * pageNum and pageSize are boxed Integers that are passed to getGiftList unchanged, nulls
     * included. A 200 reply reaches getGiftListResponse as one whole GiftListBean.
     */
    public void fetchGiftList(String token, Integer pageNum, Integer pageSize) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).getGiftList(token, pageNum, pageSize), new BaseObserver() {
                public void handleResponse(GiftListBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallSentActivity)view).getGiftListResponse(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((GiftListBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * Unlike the other MessageApi calls in this class, this request carries only memberId and no
     * token.
     */
    public void fetchUserGold(String memberId) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).getUserGold(memberId), new BaseObserver() {
                public void handleResponse(GetUserGoldBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallSentActivity)view).getUserGoldResponse(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((GetUserGoldBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * A 200 reply is only logged and never reaches the activity, so a successful report leaves the
     * screen unchanged. A rejected code or a transport failure still calls reponseError, so a
     * failed report does show an error.
     */
    public void reportCallConnected(String token, String callId) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).callConnected(token, callId), new BaseObserver() {
                public void handleResponse(BaseResponseBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            getLogger().error("通话成功开始计费");
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((BaseResponseBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    public void reportCallEnded(String token, String callId) {
        try {
            // This line is logged before the request is built, so it appears even when building or
            // subscribing throws.
            getLogger().error("callonend-----");
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).callOnEnd(token, callId), new BaseObserver() {
                public void handleResponse(BaseResponseBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            getLogger().error("上报通话已结束事件");
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((BaseResponseBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * This uses the same report-only pattern as reportCallConnected: a 200 reply is logged, and
     * only failures reach the activity.
     */
    public void reportCallCanceled(String token, String callId) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).callOnCanceled(token, callId), new BaseObserver() {
                public void handleResponse(BaseResponseBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            getLogger().error("上报主叫方取消呼叫事件");
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((BaseResponseBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * A timeout report behaves like a cancel report: a 200 reply produces a log line, and other
     * codes except 4001 surface through reponseError.
     */
    public void reportCallTimeout(String token, String callId) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).callOnTimeout(token, callId), new BaseObserver() {
                public void handleResponse(BaseResponseBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            getLogger().error("上报主叫方呼叫超时事件");
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((BaseResponseBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * This is the only request that splits server failures by code. For example, 400 calls
     * callRefreshTokenError400 and 409 calls callRefreshTokenError409, each with the whole bean. A
     * code such as 500 calls callRefreshTokenError with only the message, while a transport
     * failure goes to reponseError instead.
     */
    public void refreshCallToken(String token, String callId) {
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).callRefreshToken(token, callId), new BaseObserver() {
                public void handleResponse(RefreshCallTokenBean response) {
                    Integer code = response.getCode();
                    switch (code) {
                        case 200:
                            ((ChatVideoCallSentActivity)view).callRefreshTokenResponse(response);
                            break;
                        case 400:
                            ((ChatVideoCallSentActivity)view).callRefreshTokenError400(response);
                            break;
                        case 409:
                            ((ChatVideoCallSentActivity)view).callRefreshTokenError409(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatVideoCallSentActivity)view).callRefreshTokenError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((RefreshCallTokenBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((ChatVideoCallSentActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }
}
