/*
 * Presenter for MyImageNormalFragment that sends three ProfileApi requests: photo approval, album
 * page loading and file pre-upload. Each one passes its call to request with an anonymous
 * BaseObserver. Its onSuccess casts the response and calls onResult, which sends 200 responses to
 * a success callback, logs 4001 only, and reports other codes as errors. The view is reached
 * through the inherited view field, cast to MyImageNormalFragment.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyImageNormalFragment;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(MyImageNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public MyImageNormalPresenter() {

    }

    /**
     * 200 goes to onApprovePhotoSuccess. Other codes except 4001, and transport errors, go to
     * onApprovePhotoError.
     */
    public void submitApprovePhoto(String token,List list) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(token,list), new BaseObserver() {
                public void onResult(BaseResponseBean result) {
                    logger.error("{上传相册图片}------请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        // The cast fails with ClassCastException if the attached view is not a
                        // MyImageNormalFragment.
                        MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                        myImageActivity.onApprovePhotoError(result.getMessage());
                    } else {
                        MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                        myImageActivity.onApprovePhotoSuccess(result);
                    }

                }

                @Override
                public void onError(String message) {
                    MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                    myImageActivity.onApprovePhotoError(message);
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
     * pageindex, keyword, pagesize and p are passed in that order to userMapDepot, in the same
     * positions that MyImageActPresenter fills with userId, type, page and size.
     */
    public void loadUserDepot(String token,Integer pageindex, String keyword,Integer pagesize,Integer p) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token,pageindex,keyword,pagesize,p), new BaseObserver() {
                public void onResult(UserDepotBean result) {
                    logger.error("{获取用户相册}------请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                        myImageActivity.reponseError(result.getMessage());
                    } else {
                        MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                        myImageActivity.onUserDepotLoaded(result);
                    }

                }
                @Override
                public void onError(String message) {
                    MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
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
     * No status code is checked: every parsed response reaches onOssPreUploaded, and only
     * transport errors reach reponseError.
     */
    public void uploadToOss(String token,String folder_name, List fieles) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token,folder_name,fieles), new BaseObserver() {
                public void onResult(OssPreUploadResultBean result) {
                    logger.error("{阿里云文件预上传}------请求成功");
                    MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                    myImageActivity.onOssPreUploaded(result);
                }

                @Override
                public void onError(String message) {
                    MyImageNormalFragment myImageActivity = (MyImageNormalFragment)view;
                    myImageActivity.reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResult((OssPreUploadResultBean) o);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown inside the try are printed and swallowed, and the fragment is not
            // told.
            e.printStackTrace();
        }
    }

    public static Logger getLogger() {
        return logger;
    }
}
