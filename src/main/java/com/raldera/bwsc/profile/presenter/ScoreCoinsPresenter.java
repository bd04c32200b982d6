/*
 * Sends the gold-coin mall withdrawal request for an access token and routes the reply to
 * ScoreCoinsFragment by its code field. It calls withdrawGoldCommodities, but the reply is read
 * into the same ScoreCashBean type used for cash withdrawal. Code 200 goes to
 * withdrawCommoditiesResponse, 4001 is only logged, and other codes or transport errors end in
 * reponseError. No state is shared between calls.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ScoreCashBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.ScoreCoinsFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCoinsPresenter extends BasePresenter<EmptyModel, ScoreCoinsFragment> {

    private static final Logger log = LoggerFactory.getLogger(ScoreCoinsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Each call returns a new EmptyModel owned by this presenter; nothing is cached here.
        return new EmptyModel(this);
    }

    /**
     * 提现 - 兑换金币商城商品
     * @param access_token
     */
    public void withdrawCommodities(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).withdrawGoldCommodities(access_token), new BaseObserver<ScoreCashBean>() {
                @Override
                public void onSuccess(ScoreCashBean scoreCashBean) {
                    int code = scoreCashBean.getCode();
                    // For code 4001 the view is not called at all, so any waiting state on the
                    // fragment stays as it was.
                    switch (code){
                        case 200:
                            mView.withdrawCommoditiesResponse(scoreCashBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(scoreCashBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while setting up the call are printed only; the fragment receives
            // no error callback for them.
            e.printStackTrace();
        }
    }
}
