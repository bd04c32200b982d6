/*
 * Runs a phone-code login in three requests: sendCode asks for a code, numberLogin exchanges that
 * code, its msg_id and device details for an auth token, and getLoginUser loads the user for an
 * access token. Each method registers its LoginApi request with a BaseObserver through
 * addDisposable, and replies are sorted by the body's code field. Only the login and user-fetch
 * paths close the view's dialog, doing so on every failure, while sendCode never calls
 * dialogCancel. Login reports 403 separately through closeAccountResponse. The presenter holds no
 * state apart from the inherited view, so every token and id comes from the caller.
 */
package com.raldera.bwsc.audit.login.presenter;

import com.raldera.bwsc.audit.login.view.NumberLogin2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NumberLogin2Presenter extends BasePresenter<EmptyModel, NumberLogin2Activity> {

  private static final Logger log = LoggerFactory.getLogger(NumberLogin2Presenter.class);

  @Override
  public EmptyModel getModelInstance() {
    return new EmptyModel(this);
  }

  //发送验证码
  public void sendCode(String phone) {
    try {
      // phone is sent as given, and nothing here checks its format or whether it is empty.
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phone),
        new BaseObserver<SendCodeBean>() {
          @Override
          public void onSuccess(SendCodeBean sendCodeBean) {
            // The success log is written for every reply that reaches onSuccess, even when the
            // code that follows is a failure.
            log.error("请求成功");
            switch (sendCodeBean.getCode()) {
              case 200:
                mView.sendCodeResponse(sendCodeBean);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.reponseError(sendCodeBean.getMessage());
                break;
              default:
                mView.reponseError(sendCodeBean.getMessage());
                break;
            }
          }

          // Unlike numberLogin, a failure here does not call dialogCancel and is not logged.
          @Override
          public void onError(String msg) {
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //手机验证码登录
  public void numberLogin(String grant_type, String login_type, String username,
                          String code, String msg_id, String jiguang_id,
                          String platform, String identification,
                          Long build, String version, String channel,
                          String imei, String androidId) {
    try {
      // The caller's fields are forwarded in order, followed by SharedUtil.getOaid(), read when
      // the request is made, and a constant key string.
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).numberLogin(grant_type, login_type,
          username, code, msg_id, jiguang_id,
          platform, identification, build,
          version, channel, imei, androidId,
          SharedUtil.getOaid(), "YOUR_APP_KEY"),
        new BaseObserver<AuthTokenBean>() {
          @Override
          public void onSuccess(AuthTokenBean authTokenBean) {
            log.error("请求成功");
            // On 200 the dialog is left open for numberLoginResponse to handle. 4001 is logged,
            // then the dialog is dismissed and the message shown.
            switch (authTokenBean.getCode()) {
              case 200:
                mView.numberLoginResponse(authTokenBean);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.dialogCancel();
                mView.reponseError(authTokenBean.getMessage());
                break;
              // A 403 reply dismisses the dialog and calls closeAccountResponse, and the server's
              // message is not shown.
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

          // A transport failure closes the dialog and passes the message on, but unlike the
          // non-200 codes it is not logged here.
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

  //获取用户信息
  public void getLoginUser(String access_token) {
    try {
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token),
        new BaseObserver<LoginUserInfoBean>() {
          @Override
          public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
            log.error("请求成功");
            // Every code other than 200 dismisses the dialog and shows the message.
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
                mView.dialogCancel();
                mView.reponseError(loginUserInfoBean.getMessage());
                break;
            }
          }

          // Here the dialog is closed first, then the failure is logged and reported, so the
          // dialog is gone before the error reaches the view.
          @Override
          public void onError(String msg) {
            mView.dialogCancel();
            log.error("请求失败 " + msg);
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
