/*
 * Sends two requests for the release screen and routes each reply to the DiscoverReleaseActivity
 * view held in mView. The first is a file pre-upload through ProfileApi, and its result is passed
 * on without any check. The second is the post itself through DiscoverApi, and its reply code
 * picks between bbsIssueResponse and reponseError. Both follow the same steps: build the call from
 * IHttpClient, hand it with a BaseObserver to addDisposable, and send failures that reach onError
 * to reponseError.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.discover.view.DiscoverReleaseActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverReleasePresenter extends BasePresenter<EmptyModel, DiscoverReleaseActivity> {
    private final static Logger log = LoggerFactory.getLogger(DiscoverReleasePresenter.class);

    /**
     * Gives the base presenter an EmptyModel constructed with this presenter; no model methods are
     * called anywhere in this class.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> preUploadList) {
        // The catch only covers exceptions thrown while the request is being built and handed to
        // addDisposable; failures delivered later through the observer go to onError instead.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(access_token, usage, preUploadList), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean resultBean) {
                    log.error("{阿里云文件预上传}------请求成功");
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
     * 动态发布
     */
    public void bbsIssue(String access_token, ReleaseBodyBean bodyBean) {
        try {
            // Posts bodyBean with the token; replies that reach onSuccess are sorted by their
            // code, while onError passes its msg straight to reponseError.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsIssue(access_token, bodyBean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("{上传相册图片}------请求成功");
                    // For example, a reply with code 500 falls to default and the view gets
                    // getMessage() through reponseError.
                    int code = responseBean.getCode();
                    // Only 200 reaches bbsIssueResponse. Code 4001 is logged and, like any other
                    // code, shows the server's message through reponseError.
                    switch (code) {
                        case 200:
                            mView.bbsIssueResponse(responseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseError(responseBean.getMessage());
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
