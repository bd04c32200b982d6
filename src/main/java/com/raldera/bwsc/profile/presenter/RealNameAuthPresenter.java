/*
 * Submits a real-name verification body through ProfileApi and reports the result to
 * RealNameAuthActivity. The call is registered with addDisposable and a BaseObserver. A 200
 * response reaches realNameVerifyResponse and a 4001 response is only logged. Other codes and
 * onError messages go to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.RealNameAuthActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthPresenter extends BasePresenter<EmptyModel, RealNameAuthActivity> {

    private static final Logger log = LoggerFactory.getLogger(RealNameAuthPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //实名认证
    public void realNameVerify(String accessToken, RealNameVerifyBody body) {
        // body is passed unchanged. An exception thrown while building or registering the request
        // is printed and swallowed, with no view callback.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .realNameVerify(accessToken,body), new BaseObserver<RealNameVerifyBean>() {
                @Override
                public void onSuccess(RealNameVerifyBean verifyBean) {
                    switch (verifyBean.getCode()){
                        case 200:
                            mView.realNameVerifyResponse(verifyBean);
                            break;
                        // When 4001 arrives, the activity gets neither a result nor an error
                        // callback for this submit.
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
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
