/*
 * Supports a profile-completion screen with four independent requests: a random nickname for a
 * gender, submission of the completed profile, a reload of the logged-in user, and pre-upload data
 * for files from ProfileApi. Every method takes the access token from its caller, registers the
 * request and a BaseObserver through addDisposable, and forwards the outcome to the matching view
 * callback or to reponseError. Apart from the inherited view, the methods share no state, and
 * nothing here enforces an order between them. An exception raised while a request is being set up
 * is only printed, so the view hears nothing back.
 */
package com.raldera.bwsc.audit.login.presenter;

import com.raldera.bwsc.audit.login.view.ImproveInfo2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.RandomNicknameBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImproveInfo2Presenter extends BasePresenter<EmptyModel, ImproveInfo2Activity> {

  private static final Logger log = LoggerFactory.getLogger(ImproveInfo2Presenter.class);

  @Override
  public EmptyModel getModelInstance() {
    return new EmptyModel(this);
  }

  /**
   * 获取随机昵称
   * */
  public void randomNickname(String gender, String access_token) {
    // gender and access_token go to the server unchecked, so a null or empty gender is left for
    // the server to reject.
    try {
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).randomNickname(gender, access_token),
        new BaseObserver<RandomNicknameBean>() {
          @Override
          public void onSuccess(RandomNicknameBean nicknameBean) {
            // Unlike the other methods, this one only logs a 4001 reply. The view gets neither
            // randomNicknameResponse nor reponseError, so any waiting state it set stays as it is.
            switch (nicknameBean.getCode()) {
              case 200:
                mView.randomNicknameResponse(nicknameBean);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                break;
              default:
                mView.reponseError(nicknameBean.getMessage());
                break;
            }
          }

          // A transport failure is shown to the view without being logged, which differs from
          // completeUserInfo and getLoginUser.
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
   * 完善信息
   * */
  public void completeUserInfo(String access_token, String gender,
                               String avatar, String nickname,
                               String birthday, String inviteCode) {
    try {
      // The last two arguments of completeUserInfo are always empty strings. The other profile
      // fields, inviteCode included, are passed through exactly as the caller gave them.
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).completeUserInfo(access_token,
          gender, avatar, nickname,
          birthday, inviteCode, "", ""),
        new BaseObserver<BaseResponseBean>() {
          @Override
          public void onSuccess(BaseResponseBean baseResponseBean) {
            // Every reply that reaches onSuccess is logged as a success before its code is
            // checked, including replies with failing codes.
            log.error("请求成功");
            // On 4001 the failure is logged and reponseError is called with the server message.
            switch (baseResponseBean.getCode()) {
              case 200:
                mView.completeUserInfoResponse(baseResponseBean);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.reponseError(baseResponseBean.getMessage());
                break;
              default:
                mView.reponseError(baseResponseBean.getMessage());
                break;
            }
          }

          @Override
          public void onError(String msg) {
            log.error("请求失败");
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //获取用户信息
  public void getLoginUser(String access_token) {
    try {
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token),
        new BaseObserver<LoginUserInfoBean>() {
          // Only a 200 body reaches getLoginUserResponse, so the view never sees user data from a
          // reply with a failing code.
          @Override
          public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
            log.error("请求成功");
            // 200 goes to getLoginUserResponse, 4001 is logged, and every other code shows the
            // message.
            switch (loginUserInfoBean.getCode()) {
              case 200:
                mView.getLoginUserResponse(loginUserInfoBean);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.reponseError(loginUserInfoBean.getMessage());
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
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 阿里云文件预上传
   */
  public void ossPreUpload(String access_token, String usage, List<OssPreUploadFileBean> preUploadList) {
    try {
      // preUploadList is sent as it is. An empty or null list is not rejected here, so whatever
      // happens then is left to the server.
      addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(access_token, usage, preUploadList),
        new BaseObserver<OssPreUploadResultBean>() {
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
}
