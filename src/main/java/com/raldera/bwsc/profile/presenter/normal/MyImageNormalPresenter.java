/*
 * Backs MyImageNormalFragment with three token-authenticated requests: loading a page of the
 * user's stored images, fetching file pre-upload data, and submitting file paths as new photos.
 * The methods share no state. Each one registers its request through addDisposable and reports
 * back through a view method of its own. Failures of the list and pre-upload requests go to
 * reponseError. Every failure of approveAddPhoto, including onError, goes to reponseAddPhotoError,
 * so the view can handle a failed photo submission apart from other errors. Code 4001 is both
 * logged and reported to the view here.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyImageNormalFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageNormalPresenter extends BasePresenter<EmptyModel, MyImageNormalFragment> {
    private static final Logger log = LoggerFactory.getLogger(MyImageNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取个人相册列表
     */
    public void getAtlas(String token, Integer id, String type, Integer page, Integer pageSize) {
        try {
            // id, page and pageSize are boxed Integer values and type is a String, all forwarded
            // unchanged, so a null can pass straight through to ProfileApi.userMapDepot.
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
                                // Logs first, then shows the server message, ending the same way
                                // as the default branch.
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
            // Every parsed pre-upload result is forwarded without checking its code, so the view
            // must inspect the code in OssPreUploadResultBean itself.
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
     * 上传相册图片
     */
    public void approveAddPhoto(String token, List<String> filePaths) {
        try {
            // filePaths is sent exactly as given; nothing here checks it for null or emptiness
            // before the request is built.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(token, filePaths),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            log.error("{上传相册图片}------请求成功");
                            switch (baseResponseBean.getCode()) {
                                case 200: {
                                    mView.approveAddPhotoResponse(baseResponseBean);
                                    break;
                                }
                                // Code 4001 and every other non-200 code use reponseAddPhotoError,
                                // not reponseError, and both carry the server message.
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    mView.reponseAddPhotoError(baseResponseBean.getMessage());
                                    break;
                                }
                                default: {
                                    mView.reponseAddPhotoError(baseResponseBean.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // Failures reported to onError also use the add-photo error callback,
                            // so every failure of this request reaches the view through one
                            // method.
                            mView.reponseAddPhotoError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
