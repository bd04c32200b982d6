/*
 * Fetches the current user's invite code and hands it to PopularizeCardNormalActivity. A single
 * ProfileApi call is paired with a BaseObserver through addDisposable, and the reply is sorted by
 * response code: 200 reaches inviteCodeResponse, 4001 is only logged, and other codes or transport
 * errors reach reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.PopularizeCardNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopularizeCardNormalPresenter extends BasePresenter<EmptyModel, PopularizeCardNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(PopularizeCardNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void inviteCode(String access_token) {
        try {
            BaseObserver<InviteCodeBean> inviteCodeBeanBaseObserver=new BaseObserver<InviteCodeBean>() {
                @Override
                public void onSuccess(InviteCodeBean codeBean) {
                    // Branching on getCode() means a reply that arrives but carries, for example,
                    // code 401 is shown as an error message instead of an invite code.
                    switch (codeBean.getCode()) {
                        case 200:
                            mView.inviteCodeResponse(codeBean);
                            break;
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
                    mView.reponseError(msg);
                }
            };

            // Any exception thrown while building or registering this request is printed by the
            // catch below and never reaches the activity.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .inviteCode(access_token),inviteCodeBeanBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
