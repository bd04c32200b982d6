/*
 * Shows a task list and sends a tap on a row's state button to the screen that handles that task.
 * Each onResume asks the presenter for the daily summary. dailyTaskSummaryResponse clears the
 * list, keeps only the check-in task, redraws, and then requests the newcomer summary. That
 * response appends the allowed newcomer tasks. taskList is the list the adapter was built with, so
 * it is changed in place and followed by notifyDataSetChanged.
 */
package com.raldera.bwsc.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.databinding.ActivityTaskCenterNormalBinding;
import com.raldera.bwsc.profile.adapter.normal.TaskCenterNormalAdapter;
import com.raldera.bwsc.profile.presenter.normal.TaskCenterNormalPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterNormalActivity extends BaseNormalActivity<TaskCenterNormalPresenter> {
    private static final Logger log =
            LoggerFactory.getLogger(TaskCenterNormalActivity.class);

    private ActivityTaskCenterNormalBinding binding;
    private String access_token;
    /**
     * Handed to the adapter once in initAdapter; after that it is only cleared and refilled, never
     * reassigned.
     */
    private final List<NewComerTaskBean.DataDTO> taskList = new ArrayList<>();
    private TaskCenterNormalAdapter adapter;

    @Override
    public View createContentView() {
        binding = ActivityTaskCenterNormalBinding.inflate(getLayoutInflater());
        binding.taskCenterTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.taskCenterTop.tvOneTitle.setText("任务中心");
        // The token is read once here and reused by both requests on every onResume.
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        clickListener();
    }

    private void initAdapter() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.taskRv1.setLayoutManager(layoutManager);
        adapter =
                new TaskCenterNormalAdapter(
                        mContext, R.layout.item_task_center_normal, taskList);
        binding.taskRv1.setAdapter(adapter);
    }

    private void clickListener() {
        // Registering state_tv here is what lets taps on that child view reach the listener below.
        adapter.addChildClickViewIds(R.id.state_tv);
        adapter.setOnItemChildClickListener(
                (adapter, view, i) -> {
                    NewComerTaskBean.DataDTO dataDTO =
                            (NewComerTaskBean.DataDTO) adapter.getData().get(i);
                    String dtoId = dataDTO.getId();
                    if (view.getId() == R.id.state_tv) {
                        // 每日签到
                        if (dtoId.equals("male-check-in")) {
                            return;
                        }
                        // A task counts as done only when it has a positive step count and every
                        // step is finished. Required 3 with done 3 returns here; required 0 with
                        // done 0 falls through to the routing below.
                        if (dataDTO.getRequiredSteps() > 0
                                && dataDTO.getDoneSteps() == dataDTO.getRequiredSteps()) {
                            return;
                        }

                        // 人脸认证
                        if (dtoId.equals("male-biometric") || dtoId.equals("male-real-name")) {
                            navigateTo(AuthenticationCenterNormalActivity.class);
                            return;
                        }
                        // 上传约会照
                        if (dtoId.equals("male-upload-photos")
                                || dtoId.equals("female-upload-photos")) {
                            finish();
                            return;
                        }

                        // Any task not matched above opens the profile editor, unless
                        // messageIsWaitingForReviewOrRejected() returns true, in which case the
                        // tap does nothing.
                        if (messageIsWaitingForReviewOrRejected()) {
                            return;
                        }
                        navigateTo(UpdateUserInfoNormalActivity.class);
                    }
                });
    }

    @Override
    public TaskCenterNormalPresenter createPresenter() {
        return new TaskCenterNormalPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    public void newComerTaskSummaryResponse(NewComerTaskBean newComerTaskBean) {
        // 新手任务接口
        if (newComerTaskBean.getData() != null) {
            for (int i = 0; i < newComerTaskBean.getData().size(); i++) {
                // Keeps only these five newcomer ids and appends them after the check-in task
                // already placed by the daily response; every other id is dropped.
                if (newComerTaskBean.getData().get(i).getId().equals("male-voice-signatures")
                        || newComerTaskBean.getData().get(i).getId().equals("male-signature")
                        || newComerTaskBean.getData().get(i).getId().equals("male-my-tag")
                        || newComerTaskBean.getData().get(i).getId().equals("male-biometric")
                        || newComerTaskBean.getData().get(i).getId().equals("male-real-name")) {
                    taskList.add(newComerTaskBean.getData().get(i));
                }
            }
        }
        // The list is redrawn again here, after both requests have answered, including when
        // getData() is null.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the list is rebuilt each time from fresh
        // responses.
        mPresenter.dailyTaskSummary(access_token);
    }

    public void dailyTaskSummaryResponse(NewComerTaskBean newComerTaskBean) {
        // Clearing before the newcomer request goes out keeps repeated onResume calls from adding
        // the same tasks twice.
        taskList.clear();
        // 每日任务接口
        if (newComerTaskBean.getData() != null && newComerTaskBean.getData().size() > 0) {
            for (int i = 0; i < newComerTaskBean.getData().size(); i++) {
                // 每日签到
                if (newComerTaskBean.getData().get(i).getId().equals("male-check-in")) {
                    taskList.add(newComerTaskBean.getData().get(i));
                }
            }
        }
        // At this point the list holds at most the check-in entries, and it is drawn before the
        // newcomer tasks arrive.
        adapter.notifyDataSetChanged();
        // 新手任务接口
        mPresenter.newComerTaskSummary(access_token);
    }

    @Override
    public void reponseError(String errorStr) {}

    @Override
    public void releaseResources() {}
}
