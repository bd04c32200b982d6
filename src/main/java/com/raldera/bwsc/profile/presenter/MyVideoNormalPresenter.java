/*
 * Serves the normal video fragment with three ProfileApi requests: submitting a video for
 * approval, requesting pre-upload data and loading a depot page. Each method wraps its call in
 * execute with an anonymous BaseObserver, whose onSuccess routes the decoded body through a code
 * switch and whose onError forwards the transport message. Results and errors are delivered to
 * MyVideoNormalFragment through the inherited view field.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyVideoNormalFragment;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class MyVideoNormalPresenter extends BasePresenter<EmptyModel, MyVideoNormalFragment> {
  public static final Logger logger = LoggerFactory.getLogger(MyVideoNormalPresenter.class);

  @Override
  public EmptyModel createModel() {
    // The model only receives this presenter; nothing here reads it back.
    return new EmptyModel(this);
  }

  public void approveAddVideo3(String token, String userId, AddVideoBodyBean addVideoBodyBean) {
    try {
      // userId is sent in the second argument slot of approveAddVideo, the same position another
      // presenter fills with a video time.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(token, userId, addVideoBodyBean), new BaseObserver<BaseResponseBean>() {
        public void handleResponse(BaseResponseBean body) {
          logger.error("{上传相册图片}------请求成功");
          int code = body.getCode();
          switch (code) {
            case 200:
              view.onApproveSuccess(body);
              break;
            // 4001 is only logged here, so the fragment hears nothing about it; any other non-200
            // code shows the server message.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.showError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(BaseResponseBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          view.showError(error);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void preUploadToOss(String token, String token1, List addBody) {
    try {
      // Both strings and the list go to ossPreUpload positionally: token first, token1 in the
      // usage position, addBody as the file list.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, token1, addBody), new BaseObserver<OssPreUploadResultBean>() {
        public void handleResponse(OssPreUploadResultBean body) {
          logger.error("{阿里云文件预上传}------请求成功");
          // The reply code is never inspected, so every decoded body counts as a success for the
          // fragment.
          view.onUploadSuccess(body);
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

  public void loadUserDepot(String token, Integer type, String token1, Integer page, Integer size) {
    try {
      // The Integer type fills the second slot of userMapDepot and the String token1 the third, so
      // callers must supply values in the order the API expects, not the order the names suggest.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, type, token1, page, size), new BaseObserver<UserDepotBean>() {
        public void handleResponse(UserDepotBean body) {
          logger.error("{获取用户相册}------请求成功");
          int code = body.getCode();
          switch (code) {
            case 200:
              view.onDepotLoaded(body);
              break;
            // A 4001 reply produces only a log line; onDepotLoaded and reponseError are both
            // skipped.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(UserDepotBean result) {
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

  public static Logger getLogger() {
    return logger;
  }
}
