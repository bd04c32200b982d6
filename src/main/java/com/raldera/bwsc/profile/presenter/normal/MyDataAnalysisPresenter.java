/*
 * Loads the figures for MyDataAnalysisActivity: a summary for a token, and a list for a from/to
 * range. Each result is routed by its response code. Code 200 goes to a view update method, while
 * every other code, and any failure reported to onError, goes to reponseError. Neither method
 * wraps its call in try/catch, so an exception thrown while building the request reaches the
 * caller.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.MyDataAnalysisActivity;
import com.raldera.bwsc.utils.SharedUtil;

public class MyDataAnalysisPresenter extends BasePresenter<EmptyModel, MyDataAnalysisActivity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取当前总览里面的内容
     */
    public  void queryDataAnalysis(String token){
        // There is no separate 4001 case here; any code other than 200 is shown through
        // reponseError with the server's message.
        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getDataAnalysis(token),
                new BaseObserver<OverviewOrderBean>() {
            @Override
            public void onSuccess(OverviewOrderBean goldNumBean) {
                switch (goldNumBean.getCode()) {
                    case 200: {
                        mView.updateViewDate(goldNumBean);
                        break;
                    }
                    default: {
                        mView.reponseError(goldNumBean.getMessage());
                        break;
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.reponseError(errorMsg);
            }
        });
    }

    /***
    * @Description: 开始时间 , 结束时间
    */
    public void getDataAnalysisList(String from,String to){
        // The token comes from SharedUtil.getAccessToken() instead of a parameter, so this call
        // depends on a token already being stored there.
        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getDataAnalysisList(SharedUtil.getAccessToken(),from,to),
                new BaseObserver<OverviewList>() {
                    @Override
                    public void onSuccess(OverviewList overviewList) {
                        switch (overviewList.getCode()) {
                            case 200: {
                                // The captured from and to values are handed back with the list,
                                // so each answer stays paired with the range that produced it even
                                // when several requests overlap.
                                mView.getUpdateViewList(overviewList,from,to);
                                break;
                            }
                            default: {
                                mView.reponseError(overviewList.getMessage());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.reponseError(errorMsg);
                    }
                });
    }

}
