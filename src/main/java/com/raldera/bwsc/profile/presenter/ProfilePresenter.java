/*
 * Loads the signed-in user's details for the profile fragment through LoginApi rather than
 * ProfileApi. One request is built from the token and run through execute with an anonymous
 * BaseObserver; a 200 reply is bound into the view, 4001 is only logged, and any other code or
 * transport failure is passed to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.profile.view.ProfileFragment;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

/**
 * 我的 个人中心 presenter
 */
public class ProfilePresenter extends BasePresenter<EmptyModel, ProfileFragment> {
  public static final Logger logger = LoggerFactory.getLogger(ProfilePresenter.class);

  @Override
  public EmptyModel createModel() {
    // The model gets a reference to this presenter and is not used afterwards in this class.
    return new EmptyModel(this);
  }

  public void loadLoginUser(String token) {
    try {
      // The token is the only input; the server decides which user's details are returned.
      execute(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token), new BaseObserver<LoginUserInfoBean>() {
        public void handleResponse(LoginUserInfoBean body) {
          logger.error("请求成功");
          int code = body.getCode();
          switch (code) {
            case 200:
              view.bindUserInfo(body);
              break;
            // With 4001 the fragment keeps whatever user info it already shows, since neither
            // bindUserInfo nor reponseError is called.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(LoginUserInfoBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          // A fixed log line is written without the error text; the text itself goes only to the
          // view.
          logger.error("请求失败");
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
