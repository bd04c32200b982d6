/*
 * Loads one page of the list of users who viewed the current account and hands it to
 * LookMine2Activity. The request is built on IHttpClient's MessageApi and registered through
 * addDisposable, and its reply is sorted by body code. A 200 code goes to selectReadMyResponse and
 * 4001 is only logged. Any other code, or a transport error, goes to reponseError.
 */
package com.raldera.bwsc.audit.message.persenter;

import com.raldera.bwsc.audit.message.view.LookMine2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SelectReadMyBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LookMine2Presenter extends BasePresenter<EmptyModel, LookMine2Activity> {
    private static final Logger log = LoggerFactory.getLogger(LookMine2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

// 	查询谁看过我列表
    public void selectReadMy(String access_token, int page, int pagesize) {
        try {
            // page and pagesize are primitives, so they cannot be null; their range is not checked
            // here.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).
                    selectReadMy(access_token,page,pagesize), new BaseObserver<SelectReadMyBean>() {
                @Override
                public void onSuccess(SelectReadMyBean selectReadMyBean) {
                    // This line is logged for every parsed reply before the code is checked, so it
                    // appears even when the server reports a failure.
                    log.error("{查询谁看过我列表}------请求成功");
                    int code = selectReadMyBean.getCode();
                    switch (code) {
                        case 200:
                            mView.selectReadMyResponse(selectReadMyBean);
                            break;
                        //缺少参数
                        case 4001:
                            // The view gets no callback for 4001, so it receives neither a list
                            // nor an error.
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(selectReadMyBean.getMessage());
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
