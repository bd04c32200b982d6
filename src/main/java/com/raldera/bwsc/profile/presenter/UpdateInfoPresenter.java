/*
 * Backs the edit-profile screen with three separate requests: fetching the logged-in user through
 * LoginApi, asking ProfileApi to prepare a file upload, and writing one profile field as a type
 * and value pair. Replies go to UpdateUserInfoActivity; the user lookup and the field update are
 * filtered by code, with 200 going to the response method, 4001 only logged and other codes sent
 * to reponseError. The upload preparation reply is passed on as is. The presenter holds no state,
 * so the activity decides the order of these calls.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.UpdateUserInfoActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInfoPresenter extends BasePresenter<EmptyModel, UpdateUserInfoActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateInfoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // A new EmptyModel is built for this presenter on each call; it carries no profile data.
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户信息
     * @param access_token
     */
    public void getLoginUser(String access_token) {
        try {
            // Uses LoginApi rather than ProfileApi, so the user record comes from the login
            // service with the same access token.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    int code = loginUserInfoBean.getCode();
                    // Only code 200 reaches getLoginUserResponse; code 4001 leaves the activity
                    // without any callback.
                    switch (code){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
                    }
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
            // The usage string and the list of file descriptions are forwarded unchanged; an empty
            // list is sent as it is, with no check here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(access_token,usage,preUploadList), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean resultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // No code check is made on this reply, so any bean the server returns,
                    // successful or not, reaches ossPreUploadResponse and the activity must
                    // inspect it.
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
     * 用户信息修改接口
     * @param access_token  用户会话凭证
     * @param type  要修改的字段
     * @param value  替换的值
     */
    public void updateUserInfo(String access_token, String type, String value) {
        try {
            // type names the field to change and value its new content, so one endpoint serves
            // every single-field edit on this screen.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(access_token, type, value), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseInfoBean) {
                    log.error("请求成功");
                    int code = baseInfoBean.getCode();
                    // Code 200 passes the plain BaseResponseBean to updateUserInfoResponse; the
                    // activity gets no updated user object back from this call.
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
            e.printStackTrace();
        }
    }


}
