/*
 * Loads the logged-in user's info and the grouped wealth levels from ProfileApi for
 * WealthLevelNormalActivity, handing each call to request() together with a BaseObserver. Both
 * loaders handle the response the same way: body code 200 passes the bean to a show method on the
 * view, 4001 is only logged, and any other code shows the server message through reponseError.
 * Transport failures also go to reponseError. An exception thrown while building a call is printed
 * and swallowed, so the view gets no callback for that load.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.WealthLevelNormalActivity;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalPresenter extends BasePresenter<EmptyModel, WealthLevelNormalActivity> {
    public static final Logger logger = LoggerFactory.getLogger(WealthLevelNormalPresenter.class);


    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void loadLoginUser(String accessToken, String userId) {

        try {
            // The API proxy is fetched from the shared client on every call, and request() pairs
            // it with the observer below.
            request(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(accessToken, userId),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean responseBean) {
                         logger.error("请求成功");
                          // Dispatch uses the code carried in the response body; a 200 here does
                          // not depend on the transport status alone.
                          int code = responseBean.getCode();
                          switch (code) {
                              case 200:
                                  mView.showLoginUser(responseBean);

                                  break;
                              // 4001 ends with only a log line, so the view is neither updated nor
                              // shown an error.
                              case 4001:
                                  logger.error("请求失败 ---权少参数");
                                  break;
                              // The missing break is harmless because default is the last label.
                              default:
                                  mView.reponseError(responseBean.getMessage());

                          }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            logger.error("请求失败");
                            mView.reponseError(errorMessage);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as loadLoginUser, but the grouped levels arrive as a CharmLevelBean and go to
     * showWealthLevel.
     */
    public void loadWealthGroupedLevel(String accessToken) {

        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).wealthGroupedLevel(accessToken),
                    new BaseObserver<CharmLevelBean>() {
                        @Override
                        public void onSuccess(CharmLevelBean responseBean) {
                         logger.error("{查询新手任务完成进度}------请求成功");
                          int code = responseBean.getCode();
                          switch (code) {
                              case 200:
                                  mView.showWealthLevel(responseBean);

                                  break;
                              case 4001:
                                  logger.error("请求失败 ---权少参数");
                                  break;
                              default:
                                  mView.reponseError(responseBean.getMessage());

                          }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // The transport message is appended to the log line before the view
                            // shows it.
                            logger.error("{查询新手任务完成进度}------请求失败 " + errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
