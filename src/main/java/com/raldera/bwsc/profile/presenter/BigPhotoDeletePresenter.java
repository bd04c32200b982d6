/*
 * Deletes one photo from the user's album and reports the outcome to the large-photo screen.
 * deleteAtlas sends the access token and photo id through ProfileApi.deleteUserPhoto. Code 200
 * hands the whole response to deleteAtlasResponse, 4001 is only logged, and other codes or
 * transport errors go to reponseError with their message.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.BigPhotoDeleteActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BigPhotoDeletePresenter extends BasePresenter<EmptyModel, BigPhotoDeleteActivity> {
    private static final Logger log = LoggerFactory.getLogger(BigPhotoDeletePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * « 删除大相册
     **/
    public void deleteAtlas(String access_token,Integer photoId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhoto(access_token,photoId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    log.error("{删除相册}------请求成功");
                    switch (responseBean.getCode()){
                        case 200:
                            mView.deleteAtlasResponse(responseBean);
                            break;
                        // On 4001 nothing reaches the view, so the screen learns neither of a
                        // deletion nor of an error.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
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
            // Only exceptions raised while building or subscribing the request are caught; they
            // are printed and the view is not told.
            e.printStackTrace();
        }
    }

}
