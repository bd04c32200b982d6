/*
 * Reads and updates the user's push-notification preferences for MessagePushNormalActivity through
 * two token-authenticated requests. Both go through addDisposable with a BaseObserver that
 * branches on the response code. Failures reach the view's reponseError as message text, and code
 * 4001 is logged without telling the view. Only the query hands data back: an update that succeeds
 * with code 200 triggers no view callback at all.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.MessagePushNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagePushNormalPresenter extends BasePresenter<EmptyModel, MessagePushNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(MessagePushNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 修改推送偏好
     */
    public void updatePushPreference(String token, boolean state, String buttonType) {
        try {
            // Sends one preference change as the state flag plus the buttonType string, both
            // passed to the API unchanged; each change needs its own call.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updatePushPreference(token, state, buttonType),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            // This runs for every parsed response before the code is checked, so
                            // it is written even when the code reports a failure.
                            log.error("{修改推送通知偏好 }------请求成功");
                            switch (baseResponseBean.getCode()) {
                                // A successful update needs no view update, so this branch does
                                // nothing.
                                case 200: {
                                    break;
                                }
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default: {
                                    mView.reponseError(baseResponseBean.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询推送偏好
     */
    public void findPreference(String token) {
        try {
            // On code 200 the whole FindPreferenceBean goes to findPreferenceResponse; 4001 is
            // only logged, and every other code reaches reponseError with the server's message.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).findPreference(token),
                    new BaseObserver<FindPreferenceBean>() {
                        @Override
                        public void onSuccess(FindPreferenceBean findPreferenceBean) {
                            switch (findPreferenceBean.getCode()) {
                                case 200: {
                                    mView.findPreferenceResponse(findPreferenceBean);
                                    break;
                                }
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default: {
                                    mView.reponseError(findPreferenceBean.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
