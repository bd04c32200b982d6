/*
 * Loads one page of a user's depot listing through ProfileApi and hands a successful reply to
 * whatever view implements the nested View interface. loadUserMapDepot subscribes a BaseObserver
 * whose handleResponse routes by reply code. The only shared state is the inherited view and the
 * static logger.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseView;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The view type is the nested View interface. Any BaseView that implements showUserDepot and
 * reponseError can host this presenter.
 */
public class UserAllPresenter extends BasePresenter<EmptyModel, UserAllPresenter.View> {
    public static final Logger logger = LoggerFactory.getLogger(UserAllPresenter.class);

    public static Logger getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }
    //刷新用户所有仓库
    public void loadUserMapDepot(String token,Integer userSex,String attachment,Integer pageNum,Integer pageSize) {
        // All five arguments are forwarded unchanged to userMapDepot; since they are boxed, a null
        // userSex, pageNum or pageSize is not caught here. Exceptions thrown while building or
        // subscribing are printed and swallowed, and the view is not told.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).
                            userMapDepot(token,userSex, attachment, pageNum,pageSize),
                    new BaseObserver<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(UserDepotBean responseBean) {
                            // Code 200 calls showUserDepot, 4001 is only logged with no view call,
                            // and any other code, say 500, reaches reponseError with the reply's
                            // message.
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.showUserDepot(responseBean);
                                    break;
                                case 4001:
                                    logger.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    view.reponseError(responseBean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * reponseError receives both failures delivered to onError and replies whose code is neither
     * 200 nor 4001.
     */
    public interface View extends BaseView {
        void showUserDepot(UserDepotBean userDepotBean);
        void reponseError(String message);
    }
}
