/*
 * Drives the voice signature editor: it fetches a reference sentence for the user to read, asks
 * ProfileApi to prepare a file upload, and saves the voice field together with its duration. All
 * replies go to UpdateRecordVoiceActivity. Only the final update is filtered by code, with 200
 * sent to updateUserInfoResponse, 4001 only logged and other codes to reponseError; the text and
 * upload replies are passed on without a code check. The presenter keeps no state, so it is the
 * activity that chains these calls.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.VoiceSignTextBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.UpdateRecordVoiceActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateRecordVoicePresenter extends BasePresenter<EmptyModel, UpdateRecordVoiceActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateRecordVoicePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Each call yields a new EmptyModel for this presenter; nothing from the recording flow is
        // stored in it.
        return new EmptyModel(this);
    }

    /**
     * 获取用于修改”用户个性语音“参考语句
     */
    public void getVoiceSignText() {
        try {
            // The only request in this group sent without an access token.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getVoiceSignText(), new BaseObserver<VoiceSignTextBean>() {
                @Override
                public void onSuccess(VoiceSignTextBean textBean) {
                    // The bean is passed straight to the view with no code check, so a failed
                    // reply still arrives here and the activity has to check it.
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
     * 阿里云-文件预上传
     * @param access_token
     */
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> preUploadList) {
        try {
            // Same pre-upload call as on the profile screen: the usage string and file list are
            // forwarded unchanged and the reply reaches ossPreUploadResponse whatever its code.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户语音个性签名修改接口
     * @param access_token	用户会话凭证
     * @param type	要修改的字段
     * @param value	替换的值
     * @param voiceTime	语音文件时长
     */
    public void updateUserInfo(String access_token, String type, String value, int voiceTime) {
        try {
            // Uses updateUserInfoVoice, which adds voiceTime to the type and value pair; voiceTime
            // is sent as given, with no range check here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfoVoice(access_token, type, value, voiceTime), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseInfoBean) {
                    log.error("请求成功");
                    int code = baseInfoBean.getCode();
                    // For code 200 the view gets the plain response bean, and for 4001 it gets
                    // nothing, which leaves any progress state on the screen as it was.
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
            // A setup exception is printed and swallowed, so the activity receives neither a
            // response nor an error for that save.
            e.printStackTrace();
        }
    }

}
