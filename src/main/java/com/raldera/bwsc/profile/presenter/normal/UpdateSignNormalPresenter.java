/*
 * Sends one profile field update, given as a type and value for an access token, to the profile
 * API and reports the outcome to the update-sign screen. A 200 code delivers the response to the
 * view, 4001 is only logged, any other code shows the server message through the view's error
 * method, and transport errors go there too.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateSignNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSignNormalPresenter extends BasePresenter<EmptyModel, UpdateSignNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(UpdateSignNormalPresenter.class);


    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * 上传接口
     */
    public void updateUserInfo(String access_token, String type, String value){
        try {
            // A failure while building the request is caught below and only printed, leaving the
            // view without a callback.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(access_token,type,value), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("请求成功");
                    final int code = responseBean.getCode();
                    switch (code) {
                        case 200:  //请求成功
                            mView.updateUserInfoResponse(responseBean);
                            break;
                        // Unlike other codes, 4001 gives the screen no result and no error
                        // message.
                        case 4001: //权少参数
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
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
