/*
 * Loads one page of gold-to-score conversion orders for the GoldConvertScoreFragment. The request
 * goes through the base request method. onSuccess casts the reply to GoldOrdersBean, and
 * handleSuccess routes it by code.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GoldOrdersBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.gold.GoldConvertScoreFragment;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class CoinConvertScorePresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(CoinConvertScorePresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void loadGoldConvertOrders(String token, Integer page) {
        try {
            // page is passed as given, and this presenter keeps no page counter, so the fragment
            // must track which page to ask for next.
            request(IHttpClient.getInstance().getApi(ProfileApi.class).goldConvertScoreOrders2(token, page), new BaseObserver() {
                public void handleSuccess(GoldOrdersBean goldOrdersBean) {
                   logger.error("请求成功");
                    int code = goldOrdersBean.getCode();
                    // Code 200 hands the orders to onOrdersLoaded. Code 4001 is only logged,
                    // leaving the fragment without a callback. Other codes show the server
                    // message.
                    if (code != 200) {
                        if (code != 4001) {
                            ((GoldConvertScoreFragment) CoinConvertScorePresenter.this.view).reponseError(goldOrdersBean.getMessage());
                        } else {
                            logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((GoldConvertScoreFragment) CoinConvertScorePresenter.this.view).onOrdersLoaded(goldOrdersBean);
                    }
                }

                // Errors reported by the observer are not logged here, only forwarded to the
                // fragment.
                @Override
                public void onError(String msg) {
                    ((GoldConvertScoreFragment) CoinConvertScorePresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((GoldOrdersBean) o);
                }
            });
        } catch (Exception e) {
            // A failure while building the call is printed and dropped, and the fragment is not
            // notified.
            e.printStackTrace();
        }
    }
}
