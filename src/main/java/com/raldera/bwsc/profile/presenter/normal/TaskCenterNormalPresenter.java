/*
 * Loads progress summaries for newcomer tasks and daily tasks and hands each to its own callback
 * on TaskCenterNormalActivity. Both methods use the same NewComerTaskBean type and the same code
 * scheme: 200 forwards the bean, 4001 only logs, and other codes or transport failures go to
 * reponseError. The two requests are independent and can run at the same time, because each result
 * arrives through a different view method.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.normal.TaskCenterNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterNormalPresenter extends BasePresenter<EmptyModel, TaskCenterNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(TaskCenterNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Requests the newcomer task summary; the bean reaches newComerTaskSummaryResponse only on
     * code 200.
     */
    public void newComerTaskSummary(String access_token) {
        try {
            BaseObserver<NewComerTaskBean> taskBeanBaseObserver = new BaseObserver<NewComerTaskBean>() {
                @Override
                public void onSuccess(NewComerTaskBean newComerTaskBean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    // Success is logged before the code is checked, so the log line also appears
                    // for replies that carry an error code.
                    switch (newComerTaskBean.getCode()) {
                        case 200:
                            mView.newComerTaskSummaryResponse(newComerTaskBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(newComerTaskBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // The transport error message is logged and then passed unchanged to the view.
                    log.error("{查询新手任务完成进度}------请求失败 " + msg);
                    mView.reponseError(msg);
                }
            };

            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class).newComerTaskSummary(access_token), taskBeanBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the daily task summary. The reply is parsed as the same NewComerTaskBean type as
     * the newcomer summary but is sent to dailyTaskSummaryResponse.
     */
    public void dailyTaskSummary(String access_token) {
        try {
            BaseObserver<NewComerTaskBean> taskBeanBaseObserver = new BaseObserver<NewComerTaskBean>() {
                @Override
                public void onSuccess(NewComerTaskBean taskBean) {
                    log.error("{查询每日任务完成进度}------请求成功");
                    switch (taskBean.getCode()) {
                        case 200:
                            mView.dailyTaskSummaryResponse(taskBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(taskBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("{查询每日任务完成进度}------请求失败 " + msg);
                    mView.reponseError(msg);
                }
            };
            // This call uses dailyTaskSummaryNormal on ProfileApi. Exceptions thrown while it is
            // built are printed and the view is not notified.
            addDisposable(IHttpClient.getInstance()
                    .getApi(ProfileApi.class).dailyTaskSummaryNormal(access_token), taskBeanBaseObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
