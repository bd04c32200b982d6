/*
 * Saves one profile field for the signature screen by sending the token, field type and new value
 * through ProfileApi.updateUserInfo. The reply is routed by code to UpdateSignActivity: 200 goes
 * to updateUserInfoResponse, 4001 is only logged, and other codes or transport errors go to
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.UpdateSignActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSignPresenter extends BasePresenter<EmptyModel, UpdateSignActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateSignPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a new EmptyModel tied to this presenter; it holds no signature data.
        return new EmptyModel(this);
    }

    /**
     * 用户信息修改接口
     * @param access_token  用户会话凭证
     * @param type  要修改的字段
     * @param value  替换的值
     */
    public void updateUserInfo(String access_token, String type, String value) {
        try {
            // The same endpoint as the profile screen's field update; only the view that receives
            // the reply differs.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(access_token, type, value), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseInfoBean) {
                    log.error("请求成功");
                    int code = baseInfoBean.getCode();
                    // A non-200 reply with code 4001 produces no callback, so the activity cannot
                    // tell it apart from a request still in flight.
                    switch (code){
                        case 200:
                            mView.updateUserInfoResponse(baseInfoBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseInfoBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Exceptions from building the request are printed and not reported to the activity.
            e.printStackTrace();
        }
    }

}
