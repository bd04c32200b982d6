/*
 * Requests the user's invite code through ProfileApi and hands the result to
 * PopularizeCardActivity. One call is registered with addDisposable and a BaseObserver. 200 goes
 * to inviteCodeResponse, 4001 is only logged, and any other code or onError message goes to
 * reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.PopularizeCardActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopularizeCardPresenter extends BasePresenter<EmptyModel, PopularizeCardActivity> {

    private static final Logger log = LoggerFactory.getLogger(PopularizeCardPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //获取邀请码
    public void inviteCode(String accessToken) {
        // If an exception is thrown while the call is built or registered, it is printed and
        // swallowed, leaving the activity with no callback.
        try {
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class)
                    .inviteCode(accessToken), new BaseObserver<InviteCodeBean>() {
                @Override
                public void onSuccess(InviteCodeBean codeBean) {
                    switch (codeBean.getCode()){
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
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
