/*
 * Runs the two network steps of a password reset for its view: sendCode asks the server to send a
 * code to a phone, and updatePassword submits that code, a msg_id and the new password. Each
 * method builds a LoginApi request through IHttpClient and hands it to addDisposable with a
 * BaseObserver. The observer sorts the reply by the code field in its body: 200 goes to a callback
 * for that step, and any other code, like a transport failure, goes to reponseError. The two
 * methods share no state, and nothing here forces an order between them.
 */
package com.raldera.bwsc.audit.login.presenter;

import com.raldera.bwsc.audit.login.view.ForgetPwd2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgetPwd2Presenter extends BasePresenter<EmptyModel, ForgetPwd2Activity> {

  private static final Logger log = LoggerFactory.getLogger(ForgetPwd2Presenter.class);

  /**
   * No method here reads the model, because every request goes straight through IHttpClient, so a
   * bare EmptyModel bound to this presenter is enough.
   */
  @Override
  public EmptyModel getModelInstance() {
    return new EmptyModel(this);
  }

  public void sendCode(String phone) {
    try {
      // An exception thrown while building or registering the request is caught below and only
      // printed, so in that case the view gets no callback at all.
      addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phone),
        new BaseObserver<SendCodeBean>() {
          @Override
          public void onSuccess(SendCodeBean response) {
            // Only 200 reaches sendCodeResponse. 4001 is logged and shows the server message. Any
            // other code shows the server message.
            switch (response.getCode()) {
              case 200:
                mView.sendCodeResponse(response);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.reponseError(response.getMessage());
                break;
              default:
                mView.reponseError(response.getMessage());
                break;
            }
          }

          // Transport or parse failures arrive here as a plain message, which is logged and then
          // passed to the view unchanged.
          @Override
          public void onError(String msg) {
            log.error("请求失败" + msg);
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void updatePassword(String code, String msg_id, String password) {
    try {
      // code, msg_id and password are forwarded as given, with a constant key string as the fourth
      // argument, and none of them is checked for null or empty here.
      addDisposable(
        IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(code, msg_id, password, "YOUR_APP_KEY"),
        new BaseObserver<UpdatePwdBean>() {
          @Override
          public void onSuccess(UpdatePwdBean response) {
            // The dispatch matches sendCode: 200 reaches updatePasswordResponse, 4001 is also
            // logged, and every other code shows the server message.
            switch (response.getCode()) {
              case 200:
                mView.updatePasswordResponse(response);
                break;
              case 4001:
                log.error("请求失败 " + "---权少参数");
                mView.reponseError(response.getMessage());
                break;
              default:
                mView.reponseError(response.getMessage());
                break;
            }
          }

          @Override
          public void onError(String msg) {
            log.error("请求失败" + msg);
            mView.reponseError(msg);
          }
        });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
