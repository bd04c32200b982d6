/*
 * Sends a user's photo-gallery requests through ProfileApi and passes each outcome to
 * MyImageFragment, which is the view held as mView. Each public method gets one call from
 * IHttpClient and registers it with addDisposable together with a BaseObserver. The observer's
 * onSuccess and onError then forward either the response bean or an error message to the view.
 * getAtlas and ossPreUpload report failures through reponseError, while approveAddPhoto reports
 * them through reponseAddPhotoError, so the view can tell a failed photo submit from a failed list
 * or pre-upload step.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.MyImageFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImagePresenter extends BasePresenter<EmptyModel, MyImageFragment> {


    private static final Logger log = LoggerFactory.getLogger(MyImagePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //获取用户相册
    public void getAtlas(String access_token,Integer id,String type,Integer page,Integer limit) {
        // All five arguments go unchanged to userMapDepot, so paging by page and limit is left to
        // the server. If an exception is thrown while the call is built or registered, it is
        // printed and swallowed, and the view gets no callback.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .userMapDepot(access_token,id,type,page,limit), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userImageBean) {
                    log.error("{获取用户相册}------请求成功");
                    // Only code 200 reaches getAtlasResponse. Any other code, 4001 included, sends
                    // the server message to reponseError.
                    switch (userImageBean.getCode()){
                        case 200:
                            mView.getAtlasResponse(userImageBean);
                            break;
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
                    // Transport-level failures use the same reponseError as non-200 codes, so the
                    // view has one error path for loading the gallery.
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //预上传阿里云
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> deviceFileList) {
        // The file list is passed unchanged to ossPreUpload in a single request.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .ossPreUpload(access_token, usage,deviceFileList), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean ossPreUploadResultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // The response code is not examined here. Any body that reaches onSuccess goes
                    // straight to ossPreUploadResponse, so the view must check it itself.
                    mView.ossPreUploadResponse(ossPreUploadResultBean);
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

    //上传相册图片
    public void approveAddPhoto(String access_token,List<String> photos) {
        // Submits the whole photo list in one request. A 200 goes to approveAddPhotoResponse; any
        // other code, and any onError message, goes to reponseAddPhotoError instead of
        // reponseError.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .approveAddPhoto(access_token,photos), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("{上传相册图片}------请求成功");
                    switch (responseBean.getCode()){
                        case 200:
                            mView.approveAddPhotoResponse(responseBean);
                            break;
                        // 4001 differs from the default branch only by its extra log line.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseAddPhotoError(responseBean.getMessage());
                            break;
                        default:
                            mView.reponseAddPhotoError(responseBean.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String msg) {
                    mView.reponseAddPhotoError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
