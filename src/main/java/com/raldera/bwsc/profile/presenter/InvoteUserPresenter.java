/*
 * Backs the invite-friends screen with two ProfileApi requests. inviteCode fetches the user's
 * invite code using the access token, and detailRules fetches the invite rules without sending any
 * token. Each sends a 200 reply to its own view callback and logs a 4001 reply without telling the
 * view. Other codes and transport failures go to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.DetailRulesBean;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.InvoteUserActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * « 邀请好友
 */
public class InvoteUserPresenter extends BasePresenter<EmptyModel, InvoteUserActivity> {
    private static final Logger log = LoggerFactory.getLogger(InvoteUserPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * « 请求邀请码
     **/
    public void inviteCode(String access_token) {
        try {
            // On code 200 the whole InviteCodeBean goes to inviteCodeResponse, and reading the
            // code out of it is left to the view.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).inviteCode(access_token), new BaseObserver<InviteCodeBean>() {
                @Override
                public void onSuccess(InviteCodeBean codeBean) {
                    log.error("{获取用户相册}------请求成功");
                    switch (codeBean.getCode()){
                        case 200:
                            mView.inviteCodeResponse(codeBean);
                            break;
                        // A 4001 reply is logged and the view receives nothing.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(codeBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Transport failures go straight to the view without being logged.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * « 邀请详情规则
     **/
    public void detailRules() {
        try {
            // Takes no arguments and sends no access token, so the rules request does not depend
            // on the caller holding one.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).detailRules(), new BaseObserver<DetailRulesBean>() {
                @Override
                public void onSuccess(DetailRulesBean rulesBean) {
                    switch (rulesBean.getCode()){
                        case 200:
                            mView.detailRulesResponse(rulesBean);
                            break;
                        // As with the invite code, a 4001 reply is only logged.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(rulesBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or subscribing the call are caught; they are
            // printed and the view is not notified.
            e.printStackTrace();
        }
    }


}
