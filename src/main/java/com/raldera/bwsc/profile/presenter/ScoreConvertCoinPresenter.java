/*
 * Loads one page of score-to-gold conversion records for the score conversion fragment. The page
 * number is sent with the token through ProfileApi, and the anonymous BaseObserver passes a 200
 * reply to onDataLoaded, only logs 4001, and sends any other code or transport failure to
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.score.ScoreConvertCoinFragment;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class ScoreConvertCoinPresenter extends BasePresenter<EmptyModel, ScoreConvertCoinFragment> {
  public static final Logger logger = LoggerFactory.getLogger(ScoreConvertCoinPresenter.class);

  @Override
  public EmptyModel createModel() {
    // The model receives this presenter and is not consulted when loading records.
    return new EmptyModel(this);
  }

  public void loadScoreConvertOrders(String token, Integer page) {
    try {
      // page is passed as an Integer without bounds or null checks, so paging rules are left to
      // the server.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).scoreConvertGoldOrders(token,page), new BaseObserver<ScoreDetailBean>() {
        public void handleResponse(ScoreDetailBean body) {
          logger.error("请求成功");
          int code = body.getCode();
          switch (code) {
            case 200:
              view.onDataLoaded(body);
              break;
            // On 4001 the fragment gets no data and no error, so a pending page load stays
            // unresolved on screen.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(ScoreDetailBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          // Transport failures use the same reponseError path as non-200 server codes, so the
          // fragment cannot tell them apart.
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
