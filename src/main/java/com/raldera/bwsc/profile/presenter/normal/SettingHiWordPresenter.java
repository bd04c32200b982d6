/*
 * Loads and saves the user's greeting text and requests pre-upload data for files, reporting to
 * UpdateSettingHiNormalActivity. The two greeting methods share the api field created with the
 * presenter and read the token from SharedUtil when they are called. ossPreUpload instead takes
 * the token from its caller and resolves ProfileApi again. Unlike the other presenters here, none
 * of these success callbacks checks a response code.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.MyGreetingText;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ResponseWrapper;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateSettingHiNormalActivity;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingHiWordPresenter extends BasePresenter<EmptyModel, UpdateSettingHiNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(SettingHiWordPresenter.class);

    /**
     * Resolved once when the presenter is constructed and reused by both greeting calls.
     */
    private final ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Neither greeting method has a try/catch, so an exception thrown while building the request
     * propagates to the caller.
     */
    public void fetchMyGreetingText() {
        addDisposable(api.getMyGreetingText(SharedUtil.getAccessToken()), new BaseObserver<ResponseWrapper<MyGreetingText>>() {
            @Override
            public void onSuccess(ResponseWrapper<MyGreetingText> response) {
                // Any reply that reaches onSuccess is unwrapped and passed on without a code
                // check, so getData() may be whatever the wrapper holds for a failed reply.
                MyGreetingText data = response.getData();
                mView.onGreetingText(data);
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }

    public void putGreetingText(MyGreetingText body) {
        addDisposable(api.putMyGreetingText(SharedUtil.getAccessToken(), body), new BaseObserver<ResponseWrapper<Void>>() {
            @Override
            public void onSuccess(ResponseWrapper<Void> response) {
                // The Void wrapper is ignored; reaching onSuccess alone counts as a successful
                // save.
                mView.onGreetingTextSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }

    /**
     * The usage argument goes into the request and is passed back to the view with the result, so
     * a screen that uploads for more than one purpose can tell which reply belongs to which
     * upload.
     */
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> preUploadList) {
        try {
            BaseObserver<OssPreUploadResultBean> baseObserver = new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean resultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // The result is forwarded with no code check, unlike the greeting screen's
                    // other code-based presenters.
                    mView.ossPreUploadResponse(resultBean,usage);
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
}
