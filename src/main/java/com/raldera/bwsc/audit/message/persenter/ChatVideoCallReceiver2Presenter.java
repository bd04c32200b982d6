/*
 * Serves the screen that answers an incoming video call with two server requests: accepting the
 * call with a fee, and refreshing the call token for a given hxid. Both build a MessageApi call
 * from IHttpClient, register it through addDisposable, and report to the
 * ChatVideoCallReceiver2Activity in mView. Code 200 goes to a success callback for that request,
 * and 4001 is only logged. A non-200 reply to the accept request goes to incomingCallError instead
 * of reponseError. This lets the view handle a refused answer apart from transport failures.
 */
package com.raldera.bwsc.audit.message.persenter;

import com.raldera.bwsc.audit.message.view.ChatVideoCallReceiver2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.IncomingCallBean;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVideoCallReceiver2Presenter extends BasePresenter<EmptyModel, ChatVideoCallReceiver2Activity> {
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallReceiver2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //    通话-对方接听电话
    public void incomingCallToken(String access_token, Integer fee) {
        try {
            // fee is passed to the API method as is; any check on its value is left to the server.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    incomingCall(access_token, fee), new BaseObserver<IncomingCallBean>() {
                @Override
                public void onSuccess(IncomingCallBean incomingCallBean) {
                    int code = incomingCallBean.getCode();
                    switch (code) {
                        case 200:
                            mView.incomingCallResponse(incomingCallBean);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Server refusals of the answer get their own view callback, while
                            // transport failures below still go to reponseError.
                            mView.incomingCallError(incomingCallBean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMgs) {
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being built reach this catch. They are
            // printed and the view gets no callback.
            e.printStackTrace();
        }
    }

    //  刷新通话token
    public void callRefreshToken(String access_token, String receiverHxId) {
        try {
            // This has the same shape as the refresh in ChatVideoCallSent2Presenter. Both sides of
            // a call refresh through the same MessageApi method.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    callRefreshToken(access_token, receiverHxId), new BaseObserver<RefreshCallTokenBean>() {
                @Override
                public void onSuccess(RefreshCallTokenBean refreshCallTokenBean) {
                    int code = refreshCallTokenBean.getCode();
                    switch (code) {
                        case 200:
                            mView.callRefreshTokenResponse(refreshCallTokenBean);
                            break;
                        //缺少参数
                        case 4001:
                            // As elsewhere, a 4001 reply is only logged and the view is not
                            // called.
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(refreshCallTokenBean.getMessage());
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
