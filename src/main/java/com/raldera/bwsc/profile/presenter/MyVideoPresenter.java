/*
 * Handles a user's video-gallery requests through ProfileApi and passes the results to
 * MyVideoFragment as mView. Each request method gets one ProfileApi call from IHttpClient and
 * registers it with addDisposable and a BaseObserver. The callbacks then forward either the
 * response bean or an error message to the view. getAtlas and ossPreUpload share reponseError,
 * while approveAddVideo has its own reponseAddVideoError. The methods keep no state between calls
 * in this class.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.MyVideoFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVideoPresenter extends BasePresenter<EmptyModel, MyVideoFragment> {

    private static final Logger log = LoggerFactory.getLogger(MyVideoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //获取用户相册
    public void getAtlas(String access_token,Integer id,String type,Integer page,Integer limit) {
        // Uses the same userMapDepot call and routing as the photo presenter, with type forwarded
        // unchanged. If an exception is thrown while the call is built or registered, it is
        // printed and swallowed, and the view gets no callback.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .userMapDepot(access_token,id,type,page,limit), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userImageBean) {
                    log.error("{获取用户相册}------请求成功");
                    // A 200 goes to getAtlasResponse. Other codes, 4001 included, pass the server
                    // message to reponseError.
                    switch (userImageBean.getCode()){
                        case 200:
                            mView.getAtlasResponse(userImageBean);
                            break;
                        // This branch adds only a log line; the view sees the same reponseError as
                        // in the default branch.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseError(userImageBean.getMessage());
                            break;
                        default:
                            mView.reponseError(userImageBean.getMessage());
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

    //预上传阿里云
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> deviceFileList) {
        try {
            // The file list goes unchanged to ossPreUpload. No response code is examined on
            // success.
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .ossPreUpload(access_token, usage,deviceFileList), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean ossPreUploadResultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // Every body that reaches onSuccess is handed to ossPreUploadResponse,
                    // whatever its contents.
                    mView.ossPreUploadResponse(ossPreUploadResultBean);
                }

                @Override
                public void onError(String msg) {
                    // Errors delivered to the observer share reponseError with the gallery
                    // request.
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //上传视频文件
    public void approveAddVideo(String access_token,String videoTime,AddVideoBodyBean bodyBean) {
        try {
            // videoTime and bodyBean are sent unchanged, in that order, after the token.
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .approveAddVideo(access_token,videoTime,bodyBean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("{上传相册图片}------请求成功");
                    // Non-200 codes go to reponseAddVideoError, not reponseError, so video submit
                    // failures have their own path in the view.
                    switch (responseBean.getCode()){
                        case 200:
                            mView.approveAddVideoResponse(responseBean);
                            break;
                        // A 4001 reply is logged and then takes the same reponseAddVideoError path
                        // as any other non-200 code.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseAddVideoError(responseBean.getMessage());
                            break;
                        default:
                            mView.reponseAddVideoError(responseBean.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String msg) {
                    // Transport failures also go to reponseAddVideoError. Coded and uncoded
                    // failures of a video submit therefore reach the view the same way.
                    mView.reponseAddVideoError(msg);
                }
            });
        }catch (Exception e){
            // As in the other methods, an exception thrown while building or registering the call
            // is printed here and swallowed.
            e.printStackTrace();
        }
    }
}
