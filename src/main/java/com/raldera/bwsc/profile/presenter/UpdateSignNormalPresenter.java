/*
 * Presenter for the signature-editing screen. updateSign sends userIntro to
 * ProfileApi.updateUserInfo with the given updateType and reports to the view, cast to
 * UpdateSignNormalActivity. A 200 code calls showUpdateSuccess and 4001 is only logged. Any other
 * code, or a request error, goes to reponseError.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateSignNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSignNormalPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(UpdateSignNormalPresenter.class);


    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 提交
     */
    public void updateSign(String token, String updateType, String userIntro) {
        try {
            // userIntro travels as the value argument of the shared updateUserInfo endpoint,
            // paired with whatever updateType the caller passes.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, updateType, userIntro), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateSignNormalActivity)view).reponseError(message);
                }

                void handleResponse(BaseResponseBean result) {
                    logger.error("请求成功");
                    int code = result.getCode();
                    // Example: code 4001 ends here after logging, so the screen gets neither a
                    // success nor an error callback. 500 would show getMessage().
                    switch (code) {
                        case 200:
                            ((UpdateSignNormalActivity)view).showUpdateSuccess(result);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateSignNormalActivity) view).reponseError(result.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
