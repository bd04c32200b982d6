/*
 * Backs MyVideoNormalFragment with the same album-list and pre-upload requests as the image
 * presenter. It adds a request that submits a video, described by an AddVideoBodyBean, together
 * with its duration. Every request goes through addDisposable with a BaseObserver. Failures of the
 * list and pre-upload requests go to reponseError. All failures of approveAddVideo, whether a
 * non-200 code or onError, go to reponseAddVideoError. Code 4001 is logged and then reported like
 * any other failure code. The methods keep no state of their own and can be called in any order.
 */
package com.raldera.bwsc.profile.presenter.normal;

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
import com.raldera.bwsc.profile.view.personal.MyVideoNormalFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVideoNormalPresenter extends BasePresenter<EmptyModel, MyVideoNormalFragment> {
    private static final Logger log = LoggerFactory.getLogger(MyVideoNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取个人相册列表
     */
    public void getAtlas(String token, Integer id, String type, Integer page, Integer pageSize) {
        try {
            // The type argument is passed straight through, so which media the returned page holds
            // depends on the value the caller supplies.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, id, type, page, pageSize),
                    new BaseObserver<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean userImageBean) {
                            log.error("{获取用户相册}------请求成功");
                            switch (userImageBean.getCode()) {
                                case 200: {
                                    mView.getAtlasResponse(userImageBean);
                                    break;
                                }
                                // Logs, then reports the server message exactly as the default
                                // branch does.
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    mView.reponseError(userImageBean.getMessage());
                                    break;
                                }
                                default: {
                                    mView.reponseError(userImageBean.getMessage());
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
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String usage, List<OssPreUploadFileBean> preUploadList) {
        try {
            // Every parsed result reaches ossPreUploadResponse whatever its code, leaving the code
            // check to the view.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, usage, preUploadList),
                    new BaseObserver<OssPreUploadResultBean>() {
                        @Override
                        public void onSuccess(OssPreUploadResultBean resultBean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            mView.ossPreUploadResponse(resultBean);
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
     * 上传相册视频
     */
    public void approveAddVideo(String token, String duration, AddVideoBodyBean addVideoBodyBean) {
        try {
            // duration travels as a String separate from the body bean and is passed to
            // ProfileApi.approveAddVideo without parsing or validation.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(token, duration, addVideoBodyBean),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            log.error("{上传相册图片}------请求成功");
                            // Only code 200 reaches approveAddVideoResponse; 4001 and any other
                            // code send the server message to reponseAddVideoError.
                            switch (baseResponseBean.getCode()) {
                                case 200: {
                                    mView.approveAddVideoResponse(baseResponseBean);
                                    break;
                                }
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    mView.reponseAddVideoError(baseResponseBean.getMessage());
                                    break;
                                }
                                default: {
                                    mView.reponseAddVideoError(baseResponseBean.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // Failures reported to onError share reponseAddVideoError with the
                            // code-based failures, so the view handles every failed video
                            // submission in one place.
                            mView.reponseAddVideoError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
