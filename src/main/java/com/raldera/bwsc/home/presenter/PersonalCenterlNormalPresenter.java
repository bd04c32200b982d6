/*
 * Drives PersonalCenterNormalActivity. It loads a user's details, a call preview, the charge
 * standard, a free-connection offer and a greeting, and it posts a blacklist request, a purchase
 * request and a constraint check. Each method takes ProfileApi, MessageApi or HomeApi from the
 * IHttpClient singleton and hands the call to the inherited subscribe with an anonymous
 * ResponseCallback whose onSuccess forwards to a local handleResponse. That handler checks the
 * reply code and calls one activity method, so the activity must implement every callback named
 * here. Besides the inherited view, the methods share only the static logger field, and none reads
 * another's result.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;
import com.raldera.bwsc.network.api.ProfileApi;

import com.raldera.bwsc.base.BasePresenter;
import unnamed.ResponseCallback;
import unnamed.sg0;
import unnamed.ug0;

public class PersonalCenterlNormalPresenter extends BasePresenter<EmptyModel, PersonalCenterNormalActivity> {
    /**
     * Created by ug0.i with this class; the callbacks below call error on it for 4001 replies and
     * for a few progress messages.
     */
    public static final sg0 logger = ug0.i(PersonalCenterlNormalPresenter.class);

    public static sg0 getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    //加载用户详情
    public void loadUserDetail(String token, final Integer userId, String attachment){
        // userId is declared final but is only sent with the request; the callback never reads it.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).getUserDetail(token, userId, attachment),
                    new ResponseCallback<UserDetailInfoBean>() {
                        @Override
                        public void onSuccess(UserDetailInfoBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        // Example: code 200 calls updateUserDetail(responseBean, true) with a
                        // fixed true second argument, 4001 is only logged, and any other code, say
                        // 500, calls reponseError with the reply's message.
                        public void handleResponse(UserDetailInfoBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.updateUserDetail(responseBean,true);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询私聊接口
    public void loadCallPreview(String token, String targetUserId, String attachment) {
        try {
            // Only token and targetUserId go to callPreview; attachment is not sent but is
            // captured by the callback and handed to onCallPreview, so it must stay effectively
            // final.
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(token, targetUserId),
                    new ResponseCallback<CallPreviewBean>() {

                        @Override
                        public void onSuccess(CallPreviewBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(CallPreviewBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onCallPreview(responseBean,attachment);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // Codes other than 200 and 4001 go to showErrorAndDismiss here
                                    // rather than reponseError, while a failure delivered to
                                    // onError still uses reponseError.
                                    view.showErrorAndDismiss(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拉黑用户
    public void disLikeUser(String token,final Integer passivityUserId){
        // passivityUserId is forwarded as given to disLikeUserId; on 200 the whole reply is passed
        // to onUserBlacklisted.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).disLikeUserId(token,passivityUserId),
                    new ResponseCallback<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(BaseResponseBean responseBean) {
                            // This line runs for every delivered reply before the code is checked,
                            // so it is written even when the code turns out to be 4001 or another
                            // failure.
                            logger.error("{拉黑用户}------请求成功");
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onUserBlacklisted(responseBean);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载收费标准
    public void loadChargeStandard(String pushToken) {
        // pushToken is the only argument sent; unlike the other methods here, no token parameter
        // is passed.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).chargeStandard(pushToken),
                    new ResponseCallback<ChargeStandardBean>() {
                        @Override
                        public void onSuccess(ChargeStandardBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(ChargeStandardBean responseBean) {
                            // An if/else instead of a switch, so 4001 has no special branch: a
                            // reply with code 4001 goes to reponseError with its message, while in
                            // the other methods of this class it is only logged.
                            if(responseBean.getCode() == 200) {
                                view.setChargeStandard(responseBean);
                            } else {
                                view.reponseError(responseBean.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载免费接听
    public void loadUserFreeConnection(String token){
        // No try/catch wraps this call, so an exception thrown while the call is built or
        // subscribed propagates to the caller instead of being printed.
        subscribe(IHttpClient.getInstance().
                        getApi(HomeApi.class).getUserFreeConnection(token),
                new ResponseCallback<UserFreeConnectionBean>() {
                    @Override
                    public void onSuccess(UserFreeConnectionBean responseBean) {
                        handleResponse(responseBean);
                    }

                    @Override
                    public void onError(String message) {
                        // The failure message is logged before it is shown, which no other onError
                        // in this class does.
                        logger.error("请求失败 " + message);
                        view.reponseError(message);
                    }

                    public void handleResponse(UserFreeConnectionBean responseBean) {

                        switch (responseBean.getCode()) {
                            case 200:
                                view.showFreeConnectionDialog(responseBean);
                                break;
                            case 4001:
                                logger.error("请求失败 ---权少参数");
                                break;
                            default:
                                view.reponseError(responseBean.getMessage());
                                break;
                        }
                    }
                });
    }

    //个人中心问候语
    public void loadGreetings(String token, int toUserId) {
        // Same homeGreetings request as the greeting loaders in the other presenters, but a 200
        // reply goes to onGreetingsResponse on this activity.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).homeGreetings(token, toUserId),
                    new ResponseCallback<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(GreetingsBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onGreetingsResponse(responseBean);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //购买用户微信
    public void buyUserWX(String token,Integer wxType){
        // Also has no try/catch, so build or subscribe failures propagate to the caller; wxType is
        // an Integer and is not checked for null here.
        subscribe(IHttpClient.getInstance().
                        getApi(HomeApi.class).BuyUserWX(token,wxType),
                new ResponseCallback<BuyUserWXBean>() {
                    @Override
                    public void onSuccess(BuyUserWXBean responseBean) {
                        handleResponse(responseBean);
                    }
                    @Override
                    public void onError(String message) {
                        view.reponseError(message);
                    }

                    public void handleResponse(BuyUserWXBean responseBean) {
                        // Logged for every delivered reply, before the code is examined.
                        logger.error("请求用户数据");
                        switch (responseBean.getCode()) {
                            case 200:
                                view.onWxPurchased(responseBean);
                                break;
                            case 4001:
                                logger.error("请求失败 ---权少参数");
                                break;
                            default:
                                view.reponseError(responseBean.getMessage());
                                break;
                        }
                    }
                });
    }

    //个人中心
    public void loadUnverifiedAstrictWithTarget(String token, String attachment, String userIdList,int position,String flag){
        // position and flag are not sent; they are captured and passed back unchanged to
        // handleChatAction with a 200 reply, so the values the caller gave come back with the
        // result.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).unverifiedAstrict(token,attachment, userIdList),
                    new ResponseCallback<UnverifiedAstrictBean>() {
                        @Override
                        public void onSuccess(UnverifiedAstrictBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(UnverifiedAstrictBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.handleChatAction(responseBean,position,flag);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // As in loadCallPreview, error codes go to
                                    // showErrorAndDismiss, whereas a failure delivered to onError
                                    // goes to reponseError.
                                    view.showErrorAndDismiss(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
