/*
 * Serves MessageFragment with two independent requests: an online-status lookup for a list of
 * hxIds and a count of unread system messages. Each method subscribes one MessageApi call with an
 * anonymous BaseObserver. The observer casts the reply to its bean and routes it by code. Code 200
 * goes to a fragment callback, code 4001 is only logged, and other codes and transport failures go
 * to reponseError. The two calls share no state, so they can be issued in either order.
 */
package com.raldera.bwsc.message.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.HxIdOnLineBean;
import com.raldera.bwsc.bean.SystemCountBean;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import java.util.ArrayList;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

/**
 * Every callback casts the inherited view to MessageFragment, so this presenter only works when
 * attached to that fragment.
 */
public class MessagePresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(MessagePresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * 获取谁看过我的用户的头像
     */
    public void checkOnlineStatus(String token, ArrayList hxIds) {
        try {
            // The request is hxIdIsOnline for token and the hxIds list, passed on as given. A 200
            // result goes to onOnlineStatusLoaded.
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).hxIdIsOnline(token, hxIds), new BaseObserver() {
                public void handleResponse(HxIdOnLineBean response) {
                    // This line is logged before the code is checked, so it appears for every
                    // decoded reply, including failures.
                    getLogger().error("{获取谁看过我的用户的头像}------请求成功");
                    Integer code = response.getCode();
                    // A null code throws NullPointerException on unboxing. With code 4001 the
                    // fragment gets no callback, so onOnlineStatusLoaded is not called and no
                    // error is shown.
                    switch (code) {
                        case 200:
                            ((MessageFragment)view).onOnlineStatusLoaded(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((MessageFragment)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((HxIdOnLineBean) response);}
                @Override
                public void onError(String errMsg) { ((MessageFragment)view).reponseError(errMsg); }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }

    /**
     * 查询未读官方消息的数量
     */
    public void fetchUnreadSystemCount(String token) {
        // Only the token is sent. A 200 reply passes the whole SystemCountBean to
        // onSystemCountChanged.
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).getSystemCount(token), new BaseObserver() {
                public void handleResponse(SystemCountBean response) {
                    getLogger().error("{查询未读官方消息的数量}------请求成功");
                    Integer code = response.getCode();
                    // As in checkOnlineStatus, a null code fails on unboxing and code 4001 is
                    // logged without notifying the fragment.
                    switch (code) {
                        case 200:
                            ((MessageFragment)view).onSystemCountChanged(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((MessageFragment)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((SystemCountBean) response);}
                @Override
                public void onError(String errMsg) {((MessageFragment)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }
}
