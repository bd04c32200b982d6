/*
 * Feeds the message tab fragment with two independent requests: the count of unread official
 * messages and the avatars of users who viewed the account. Each builds a MessageApi call from
 * IHttpClient, registers it through addDisposable, and reports to Message2Fragment through mView.
 * A 200 code reaches the callback for that request, and 4001 is only logged. Other codes and
 * transport errors go to reponseError, so both requests share one error path in the fragment.
 */
package com.raldera.bwsc.audit.message.persenter;

import com.raldera.bwsc.audit.message.view.Message2Fragment;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ReadUserAvatarBean;
import com.raldera.bwsc.bean.SystemCountBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Message2Presenter extends BasePresenter<EmptyModel, Message2Fragment> {
    private static final Logger log = LoggerFactory.getLogger(Message2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

//    查询官方未读消息的数量
    public void getSystemCount(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    getSystemCount(access_token), new BaseObserver<SystemCountBean>() {
                @Override
                public void onSuccess(SystemCountBean systemCountBean) {
                    // Logged for every parsed reply before the code is checked, whether or not the
                    // server reports success.
                    log.error("{查询未读官方消息的数量}------请求成功");
                    int code = systemCountBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getSystemCountResponse(systemCountBean);
                            break;
                        //缺少参数
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(systemCountBean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMgs) {
                    mView.reponseError(errorMgs);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being built land here. They are printed
            // and the fragment is not told.
            e.printStackTrace();
        }
    }

    /**
     * Takes only the access token. On code 200 the whole bean goes to readMyUserAvatarsResponse
     * without any filtering here.
     */
    public void readMyUserAvatars(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                            readMyUserAvatars(access_token), new BaseObserver<ReadUserAvatarBean>() {
                @Override
                public void onSuccess(ReadUserAvatarBean readUserAvatarBean) {
                    log.error("{获取谁看过我的用户的头像}------请求成功");
                    int code = readUserAvatarBean.getCode();
                    switch (code) {
                        case 200:
                            mView.readMyUserAvatarsResponse(readUserAvatarBean);
                            break;
                        //缺少参数
                        case 4001:
                            // A 4001 reply is only logged; the fragment receives no avatars and no
                            // error.
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(readUserAvatarBean.getMessage());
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
