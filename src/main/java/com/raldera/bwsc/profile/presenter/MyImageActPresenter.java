/*
 * Presenter for MyImageActivity that sends four ProfileApi requests: photo approval, photo
 * deletion, album page loading and file pre-upload. Each public method passes its call to the
 * inherited request method along with an anonymous BaseObserver. That observer's onSuccess casts
 * the raw response to the expected bean and hands it to onResult, which routes it to the view by
 * status code. Every callback reaches the screen only through the inherited view field, cast to
 * MyImageActivity. Code 4001 is logged and nothing else happens, so the screen receives no
 * callback for it.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyImageActivity;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageActPresenter extends BasePresenter {

    /**
     * Static, so it is shared by every instance; getLogger returns this same object.
     */
    public static final Logger logger = LoggerFactory.getLogger(MyImageActPresenter.class);

    @Override
    public EmptyModel createModel() {
        // The methods below build their calls through IHttpClient directly and never go through
        // this model.
        return new EmptyModel(this);
    }

    public MyImageActPresenter() {

    }

    /**
     * A 200 response goes to onApprovePhotoSuccess. Other codes except 4001, and transport errors,
     * go to onApprovePhotoError instead of the reponseError used by the other methods.
     */
    public void submitApprovePhoto(String token,List list) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(token,list), new BaseObserver() {
                // No @Override here: this is an overload that onSuccess reaches through its cast.
                // A response of any other type fails with ClassCastException in onSuccess.
                public void onResult(BaseResponseBean result) {
                    logger.error("{上传相册图片}------请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        // view is the inherited field. If this presenter is attached to a view
                        // that is not a MyImageActivity, the cast throws ClassCastException.
                        MyImageActivity myImageActivity = (MyImageActivity)view;
                        myImageActivity.onApprovePhotoError(result.getMessage());
                    } else {
                        MyImageActivity myImageActivity = (MyImageActivity)view;
                        myImageActivity.onApprovePhotoSuccess(result);
                    }

                }

                @Override
                public void onError(String message) {
                    MyImageActivity myImageActivity = (MyImageActivity)view;
                    myImageActivity.onApprovePhotoError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResult((BaseResponseBean) o);
                }
            });

        } catch (Exception e) {
            // Exceptions thrown inside the try, while the call is built or handed to request, are
            // printed and swallowed, so the view gets no callback for them.
            e.printStackTrace();
        }
    }

    /**
     * A 200 response goes to onDeletePhotosSuccess, and other codes except 4001 go to
     * reponseError. This is the only method here that logs a transport failure's message before
     * passing it on.
     */
    public void deleteUserPhotos(String token,String[] photoIds) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhotos(token,photoIds), new BaseObserver() {
                public void onResult(BaseResponseBean result) {
                    logger.error("{删除相册}------请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        MyImageActivity myImageActivity = (MyImageActivity)view;
                        myImageActivity.reponseError(result.getMessage());
                    } else {
                        MyImageActivity myImageActivity = (MyImageActivity)view;
                        myImageActivity.onDeletePhotosSuccess(result);
                    }

                }

                @Override
                public void onError(String message) {
                    logger.error("{删除相册}------请求失败 "+message);
                    MyImageActivity myImageActivity = (MyImageActivity)view;
                    myImageActivity.reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResult((BaseResponseBean) o);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments go to userMapDepot in the order given. A 200 response reaches
     * onUserDepotLoaded, and other codes except 4001 reach reponseError.
     */
    public void loadUserDepot(String token,Integer userId, String type,Integer page,Integer size) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token,userId,type,page,size), new BaseObserver() {
                public void onResult(UserDepotBean result) {
                    logger.error("{获取用户相册}------请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        MyImageActivity myImageActivity = (MyImageActivity)view;
                        myImageActivity.reponseError(result.getMessage());
                    } else {
                        MyImageActivity myImageActivity = (MyImageActivity)view;
                        myImageActivity.onUserDepotLoaded(result);
                    }

                }
                @Override
                public void onError(String message) {
                    MyImageActivity myImageActivity = (MyImageActivity)view;
                    myImageActivity.reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResult((UserDepotBean) o);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResult checks no status code, so any parsed response goes to onOssPreUploaded and the view
     * must check it. Only transport errors reach reponseError.
     */
    public void uploadToOss(String token,String usage, List fileNames) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token,usage,fileNames), new BaseObserver() {
                public void onResult(OssPreUploadResultBean result) {
                    logger.error("{阿里云文件预上传}------请求成功");
                    MyImageActivity myImageActivity = (MyImageActivity)view;
                    myImageActivity.onOssPreUploaded(result);
                }

                @Override
                public void onError(String message) {
                    MyImageActivity myImageActivity = (MyImageActivity)view;
                    myImageActivity.reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResult((OssPreUploadResultBean) o);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Logger getLogger() {
        return logger;
    }
}
