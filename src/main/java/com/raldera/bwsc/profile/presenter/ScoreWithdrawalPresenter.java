/*
 * Drives the points withdrawal screen. It reads the payment channels, the point balance and the
 * saved withdrawal receiver, binds a WeChat account, and submits withdrawals through either a
 * general or a WeChat endpoint. Every method passes the token to a ProfileApi call and subscribes
 * an inline BaseObserver that casts the body to the expected bean and switches on its code. Code
 * 200 calls a distinct ScoreWithdrawalActivity method per request, 4001 is only logged, and other
 * codes or request errors show a message through reponseError. The presenter keeps no state
 * between calls, so the activity decides the order in which they are made.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BindWeChatBody;
import com.raldera.bwsc.bean.CashReceiverBean;
import com.raldera.bwsc.bean.GetScoreNumBean;
import com.raldera.bwsc.bean.MallWithdrawBody;
import com.raldera.bwsc.bean.PayMentChannerlBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.score.ScoreWithdrawalActivity;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreWithdrawalPresenter extends BasePresenter {

    private static final Logger logger = LoggerFactory.getLogger(ScoreWithdrawalPresenter.class);

    /**
     * Returns an EmptyModel; none of the requests here use model state.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 加载可用支付渠道列表
     */
    public void loadPaymentChannels(String token) {
        try {
            // Java evaluates the API call before the inline observer, so an exception from getApi
            // or getAvailablePaymentChannels reaches the catch before any observer exists.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getAvailablePaymentChannels(token), new BaseObserver() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((PayMentChannerlBean) o);
                }

                @Override
                public void onError(String e) {
                    // Transport or parsing failures arrive here as a string and go straight to the
                    // view.
                    logger.error("请求失败");
                    ((ScoreWithdrawalActivity) view).reponseError(e);
                }

                // The whole PayMentChannerlBean goes to handlePayChannels; its contents are not
                // inspected here.
                public void handleResponse(PayMentChannerlBean bean) {
                    logger.error("请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            ((ScoreWithdrawalActivity) view).handlePayChannels(bean);
                            break;
                        // 4001 only logs, so the view receives no callback for this request.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreWithdrawalActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Printed and swallowed; the view is not notified of setup failures.
            e.printStackTrace();
        }
    }

    /**
     * 提交微信绑定
     */
    public void submitWeChatBinding(String token, BindWeChatBody bindWeChatBody) {
        // The bind body is sent unchanged with the token.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .bindWeChat(token, bindWeChatBody), new BaseObserver() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((BaseResponseBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreWithdrawalActivity) view).reponseError(e);
                }

                public void handleResponse(BaseResponseBean bean) {
                    logger.error("请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            ((ScoreWithdrawalActivity) view).onBindSuccess(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreWithdrawalActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询积分数量
     */
    public void loadScoreNum(String token) {
        // Reads the user's point balance for the given token.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getScoreNum(token), new BaseObserver() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((GetScoreNumBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreWithdrawalActivity) view).reponseError(e);
                }

                public void handleResponse(GetScoreNumBean bean) {
                    logger.error("请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            ((ScoreWithdrawalActivity) view).setScoreNumInfo(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreWithdrawalActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交积分提现
     */
    public void submitMallWithdraw(String token, MallWithdrawBody withdrawBody) {
        // Posts the body to scoreMallWithdraw; the caller chooses between this and the WeChat
        // variant below.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .scoreMallWithdraw(token, withdrawBody), new BaseObserver() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((BaseResponseBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreWithdrawalActivity) view).reponseError(e);
                }

                public void handleResponse(BaseResponseBean baseResponseBean) {
                    logger.error("请求成功");
                    switch (baseResponseBean.getCode()) {
                        case 200:
                            ((ScoreWithdrawalActivity) view).onApplySubmitted(baseResponseBean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreWithdrawalActivity) view).reponseError(baseResponseBean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交微信提现
     */
    public void submitMallWithdrawWeChat(String token, MallWithdrawBody withdrawBody) {
        // Uses the same MallWithdrawBody type as the general withdrawal, but sends it to
        // scoreMallWithdrawWX.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .scoreMallWithdrawWX(token, withdrawBody), new BaseObserver() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((BaseResponseBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreWithdrawalActivity) view).reponseError(e);
                }

                public void handleResponse(BaseResponseBean bean) {
                    logger.error("请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            ((ScoreWithdrawalActivity) view).onWithdrawSuccess(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreWithdrawalActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询提现接收器
     */
    public void loadWithdrawReceiver(String token) {
        // Loads the stored receiver details for the token.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .withdrawReceiver(token), new BaseObserver() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((CashReceiverBean) o);
                }

                @Override
                public void onError(String e) {
                    logger.error("请求失败");
                    ((ScoreWithdrawalActivity) view).reponseError(e);
                }

                public void handleResponse(CashReceiverBean bean) {
                    logger.error("请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            ((ScoreWithdrawalActivity) view).bindReceiverInfo(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ScoreWithdrawalActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // As in the other methods, setup failures are printed and the view is not told.
            e.printStackTrace();
        }
    }

}
