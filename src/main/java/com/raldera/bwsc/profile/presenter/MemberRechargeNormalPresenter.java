/*
 * Serves the member recharge fragment with four independent calls: Alipay and WeChat payment
 * orders for a member plan, the mall commodity list, and the logged-in user's info. Each call gets
 * an API interface from the IHttpClient singleton and passes it, with an anonymous BaseObserver,
 * to the inherited request helper. The observer casts the reply and switches on its code. Replies
 * reach the MemberRechargeNormalFragment held in view: 200 goes to a per-call callback and other
 * codes go to reponseError. The two payment calls also report 4001 to the fragment, while the
 * commodity and user-info calls only log it.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.recharge.MemberRechargeNormalFragment;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeNormalPresenter extends BasePresenter {
    /**
     * One logger is shared by all instances and exposed through getLogger.
     */
    public static final Logger logger = LoggerFactory.getLogger(MemberRechargeNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        // Gives the base presenter its model, bound to this presenter.
        return new EmptyModel(this);
    }

    /**
     * Both ids are forwarded unchanged to getAlipayOrders, and nothing here checks them for null
     * or empty values.
     */
    public void loadAlipayOrders(final String userId, final String memberId) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getAlipayOrders(userId, memberId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The observer must deliver an AlipayOrderBean here, or the cast throws
                    // ClassCastException.
                    handleResponse((AlipayOrderBean) data);
                }

                @Override
                public void onError(String error) {
                    // Transport errors reach the fragment through the same reponseError used for
                    // rejected replies.
                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    activity.reponseError(error);
                }

                public void handleResponse(AlipayOrderBean loginBean) {

                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    switch (loginBean.getCode()) {
                        case 200:
                            // On 200 the whole AlipayOrderBean goes to the fragment, which reads
                            // the order details from it.
                            activity.responseAlipayOrder(loginBean);
                            break;
                        // Unlike the commodity and user-info calls, 4001 is shown to the user
                        // through reponseError as well as logged.
                        case 4001:
                            activity.reponseError(loginBean.getMessage());
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                            break;
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as loadAlipayOrders, except that the request also carries a fixed app
     * id string as its third argument.
     */
    public void loadWechatOrders(final String userId, final String memberId) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getWechatOrders(userId, memberId, "YOUR_WECHAT_APP_ID"), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The cast requires a WeChatPayBean from the observer.
                    handleResponse((WeChatPayBean) data);
                }

                @Override
                public void onError(String error) {
                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    activity.reponseError(error);
                }

                public void handleResponse(WeChatPayBean loginBean) {

                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    switch (loginBean.getCode()) {
                        case 200:
                            // On 200 the full WeChatPayBean goes to responseWeChatPay.
                            activity.responseWeChatPay(loginBean);
                            break;
                        // Here 4001 is reported to the fragment, matching the Alipay call.
                        case 4001:
                            activity.reponseError(loginBean.getMessage());

                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                            break;
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs only the user id, and a 200 reply feeds showCommodities.
     */
    public void loadMallCommodities(String userId) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .mallCommodities(userId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((MallCommoditiesBean) data);
                }

                @Override
                public void onError(String error) {
                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    activity.reponseError(error);
                }

                public void handleResponse(MallCommoditiesBean loginBean) {

                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    switch (loginBean.getCode()) {
                        case 200:
                            activity.showCommodities(loginBean);
                            break;
                        // Here 4001 is only logged, so the fragment shows no error and receives no
                        // commodities.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(loginBean.getMessage());
                            break;
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses LoginApi rather than ProfileApi, but the reply still goes to this fragment's
     * showUserInfo.
     */
    public void loadLoginUser(String userId) {
        try {
            request(IHttpClient.getInstance().getApi(LoginApi.class)
                    .getLoginUser(userId), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((LoginUserInfoBean) data);
                }

                @Override
                public void onError(String error) {
                    // Transport failures are logged before being shown, unlike the three calls
                    // above.
                    logger.error("请求失败");
                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    activity.reponseError(error);
                }

                public void handleResponse(LoginUserInfoBean loginBean) {

                    MemberRechargeNormalFragment activity = (MemberRechargeNormalFragment) view;
                    switch (loginBean.getCode()) {
                        case 200:
                            activity.showUserInfo(loginBean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // For example, code 500 lands here and shows the server message; as
                            // the last label it needs no break.
                            activity.reponseError(loginBean.getMessage());
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for the shared logger.
     */
    public static Logger getLogger() {
        return logger;
    }
}
