/*
 * Runs two independent progress queries for the task screen, one for newcomer tasks and one for
 * daily tasks, each keyed by the same access token. Each reply is checked by its code field: 200
 * is handed to the matching response method on TaskCenterActivity, 4001 is logged without telling
 * the view, and any other code or a transport error goes to reponseError. The two methods share no
 * state, so they can be called in any order or together, and each reply is delivered on its own.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.DailyTaskBean;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.TaskCenterActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterPresenter extends BasePresenter<EmptyModel, TaskCenterActivity> {

    private static final Logger log = LoggerFactory.getLogger(TaskCenterPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a new EmptyModel tied to this presenter; the task data lives only in the beans
        // passed to the activity.
        return new EmptyModel(this);
    }

    /**
     * 查询-新手任务完成进度
     * @param access_token
     */
    public void newComerTaskSummary(String access_token) {
        try {
            // The request result is typed as NewComerTaskBean, so the activity receives the whole
            // bean, not just its task list.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).newComerTaskSummary(access_token), new BaseObserver<NewComerTaskBean>() {
                @Override
                public void onSuccess(NewComerTaskBean baseInfoBean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    int code = baseInfoBean.getCode();
                    // Code 200 delivers the bean to newComerTaskSummaryResponse; a non-200 reply
                    // with, say, code 500 sends its getMessage text to reponseError instead.
                    switch (code){
                        case 200:
                            mView.newComerTaskSummaryResponse(baseInfoBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseInfoBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    // The transport error text is logged and then passed unchanged to the view, so
                    // the same string appears in the log and on screen.
                    log.error("{查询新手任务完成进度}------请求失败 "+msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询-每日任务完成进度
     * @param access_token
     */
    public void dailyTaskSummary(String access_token) {
        try {
            // Same routing as newComerTaskSummary, but the reply is a DailyTaskBean and success
            // goes to dailyTaskSummaryResponse.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).dailyTaskSummary(access_token), new BaseObserver<DailyTaskBean>() {
                @Override
                public void onSuccess(DailyTaskBean taskBean) {
                    log.error("{查询每日任务完成进度}------请求成功");
                    int code = taskBean.getCode();
                    switch (code){
                        case 200:
                            mView.dailyTaskSummaryResponse(taskBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(taskBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("{查询每日任务完成进度}------请求失败 "+msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // A setup failure is printed and swallowed, so neither the daily nor the newcomer
            // response arrives for that call.
            e.printStackTrace();
        }
    }


}
