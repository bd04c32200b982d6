/*
 * Fetches one page of withdrawal orders from ProfileApi for MyWithdrawListFragment by pairing the
 * API call with a BaseObserver in request(), and routes the result either to the fragment's list
 * or to its error display.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.score.MyWithdrawListFragment;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WithdrawListPresenter extends BasePresenter<EmptyModel, MyWithdrawListFragment> {
    public static final Logger logger = LoggerFactory.getLogger(WithdrawListPresenter.class);


    @Override
    public EmptyModel createModel() {
        // The model holds a reference back to this presenter.
        return new EmptyModel(this);
    }

    /**
     * page goes to scoreWithdrawOrders unchanged, null included. Code 200 hands the bean to
     * onDataLoaded and 4001 is only logged. Any other code shows the server message.
     */
    public void loadWithdrawOrders(String accessToken,Integer page) {

        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).scoreWithdrawOrders(accessToken,page),
                    new BaseObserver<ScoreDetailBean>() {
                        @Override
                        public void onSuccess(ScoreDetailBean responseBean) {
                            logger.error("请求成功");
                          int code = responseBean.getCode();
                          switch (code) {
                              case 200:
                                  mView.onDataLoaded(responseBean);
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
                            // Transport failures go straight to the fragment without a log line,
                            // unlike successful responses, which are logged first.
                            mView.reponseError(errorMessage);
                        }
                    });
        } catch (Exception e) {
            // An exception while building the call is only printed, so the fragment receives
            // neither data nor an error.
            e.printStackTrace();
        }

    }

}
