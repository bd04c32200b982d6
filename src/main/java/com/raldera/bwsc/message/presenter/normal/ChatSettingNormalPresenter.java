/*
 * Runs the same block request as the chat settings presenter, but reports to
 * ChatSettingNormalActivity. The request goes through HomeApi.disLikeUserId with the caller's
 * access token. The response code then picks a path: 200 reaches disLikeUserIdResponse, 4001 is
 * logged only, and any other code shows the returned message. onError hands the failure text to
 * the view.
 */
package com.raldera.bwsc.message.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.message.view.normal.ChatSettingNormalActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSettingNormalPresenter extends BasePresenter<EmptyModel, ChatSettingNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(ChatSettingNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void disLikeUserId(String access_token, Integer userId) {
        // If building or subscribing the call throws, the stack trace is printed and the activity
        // hears nothing.
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(access_token, userId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("{拉黑用户}------请求成功");
                    // A response that decodes counts as success at the transport level, so the
                    // code field still decides whether the block took effect.
                    int code = responseBean.getCode();
                    switch (code) {
                        case 200://请求成功
                            mView.disLikeUserIdResponse(responseBean);
                            break;
                        // 4001 gives the user no feedback; only the log records it.
                        case 4001: //权少参
                            log.error("请求失败 ---权少参");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Network or parse failures show their message the same way as server-side
                    // failures.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
