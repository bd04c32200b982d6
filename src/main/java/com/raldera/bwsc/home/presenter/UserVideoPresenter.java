/*
 * Fetches one page of a user's depot entries for UserVideoFragment using the same
 * ProfileApi.userMapDepot request as the album presenter. It registers the call with addDisposable
 * and routes the reply by its code: 200 goes to getAtlasResponse, 4001 is only logged, and any
 * other code or error goes to reponseError. No state is kept between calls.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.home.view.UserVideoFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserVideoPresenter extends BasePresenter<EmptyModel, UserVideoFragment> {
    private static final Logger log = LoggerFactory.getLogger(UserVideoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取动态视频
     */
    public void getAtlas(String access_token, Integer userId, String type, Integer page, Integer size) {
        try {
            // The request is identical to UserImagePresenter.getAtlas. Only the type argument the
            // caller passes distinguishes what is fetched, and only the receiving fragment
            // differs.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(access_token, userId, type, page, size), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userImageBean) {
                    // On 4001 the fragment receives no callback, so any loading indicator it shows
                    // stays until another event clears it.
                    switch (userImageBean.getCode()) {
                        case 200:
                            mView.getAtlasResponse(userImageBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(userImageBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
