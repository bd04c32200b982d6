/*
 * Loads two views of invite earnings through ProfileApi for an InviteMoneyListFragment: an income
 * summary, and an income list requested with a voucher type. Each request's observer casts the
 * result in onSuccess and switches on its code. Code 200 goes to the fragment's result method,
 * 4001 is only logged, and any other code is shown through reponseError. Neither a successful
 * response nor an onError failure is logged here, so failures appear only on the fragment.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.InviteSummaryBean;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.InviteMoneyListFragment;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class InviteMoneyListPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(InviteMoneyListPresenter.class);

    public static Logger getLogger() {
        return logger ;
    }

    @Override
    public EmptyModel createModel() {
        // An EmptyModel bound to this presenter satisfies the base class, since no local data
        // handling is needed.
        return new EmptyModel(this);
    }

    /**
     * The summary needs only the access token. On 200 the whole InviteSummaryBean goes to
     * onIncomeSummaryResult.
     */
    public void loadIncomeSummary(String access_token){
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .incomeSummary(access_token), new BaseObserver() {
                public void handleResponse(InviteSummaryBean response) {
                    switch (response.getCode()){
                        case 200:
                            ((InviteMoneyListFragment)view).onIncomeSummaryResult(response);
                            break;
                        // A 4001 code gives the fragment no callback at all, unlike other non-200
                        // codes.
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((InviteMoneyListFragment)view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    ((InviteMoneyListFragment)view).reponseError(message);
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

    /**
     * vouchertype is passed to inviteIncome unchanged, with no range check here.
     */
    public void loadInviteIncome(String access_token, int vouchertype){
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
            .inviteIncome(access_token,vouchertype), new BaseObserver() {
                public void handleResponse(ScoreDetailBean response) {
                    switch (response.getCode()){
                        case 200:
                            ((InviteMoneyListFragment)view).onInviteIncomeResult(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((InviteMoneyListFragment)view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    ((InviteMoneyListFragment)view).reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((ScoreDetailBean) o);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
