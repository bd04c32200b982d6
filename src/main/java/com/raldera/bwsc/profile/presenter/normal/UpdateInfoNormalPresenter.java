/*
 * Serves the profile-editing screen: it loads the current user, requests upload data for files,
 * and saves single profile fields. Each method pairs a BaseObserver with an API call through
 * addDisposable and reports to UpdateUserInfoNormalActivity. getLoginUser and updateUserInfo sort
 * replies by code, with 200 forwarded, 4001 only logged and other codes shown via reponseError.
 * ossPreUpload forwards any successful reply without a code check. The methods share no state, so
 * the screen decides their order, for example requesting upload data before saving the resulting
 * value with updateUserInfo.
 */
package com.raldera.bwsc.profile.presenter.normal;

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
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInfoNormalPresenter extends BasePresenter<EmptyModel, UpdateUserInfoNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateInfoNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Calls the same LoginApi.getLoginUser as the wallet presenter, but the result goes to this
     * screen's getLoginUserResponse.
     */
    public void getLoginUser(String access_token) {
        try {
            BaseObserver<LoginUserInfoBean> loginUserInfoBaseObserver = new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()) {
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            };
            addDisposable(IHttpClient.getInstance()
                    .getApi(LoginApi.class).getLoginUser(access_token), loginUserInfoBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the greeting presenter's version, this one does not pass usage back to the view, so
     * the activity gets only the result bean.
     */
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> preUploadList) {
        try {
            BaseObserver<OssPreUploadResultBean> baseObserver = new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean resultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // Every reply that reaches onSuccess is forwarded, whatever code it carries.
                    mView.ossPreUploadResponse(resultBean);
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            };
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class).ossPreUpload(access_token, usage, preUploadList), baseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one profile field at a time, sending a type and a value pair; to change two fields the
     * screen must call this twice.
     */
    public void updateUserInfo(String access_token, String type, String value) {
        try {
            BaseObserver<BaseResponseBean> responseBeanBaseObserver = new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("请求成功");
                    // A 200 reply calls updateUserInfoResponse. A 4001 reply is only logged, so
                    // the screen is not told whether the field was saved.
                    switch (responseBean.getCode()) {
                        case 200:
                            mView.updateUserInfoResponse(responseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            };

            // Exceptions thrown while the request is being built are printed and swallowed, and
            // the screen gets no callback for this update.
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class).updateUserInfo(access_token, type, value), responseBeanBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
