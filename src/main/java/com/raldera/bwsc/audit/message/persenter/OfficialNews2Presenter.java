/*
 * Loads one page of official notifications for the current account and passes it to
 * OfficialNews2Activity. The call is built on MessageApi from IHttpClient and registered through
 * addDisposable. Its reply is sorted by body code: 200 goes to notificationSystemResponse and 4001
 * is only logged. Any other code, or a transport error, goes to reponseError.
 */
package com.raldera.bwsc.audit.message.persenter;

import com.raldera.bwsc.audit.message.view.OfficialNews2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.NotificationSystemBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfficialNews2Presenter  extends BasePresenter<EmptyModel, OfficialNews2Activity> {
    private static final Logger log = LoggerFactory.getLogger(OfficialNews2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

//    查询官方消息列表
    public void notificationSystem(String access_token, int page, int pagesize) {
        try {
            // page and pagesize go to the server as given; this presenter neither checks their
            // range nor tracks which pages are loaded.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                            notificationSystem(access_token,page,pagesize), new BaseObserver<NotificationSystemBean>() {
                @Override
                public void onSuccess(NotificationSystemBean notificationSystemBean) {
                    // Logged before the code is checked, so it also appears for replies the server
                    // marks as failed.
                    log.error("{查询官方消息}------请求成功");
                    int code = notificationSystemBean.getCode();
                    switch (code) {
                        case 200:
                            mView.notificationSystemResponse(notificationSystemBean);
                            break;
                        //缺少参数
                        case 4001:
                            // The view is not called for 4001, so it gets neither notifications
                            // nor an error.
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(notificationSystemBean.getMessage());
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
