/*
 * Logs a user in with a name and password through LoginApi.pwdLogin, and fetches the logged-in
 * user through getLoginUser with an access token the caller supplies. Both requests go through
 * addDisposable with a BaseObserver, and replies are sorted by the body's code field. Every
 * failing code and every transport error dismisses the view's dialog before the error is reported.
 * Login maps 403 to closeAccountResponse. A successful login is reported through the view's
 * numberLoginResponse, and this class has no callback of its own for password login.
 */
package com.raldera.bwsc.audit.login.presenter;

import com.raldera.bwsc.audit.login.view.PwdLogin2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PwdLogin2Presenter extends BasePresenter<EmptyModel, PwdLogin2Activity> {

  private static final Logger log = LoggerFactory.getLogger(PwdLogin2Presenter.class);

  @Override
  public EmptyModel getModelInstance() {
    return new EmptyModel(this);
  }

  //密码登录
  public void pwdLogin(String grant_type, String login_type, String name,
                       String pwd, String jiguang_id, String platform,
                       String identification, Long build, String version,
                       String channel, String imei, String androidId) {
    try {
      // name and pwd are forwarded unchecked along with the device fields, followed by
      // SharedUtil.getOaid(), read at request time, and a constant key string.
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin(grant_type, login_type,
          name, pwd, jiguang_id,
          platform, identification, build,
          version, channel, imei, androidId,
          SharedUtil.getOaid(), "YOUR_APP_KEY"),
        new BaseObserver<AuthTokenBean>() {
          @Override
          public void onSuccess(AuthTokenBean authTokenBean) {
            switch (authTokenBean.getCode()) {
              case 200:
                // Success reuses numberLoginResponse, so the view handles a password login the
                // same way it handles a code login.
                mView.numberLoginResponse(authTokenBean);
                break;
              // 4001 is logged, the dialog is dismissed and the server message reaches the view.
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.dialogCancel();
                mView.reponseError(authTokenBean.getMessage());
                break;
              // 403 shows no server message. The view is sent to its closed-account handling
              // instead.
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

          // A transport failure closes the dialog before logging and reporting, the same order
          // getLoginUser uses.
          @Override
          public void onError(String msg) {
            mView.dialogCancel();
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
          @Override
          public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
            // The success log runs before the code is checked, so it also appears for replies that
            // then fail.
            log.error("请求成功");
            switch (loginUserInfoBean.getCode()) {
              case 200:
                mView.getLoginUserResponse(loginUserInfoBean);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.dialogCancel();
                mView.reponseError(loginUserInfoBean.getMessage());
                break;
              default:
                // Every code other than 200 dismisses the dialog here.
                mView.dialogCancel();
                mView.reponseError(loginUserInfoBean.getMessage());
                break;
            }
          }

          // When the user fetch fails, the dialog is closed and the message is shown, just as in
          // the failure handling of the login request above.
          @Override
          public void onError(String msg) {
            mView.dialogCancel();
            log.error("请求失败");
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
