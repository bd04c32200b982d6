/*
 * Fetches one page of a user's album entries for UserImageFragment. It calls
 * ProfileApi.userMapDepot through IHttpClient and registers the request with addDisposable. On
 * code 200 it hands the reply to getAtlasResponse, on 4001 it only logs, and for any other code or
 * error it calls reponseError.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.home.view.UserImageFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserImagePresenter extends BasePresenter<EmptyModel, UserImageFragment> {
    private static final Logger log = LoggerFactory.getLogger(UserImagePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取相册 头像
     */
    public void getAtlas(String access_token, Integer userId, String type, Integer page, Integer size) {
        try {
            // type, page and size are passed to the server unchanged, so the caller's type value
            // alone decides which kind of depot entries is requested.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(access_token, userId, type, page, size), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userImageBean) {
                    // Unlike PersonalCenterlPresenter.getAtlas, nothing is logged on success
                    // before the code is checked. Code 4001 still leaves the fragment without a
                    // callback.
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
