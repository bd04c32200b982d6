package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.DailyTaskBean;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.databinding.ActivityTaskCenterBinding;
import com.raldera.bwsc.discover.view.DiscoverReleaseActivity;
import com.raldera.bwsc.profile.adapter.DayTaskCenterAdapter;
import com.raldera.bwsc.profile.adapter.TaskCenterAdapter;
import com.raldera.bwsc.profile.presenter.TaskCenterPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lists newcomer tasks and daily tasks. The Go button on each row opens the screen where that task
 * is done.
 */
public class TaskCenterActivity extends BaseActivity<TaskCenterPresenter> {

  private static final Logger log = LoggerFactory.getLogger(TaskCenterActivity.class);

  private ActivityTaskCenterBinding binding;

  private String access_token;

  private TaskCenterAdapter adapter;

  private DayTaskCenterAdapter dayAdapter;

  /**
   * 新手任务数据源
   */
  private final List<NewComerTaskBean.DataDTO> taskList = new ArrayList<>();

  /**
   * 每日数据源
   */
  private final List<DailyTaskBean.DataDTO> dayTaskList = new ArrayList<>();

  @Override
  public View createContentView() {
    binding = ActivityTaskCenterBinding.inflate(getLayoutInflater());
    binding.taskCenterTop.oneTitleReturn.setOnClickListener(this);
    return binding.getRoot();
  }

  @Override
  public void initData() {
    binding.taskCenterTop.tvOneTitle.setText("任务中心");
    // The token is read once and reused by every refresh in onResume.
    access_token = SharedUtil.getAccessToken();
    initAdapter();
    clickListener();
  }

  private void initAdapter() {
    LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false);
    binding.taskRv1.setLayoutManager(layoutManager1);
    adapter = new TaskCenterAdapter(mContext, R.layout.item_task_center, taskList);
    binding.taskRv1.setAdapter(adapter);

    LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext,
        LinearLayoutManager.VERTICAL, false);
    binding.taskRv2.setLayoutManager(layoutManager2);
    // Both lists use the same row layout, so both adapters listen on R.id.state_tv.
    dayAdapter = new DayTaskCenterAdapter(mContext, R.layout.item_task_center, dayTaskList);
    binding.taskRv2.setAdapter(dayAdapter);
  }

  private void clickListener() {
    adapter.addChildClickViewIds(R.id.state_tv);
    adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
      // Task ids come in male- and female- pairs, and each pair is handled the same way.
      String id = taskList.get(position).getId();
      int viewId = view.getId();
      if (viewId == R.id.state_tv) {
        if (id.equals("male-biometric") || id.equals("female-biometric")) {
          navigateTo(AuthenticationCenterActivity.class);
        } else if (id.equals("male-upload-photos") || id.equals("female-upload-photos")) {
          // Finishing returns to the previous screen, where the photo upload happens.
          finish();
        } else {
          // When this returns true, nothing opens.
          if (checkNetworkState()) {
            return;
          }
          navigateTo(UpdateUserInfoActivity.class);
        }
      }
    });
    dayAdapter.addChildClickViewIds(R.id.state_tv);
    dayAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
      String id = dayTaskList.get(position).getId();
      boolean done = dayTaskList.get(position).isDone();
      int viewId = view.getId();
      if (viewId == R.id.state_tv) {
        // Rows already marked done ignore taps.
        if (!done) {
          if (id.equals("male-post-activities") || id.equals("female-post-activities")) {
            navigateTo(DiscoverReleaseActivity.class);
          } else {
            // Invite-friend rows do nothing on tap.
            if (id.equals("male-invite-friend") || id.equals("female-invite-friend")) {

              return;
            }
            Intent intent = MainActivity2.starter(mContext, 0, SharedUtil.isNormalMode());
            // CLEAR_TOP closes the screens stacked above an existing MainActivity2, so the user
            // lands on tab 0 and does not get a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          }
        }
      }
    });
  }


  @Override
  public void releaseResources() {

  }

  @Override
  public TaskCenterPresenter createPresenter() {
    return new TaskCenterPresenter();
  }

  @Override
  public void reponseError(String message) {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Both lists reload on every resume, so tasks finished in the screens opened from here show
    // their new state on return.
    mPresenter.dailyTaskSummary(access_token);
    mPresenter.newComerTaskSummary(access_token);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.one_title_return) {
      finish();
    }
  }

  public void newComerTaskSummaryResponse(NewComerTaskBean newComerTaskBean) {
    // Cleared before refilling, so repeated loads from onResume replace the rows and never append
    // duplicates. With null data the list stays empty and the newcomer tip is hidden.
    taskList.clear();
    if (newComerTaskBean.getData() != null) {
      binding.newComeTip.setVisibility(View.VISIBLE);
      taskList.addAll(newComerTaskBean.getData());
    } else {
      binding.newComeTip.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
  }

  public void dailyTaskSummaryResponse(DailyTaskBean dailyTaskBean) {
    // Cleared first for the same reason. getData() must not be null here.
    dayTaskList.clear();
    if (dailyTaskBean.getData().size() > 0) {
      dayTaskList.addAll(dailyTaskBean.getData());
    }
    dayAdapter.notifyDataSetChanged();
  }
}
