/*
 * Presenter for a recharge screen: it fetches the gold commodities on offer and creates payment
 * orders through two channels, handing each result to its fragment view. Each public method builds
 * a BaseObserver, pairs it with a ProfileApi call from the IHttpClient singleton, and passes both
 * to addDisposable. Every success callback branches on the response code in the same way: 200
 * forwards the bean to a view callback, 4001 only logs, and any other code sends the bean's
 * message to reponseError, as transport errors do. The class adds no state beyond its logger, so
 * the three requests can be made in any order.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.recharge.MyVoucherCoinsFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binds EmptyModel as the model, so all network work happens in this presenter and is reported to
 * MyVoucherCoinsFragment through mView.
 */
public class MyVoucherCoinsPresenter extends BasePresenter<EmptyModel, MyVoucherCoinsFragment> {

    private static final Logger log = LoggerFactory.getLogger(MyVoucherCoinsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Requests the commodity list for the given token and platform; the result reaches
     * mallGoldCommoditiesResponse only when the response code is 200.
     */
    public void mallCommodities(String access_token, String platform) {
        try {
            BaseObserver<GoldMallCommoditiesBean> observer = new BaseObserver<GoldMallCommoditiesBean>() {
                @Override
                public void onSuccess(GoldMallCommoditiesBean commoditiesBean) {
                    // Only code 200 reaches the list callback; a bean with code 500, for example,
                    // goes to the default branch and its own message is shown as an error.
                    switch (commoditiesBean.getCode()) {
                        case 200:
                            mView.mallGoldCommoditiesResponse(commoditiesBean);
                            break;
                        // On 4001 the view gets neither a result nor an error callback, so it is
                        // never told that this request has finished.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(commoditiesBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            };
            // The catch below covers only exceptions thrown synchronously while building or
            // registering the request; they are printed and the view is not notified.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).mallGoldCommodities(access_token, platform), observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an order for the chosen commodity on the first payment channel; the order bean goes
     * to getAlipayOrderResponse only on code 200.
     */
    public void getAlipayOrders(String access_token, String commodityId) {
        try {
            // Along with the token and commodity id, the request carries the value from
            // SharedUtil.getOaid(), read when the call is built.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getAlipayGoldOrders(access_token, commodityId, SharedUtil.getOaid()), new BaseObserver<AlipayOrderBean>() {
                @Override
                public void onSuccess(AlipayOrderBean orderBean) {
                    switch (orderBean.getCode()) {
                        case 200:
                            mView.getAlipayOrderResponse(orderBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(orderBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getAlipayOrders, but the order comes back as a WeChatPayBean and is passed to
     * getWechatOrderResponse.
     */
    public void getWechatOrders(String access_token, String commodityId) {
        try {
            // The WeChat order call takes a fixed string literal as its fourth argument, after the
            // token, the commodity id and the getOaid() value.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getWechatGoldOrders(access_token, commodityId, SharedUtil.getOaid(), "YOUR_WECHAT_APP_ID"), new BaseObserver<WeChatPayBean>() {
                @Override
                public void onSuccess(WeChatPayBean weChatPayBean) {
                    switch (weChatPayBean.getCode()) {
                        case 200:
                            mView.getWechatOrderResponse(weChatPayBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(weChatPayBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
