/*
 * Sends the cash withdrawal request for an access token through ProfileApi and routes the reply to
 * ScoreCashFragment according to its code field. A reply with code 200 goes to
 * withdrawCommoditiesResponse, code 4001 is only logged, and any other code reaches reponseError
 * with the server's message. A transport failure arrives in onError and also ends in reponseError.
 * The presenter keeps no state of its own.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ScoreCashBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.ScoreCashFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCashPresenter extends BasePresenter<EmptyModel, ScoreCashFragment> {

    private static final Logger log = LoggerFactory.getLogger(ScoreCashPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Builds a fresh EmptyModel bound to this presenter each time it is asked; no request data
        // is kept in it.
        return new EmptyModel(this);
    }

    /**
     * 提现（兑换商品）
     * @param access_token
     */
    public void withdrawCommodities(String access_token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).withdrawCommodities(access_token), new BaseObserver<ScoreCashBean>() {
                @Override
                public void onSuccess(ScoreCashBean scoreCashBean) {
                    int code = scoreCashBean.getCode();
                    // The fragment hears back on exactly one path per reply, except for code 4001,
                    // where nothing is passed to mView and the screen gets no callback.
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
            // An exception thrown while the request is built or handed to addDisposable is printed
            // and swallowed, so the fragment is not told about it.
            e.printStackTrace();
        }
    }

}
