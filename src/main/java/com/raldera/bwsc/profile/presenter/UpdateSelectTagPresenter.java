/*
 * Presenter for the tag-picking screen. loadTagDictionaries fetches the available tags, and
 * updateUserInfo submits the chosen value. Both build a ProfileApi request through IHttpClient and
 * subscribe an anonymous BaseObserver. onError forwards the message to reponseError on the view,
 * cast to UpdateUserSelectTagActivity. handleResponse switches on the code: 200 fills the tags or
 * confirms the submit, 4001 is only logged, and other codes show the server message.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.UserSelectTagBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.update.UpdateUserSelectTagActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSelectTagPresenter extends BasePresenter {

    public static final Logger logger = LoggerFactory.getLogger(UpdateSelectTagPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * 加载标签
     */
    public void loadTagDictionaries(String token) {
        try {
            // tagDictionaries takes only the token. If building or subscribing throws, the stack
            // trace is printed and the view is not told.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).tagDictionaries(token), new BaseObserver<UserSelectTagBean>() {
                @Override
                public void onSuccess(UserSelectTagBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败");
                    ((UpdateUserSelectTagActivity) view).reponseError(message);
                }

                void handleResponse(UserSelectTagBean result) {
                    logger.error("请求成功");

                    int code = result.getCode();
                    // Example: a bean with code 200 goes whole to fillTags. 4001 writes a log line
                    // and nothing reaches the view. 401 shows getMessage() through reponseError.
                    switch (code) {
                        case 200:
                            ((UpdateUserSelectTagActivity) view).fillTags(result);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateUserSelectTagActivity) view).reponseError(result.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新用户信息
     */
    public void updateUserInfo(String token, String updateType, String userInfo) {
        try {
            // This is the same updateUserInfo endpoint that the sign and single-field presenters
            // use. Success here calls onSubmitSuccess rather than showUpdateSuccess.
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, updateType, userInfo), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResponse(result);
                }

                @Override
                public void onError(String message) {
                    ((UpdateUserSelectTagActivity) view).reponseError(message);
                }

                void handleResponse(BaseResponseBean result) {
                    logger.error("请求成功");

                    int code = result.getCode();
                    // 200 confirms through onSubmitSuccess and 4001 only logs. Any other code
                    // passes the server message to reponseError.
                    switch (code) {
                        case 200:
                            ((UpdateUserSelectTagActivity) view).onSubmitSuccess(result);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((UpdateUserSelectTagActivity) view).reponseError(result.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
