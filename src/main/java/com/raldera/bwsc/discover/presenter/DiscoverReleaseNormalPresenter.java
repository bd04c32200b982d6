/*
 * Drives the release screen's two requests and reports each reply to the
 * DiscoverReleaseNormalActivity held in view. ossPreUpload sends a user id, a type and a raw List
 * to ProfileApi, and passes any reply that reaches onSuccess straight on with no code check.
 * bbsIssue posts a ReleaseBodyBean to DiscoverApi and routes the reply by its code. Both methods
 * send failures delivered to onError to reponseError.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.discover.view.normal.DiscoverReleaseNormalActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.ProfileApi;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class DiscoverReleaseNormalPresenter extends BasePresenter {

    private static final Logger logger = LoggerFactory.getLogger(DiscoverReleaseNormalPresenter.class);

    private static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    //----------------------------------------------------------- 请求类定义区 ----------------------------------------

    /**@apiNote 阿里云 oss 上传文件 */
    public void ossPreUpload(String uId,String type,List ls){
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(uId,type,ls), new BaseObserver<OssPreUploadResultBean>(){
                @Override
                public void onSuccess(OssPreUploadResultBean value) {
                    // Every reply that reaches onSuccess goes to ossPreUploadResponse without a
                    // code check, so the activity must inspect the reply itself.
                    getLogger().error("{阿里云文件预上传}------请求成功");
                    ((DiscoverReleaseNormalActivity) view).ossPreUploadResponse(value);
                }

                @Override
                public void onError(String message) {
                    ((DiscoverReleaseNormalActivity) view).reponseError(message);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or submitting the call are printed here, and the
            // activity gets no callback.
            e.printStackTrace();
        }
    }

    /**@apiNote 普通发布动态 */
    public void bbsIssue(String userId, ReleaseBodyBean releaseBodyBean){
        try {
            request(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsIssue(userId,releaseBodyBean), new BaseObserver<BaseResponseBean>(){
                @Override
                public void onSuccess(BaseResponseBean value) {
                    getLogger().error("{上传相册图片}------请求成功");
                    int code = value.getCode();
                    switch (code) {
                        // Only code 200 counts as a successful post. For example, a reply with
                        // code 500 takes the default branch, and the activity receives that
                        // reply's message.
                        case 200: {
                            ((DiscoverReleaseNormalActivity)view).bbsIssueResponse(value);
                            break;
                        }
                        // 4001 is logged and then reported to the activity as an error.
                        case 4001: {
                            getLogger().error("请求失败 ---权少参数");
                            ((DiscoverReleaseNormalActivity) view).reponseError(value.getMessage());
                            break;
                        }
                        default: {
                            ((DiscoverReleaseNormalActivity) view).reponseError(value.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ((DiscoverReleaseNormalActivity) view).reponseError(message);
                }
            });
        } catch (Exception e) {
            // As in ossPreUpload, a failure to build or submit the post is only printed, so the
            // activity is not told.
            e.printStackTrace();
        }
    }


}
