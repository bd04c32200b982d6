/*
 * Backs the chat screen with four server requests: looking up a user by hxid, loading a page of
 * gifts, previewing a call, and reading the account balance. Each method builds a call on
 * MessageApi from the shared IHttpClient, passes it with its observer to addDisposable, and sends
 * the reply back to the Chat2Activity held in mView. Replies are sorted by the code in the body:
 * 200 goes to a callback for that request, 4001 is only logged, and any other code or transport
 * error goes to reponseError. None of the methods depends on another, so they can be called in any
 * order.
 */
package com.raldera.bwsc.audit.message.persenter;

import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.UserMessageByHxIdBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Chat2Presenter extends BasePresenter<EmptyModel, Chat2Activity> {
    private static final Logger log = LoggerFactory.getLogger(Chat2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        // The base class gets its model from here, but none of the requests below use it; they
        // call the API directly.
        return new EmptyModel(this);
    }

    //	根据环信账号获取用户信息
    public void getUserMessageByHxId(String access_token, String hxid) {
        try {
            // The request and its observer are handed over together. The observer's callbacks are
            // the only way a result reaches the view.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    getUserMessageByHxId(access_token, hxid), new BaseObserver<UserMessageByHxIdBean>() {
                @Override
                public void onSuccess(UserMessageByHxIdBean userMessageByHxIdBean) {
                    // Reaching onSuccess only means a body was received; the server's own status
                    // is in its code. For example, a body with code 500 falls to default, and its
                    // message is shown through reponseError.
                    int code = userMessageByHxIdBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getUserMessageByHxIdResponse(userMessageByHxIdBean);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(userMessageByHxIdBean.getMessage());
                    }
                }
                @Override
                public void onError(String errorMgs) {
                    // Transport and parsing failures arrive as a message string and use the same
                    // view error path as non-200 codes.
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the call is being built land here. They are printed and
            // the view is not told.
            e.printStackTrace();
        }
    }

    //	发送礼物-礼物列表
    public void getGiftList(String access_token, Integer page, Integer pagesize) {
        try {
            // page and pagesize are passed through unchanged, with no bounds or null checks here.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    getGiftList(access_token, page, pagesize), new BaseObserver<GiftListBean>() {
                @Override
                public void onSuccess(GiftListBean giftListBean) {
                    int code = giftListBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getGiftListResponse(giftListBean);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(giftListBean.getMessage());
                    }
                }
                @Override
                public void onError(String errorMgs) {
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  拨打电话-预览
    public void callPreview(String access_token, String receiverHxId, String type) {
        try {
            // type is not sent to the server. The observer captures it and passes it back
            // unchanged with the preview, so the view gets the string its caller chose.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    callPreview(access_token, receiverHxId), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean callPreviewBean) {
                    int code = callPreviewBean.getCode();
                    switch (code) {
                        case 200:
                            mView.callPreviewResponse(callPreviewBean, type);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(callPreviewBean.getMessage());
                    }
                }
                @Override
                public void onError(String errorMgs) {
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  查询账号余额
    public void getUserGold(String access_token) {
        try {
            // Only the access token is sent. The balance is read from the server each time and is
            // not stored in this presenter.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    getUserGold(access_token), new BaseObserver<GetUserGoldBean>() {
                @Override
                public void onSuccess(GetUserGoldBean getUserGoldBean) {
                    int code = getUserGoldBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getUserGoldResponse(getUserGoldBean);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(getUserGoldBean.getMessage());
                    }
                }
                @Override
                public void onError(String errorMgs) {
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
