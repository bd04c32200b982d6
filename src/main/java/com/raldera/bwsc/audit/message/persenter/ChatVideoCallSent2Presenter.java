/*
 * Serves the screen that places an outgoing video call. It asks the server for a call token, using
 * a request body describing the receiver, and can refresh a token by hxid. Each request is built
 * on MessageApi from IHttpClient, registered through addDisposable, and reported to the
 * ChatVideoCallSent2Activity in mView. A 200 code reaches the success callback for that request,
 * and 4001 is only logged. A non-200 reply to the token request goes to getCallTokenError. That
 * keeps it apart from reponseError, which also receives transport failures.
 */
package com.raldera.bwsc.audit.message.persenter;

import com.raldera.bwsc.audit.message.view.ChatVideoCallSent2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CallReceiverBodyBean;
import com.raldera.bwsc.bean.CallTokenBean;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVideoCallSent2Presenter extends BasePresenter<EmptyModel, ChatVideoCallSent2Activity> {
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallSent2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //    通话-主叫方(我)向对方拨打电话
    public void getCallToken(String access_token, CallReceiverBodyBean callReceiverBodyBean) {
        try {
            // The CallReceiverBodyBean is handed to the API unchanged; this presenter reads
            // nothing from it.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    getCallToken(access_token, callReceiverBodyBean), new BaseObserver<CallTokenBean>() {
                @Override
                public void onSuccess(CallTokenBean callTokenBean) {
                    int code = callTokenBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getCallTokenResponse(callTokenBean);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Server-side failures of the token request use this dedicated
                            // callback. Network failures in onError below do not.
                            mView.getCallTokenError(callTokenBean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMgs) {
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being built land here. They are printed
            // and the view is not told.
            e.printStackTrace();
        }
    }

    //  刷新通话token
    public void callRefreshToken(String access_token, String receiverHxId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    callRefreshToken(access_token, receiverHxId), new BaseObserver<RefreshCallTokenBean>() {
                @Override
                public void onSuccess(RefreshCallTokenBean refreshCallTokenBean) {
                    // A failed refresh falls to the general reponseError, not getCallTokenError.
                    // The view cannot tell it apart from a network error by the callback alone.
                    int code = refreshCallTokenBean.getCode();
                    switch (code) {
                        case 200:
                            mView.callRefreshTokenResponse(refreshCallTokenBean);
                            break;
                        //缺少参数
                        case 4001:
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
