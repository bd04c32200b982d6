/*
 * Submits a real-name verification request and reports the outcome to RealNameAuthNormalActivity.
 * The caller builds the RealNameVerifyBody and the presenter sends it unchanged with the token to
 * ProfileApi. The reply is sorted by response code: 200 calls realNameVerifyResponse, 4001 is only
 * logged, and other codes or transport errors go to reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.RealNameAuthNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthNormalPresenter extends BasePresenter<EmptyModel, RealNameAuthNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(RealNameAuthNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The body is passed straight to the API call and is not checked here, so any required fields
     * must be filled in by the caller.
     */
    public void realNameVerify(String access_token, RealNameVerifyBody body) {
        try {
            BaseObserver<RealNameVerifyBean> beanBaseObserver = new BaseObserver<RealNameVerifyBean>() {
                @Override
                public void onSuccess(RealNameVerifyBean verifyBean) {
                    switch (verifyBean.getCode()) {
                        case 200:
                            mView.realNameVerifyResponse(verifyBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(verifyBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            };

            // The observer is created before the request so that addDisposable receives both
            // together; an exception thrown during this step is only printed.
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class).realNameVerify(access_token, body), beanBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
