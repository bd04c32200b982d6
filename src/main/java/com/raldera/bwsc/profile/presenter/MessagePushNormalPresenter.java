/*
 * Connects the push-notification settings activity to the profile API. loadPushPreference reads
 * the stored preference, and updatePushPreference2 writes the shake flag and the sound. Both pass
 * their call and an observer to the inherited request helper and route replies to the
 * MessagePushNormalActivity held in view. Only the read has a success callback; after a successful
 * write the activity is called only if something fails.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.MessagePushNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagePushNormalPresenter extends BasePresenter {
    /**
     * One logger is shared by all instances and exposed through getLogger.
     */
    public static final Logger logger = LoggerFactory.getLogger(MessagePushNormalPresenter.class);

    /**
     * shake and sound are passed straight to updatePushPreference, with no comparison against the
     * loaded preference, so unchanged values are still sent.
     */
    public void updatePushPreference2(String userId, boolean shake, String sound){
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .updatePushPreference(userId, shake, sound), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The cast requires the observer to deliver a BaseResponseBean.
                    handleResponse((BaseResponseBean) data);
                }

                @Override
                public void onError(String error) {
                    // view must be a MessagePushNormalActivity here, or the cast throws
                    // ClassCastException.
                    MessagePushNormalActivity activity = (MessagePushNormalActivity) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BaseResponseBean loginBean){
                    logger.error("{修改推送通知偏好 }------请求成功");
                    MessagePushNormalActivity activity = (MessagePushNormalActivity) view;
                    // For example, code 200 passes with no action, 4001 is only logged, and 500
                    // shows the server message.
                    switch (loginBean.getCode()){
                        case 200:

                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the preference for userId, and a 200 reply hands the FindPreferenceBean to
     * onPreferenceLoaded.
     */
    public void loadPushPreference(String userId) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .findPreference(userId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The cast requires a FindPreferenceBean for this call.
                    handleResponse((FindPreferenceBean) data);
                }

                @Override
                public void onError(String error) {
                    MessagePushNormalActivity activity = (MessagePushNormalActivity) view;
                    activity.reponseError(error);

                }

                public void handleResponse(FindPreferenceBean loginBean){

                    MessagePushNormalActivity activity = (MessagePushNormalActivity) view;
                    switch (loginBean.getCode()){
                        case 200:
                            activity.onPreferenceLoaded(loginBean);
                            break;
                        case 4001:
                            // 4001 is only logged, so the activity receives no preference and no
                            // error.
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public EmptyModel createModel() {
        // Gives the base presenter its model, bound to this presenter.
        return new EmptyModel(this);
    }

    public static Logger getLogger() {
        return logger;
    }
}
