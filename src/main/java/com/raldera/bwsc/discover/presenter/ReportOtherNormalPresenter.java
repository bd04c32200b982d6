/*
 * Sends two requests for the report screen and routes their replies to ReportOtherNormalActivity:
 * the report body through DiscoverApi.informReport and a file list through
 * ProfileApi.ossPreUpload. Both build the call from the IHttpClient singleton, pass it with an
 * anonymous HttpCallback to the inherited subscribe, and cast the inherited view field to the
 * activity. informReport dispatches on the reply code, while ossPreUpload forwards every
 * successful reply without looking at a code. Transport errors reach reponseError in both, and
 * exceptions during setup are printed and swallowed.
 */
package com.raldera.bwsc.discover.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReportBodyBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.network.HttpCallback;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.ProfileApi;

import java.util.List;

import org.slf4j.LoggerFactory;

public class ReportOtherNormalPresenter extends BasePresenter {
    /**
     * Written only by the 4001 branch of informReport and by the success path of ossPreUpload.
     */
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(ReportOtherNormalPresenter.class);

    public static org.slf4j.Logger getLogger() {
        return logger;
    }

    /**
     * Returns an EmptyModel bound to this presenter; neither request reads it.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * Code 200 calls onReportSuccess. Code 4001 is logged and, like any other code, passes the
     * server message to reponseError.
     */
    public void informReport(String token, ReportBodyBean reportBodyBean){
        try {
            // The callback below casts view to ReportOtherNormalActivity, so this presenter must
            // be attached to that activity for either reply to land.
            subscribe(
                    IHttpClient.getInstance().getApi(DiscoverApi.class).informReport(token, reportBodyBean),
                    new HttpCallback() {
                        public void handleResponse(BaseResponseBean data) {
                            switch (data.getCode()) {
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    ((ReportOtherNormalActivity) view).reponseError(data.getMessage());
                                    break;
                                case 200:
                                    ((ReportOtherNormalActivity) view).informReportResponse(data);
                                    break;
                                default:
                                    ((ReportOtherNormalActivity) view).reponseError(data.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // Assumes the DiscoverApi call emits a BaseResponseBean; another type
                            // would throw ClassCastException.
                            handleResponse((BaseResponseBean) result);
                        }

                        @Override
                        public void onError(String error) {
                            ((ReportOtherNormalActivity) view).reponseError(error);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The token, folder and file list go to ProfileApi unchanged; nothing here checks the list's
     * size or contents.
     */
    public void ossPreUpload(String token, String folder, List<OssPreUploadFileBean> files) {
        try {
            subscribe(
                    IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token,folder,files),
                    new HttpCallback() {
                        // No getCode check is made: every reply that reaches onSuccess goes to
                        // ossPreUploadResponse whatever its code, so the activity must inspect the
                        // result itself.
                        public void handleResponse(OssPreUploadResultBean data) {
                            getLogger().error("{阿里云文件预上传}------请求成功");
                            ((ReportOtherNormalActivity) view).ossPreUploadResponse(data);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // Assumes the ProfileApi call emits an OssPreUploadResultBean; another
                            // type would throw ClassCastException.
                            handleResponse((OssPreUploadResultBean) result);
                        }

                        @Override
                        public void onError(String error) {
                            ((ReportOtherNormalActivity) view).reponseError(error);
                        }
                    }
            );
        } catch (Exception e) {
            // Setup exceptions are only printed; the activity gets no callback for them.
            e.printStackTrace();
        }
    }
}
