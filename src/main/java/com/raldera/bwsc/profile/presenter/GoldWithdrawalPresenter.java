/*
 * Backs the gold withdrawal screen with three ProfileApi calls: the current gold count, the
 * withdrawal request, and the withdrawal receiver. Each call hands request an anonymous
 * BaseObserver whose onSuccess casts the result to that call's bean and switches on its code. Code
 * 200 goes to the matching GoldWithdrawalActivity result method, 4001 is only logged, and any
 * other code passes the server message to reponseError. onError also sends its message to
 * reponseError. The class keeps no state between calls, and the view must be a
 * GoldWithdrawalActivity for the casts to succeed.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.CashReceiverBean;
import com.raldera.bwsc.bean.GetGoldNumBean;
import com.raldera.bwsc.bean.MallWithdrawBody;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.GoldWithdrawalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class GoldWithdrawalPresenter extends BasePresenter {
    /**
     * Public and static so the anonymous observers below can reach it through getLogger.
     */
    public static final Logger logger = LoggerFactory.getLogger(GoldWithdrawalPresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // No model-side work is done here, so an EmptyModel bound to this presenter is enough for
        // the base class.
        return new EmptyModel(this);
    }

    /**
     * Only the access token is sent. A 200 response is handed whole to onGoldNumResult.
     */
    public void loadGoldNum(String accessToken) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getGoldNum(accessToken), new BaseObserver() {
                        public void handleResponse(GetGoldNumBean response) {
                            getLogger().error("请求成功");
                            switch (response.getCode()) {
                                case 200:
                                    ((GoldWithdrawalActivity) view).onGoldNumResult(response);
                                    break;
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    break;
                                default:
                                    ((GoldWithdrawalActivity) view).reponseError(response.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // The failure text is not written to the log here; only the screen
                            // receives it, through reponseError.
                            getLogger().error("请求失败");
                            ((GoldWithdrawalActivity) view).reponseError(message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            handleResponse((GetGoldNumBean) o);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * withdrawBody goes to goldMallWithdraw exactly as the caller built it; nothing in this method
     * checks its contents.
     */
    public void withdrawGold(String accessToken, MallWithdrawBody withdrawBody) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .goldMallWithdraw(accessToken, withdrawBody), new BaseObserver() {
                        public void handleResponse(BaseResponseBean response) {
                            getLogger().error("请求成功");
                            switch (response.getCode()) {
                                case 200:
                                    ((GoldWithdrawalActivity) view).onWithdrawResult(response);
                                    break;
                                // A 4001 reply to a withdrawal is only logged, so nothing on the
                                // screen reacts to it.
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    break;
                                default:
                                    ((GoldWithdrawalActivity) view).reponseError(response.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            getLogger().error("请求失败");
                            ((GoldWithdrawalActivity) view).reponseError(message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            handleResponse((BaseResponseBean) o);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the CashReceiverBean with only the access token. On 200 it goes to
     * onWithdrawReceiverResult.
     */
    public void loadWithdrawReceiver(String accessToken) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .withdrawReceiver(accessToken), new BaseObserver() {
                        public void handleResponse(CashReceiverBean response) {
                            getLogger().error("请求成功");
                            switch (response.getCode()) {
                                case 200:
                                    ((GoldWithdrawalActivity) view).onWithdrawReceiverResult(response);
                                    break;
                                case 4001:
                                    getLogger().error("请求失败 ---权少参数");
                                    break;
                                default:
                                    ((GoldWithdrawalActivity) view).reponseError(response.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            getLogger().error("请求失败");
                            ((GoldWithdrawalActivity) view).reponseError(message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            handleResponse((CashReceiverBean) o);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
