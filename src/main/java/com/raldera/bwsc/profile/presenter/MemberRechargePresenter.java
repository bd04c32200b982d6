/*
 * Drives the membership recharge fragment. It loads the user's profile, lists the mall
 * commodities, and creates payment orders for Alipay or WeChat Pay. Each method sends one request
 * and routes the reply the same way: code 200 goes to the matching view callback, 4001 is only
 * logged, and other codes or transport failures go to reponseError. The two order methods take a
 * commodity id and also send the device OAID read from SharedUtil, and the WeChat call adds a
 * fixed app id string. The order beans are passed whole to the view, and nothing here starts a
 * payment.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.MemberRechargeFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * « 会员充值
 */
public class MemberRechargePresenter extends BasePresenter<EmptyModel, MemberRechargeFragment> {
    private static final Logger log = LoggerFactory.getLogger(MemberRechargePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * « 获取登陆用户信息
     **/
    public void getLoginUser(String access_token) {
        try {
            // Uses the token-only LoginApi call, the same one as the authentication-center
            // presenter, rather than ProfileApi's form with an includes argument.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(access_token), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // On 4001 the fragment gets no callback, so nothing on screen changes in
                        // response to this reply.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * « 商城商品列表
     **/
    public void mallCommodities(String access_token) {
        try {
            // The commodity list is only passed on to the view and not kept here, so the order
            // methods below rely on the caller to supply a commodityId.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).mallCommodities(access_token), new BaseObserver<MallCommoditiesBean>() {
                @Override
                public void onSuccess(MallCommoditiesBean commoditiesBean) {
                    switch (commoditiesBean.getCode()){
                        case 200:
                            mView.mallCommoditiesResponse(commoditiesBean);
                            break;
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
                    // Transport errors for the list are not logged, only forwarded to the view.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * « 获取支付宝订单
     **/
    public void getAlipayOrders(String access_token, String commodityId) {
        try {
            // commodityId is sent as a String without any check. The OAID is read from SharedUtil
            // at the moment of the call, so whatever value it holds then is sent with the order.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getAlipayOrders(access_token, commodityId, SharedUtil.getOaid()), new BaseObserver<AlipayOrderBean>() {
                @Override
                public void onSuccess(AlipayOrderBean orderBean) {
                    switch (orderBean.getCode()){
                        case 200:
                            mView.getAlipayOrderResponse(orderBean);
                            break;
                        // A 4001 order reply reaches no view callback, so the fragment receives
                        // neither an order nor an error message.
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
     * « 获取微信订单
     **/
    public void getWechatOrders(String access_token, String commodityId) {
        try {
            // Follows the same flow as getAlipayOrders, but calls getWechatOrders and adds a fixed
            // string as the last argument; on 200 the WeChatPayBean goes to
            // getWechatOrderResponse.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getWechatOrders(access_token, commodityId, SharedUtil.getOaid(), "YOUR_WECHAT_APP_ID"), new BaseObserver<WeChatPayBean>() {
                @Override
                public void onSuccess(WeChatPayBean weChatPayBean) {
                    switch (weChatPayBean.getCode()){
                        case 200:
                            mView.getWechatOrderResponse(weChatPayBean);
                            break;
                        // As for Alipay, a 4001 reply is logged and nothing is shown.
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
            // Only exceptions from building or subscribing the order request are caught here; they
            // are printed and the fragment is not notified.
            e.printStackTrace();
        }
    }


}
