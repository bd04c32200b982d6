/*
 * Loads the gold-coin products on sale and creates Alipay or WeChat orders for a chosen product,
 * reporting each result to RechargeListActivity. Every method gets a ProfileApi call from
 * IHttpClient and registers it with addDisposable and a BaseObserver. A 200 maps to the matching
 * ...Response method, 4001 is logged with no view callback, and other codes and onError messages
 * go to reponseError. Both order methods read SharedUtil.getOaid() at the moment of the call, so
 * the presenter keeps no copy of that value.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.RechargeListActivity;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListPresenter extends BasePresenter<EmptyModel, RechargeListActivity> {
    private static final Logger log = LoggerFactory.getLogger(RechargeListPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //获取金币商品列表
    public void mallCommodities(String access_token, String platform) {
        try {
            // platform is forwarded unchanged as the second argument of mallGoldCommodities.
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .mallGoldCommodities(access_token,platform), new BaseObserver<GoldMallCommoditiesBean>() {
                @Override
                public void onSuccess(GoldMallCommoditiesBean commoditiesBean) {
                    switch (commoditiesBean.getCode()){
                        case 200:
                            mView.mallGoldCommoditiesResponse(commoditiesBean);
                            break;
                        // On 4001 the product list request ends without any callback, so the
                        // activity is not told through this presenter.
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
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 请求支付宝充值接口
    public void getAlipayOrders(String access_token, String goldId) {
        // goldId and the current SharedUtil.getOaid() result follow the token as the second and
        // third arguments of getAlipayGoldOrders.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .getAlipayGoldOrders(access_token,goldId, SharedUtil.getOaid()), new BaseObserver<AlipayOrderBean>() {
                @Override
                public void onSuccess(AlipayOrderBean orderBean) {
                    switch (orderBean.getCode()){
                        case 200:
                            // The AlipayOrderBean is passed on whole; this presenter does not
                            // start any payment itself.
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //请求微信充值订单
    public void getWechatOrders(String access_token, String goldIdStr) {
        // After the token, goldIdStr and the getOaid() value, the same fixed string literal is
        // sent as the fourth argument on every call.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .getWechatGoldOrders(access_token,goldIdStr, SharedUtil.getOaid(),"YOUR_WECHAT_APP_ID"), new BaseObserver<WeChatPayBean>() {
                @Override
                public void onSuccess(WeChatPayBean weChatPayBean) {
                    switch (weChatPayBean.getCode()){
                        case 200:
                            // Only the 200 path hands the WeChatPayBean on. 4001 is logged and
                            // dropped, and other codes go to reponseError.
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
        }catch (Exception e){
            // An exception thrown while building or registering the order call is printed and
            // swallowed, and the activity gets no callback.
            e.printStackTrace();
        }
    }
}
