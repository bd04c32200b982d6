/*
 * Reads and updates the user's push-notification preferences for the message-push screen.
 * findPreference loads the current settings and passes them to findPreferenceResponse on code 200.
 * updatePushPreference sends one change as a button type string plus its new boolean state. The
 * two requests share only the view reference. Transport failures of either request reach
 * reponseError, and so do non-200 codes, except a 4001 from findPreference, which is only logged.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.MessagePushActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagePushPresenter extends BasePresenter<EmptyModel, MessagePushActivity> {
    private static final Logger log = LoggerFactory.getLogger(MessagePushPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * « 修改推送通知偏好
     **/
    public void updatePushPreference(String access_token, boolean buttonState, String buttonType) {
        try {
            // buttonType and buttonState are forwarded unchanged, so each call carries exactly one
            // type and one state; changing several switches needs one call per switch.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updatePushPreference(access_token, buttonState, buttonType), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    log.error("{修改推送通知偏好 }------请求成功");
                    // A 200 reply produces no view callback, so the view is never told the update
                    // succeeded. Other codes, 4001 included, show the server message.
                    switch (baseResponseBean.getCode()){
                        case 200:
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Transport errors are not logged here, only passed to the view.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * « 获取推送通知偏好
     **/
    public void findPreference(String access_token) {
        try {
            // Needs only the access token. On code 200 the whole FindPreferenceBean goes to the
            // view.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).findPreference(access_token), new BaseObserver<FindPreferenceBean>() {
                @Override
                public void onSuccess(FindPreferenceBean findPreferenceBean) {
                    switch (findPreferenceBean.getCode()){
                        case 200:
                            mView.findPreferenceResponse(findPreferenceBean);
                            break;
                        // Here 4001 is only logged, while updatePushPreference shows the same code
                        // to the user through reponseError.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(findPreferenceBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // As with the update, failures reach the view without a log entry.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or subscribing the call are caught; they are
            // printed and the view gets no callback.
            e.printStackTrace();
        }
    }


}
