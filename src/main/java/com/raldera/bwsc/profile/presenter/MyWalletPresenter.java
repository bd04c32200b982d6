/*
 * Handles the wallet screen's requests: the logged-in user's info from LoginApi, plus the
 * withdrawal receiver, withdrawal submission and gold exchange orders from ProfileApi. Each method
 * creates one call through IHttpClient and registers it with addDisposable and a BaseObserver. A
 * 200 response goes to the matching ...Response method on MyWalletActivity. A 4001 code is only
 * logged, so the activity gets no callback at all. Every other non-200 code, and every onError
 * message, goes to reponseError. The methods share no state.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.CashReceiverBean;
import com.raldera.bwsc.bean.ExchangeGoldOrdersBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.WithdrawBodyBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.MyWalletActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWalletPresenter extends BasePresenter<EmptyModel, MyWalletActivity> {
    private static final Logger log = LoggerFactory.getLogger(MyWalletPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
    //获取用户信息-钱包
    public void getLoginUser(String access_token) {
        // This is the only request here taken from LoginApi instead of ProfileApi, and the token
        // is its sole argument.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(LoginApi.class)
                    .getLoginUser(access_token), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // On 4001 nothing reaches the view, so the activity receives neither
                        // getLoginUserResponse nor reponseError for this request.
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
                    // Errors delivered to the observer always reach the view, so the 4001 branch
                    // of onSuccess is the only silent outcome.
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取用户提现收款信息
    public void withdrawReceiver(String access_token) {
        // Fetches the withdrawal receiver details for the token. 200 goes to
        // withdrawReceiverResponse, 4001 is only logged, and other codes go to reponseError.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .withdrawReceiver(access_token), new BaseObserver<CashReceiverBean>() {
                @Override
                public void onSuccess(CashReceiverBean cashReceiverBean) {
                    log.error("请求成功");
                    switch (cashReceiverBean.getCode()){
                        case 200:
                            mView.withdrawReceiverResponse(cashReceiverBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(cashReceiverBean.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //用户发起提现
    public void withdrawOrders(String access_token, WithdrawBodyBean bodyBean) {
        // The WithdrawBodyBean is sent unchanged. The reply is read as the generic
        // BaseResponseBean, and that same object is what withdrawOrdersResponse receives.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .withdrawOrders(access_token,bodyBean), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean withdrawOrderBean) {
                    log.error("请求成功");
                    switch (withdrawOrderBean.getCode()){
                        case 200:
                            mView.withdrawOrdersResponse(withdrawOrderBean);
                            break;
                        // A 4001 reply to a withdrawal is logged only, so the activity gets
                        // neither withdrawOrdersResponse nor reponseError for it.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(withdrawOrderBean.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //请求兑换金币订单
    public void exchangeGoldOrders(String access_token, String goldIdStr) {
        // goldIdStr is sent exactly as given, with no parsing or checks here. Unlike the other
        // three methods, onSuccess writes no log line before switching on the code.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .exchangeGoldOrders(access_token,goldIdStr), new BaseObserver<ExchangeGoldOrdersBean>() {
                @Override
                public void onSuccess(ExchangeGoldOrdersBean goldOrdersBean) {
                    switch (goldOrdersBean.getCode()){
                        case 200:
                            mView.exchangeGoldOrdersResponse(goldOrdersBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(goldOrdersBean.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            // An exception thrown while building or registering the exchange call is printed and
            // swallowed, and the activity gets no callback.
            e.printStackTrace();
        }
    }

}
