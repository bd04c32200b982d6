/*
 * Loads two order-statistics views for the data analysis activity: overall order stats for a
 * token, and an overview list for a date range. Both pass a call and an observer to the inherited
 * request helper and route replies to the MyDataAnalysisActivity held in view. Unlike the other
 * presenters here, there is no try/catch and no 4001 branch, so every non-200 code, 4001 included,
 * goes to reponseError. The class declares no logger.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.personal.MyDataAnalysisActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.utils.SharedUtil;

public class MyDataAnalysisPresenter extends BasePresenter {
    @Override
    public EmptyModel createModel() {
        // Gives the base presenter its model, bound to this presenter.
        return new EmptyModel(this);
    }

    /**
     * Loads order statistics for the token's user. There is no try/catch here, so an exception while
     * building the request propagates to the caller.
     */
    public void loadDataAnalysis(String token){
        request(IHttpClient.getInstance().getApi(ProfileApi.class)
                        .getDataAnalysis(token),
                new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The observer must deliver an OverviewOrderBean, or the cast throws
                        // ClassCastException.
                        handleResponse((OverviewOrderBean) data);
                    }

                    @Override
                    public void onError(String error) {
                        // view must be a MyDataAnalysisActivity here, or the cast throws.
                        MyDataAnalysisActivity activity = (MyDataAnalysisActivity) view;
                        activity.reponseError(error);

                    }

                    public void handleResponse(OverviewOrderBean responseBean){
                        MyDataAnalysisActivity activity = (MyDataAnalysisActivity) view;
                        switch (responseBean.getCode()){
                            // For example, a reply with code 4001 falls to default and shows its
                            // server message.
                            case 200:
                                activity.showOrderStats(responseBean);
                                break;
                            default:
                                activity.reponseError(responseBean.getMessage());
                                break;
                        }

                    }
                });
    }

    /**
     * The user id comes from SharedUtil, not from a parameter. startTime and endTime are handed
     * back with the result so the activity knows which range the overview covers.
     */
    public void loadDataAnalysisList(String startTime, String endTime){
        request(IHttpClient.getInstance().getApi(ProfileApi.class)
                        .getDataAnalysisList(SharedUtil.getAccessToken(), startTime, endTime),
                new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast requires an OverviewList for this call.
                        handleResponse((OverviewList) data);
                    }

                    @Override
                    public void onError(String error) {
                        MyDataAnalysisActivity activity = (MyDataAnalysisActivity) view;
                        activity.reponseError(error);

                    }

                    public void handleResponse(OverviewList responseBean){
                        MyDataAnalysisActivity activity = (MyDataAnalysisActivity) view;
                        switch (responseBean.getCode()){
                            case 200:
                                // startTime and endTime are captured from the enclosing
                                // parameters, which the anonymous class allows only because they
                                // are effectively final.
                                activity.showOverview(responseBean, startTime, endTime);
                                break;
                            default:
                                // Any non-200 code, 4001 included, shows the server message.
                                activity.reponseError(responseBean.getMessage());
                                break;
                        }

                    }
                });
    }
}
