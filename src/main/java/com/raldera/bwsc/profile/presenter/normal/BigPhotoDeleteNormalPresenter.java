/*
 * Deletes one photo from the user's album. deleteAtlas sends the token and atlas id to
 * ProfileApi.deleteUserPhoto through the IHttpClient singleton and reports the outcome to
 * BigPhotoDeleteNormalActivity. A 200 reply passes the BaseResponseBean to deleteAtlasResponse,
 * and 4001 is only logged. Any other code, or a transport error, goes to reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.BigPhotoDeleteNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BigPhotoDeleteNormalPresenter extends BasePresenter<EmptyModel, BigPhotoDeleteNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(BigPhotoDeleteNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * atlasId is forwarded as given; no null or range check is done here.
     */
    public void deleteAtlas(String access_token, Integer atlasId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhoto(access_token, atlasId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("{删除相册}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.deleteAtlasResponse(bean);
                                    break;
                                // For 4001 the view receives neither deleteAtlasResponse nor
                                // reponseError, so the screen gets no signal about whether the
                                // delete happened.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("{删除相册}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown before the request is registered are printed and swallowed; the
            // view gets no callback for them.
            e.printStackTrace();
        }
    }
}
