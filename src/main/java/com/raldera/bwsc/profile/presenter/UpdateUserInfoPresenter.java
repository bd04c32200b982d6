/*
 * Presenter that updates one user field for any screen implementing the nested View interface,
 * instead of a fixed activity class. updateUserInfo sends the type and value with the token. It
 * reports through showUpdateSuccess on code 200, or through reponseError on other codes and on
 * request errors. 4001 is only logged.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseView;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserInfoPresenter extends BasePresenter {


    public static final Logger logger = LoggerFactory.getLogger(UpdateUserInfoPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 提交 更新
     */
    public void updateUserInfo(String token, String userInfoType, String value) {
        try {
            // Each callback casts the view to UpdateUserInfoPresenter.View, so the attached view
            // must implement that interface.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, userInfoType, value), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateUserInfoPresenter.View)view).reponseError(message);
                }

                void handleResponse(BaseResponseBean baseResponseBean) {
                    logger.error("请求成功");

                    int code = baseResponseBean.getCode();
                    // Example: a 200 bean goes to showUpdateSuccess, 4001 writes a log line only,
                    // and 500 shows getMessage().
                    switch (code) {
                        case 200:
                            ((UpdateUserInfoPresenter.View)view).showUpdateSuccess(baseResponseBean);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateUserInfoPresenter.View) view).reponseError(baseResponseBean.getMessage());
                            break;
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Contract for screens that use this presenter. Its two methods are exactly the callbacks used
     * above; anything else comes from BaseView.
     */
    public interface View extends BaseView {
        void showUpdateSuccess(BaseResponseBean baseResponseBean);
        void reponseError(String msg);

    }
}
