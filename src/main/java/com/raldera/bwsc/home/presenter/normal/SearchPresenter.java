/*
 * Runs the search screen's requests: a nickname lookup, a greeting, and a receiver check. Each is
 * one HomeApi call from the IHttpClient singleton, handed with a BaseObserver to addDisposable.
 * Replies are dispatched on their code. Code 200 reaches a SearchActivity callback, 4001 is only
 * logged, and any other code or any onError message goes to reponseError.
 */
package com.raldera.bwsc.home.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.view.normal.SearchActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import lombok.extern.slf4j.Slf4j;

/**
 * 搜索
 */
@Slf4j
public class SearchPresenter extends BasePresenter<EmptyModel, SearchActivity> {
    /**
     * The presenter uses an EmptyModel built with itself, and the requests below call HomeApi
     * directly.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 根据昵称查询用户数据
     *
     * @param access_token（权限验证）
     * @param page
     * @param size
     * @param nickName
     */
    public void findUserByNickName(String access_token, Integer page, Integer size, String nickName) {
        // page, size and nickName are passed through unchanged; no default or range check is
        // applied here. The try only covers building and registering the call, and anything caught
        // is printed without notifying the view.
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).findUserByNickName(access_token, page, size, nickName), new BaseObserver<HomeUserBaseBean>() {
                @Override
                public void onSuccess(HomeUserBaseBean homeUserBaseBean) {
                    // This log line runs for every reply before the code is checked.
                    log.error("{获取用户相册}------请求成功");
                    switch (homeUserBaseBean.getCode()) {
                        case 200:
                            // Only a 200 reply reaches getUserByNickName. With 4001 the view is
                            // not called at all, so earlier results stay as they were.
                            mView.getUserByNickName(homeUserBaseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(homeUserBaseBean.getMessage());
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

    /**
     * 打招呼
     *
     * @param access_token
     * @param userId
     */
    public void homeGreetings(String access_token, int userId) {
        try {
            // The shape matches the personal-center homeGreetings, with the reply going to
            // SearchActivity instead.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(access_token, userId), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean greetingsBean) {
                    switch (greetingsBean.getCode()) {
                        case 200:
                            mView.homeGreetingsResponse(greetingsBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(greetingsBean.getMessage());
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

    /**
     * 过滤校验
     *
     * @param access_token
     * @param type
     * @param receiverId
     */
    public void unverifiedAstrict(String access_token, String type, String receiverId) {
        try {
            // Unlike the personal-center version, this takes no msgType or callType to hand back.
            // A rejected check goes to reponseError rather than to a separate callback.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(access_token, type, receiverId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean astrictBean) {
                    switch (astrictBean.getCode()) {
                        case 200:
                            // The view receives only the bean. Any context for the action being
                            // checked must be kept by the activity itself.
                            mView.unverifiedAstrictResponse(astrictBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(astrictBean.getMessage());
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
