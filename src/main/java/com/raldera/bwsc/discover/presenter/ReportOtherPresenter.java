/*
 * Sends the two requests behind the report screen. The first is a file pre-upload through
 * ProfileApi, and its result is passed to the ReportOtherActivity view without any check. The
 * second is the report itself through DiscoverApi, and its reply code chooses between
 * informReportResponse and reponseError. Each builds its call from IHttpClient and registers it
 * with an observer through addDisposable.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReportBodyBean;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherPresenter extends BasePresenter<EmptyModel, ReportOtherActivity> {

    /**
     * Used only to log the pre-upload success and replies to the report with code 4001.
     */
    private final static Logger log = LoggerFactory.getLogger(ReportOtherPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> preUploadList) {
        try {
            // usage and preUploadList are passed as given, and the result is not checked for a
            // code before it reaches ossPreUploadResponse, the same handling as the pre-upload in
            // DiscoverReleasePresenter.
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
     * Files the report in bodyBean with the token; code 200 is the only reply that reaches
     * informReportResponse.
     */
    public void informReport(String access_token, ReportBodyBean bodyBean) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).informReport(access_token, bodyBean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    // Example: a reply with code 4001 both logs and shows getMessage(), while code
                    // 500 only shows getMessage(); both go through reponseError.
                    int code = responseBean.getCode();
                    switch (code) {
                        case 200:
                            mView.informReportResponse(responseBean);
                            break;
                        // On 4001 the code is logged, and the server message reaches the view
                        // as an error.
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
