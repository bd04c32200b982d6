/*
 * Drives the main home screen for a HomeFragment: call previews, notices, heartbeat matching,
 * verification checks and version reporting. Each method builds a request through the shared HTTP
 * client's HomeApi or MessageApi, registers it with addSubscription and maps the reply code to a
 * view callback. Any exception while setting up the request is printed and swallowed. Several
 * methods take arguments that are never sent to the server; the observer captures them and hands
 * them back to the view together with the result.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.HeartBeatBean;
import com.raldera.bwsc.bean.NoticeBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.view.HomeFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomePresenter extends BasePresenter<EmptyModel, HomeFragment> {

    public static final Logger logger = LoggerFactory.getLogger(HomePresenter.class);



    public static Logger getLogger() {
        return logger;
    }
    /**
     * Only callerId and calleeId are sent; callType is kept by the anonymous observer and returned
     * with the bean. Because the observer captures it, callType must stay effectively final and
     * cannot be reassigned inside this method.
     */
    public void loadCallPreview(String callerId, String calleeId, String callType) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(callerId,calleeId), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            view.onCallPreviewResult(bean, callType);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // A non-200 code other than 4001 goes to dismissAndToast here, while
                            // transport errors below go to reponseError.
                            view.dismissAndToast(bean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String error) {
                    view.reponseError(error);
                }
            });

        } catch (Exception e) {
            // Covers only setup failures, and every method in this class handles them the same
            // way.
            e.printStackTrace();
        }

    }

    @Override
    public EmptyModel createModel() {
        // Returns a fresh EmptyModel bound to this presenter; the request methods call the HTTP
        // client directly rather than the model.
        return new EmptyModel(this);
    }


    /**
     * Has no 4001 case: every non-200 code, and every transport error, goes to onPopupDismissed
     * with its message.
     */
    public void loadNotice(String token) {

        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).notice(token), new BaseObserver<NoticeBean>() {
                public void onSuccess(NoticeBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            view.handleNoticeResult(bean);
                            break;
                        default:
                            view.onPopupDismissed(bean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.onPopupDismissed(error);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void matchHeartBeat(String token) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).heartBeatMatch(token), new BaseObserver<HeartBeatBean>() {
                public void onSuccess(HeartBeatBean heartBeatBean) {
                    switch (heartBeatBean.getCode()){
                        case 200://成功
                            view.showHeartBeatPopup(heartBeatBean);
                            break;
                        // A 404 reply is dropped silently, so neither a popup nor an error reaches
                        // the view.
                        case 404:
                            break;
                        default:
                            view.reponseError(heartBeatBean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both callbacks are empty, so the view learns nothing about the outcome; only the request
     * itself has an effect.
     */
    public void showPopUpNotice(String token, int id) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).popUpNotice(token, id), new BaseObserver<BaseResponseBean>() {
                public void onSuccess(BaseResponseBean bean) {


                }

                public void onError(String error) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends token, callerId and calleeId; status and callType are captured and passed back to
     * handleVerifyResult with the bean, so both must stay effectively final.
     */
    public void loadUnverifiedAstrict(String token, String callerId, String calleeId, int status, String callType) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token,callerId,calleeId), new BaseObserver<UnverifiedAstrictBean>() {
                public void onSuccess(UnverifiedAstrictBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            view.handleVerifyResult(bean, status, callType);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.dismissAndToast(bean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }




    }




    /**
     * All five values are passed to updateVersionInfo in this order; versionCode is a boxed Long,
     * so the parameter accepts null.
     */
    public void updateVersionInfo(String token, Long versionCode, String versionName, String os, String tag) {


        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).updateVersionInfo(token,versionCode, versionName, os, tag), new BaseObserver<BaseResponseBean>() {
                public void onSuccess(BaseResponseBean bean) {
                    // Logged at error level on every reply, successful ones included, before the
                    // code is checked.
                    logger.error("更新版本信息---------请求用户数据");
                    switch (bean.getCode()){
                        // Success has no view callback; only failures are reported.
                        case 200://成功
                            break;
                        case 4001: //权少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.reponseError(bean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
