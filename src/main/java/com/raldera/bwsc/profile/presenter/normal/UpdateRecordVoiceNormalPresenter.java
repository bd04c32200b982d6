/*
 * Serves the voice-signature recording screen with three independent profile API requests:
 * fetching the text to read aloud, requesting pre-upload data for a list of files under a usage
 * label, and saving a recorded value with its duration to the user's profile. Each request is
 * registered via addDisposable with an observer whose callbacks report to the view in mView. The
 * first two pass a successful bean straight to the view without checking its code, while the
 * profile update checks it: 200 goes to the view, 4001 is only logged and other codes surface the
 * server message as an error.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.VoiceSignTextBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateRecordVoiceNormalActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateRecordVoiceNormalPresenter extends BasePresenter<EmptyModel,UpdateRecordVoiceNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(UpdateRecordVoiceNormalPresenter.class);


    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取语音签名文本
     *
     */
    public void getVoiceSignText() {
        try {
            // No access token is sent with this request, unlike the other two in this presenter.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getVoiceSignText(), new BaseObserver<VoiceSignTextBean>() {
                @Override
                public void onSuccess(VoiceSignTextBean textBean) {
                    // The bean reaches the view whatever code it carries, so any status check is
                    // left to the view.
                    mView.voiceSignTextResponse(textBean);
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String access_token,String usage,List<OssPreUploadFileBean> preUploadList){
        try {
            // The list is handed to the API as given; nothing here checks it for null or
            // emptiness.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(access_token,usage,preUploadList), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean resultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    mView.ossPreUploadResponse(resultBean);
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

    /**
     * 上传语音接口
     */
    public void updateUserInfo(String access_token, String type, String value, int voiceTime){
        try {
            // voiceTime is boxed into an Integer before being passed, while type and value are
            // forwarded unchanged.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfoVoice(access_token,type,value,Integer.valueOf(voiceTime)), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("请求成功");
                    final int code = responseBean.getCode();
                    switch (code) {
                        case 200:  //请求成功
                            mView.updateUserInfoResponse(responseBean);
                            break;
                        // 4001 only writes a log entry; the view receives no callback at all.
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
                    // Transport failures bypass the code switch and go directly to the view's
                    // error handler.
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
