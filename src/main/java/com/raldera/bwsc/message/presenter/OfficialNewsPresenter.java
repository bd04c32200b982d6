/*
 * Loads one page of notificationSystem results for OfficialNewsActivity. fetchOfficialNews sends a
 * single MessageApi request, and an anonymous BaseObserver casts the reply to
 * NotificationSystemBean and routes it by code. Code 200 goes to onDataLoaded; every other outcome
 * ends in reponseError.
 */
package com.raldera.bwsc.message.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.NotificationSystemBean;
import com.raldera.bwsc.message.view.OfficialNewsActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class OfficialNewsPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(OfficialNewsPresenter.class);

    @Override public EmptyModel createModel() {
        // Requests are sent straight through IHttpClient, not through this model.
        return new EmptyModel(this);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * 查询官方消息
     */
    public void fetchOfficialNews(String token,int pageNum,int pageSize) {
        // An exception while getting the API or subscribing is only printed, and the activity
        // receives no callback for it.
        try {
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).notificationSystem(token,pageNum,pageSize), new BaseObserver() {
                public void handleResponse(NotificationSystemBean response) {
                    // This line is logged before the code is checked, so it also appears for
                    // rejected replies.
                    getLogger().error("{查询官方消息}------请求成功");
                    Integer code = response.getCode();
                    // Code 4001 is logged too. Every non-200 code and transport errors end in
                    // reponseError.
                    switch (code) {
                        case 200:
                            ((OfficialNewsActivity)view).onDataLoaded(response);
                            break;
                        // Unlike the 4001 branches in the other presenters of this package, this
                        // one also notifies the view. It therefore behaves like the default
                        // branch, with an added log line.
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            ((OfficialNewsActivity)view).reponseError(response.getMessage());
                            break;
                        default:
                            ((OfficialNewsActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((NotificationSystemBean) response);}
                @Override
                public void onError(String errMsg) { ((OfficialNewsActivity)view).reponseError(errMsg);}
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }
}
