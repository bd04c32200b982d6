/*
 * Connects the gold-coins fragment to the profile API. loadGoldOrders builds a goldOrders call and
 * passes it, with an anonymous observer, to the inherited request helper. The observer sends the
 * reply to the MyGoldCoinsFragment held in the inherited view field. Transport errors and reply
 * codes other than 200 and 4001 both end in reponseError, so the fragment has a single failure
 * path.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GoldOrdersBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.gold.MyGoldCoinsFragment;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoldCoionsPresenter extends BasePresenter {
    /**
     * One logger is shared by all instances, and getLogger exposes it to code outside the class.
     */
    public static final Logger logger = LoggerFactory.getLogger(GoldCoionsPresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // Supplies the model that the base presenter asks for, bound to this presenter.
        return new EmptyModel(this);
    }

    /**
     * Fetches one page of gold orders for the token's user. An exception while building or submitting the
     * request is printed and swallowed, so the view hears nothing.
     */
    public void loadGoldOrders(String token, Integer page) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .goldOrders(token, page), new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    // The cast assumes the observer delivers a GoldOrdersBean for this call; any
                    // other type throws ClassCastException.
                    handleResponse((GoldOrdersBean) data);
                }

                @Override
                public void onError(String error) {
                    // view must be a MyGoldCoinsFragment when this runs, or the cast throws
                    // ClassCastException.
                    MyGoldCoinsFragment activity = (MyGoldCoinsFragment) view;
                    activity.reponseError(error);

                }

                public void handleResponse(GoldOrdersBean bean){
                    logger.error("请求成功");
                    MyGoldCoinsFragment activity = (MyGoldCoinsFragment) view;
                    switch (bean.getCode()){
                        case 200:
                            activity.onOrdersLoaded(bean);
                            break;
                        // A reply with code 4001 is only logged, so the fragment gets neither data
                        // nor an error; a code such as 500 falls to default and shows the server
                        // message.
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
