/*
 * Loads nearby-user home data for a HomeNearbyFragment. Each public method builds a request
 * through the shared HTTP client's HomeApi, registers it with addSubscription, and routes the
 * reply to the view. Replies follow one pattern: code 200 passes the bean to a view method, 4001
 * only writes a log line and leaves the view untouched, and any other code or transport error
 * sends a message to reponseError. An exception thrown while building or subscribing is printed
 * and swallowed, so the view then receives no callback at all.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UpdateLocationBodyBean;
import com.raldera.bwsc.home.view.HomeNearbyFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearbyPresenter extends BasePresenter<EmptyModel,HomeNearbyFragment> {

    /**
     * Public and static, so one logger is shared by every instance and is reachable from other
     * classes.
     */
    public static final Logger logger = LoggerFactory.getLogger(HomeNearbyPresenter.class);

    public static Logger getLogger() {
        return logger;
    }
    /**
     * The page and pageno values go to getHomeNearby unchanged and in that order; nothing here
     * checks their range or tracks which page was last loaded.
     */
    public void loadNearby(String token, int page, int pageno) {
        try {
            addSubscription(
                    IHttpClient.getInstance()
                            .getApi(HomeApi.class)
                            .getHomeNearby(token, page, pageno),
                    new BaseObserver<HomeUserBaseBean>() {
                        @Override
                        public void onSuccess(HomeUserBaseBean bean) {
                            switch (bean.getCode()){
                                case 200://成功
                                   view.showUserList(bean);
                                    break;
                                // With 4001 the view gets neither a result nor an error, so it is
                                // not told that the request ended.
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(bean.getMessage());
                                    break;
                            }

                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions raised while building the request or calling addSubscription;
            // failures reported through the observer arrive in onError instead.
            e.printStackTrace();
        }

    }

    @Override
    public EmptyModel createModel() {
        // Returns a new EmptyModel bound to this presenter; none of the request methods here use
        // the model.
        return new EmptyModel(this);
    }

    /**
     * The type argument is passed straight to homeGreetings; a 200 reply goes to
     * onGreetingsLoaded.
     */
    public void loadGreetings(String token, int type) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(token,type), new BaseObserver<GreetingsBean>() {
                public void onSuccess(GreetingsBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            view.onGreetingsLoaded(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.reponseError(bean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * callType and type go to unverifiedAstrict as its second and third arguments; on 200 the bean
     * goes to onVerifyResult.
     */
    public void loadUnverifiedAstrict(String token, String callType, String type) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token,callType,type), new BaseObserver<UnverifiedAstrictBean>() {
                public void onSuccess(UnverifiedAstrictBean bean) {
                    switch (bean.getCode()){
                        case 200://成功
                            view.onVerifyResult(bean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.reponseError(bean.getMessage());
                            break;
                    }
                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateLocation(String token, UpdateLocationBodyBean location) {
        try {
            this.addSubscription(IHttpClient.getInstance().getApi(HomeApi.class).updateLocation(token,location), new BaseObserver<BaseResponseBean>() {
                public void onSuccess(BaseResponseBean bean) {
                    switch (bean.getCode()){
                        // A successful location update has no view callback, so the caller sees
                        // nothing unless the server returns an error code.
                        case 200://成功
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            view.reponseError(bean.getMessage());
                            break;
                    }

                }

                public void onError(String error) {
                    view.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
