/*
 * Fetches the points-to-gold conversion rate and places a conversion order, passing results to
 * ScoreConvertGoldActivity. Each public method builds a one-shot BaseObserver and hands it, with
 * the ProfileApi call, to the inherited subscribe. The observer's onSuccess casts the body to the
 * expected bean and routes it by its code field. Code 200 goes to a screen-specific callback, 4001
 * is only logged, and any other code or a request error reaches reponseError. The inherited view
 * field must be a ScoreConvertGoldActivity for the casts to succeed.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ConverRateBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.score.ScoreConvertGoldActivity;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreConvertGoldPresenter extends BasePresenter {
    private static final Logger logger = LoggerFactory.getLogger(ScoreConvertGoldPresenter.class);

    /**
     * Returns an EmptyModel tied to this presenter; neither request here reads any model state.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * Returns nothing; the rate reaches the screen only through the observer callbacks below, and
     * only when the code is 200.
     */
    public void loadScoreConvertRate(String token) {
        try {

            BaseObserver baseObserver = new BaseObserver() {

                @Override
                public void onSuccess(Object o) {
                    handleResponse((ConverRateBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreConvertGoldActivity)view).reponseError(e);
                }

                public void handleResponse(ConverRateBean converRateBean) {
                    logger.error("请求成功");
                    switch (converRateBean.getCode()) {
                        case 200:
                            ((ScoreConvertGoldActivity)view).showRate(converRateBean);
                            break;
                        // A 4001 code only writes a log line: the view gets neither showRate nor
                        // reponseError, so the screen keeps whatever state it had before the
                        // request.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        // Any other code, for example 500, shows the server's own message through
                        // reponseError.
                        default:
                            ((ScoreConvertGoldActivity)view).reponseError(converRateBean.getMessage());
                            break;
                    }
                }
            };

            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getScoreConvertoldRate(token), baseObserver);

        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the request land here; they are
            // printed and swallowed, and the view gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * Sends scoreNum to scoreConvertGoldOrders2 exactly as given; no range or null check is made
     * here.
     */
    public void createScoreConvertGoldOrder(String token, Integer scoreNum) {
        try {

            BaseObserver baseObserver = new BaseObserver() {

                @Override
                public void onSuccess(Object o) {
                    handleResponse((BaseResponseBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreConvertGoldActivity)view).reponseError(e);
                }

                public void handleResponse(BaseResponseBean baseresponsebean) {
                    logger.error("请求成功");
                    switch (baseresponsebean.getCode()) {
                        // On success the screen receives the whole generic response bean, with its
                        // code and message, not a parsed result.
                        case 200:
                            ((ScoreConvertGoldActivity)view).onConvertSuccess(baseresponsebean);
                            break;
                        // As in the rate request, 4001 gives the view no callback.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreConvertGoldActivity)view).reponseError(baseresponsebean.getMessage());
                            break;
                    }
                }
            };

            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .scoreConvertGoldOrders2(token, scoreNum), baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
