/*
 * Drives the real-person authentication screen in two requests: first obtaining pre-upload data
 * for the image files, then submitting the uploaded image description for approval. Both calls run
 * through execute with an anonymous BaseObserver and report to RealPersonAuthNormalActivity. The
 * second call's failure handling depends on the stored auth type read from SharedUtil at the
 * moment the reply arrives.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UploadImageRequest;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.authentication.RealPersonAuthNormalActivity;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.utils.SharedUtil;

public class RealPersonAuthNormalPresenter extends BasePresenter<EmptyModel, RealPersonAuthNormalActivity> {
  public static final Logger logger = LoggerFactory.getLogger(RealPersonAuthNormalPresenter.class);

  @Override
  public EmptyModel createModel() {
    // Passes this presenter to the model; neither request uses it.
    return new EmptyModel(this);
  }

  public void preUploadToOss(String token, String usage, List fileNames) {
    try {
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, usage, fileNames), new BaseObserver<OssPreUploadResultBean>() {
        public void handleResponse(OssPreUploadResultBean body) {
          logger.error("{阿里云文件预上传}------请求成功");
          // No reply code is checked before the body is handed to uploadImage, so the activity
          // receives the result whatever the server decided.
          view.uploadImage(body);
        }

        @Override
        public void onSuccess(OssPreUploadResultBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          view.reponseError(error);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void updateImmortalApprove(String token, UploadImageRequest uploadImageRequest) {
    try {
      // The presenter method name differs from the API method it calls, updateImmortalAprove2; the
      // request object is forwarded without change.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).updateImmortalAprove2(token, uploadImageRequest), new BaseObserver<BaseResponseBean>() {
        public void handleResponse(BaseResponseBean body) {
          logger.error("{updateImmortalApprove2}------请求成功");
          // Example: a reply with code 500 and a stored auth type of "1" shows the server message,
          // while the same reply with any other stored value, including null, calls goToLiveness
          // instead; only code 200 reaches onUploadSuccess.
          if (body.getCode() != 200) {
            // The constant comes first in equals, so a missing auth type falls through to the
            // liveness branch rather than throwing.
            if ("1".equals(SharedUtil.getAuthType())) {
              view.reponseError(body.getMessage());
            } else {
              view.goToLiveness();
            }
          } else {
            view.onUploadSuccess(body);
          }
        }

        @Override
        public void onSuccess(BaseResponseBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          // The transport message is logged and then shown, regardless of the stored auth type.
          logger.error("{updateImmortalApprove2}------请求失败 " + error);
          view.reponseError(error);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static Logger getLogger() {
    return logger;
  }
}
