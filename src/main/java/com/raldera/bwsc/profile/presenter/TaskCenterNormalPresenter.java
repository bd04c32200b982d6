/*
 * Loads the two task-progress summaries for the task center: newcomer tasks and daily tasks. Both
 * requests return a NewComerTaskBean and use the same routing on its code. They differ only in the
 * endpoint and in the TaskCenterNormalActivity callback they invoke, so the activity can place the
 * two results separately. Code 200 reaches the success callback, 4001 is only logged, and other
 * codes or request errors go to reponseError. The two loads share no state and can be made in
 * either order.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.TaskCenterNormalActivity;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterNormalPresenter extends BasePresenter {
    private static final Logger logger = LoggerFactory.getLogger(TaskCenterNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * Queries newcomer-task progress for the token; on 200 the bean is appended through
     * addNewcomerTasks.
     */
    public void loadNewComerTaskSummary(String token) {
        try {

            BaseObserver baseObserver = new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((NewComerTaskBean) data);
                }

                @Override
                public void onError(String e) {
                    // The error string is appended to the log message before the view is told, so
                    // the log records the cause.
                    logger.error("{查询新手任务完成进度}------请求失败 " + e);
                    ((TaskCenterNormalActivity) view).reponseError(e);
                }

                public void handleResponse(NewComerTaskBean newComerTaskBean) {
                    logger.error("{查询新手任务完成进度}------请求成功");
                    switch (newComerTaskBean.getCode()) {
                        case 200:
                            ((TaskCenterNormalActivity) view).addNewcomerTasks(newComerTaskBean);
                            break;
                        // A 4001 response gives the screen no callback, so whatever it shows stays
                        // as before.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((TaskCenterNormalActivity) view).reponseError(newComerTaskBean.getMessage());
                            break;
                    }
                }
            };
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .newComerTaskSummary(token), baseObserver);
        } catch (Exception e) {
            // Setup exceptions are printed only; the view is not notified.
            e.printStackTrace();
        }

    }

    /**
     * Reuses NewComerTaskBean for the daily summary; the endpoint is dailyTaskSummaryNormal and
     * success goes to onTasksLoaded instead of addNewcomerTasks.
     */
    public void loadDailyTaskSummary(String token) {
        try {

            BaseObserver baseObserver = new BaseObserver() {
                @Override
                public void onSuccess(Object data) {
                    handleResponse((NewComerTaskBean) data);
                }

                @Override
                public void onError(String e) {
                    logger.error("{查询每日任务完成进度}------请求失败 " + e);
                    ((TaskCenterNormalActivity) view).reponseError(e);
                }

                public void handleResponse(NewComerTaskBean newComerTaskBean) {
                    logger.error("{查询每日任务完成进度}------请求成功");
                    switch (newComerTaskBean.getCode()) {
                        case 200:
                            ((TaskCenterNormalActivity) view).onTasksLoaded(newComerTaskBean);
                            break;
                        // As with newcomer tasks, 4001 is logged without any view callback.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((TaskCenterNormalActivity) view).reponseError(newComerTaskBean.getMessage());
                            break;
                    }
                }
            };
            subscribe(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .dailyTaskSummaryNormal(token), baseObserver);
        } catch (Exception e) {
            // Printed and swallowed, like the newcomer request above.
            e.printStackTrace();
        }
    }
}
