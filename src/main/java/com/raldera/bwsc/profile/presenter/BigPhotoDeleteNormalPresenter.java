/*
 * Deletes one album photo by id and reports the outcome to the large-photo screen. deletePhoto
 * sends the token and id through the base request method. onSuccess casts the reply to
 * BaseResponseBean, and handleSuccess sorts it by code.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.BigPhotoDeleteNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class BigPhotoDeleteNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(BigPhotoDeleteNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this  );
    }

    public void deletePhoto(String token, Integer photoId) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhoto(token, photoId), new BaseObserver() {
                public void handleSuccess(BaseResponseBean baseResponseBean) {
                    logger.error("{删除相册}------请求成功");
                     int code = baseResponseBean.getCode();

                     // Code 200 calls onDeleteResponse with the full response. Code 4001 is only
                     // logged, so the screen gets neither success nor error. Other codes send the
                     // server message to reponseError.
                     if(code != 200){
                         if (code != 4001) {
                             ((BigPhotoDeleteNormalActivity) BigPhotoDeleteNormalPresenter.this.view).reponseError(baseResponseBean.getMessage());
                         } else {
                            logger.error("请求失败 ---权少参数");
                        }

                     }else {
                         ((BigPhotoDeleteNormalActivity) BigPhotoDeleteNormalPresenter.this.view).onDeleteResponse(baseResponseBean);
                     }
                }

                @Override
                public void onError(String msg) {
                    // Failures reported through BaseObserver's onError carry only a message, which
                    // is logged and passed on to the view.
                    logger.error("{删除相册}------请求失败 " + msg);
                    ((BigPhotoDeleteNormalActivity) BigPhotoDeleteNormalPresenter.this.view).reponseError(msg);
                }

                @Override
                public void onSuccess(Object data) {
                    handleSuccess((BaseResponseBean) data);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the call are printed only, and the screen receives
            // no callback.
            e.printStackTrace();
        }
    }
}
