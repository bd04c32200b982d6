/*
 * Feeds an InvitePeopleNumberFragment with the list of invited users and an invitee summary, both
 * fetched through ProfileApi. The two methods are independent and keep no state. Each hands
 * request an observer that casts the result and routes on its code: 200 to the fragment's matching
 * result method, 4001 only to the log, and any other code's message to reponseError. Errors raised
 * while a call is set up are caught and printed without reaching the fragment.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.InviteSummaryBean;
import com.raldera.bwsc.bean.InviteesBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.InvitePeopleNumberFragment;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class InvitePeopleNumberPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(InvitePeopleNumberPresenter.class);

    /**
     * Gives the anonymous observers access to the class logger.
     */
    public static Logger getLogger() {
        return logger ;
    }

    @Override
    public EmptyModel createModel() {
        // EmptyModel is returned because this presenter needs no model-side logic.
        return new EmptyModel(this);
    }

    /**
     * vouchertype is forwarded to inviteInvitees as given, with no check here.
     */
    public void loadInvitees(String access_token, int vouchertype){
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .inviteInvitees(access_token,vouchertype), new BaseObserver() {
                public void handleResponse(InviteesBean response) {
                    switch (response.getCode()){
                        case 200:
                            ((InvitePeopleNumberFragment)view).onInviteesResult(response);
                            break;
                        // Here 4001 is only logged, so the fragment gets no result and no error
                        // for it.
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((InvitePeopleNumberFragment)view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    ((InvitePeopleNumberFragment)view).reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((InviteesBean) o);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The summary request needs only the access token. On 200 the whole InviteSummaryBean goes to
     * onInviteeSummaryResult.
     */
    public void loadInviteeSummary(String access_token){
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .inviteeSummary(access_token), new BaseObserver() {
                public void handleResponse(InviteSummaryBean response) {
                   switch (response.getCode()){
                       case 200:
                           ((InvitePeopleNumberFragment)view).onInviteeSummaryResult(response);
                           break;
                       case 4001:
                           getLogger().error("请求失败 ---权少参数");
                           break;
                       default:
                           ((InvitePeopleNumberFragment)view).reponseError(response.getMessage());
                           break;
                   }
                }

                @Override
                public void onError(String message) {
                    ((InvitePeopleNumberFragment)view).reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((InviteSummaryBean) o);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
