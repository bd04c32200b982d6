/*
 * Logs a user in with a phone token and device details through LoginApi.jiGuangLogin, and fetches
 * the logged-in user with an access token through getLoginUser. In both methods, every non-200
 * code and every transport error calls dialogCancel on the view before anything else is shown,
 * while a 200 leaves the dialog to the view's success callback. Login also treats 403 as a case of
 * its own, reported through closeAccountResponse. The presenter keeps no state between the two
 * calls, so the view must supply the access token itself.
 */
package com.raldera.bwsc.audit.login.presenter;

import com.raldera.bwsc.audit.login.view.JoinYueMian2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

public class JoinYueMian2Presenter extends BasePresenter<EmptyModel, JoinYueMian2Activity> {

  @Override
  public EmptyModel getModelInstance() {
    return new EmptyModel(this);
  }

  //登录认证
  public void getAccessToken(String grant_type, String login_type,
                             String phoneToken, String jiguang_id,
                             String platform, String identification,
                             Long build, String version, String channel,
                             String imei, String androidId) {
    try {
      // All caller values are forwarded in order, then two values are added: SharedUtil.getOaid(),
      // read at the moment of the request, and a constant key string as the last argument.
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).jiGuangLogin(grant_type, login_type,
          phoneToken, jiguang_id,
          platform, identification,
          build, version, channel,
          imei, androidId, SharedUtil.getOaid(),
          "YOUR_APP_KEY"),
        new BaseObserver<AuthTokenBean>() {
          @Override
          public void onSuccess(AuthTokenBean authTokenBean) {
            // dialogCancel is not called on 200, so the view must close the dialog itself
            // on success.
            switch (authTokenBean.getCode()) {
              case 200:
                mView.jiLoginResponse(authTokenBean);
                break;
              // 4001 gets the same handling as the default branch here, with no extra logging.
              case 4001:
                mView.dialogCancel();
                mView.reponseError(authTokenBean.getMessage());
                break;
              // A 403 reply skips reponseError, so the server message is dropped and the view
              // shows its closed-account handling instead.
              case 403:
                mView.dialogCancel();
                mView.closeAccountResponse();
                break;
              default:
                mView.dialogCancel();
                mView.reponseError(authTokenBean.getMessage());
                break;
            }
          }

          // The dialog is dismissed before the error is shown, so a failed transport never leaves
          // it open.
          @Override
          public void onError(String msg) {
            mView.dialogCancel();
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 获取用户信息
  public void getLoginUser(String access_token) {
    try {
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token),
        new BaseObserver<LoginUserInfoBean>() {
          @Override
          public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
            // 200 leaves the dialog open. Other codes dismiss it before showing the message.
            switch (loginUserInfoBean.getCode()) {
              case 200:
                mView.getLoginUserResponse(loginUserInfoBean);
                break;
              case 4001:
                mView.dialogCancel();
                mView.reponseError(loginUserInfoBean.getMessage());
                break;
              default:
                mView.dialogCancel();
                mView.reponseError(loginUserInfoBean.getMessage());
                break;
            }
          }

          // Transport failures follow the same dismiss-then-report order as a failing code.
          @Override
          public void onError(String msg) {
            mView.dialogCancel();
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
