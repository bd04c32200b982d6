/*
 * Presenter for the profile-editing screen. It sends three network requests through IHttpClient
 * and returns each outcome to the view, cast to UpdateUserInfoNormalActivity. loadLoginUser
 * fetches the signed-in user, preUploadOss sends a list of file names for pre-upload, and
 * updateUserInfo2 submits one changed value. Each call passes an anonymous BaseObserver to
 * subscribe. Its onSuccess hands the bean to a local handleResponse, and its onError forwards the
 * message to reponseError. Where the code is read, 200 means success, 4001 is only logged, and any
 * other code shows the bean's message.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInfoNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(UpdateInfoNormalPresenter.class);

    /**
     * Returns an EmptyModel, so this presenter keeps no model state of its own; every result comes
     * straight from the requests below.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }


    /**
     * 加载用户信息
     */
    public void loadLoginUser(String token) {
        try {
            // The token goes to getLoginUser unchanged. The try block wraps only building and
            // subscribing the request; an exception caught there is printed and the view gets no
            // callback.
            subscribe(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败");
                    ((UpdateUserInfoNormalActivity) view).reponseError(message);
                }

                void handleResponse(LoginUserInfoBean loginUserInfoBean) {
                    logger.error("请求成功");

                    int code = loginUserInfoBean.getCode();
                    // Example: code 200 passes the whole bean to onUserInfoLoaded. 4001 writes a
                    // log line and leaves the screen with no callback at all. 500 shows
                    // getMessage() through reponseError.
                    switch (code) {
                        case 200:
                            ((UpdateUserInfoNormalActivity) view).onUserInfoLoaded(loginUserInfoBean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateUserInfoNormalActivity) view).reponseError(loginUserInfoBean.getMessage());
                            break;
                    }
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
            // fileNames is a raw List that is handed to ossPreUpload as it is, together with the
            // token and uploadType.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, uploadType, fileNames), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateUserInfoNormalActivity) view).reponseError(message);
                }

                // Unlike the other two calls, the response code is not checked here, so any
                // successful response, whatever its code, reaches onPreUploadSuccess.
                void handleResponse(OssPreUploadResultBean bean) {
                    logger.error("{阿里云文件预上传}------请求成功");
                    ((UpdateUserInfoNormalActivity) view).onPreUploadSuccess(bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新用户信息
     */
    public void updateUserInfo2(String token, String uploadType, String userInfo) {
        try {
            // uploadType and userInfo are forwarded unchanged to updateUserInfo. The result
            // follows the same 200, 4001 and default split as loadLoginUser, but success calls
            // showUpdateSuccess.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, uploadType, userInfo), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateUserInfoNormalActivity) view).reponseError(message);
                }

                void handleResponse(BaseResponseBean result) {
                    logger.error("请求成功");

                    int code = result.getCode();
                    switch (code) {
                        case 200:
                            ((UpdateUserInfoNormalActivity) view).showUpdateSuccess(result);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateUserInfoNormalActivity) view).reponseError(result.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
