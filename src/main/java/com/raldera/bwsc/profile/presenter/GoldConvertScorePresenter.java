/*
 * Drives the gold-to-score conversion screen. One method reads the conversion rate and the other
 * submits a conversion, and both pass their call to the inherited request helper. Each anonymous
 * observer casts the reply to its bean type and switches on its code, sending 200 to a success
 * callback on the GoldConvertScoreActivity held in view. The two calls share only the view and the
 * logger, so the code imposes no order between them.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ConverRateBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.gold.GoldConvertScoreActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoldConvertScorePresenter extends BasePresenter {
    /**
     * One logger is shared by all instances, and getLogger exposes it.
     */
    public static final Logger logger = LoggerFactory.getLogger(GoldConvertScorePresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // Gives the base presenter its model, bound to this presenter.
        return new EmptyModel(this);
    }

    /**
     * Submits a conversion of amount for the token's user. A 200 reply goes to onConvertSuccess, and any code
     * other than 200 and 4001 reaches reponseError with the server message.
     */
    public void loadConvertScoreOrders(String token, Integer amount) {
        try {
            // Because the call is built inside the try, a failure from IHttpClient or the API
            // interface is printed and dropped, and the activity gets no callback.
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .goldConvertScoreOrders(token, amount), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // Relies on the observer delivering a BaseResponseBean; any other type makes
                    // the cast throw.
                    handleResponse((BaseResponseBean) data);
                }

                @Override
                public void onError(String error) {
                    // Transport failures are logged and then shown through the same reponseError
                    // that handles rejected replies.
                    logger.error("请求失败");
                    GoldConvertScoreActivity activity = (GoldConvertScoreActivity) view;
                    activity.reponseError(error);

                }

                public void handleResponse(BaseResponseBean bean){
                    logger.error("请求成功");
                    GoldConvertScoreActivity activity = (GoldConvertScoreActivity) view;
                    switch (bean.getCode()){
                        case 200:
                            activity.onConvertSuccess(bean);
                            break;
                        // For a 4001 reply, nothing is sent to the activity; the code is only
                        // logged.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // As the last label this needs no break; for example, a 500 reply
                            // shows its server message here.
                            activity.reponseError(bean.getMessage());
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the conversion rate for the token's user. It dispatches the same way as the conversion call: 200
     * goes to onRateLoaded, 4001 is only logged, and other codes go to reponseError.
     */
    public void loadConvertScoreRate(String token) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .getGoldConvertScoreRate(token), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The rate reply must be a ConverRateBean for this cast to succeed.
                    handleResponse((ConverRateBean) data);
                }

                @Override
                public void onError(String error) {
                    // Logged first, then handed to the activity, so a failed rate load is reported
                    // like a failed conversion.
                    logger.error("请求失败");
                    GoldConvertScoreActivity activity = (GoldConvertScoreActivity) view;
                    activity.reponseError(error);

                }

                public void handleResponse(ConverRateBean bean){
                    logger.error("请求成功");
                    GoldConvertScoreActivity activity = (GoldConvertScoreActivity) view;
                    switch (bean.getCode()){
                        case 200:
                            // On 200 the whole ConverRateBean is passed on, and reading the rate
                            // from it is left to the activity.
                            activity.onRateLoaded(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            activity.reponseError(bean.getMessage());
                            break;
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
