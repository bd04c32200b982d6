/*
 * Fetches the charge standard for the token and shows it on the charges screen. The observer's
 * onSuccess casts the reply to ChargeStandardBean, and handleSuccess treats code 200 as success.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.ChargesNormActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class ChargesNormPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(ChargesNormPresenter.class);
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void loadChargeStandard(String token) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).chargeStandard(token), new BaseObserver() {
                public void handleSuccess(ChargeStandardBean chargeStandardBean) {
                    // There is no 4001 special case here: every code other than 200, 4001
                    // included, reaches reponseError with the server message.
                    if (chargeStandardBean.getCode() == 200) {
                        ((ChargesNormActivity) ChargesNormPresenter.this.view).showChargeStandard(chargeStandardBean);
                    } else {
                        ((ChargesNormActivity) ChargesNormPresenter.this.view).reponseError(chargeStandardBean.getMessage());
                    }
                }

                // Errors are not logged on this path; the message goes only to the view.
                @Override
                public void onError(String msg) {
                    ((ChargesNormActivity) ChargesNormPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((ChargeStandardBean) o);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the call are printed only, and the screen receives
            // no callback.
            e.printStackTrace();
        }
    }
}
