/*
 * Drives the member recharge screen with four token-authenticated requests: the current login
 * user, the commodity list, and an Alipay or WeChat order for a chosen commodity. Each result goes
 * back to the MemberRechargeNormalFragment view. Every request is registered through addDisposable
 * with a BaseObserver whose onSuccess switches on the response code. Code 200 passes the whole
 * bean to a view callback made for that request, 4001 is only logged, and any other code sends the
 * server's message to reponseError. Failures that arrive in onError also go to reponseError. The
 * methods keep no state of their own, so they can be called in any order.
 */
package com.raldera.bwsc.profile.presenter.normal;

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
import com.raldera.bwsc.profile.view.recharge.MemberRechargeNormalFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeNormalPresenter extends BasePresenter<EmptyModel, MemberRechargeNormalFragment> {
    private static final Logger log = LoggerFactory.getLogger(MemberRechargeNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getLoginUser(String token) {
        try {
            // The try only catches exceptions thrown synchronously while the request is built and
            // handed to addDisposable; results come back later through the observer, never through
            // this catch.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean data) {
                            switch (data.getCode()) {
                                case 200: {
                                    mView.getLoginUserResponse(data);
                                    break;
                                }
                                // Code 4001 is only logged, so the view gets neither a response
                                // nor an error callback for it.
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                // Any code other than 200 and 4001, for example 401 or 500, sends
                                // the server's own message text to the view.
                                default: {
                                    mView.reponseError(data.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // Of the four requests, only this one logs before reporting the
                            // failure to the view.
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品列表信息
     */
    public void mallCommodities(String token) {
        try {
            // Fetches the purchasable commodities; on code 200 the whole MallCommoditiesBean, not
            // just part of it, is handed to mallCommoditiesResponse.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).mallCommodities(token),
                    new BaseObserver<MallCommoditiesBean>() {
                @Override
                public void onSuccess(MallCommoditiesBean mallCommoditiesBean) {
                    switch (mallCommoditiesBean.getCode()) {
                        case 200: {
                            mView.mallCommoditiesResponse(mallCommoditiesBean);
                            break;
                        }
                        case 4001: {
                            log.error("请求失败 ---权少参数");
                            break;
                        }
                        default: {
                            mView.reponseError(mallCommoditiesBean.getMessage());
                            break;
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void getAlipayOrders(
            String token,
            String commodityId
    ){
        try {
            // Creates an Alipay order for the given commodity; the third argument is read from
            // SharedUtil.getOaid() at the moment of the call, so a value stored after this point
            // is not part of a request already sent.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getAlipayOrders(token,
                    commodityId,
                    SharedUtil.getOaid()
                    ),
                    new BaseObserver<AlipayOrderBean>() {
                        @Override
                        public void onSuccess(AlipayOrderBean alipayOrderBean) {
                            switch (alipayOrderBean.getCode()) {
                                case 200: {
                                    mView.getAlipayOrderResponse(alipayOrderBean);
                                    break;
                                }
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default: {
                                    mView.reponseError(alipayOrderBean.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void getWechatOrders(
            String token,
            String commodityId
    ){
        try {
            // Same flow as the Alipay order, but with a fixed string constant as the fourth
            // argument, and a successful result goes to getWechatOrderResponse instead.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getWechatOrders(token,
                    commodityId,
                    SharedUtil.getOaid(),
                    "YOUR_WECHAT_APP_ID"
            ),
                    new BaseObserver<WeChatPayBean>() {
                        @Override
                        public void onSuccess(WeChatPayBean  weChatPayBean) {
                            switch ( weChatPayBean.getCode()) {
                                case 200: {
                                    mView.getWechatOrderResponse(weChatPayBean);
                                    break;
                                }
                                case 4001: {
                                    log.error("请求失败 ---权少参数");
                                    break;
                                }
                                default: {
                                    mView.reponseError(weChatPayBean.getMessage());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
