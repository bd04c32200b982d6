/*
 * Backs the greeting-text settings screen. It reads and saves the user's greeting text and
 * requests pre-upload data for a list of file names. The read and save calls use the shared
 * profileApi field and the token from SharedUtil. The pre-upload call instead takes an explicit
 * user id and fetches its own ProfileApi. None of the three observers checks a response code: any
 * successful response is forwarded to UpdateSettingHiNormalActivity, and request errors go to
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.MyGreetingText;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ResponseWrapper;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateSettingHiNormalActivity;

import java.util.List;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.SharedUtil;

public class SettingHiWordPresenter extends BasePresenter {

    private static final Logger logger = LoggerFactory.getLogger(SettingHiWordPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * Obtained once when the presenter instance is initialised and reused by loadMyGreetingText
     * and saveMyGreetingText.
     */
    public final ProfileApi profileApi = IHttpClient.getInstance().getApi(ProfileApi.class);

    /**
     * gType is captured by the observer and handed back with the result, so the screen knows which
     * gType a given response was requested for.
     */
    public void preUploadToOss(String userId, String gType, List<String> filenames) {
        try {

            BaseObserver baseObserver = new BaseObserver() {

                @Override
                public void onSuccess(Object o) {
                    handleResponse((OssPreUploadResultBean) o);
                }

                @Override
                public void onError(String e) {
                    ((UpdateSettingHiNormalActivity)view).reponseError(e);
                }

                public void handleResponse(OssPreUploadResultBean baseresponsebean) {
                    // No code check is made: whatever bean arrives is passed on, even one carrying
                    // an error code.
                    logger.error("{阿里云文件预上传}------请求成功");
                    ((UpdateSettingHiNormalActivity)view).onPreUploadResult(baseresponsebean, gType);

                }
            };

            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .ossPreUpload(userId, gType, filenames), baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no token argument; SharedUtil.getToken() is read at call time. With no try/catch here,
     * an exception while building the request propagates to the caller.
     */
    public void loadMyGreetingText() {
        BaseObserver baseObserver = new BaseObserver() {

            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseWrapper) o);
            }

            @Override
            public void onError(String e) {
                ((UpdateSettingHiNormalActivity) view).reponseError(e);
            }

            public void handleResponse(ResponseWrapper responseWrapper) {
                // The wrapper's data is cast to MyGreetingText; a non-null value of another type
                // would throw ClassCastException inside this callback.
                MyGreetingText textinfo = (MyGreetingText) responseWrapper.getData();
                ((UpdateSettingHiNormalActivity) view).showGreetingText(textinfo);
            }
        };
        subscribe(profileApi.getMyGreetingText(SharedUtil.getToken()), baseObserver);
    }

    /**
     * Sends requestBody with the current token; there is no try/catch, so setup exceptions reach
     * the caller.
     */
    public void saveMyGreetingText(MyGreetingText requestBody) {

        BaseObserver baseObserver = new BaseObserver() {

            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseWrapper) o);
            }

            @Override
            public void onError(String e) {
                ((UpdateSettingHiNormalActivity) view).reponseError(e);
            }

            // The response body is ignored; any successful response only triggers
            // onGreetingTextSaved.
            public void handleResponse(ResponseWrapper responseWrapper) {
                ((UpdateSettingHiNormalActivity) view).onGreetingTextSaved();
            }
        };
        subscribe(profileApi.putMyGreetingText(SharedUtil.getToken(), requestBody), baseObserver);
    }

}
