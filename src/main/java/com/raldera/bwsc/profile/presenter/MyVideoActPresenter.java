/*
 * Sends the personal video screen's profile requests through ProfileApi and routes each reply to
 * MyVideoActivity. Each public method builds one call from the IHttpClient singleton and passes it
 * to the inherited execute together with an anonymous BaseObserver. That observer's onSuccess
 * hands the decoded body to a local handleResponse, which switches on the server code, while
 * onError receives a transport failure as a string. Every callback calls into the inherited view
 * field, so it must refer to the activity whenever a reply can arrive.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyVideoActivity;

import java.util.List;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

/**
 * Presenter for MyVideoActivity. Each method sends one ProfileApi request and passes the reply to
 * the view. Code 200 counts as success, 4001 on a delete is only logged, and any other code reaches
 * the view as an error message.
 */
public class MyVideoActPresenter extends BasePresenter<EmptyModel, MyVideoActivity> {
  /**
   * One logger shared by all instances; the callbacks write to it at error level even for
   * successful replies, and getLogger exposes it.
   */
  public static final Logger logger = LoggerFactory.getLogger(MyVideoActPresenter.class);

  @Override
  public EmptyModel createModel() {
    // Passes this presenter to the model constructor; no method in this class reads the model
    // afterwards.
    return new EmptyModel(this);
  }

  /**
   * Submits a video for approval with the token first and the video time second. Non-200 replies and transport
   * errors both go to showError, not reponseError.
   */
  public void approveAddVideo(String token, String videoTime, AddVideoBodyBean body) {
    try {
      // The call is created synchronously here, so an exception from getApi, the API method or
      // execute skips the observer entirely and lands in the catch below.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(token, videoTime, body), new BaseObserver<BaseResponseBean>() {
        public void handleResponse(BaseResponseBean body) {
          logger.error("{上传相册图片}------请求成功");
          int code = body.getCode();
          // Only 200 reaches onApproveSuccess; a 4001 body writes one extra log line and then
          // shows its message exactly as the default branch does.
          switch (code) {
            case 200:
              view.onApproveSuccess(body);
              break;
            case 4001:
              logger.error("请求失败 ---权少参数");
              view.showError(body.getMessage());
              break;
            default:
              view.showError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(BaseResponseBean result) {
          // Reaching onSuccess only means a body was decoded; the server's own verdict is the code
          // checked in handleResponse.
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          view.showError(error);
        }
      });
    } catch (Exception e) {
      // The trace is printed but the view gets no callback, so a request that fails to start
      // leaves the screen without feedback.
      e.printStackTrace();
    }
  }

  /**
   * Deletes the given photos with the token. The array is handed straight to deleteUserPhotos.
   */
  public void deleteUserPhotos(String token, String[] photoIds) {
    try {
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhotos(token, photoIds), new BaseObserver<BaseResponseBean>() {
        public void handleResponse(BaseResponseBean body) {
          logger.error("{删除相册}------请求成功");
          int code = body.getCode();
          switch (code) {
            case 200:
              view.onDeleteSuccess(body);
              break;
            // A 4001 reply is only logged, so neither onDeleteSuccess nor reponseError runs for
            // it.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(BaseResponseBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          // The transport error text is logged before it is forwarded, which keeps a record even
          // if the view discards it.
          logger.error("{删除相册}------请求失败 " + error);
          view.reponseError(error);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Loads one page of the user's depot. userId, type, page and size go to userMapDepot unchanged and in
   * the order received.
   */
  public void loadUserDepot(String token, Integer userId, String type, Integer page, Integer size) {
    try {
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, userId, type, page, size), new BaseObserver<UserDepotBean>() {
        public void handleResponse(UserDepotBean body) {
          logger.error("{获取用户相册}------请求成功");
          int code = body.getCode();
          // Unlike the delete path, 4001 here also forwards the server message, so every code
          // other than 200 ends in reponseError.
          switch (code) {
            case 200:
              view.onDepotLoaded(body);
              break;
            case 4001:
              logger.error("请求失败 ---权少参数");
              view.reponseError(body.getMessage());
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

  /**
   * Asks the server for pre-upload data for the given file names under the usage label; the
   * raw-typed list is passed through unchanged.
   */
  public void preUploadToOss(String token, String usage, List fileNames) {
    try {
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, usage, fileNames), new BaseObserver<OssPreUploadResultBean>() {
        public void handleResponse(OssPreUploadResultBean body) {
          logger.error("{阿里云文件预上传}------请求成功");
          // No reply code is checked: any decoded body goes to onUploadSuccess, so the view has to
          // examine the result itself.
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

  /**
   * Returns the same static logger instance that every callback in this class writes to.
   */
  public static Logger getLogger() {
    return logger;
  }
}
