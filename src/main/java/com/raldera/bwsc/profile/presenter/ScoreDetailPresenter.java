/*
 * Loads one page of score-change records and hands the parsed ScoreDetailBean to whichever screen
 * implements the nested View interface. The observer routes by response code: 200 goes to
 * onDataLoaded, 4001 is only logged, and other codes or request errors reach reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.base.BaseView;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreDetailPresenter extends BasePresenter {
    private static final Logger logger = LoggerFactory.getLogger(ScoreDetailPresenter.class);

    @Override
    public EmptyModel createModel() { return new EmptyModel(this); }

    /**
     * pageNum is forwarded unchanged to scoreOrders; the caller keeps track of which page comes
     * next.
     */
    public void loadScoreDetails(String token, Integer pageNum) {
        try {
            BaseObserver baseObserver = new BaseObserver() {

                @Override
                public void onSuccess(Object data) {
                    handleResponse((ScoreDetailBean) data);
                }

                // The view is cast to the nested View interface rather than to a concrete
                // activity, so any screen implementing it can drive this presenter.
                @Override
                public void onError(String e) {
                    ((View) view).reponseError(e);
                }

                public void handleResponse(ScoreDetailBean scoreDetailBean) {
                    logger.error("请求成功");
                    switch (scoreDetailBean.getCode()) {
                        case 200:
                            ((View) view).onDataLoaded(scoreDetailBean);
                            break;
                        // A 4001 code produces only a log line and no view callback.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((View) view).reponseError(scoreDetailBean.getMessage());
                            break;
                    }
                }
            };

            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .scoreOrders(token, pageNum), baseObserver);

        } catch (Exception e) {
            // Exceptions raised while setting up the request are printed only; the view is not
            // told.
            e.printStackTrace();
        }
    }

    /** What the score list screens (the wallet tab and the audit detail page) show. */
    public interface View extends BaseView {
        /**
         * Called only with beans whose code is 200.
         */
        void onDataLoaded(ScoreDetailBean scoreDetailBean);
    }
}
