package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;

import unnamed.BasePresenter;
import unnamed.MvpView;
import unnamed.ResponseCallback;
import unnamed.sg0;
import unnamed.ug0;

/**
 * The view type is the nested View interface. Any MvpView that implements showUserDepot and
 * reponseError can host this presenter.
 */
public class UserAllPresenter extends BasePresenter<UserAllPresenter.View, EmptyModel> {
    public static final sg0 logger = ug0.i(UserAllPresenter.class);

    public static sg0 getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }
    //刷新用户所有仓库
    public void loadUserMapDepot(String token,Integer userSex,String attachment,Integer pageNum,Integer pageSize) {
        // userSex, pageNum and pageSize are Integer values forwarded unchanged, with no check
        // here.
        try {
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class).
                            userMapDepot(token,userSex, attachment, pageNum,pageSize),
                    new ResponseCallback<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(UserDepotBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.showUserDepot(responseBean);
                                    break;
                                case 4001:
                                    // 4001 is logged only. Neither View method is called, so the
                                    // caller gets no result or error.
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
     * These two methods are the only ones this presenter calls on its view.
     */
    public interface View extends MvpView {
        void showUserDepot(UserDepotBean userDepotBean);
        void reponseError(String message);
    }
}
