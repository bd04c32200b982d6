/*
 * Presenter for the voice-signature screen, with three requests to ProfileApi through IHttpClient.
 * loadVoiceSignText fetches the template text, preUploadOss sends file names for pre-upload, and
 * updateUserVoice submits a user id, an ossPath and a duration. Each subscribes an anonymous
 * BaseObserver whose onError hands the message to reponseError on the view, cast to
 * UpdateRecordVoiceNormalActivity. Only updateUserVoice checks the response code. The other two
 * forward any successful bean straight to the view.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.VoiceSignTextBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateRecordVoiceNormalActivity;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateRecordVoiceNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(UpdateRecordVoiceNormalPresenter.class);


    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }


    /**
     * 获取语音签名的模版
     */
    public void loadVoiceSignText() {
        try {
            // No token is sent. Of the three requests in this class, this is the only one made
            // without one.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).getVoiceSignText(), new BaseObserver<VoiceSignTextBean>() {
                @Override
                public void onSuccess(VoiceSignTextBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败");
                    ((UpdateRecordVoiceNormalActivity) view).reponseError(message);
                }

                // No code check: whatever bean arrives, even one with a non-200 code, goes to
                // showVoiceSignText.
                void handleResponse(VoiceSignTextBean loginUserInfoBean) {
                    ((UpdateRecordVoiceNormalActivity) view).showVoiceSignText(loginUserInfoBean);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 阿里云文件预上传
     */
    public void preUploadOss(String token, String uploadType, List fileNames) {
        try {
            // This is the same pre-upload request as in the profile-editing presenter. Here the
            // result goes to this screen's onPreUploadSuccess, again without a code check.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, uploadType, fileNames), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateRecordVoiceNormalActivity) view).reponseError(message);
                }

                void handleResponse(OssPreUploadResultBean bean) {
                    logger.error("{阿里云文件预上传}------请求成功");
                    ((UpdateRecordVoiceNormalActivity) view).onPreUploadSuccess(bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新用户信息语音签名
     */
    public void updateUserVoice(String token, String userId, String ossPath, int duration) {
        try {
            // userId is sent alongside the token, and ossPath and the int duration are passed as
            // they are. Nothing is checked before the request is built.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfoVoice(token, userId,ossPath,duration), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateRecordVoiceNormalActivity) view).reponseError(message);
                }

                void handleResponse(BaseResponseBean result) {
                    logger.error("请求成功");

                    int code = result.getCode();
                    // Example: 200 calls showUpdateSuccess. 4001 only logs, so the screen gets no
                    // callback. Any other code shows getMessage() through reponseError.
                    switch (code) {
                        case 200:
                            ((UpdateRecordVoiceNormalActivity) view).showUpdateSuccess(result);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateRecordVoiceNormalActivity) view).reponseError(result.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
