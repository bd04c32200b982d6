/*
 * Backs SearchActivity with three HomeApi requests: a paged search by nickname, a greeting for one
 * user, and a constraint check on a list of user ids. Each method gets the API from the
 * IHttpClient singleton and passes it with an anonymous ResponseCallback to the inherited
 * subscribe. The callback's handleResponse maps the reply code to one activity call. The only
 * state is the inherited view and the static logger field, and the three requests do not depend on
 * one another.
 */
package com.raldera.bwsc.home.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.view.SearchActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import com.raldera.bwsc.base.BasePresenter;
import unnamed.ResponseCallback;
import unnamed.sg0;
import unnamed.ug0;

public class SearchPresenter extends BasePresenter<EmptyModel, SearchActivity> {
    /**
     * Made by ug0.i for this class; used for 4001 replies and for one line in the search handler.
     */
    public static final sg0 logger = ug0.i(SearchPresenter.class);

    public static sg0 getLogger() {
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // Returns a new EmptyModel bound to this presenter; no method here reads the model.
        return new EmptyModel(this);
    }

    //按昵称搜索用户
    public void searchUserByNickName(String token, Integer page, Integer size, String nickName){
        // page, size and nickName are forwarded unchanged; page and size are Integer, so a null
        // reaches findUserByNickName without a check here, and an empty nickName is sent as is.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).findUserByNickName(token, page, size, nickName),
                    new ResponseCallback<HomeUserBaseBean>() {
                        @Override
                        public void onSuccess(HomeUserBaseBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            // Failures delivered here and error codes inside a reply both end at
                            // reponseError, so the activity cannot tell them apart by callback
                            // alone.
                            view.reponseError(message);
                        }

                        public void handleResponse(HomeUserBaseBean responseBean) {
                            // Written for every delivered search reply, before the code is looked
                            // at.
                            logger.error("{获取用户相册}------请求成功");
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.showSearchResult(responseBean);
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

    //问候语
    public void loadGreetings(String token,int toUserId){
        // toUserId is an int here, so it cannot be null; a 200 reply goes to onGreetingsResult.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).homeGreetings(token,toUserId),
                    new ResponseCallback<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(GreetingsBean responseBean) {
                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onGreetingsResult(responseBean);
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

    //验证是否有约束
    public void loadUnverifiedAstrict(String token,String attachment,String userIdList){
        // A 200 reply goes to onUnverifiedResult; every code except 200 and 4001, for example 403
        // or 500, shows its message through reponseError.
        try {
            subscribe(IHttpClient.getInstance().
                            getApi(HomeApi.class).unverifiedAstrict(token,attachment,userIdList),
                    new ResponseCallback<UnverifiedAstrictBean>() {
                        @Override
                        public void onSuccess(UnverifiedAstrictBean responseBean) {
                            handleResponse(responseBean);
                        }

                        @Override
                        public void onError(String message) {
                            view.reponseError(message);
                        }

                        public void handleResponse(UnverifiedAstrictBean responseBean) {

                            switch (responseBean.getCode()) {
                                case 200:
                                    view.onUnverifiedResult(responseBean);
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
}
