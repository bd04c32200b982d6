/*
 * Submits real-name verification details for the normal authentication screen and reports the
 * outcome to RealNameAuthNormalActivity. The single request is run through execute with an
 * anonymous BaseObserver, where a 200 reply reaches onVerifySuccess, 4001 is only logged, and any
 * other code or transport failure goes to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.authentication.RealNameAuthNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class RealNameAuthNormalPresenter extends BasePresenter<EmptyModel, RealNameAuthNormalActivity> {
  public static final Logger logger = LoggerFactory.getLogger(RealNameAuthNormalPresenter.class);

  @Override
  public EmptyModel createModel() {
    // The model only holds this presenter; verification does not pass through it.
    return new EmptyModel(this);
  }

  public void verifyRealName(String token, RealNameVerifyBody body) {
    try {
      // The request body is forwarded as given with the token, so any checking of its fields has
      // to happen before this call.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).realNameVerify(token, body), new BaseObserver<RealNameVerifyBean>() {
        // The parameter named body here shadows the outer request body, so inside this method body
        // always means the server reply.
        public void handleResponse(RealNameVerifyBean body) {
          int code = body.getCode();
          switch (code) {
            case 200:
              view.onVerifySuccess(body);
              break;
            // A 4001 reply leaves the activity without a success or error callback.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(RealNameVerifyBean result) {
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
