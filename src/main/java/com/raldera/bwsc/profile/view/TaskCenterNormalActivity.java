/*
 * Task list screen. onResume calls loadDailyTaskSummary, and onTasksLoaded clears the shared
 * taskList, keeps only the check-in entry and then requests the newcomer summary. addNewcomerTasks
 * appends the selected tasks from that summary by id. Both callbacks mutate the list the adapter
 * was built with and then notify it. Taps on an item's state button are routed by task id to
 * authentication or the profile editor, or they close this screen.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.profile.presenter.TaskCenterNormalPresenter;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.databinding.ActivityTaskCenterNormalBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.profile.adapter.normal.TaskCenterNormalAdapter;
import com.raldera.bwsc.utils.SharedUtil;

public class TaskCenterNormalActivity extends BaseNormalActivity<TaskCenterNormalPresenter> {

    public static final Logger LOG = LoggerFactory.getLogger(TaskCenterNormalActivity.class);
    /**
     * Final and passed to the adapter at creation, so the callbacks clear and refill this same
     * list instead of replacing it.
     */
    public final List<NewComerTaskBean.DataDTO> taskList=new ArrayList<>();
    /**
     * Read once in initData, so a token change is not seen until the activity is created again.
     */
    public String access_token;
    public TaskCenterNormalAdapter taskAdapter;
    public ActivityTaskCenterNormalBinding binding;

    @Override
    public void releaseResources() {

    }

    @Override
    public TaskCenterNormalPresenter createPresenter() {
        return new TaskCenterNormalPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityTaskCenterNormalBinding.inflate(getLayoutInflater());
        binding.taskCenterTop.icBack.setOnClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.taskCenterTop.tvOneTitle.setText("任务中心");
        access_token=SharedUtil.getAccessToken();
        initRecyclerView();
        bindItemListeners();
    }

    public final void initRecyclerView()
    {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.taskRv1.setLayoutManager(mLayoutManager);
        taskAdapter =new TaskCenterNormalAdapter(context,R.layout.item_task_center_normal,taskList);
        binding.taskRv1.setAdapter(taskAdapter);
    }

    public final void bindItemListeners(){
        // Only taps on the state_tv child reach the listener below.
        taskAdapter.addChildClickViewIds(R.id.state_tv);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            NewComerTaskBean.DataDTO dataDTO= (NewComerTaskBean.DataDTO) adapter.getData().get(position);
            String id=dataDTO.getId();
            int viewId = view.getId();
            if (viewId==R.id.state_tv){
                // The checks run in order. The check-in task never acts here. A task whose done
                // steps equal its required steps is ignored: with 3 of 3 done the tap returns,
                // with 2 of 3 it continues. Tasks with zero required steps skip that test.
                if (id.equals("male-check-in")){
                    return ;
                }
                if (dataDTO.getRequiredSteps()>0){
                    if (dataDTO.getDoneSteps()==dataDTO.getRequiredSteps()){
                        return;
                    }
                }

                if (id.equals("male-biometric")||id.equals("male-real-name")){
                    navigateTo(AuthenticationCenterNormalActivity.class);
                    return ;
                }
                // Photo tasks just close this screen and return to the screen that launched it.
                if (id.equals("male-upload-photos")||id.equals("female-upload-photos")){
                    finish();
                    return ;
                }else {
                    // When checkNetworkState() returns true the tap is dropped before navigating.
                    if (checkNetworkState())
                        return;
                    navigateTo(UpdateUserInfoNormalActivity.class);
                    return;
                }
            }

        });
    }


    /**
     * Clearing first means each resume rebuilds the list instead of appending duplicates. The
     * adapter is notified here, and again in addNewcomerTasks once the summary arrives.
     */
    public void onTasksLoaded(NewComerTaskBean bean) {
        this.taskList.clear();
        // Only the check-in task is taken from this response, and every other id is skipped.
        if (bean.getData()!=null && bean.getData().size()>0){
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getId().equals("male-check-in")){
                    this.taskList.add(bean.getData().get(i));
                }
            }
        }
        taskAdapter.notifyDataSetChanged();
        // The summary request is chained after the daily list, so newcomer tasks always come after
        // the check-in entry.
        presenter.loadNewComerTaskSummary(access_token);
    }

    public void reponseError(String error) {

    }

    /**
     * Appends tasks with the five listed ids, in the response's order. A null data list leaves
     * taskList and the adapter untouched. Nothing is cleared here, so this relies on onTasksLoaded
     * having cleared the list first.
     */
    public void addNewcomerTasks(NewComerTaskBean bean){
        if (bean.getData()!=null){
            for (int i=0;i<bean.getData().size();i++){
                if (bean.getData().get(i).getId().equals("male-voice-signatures")||
                        bean.getData().get(i).getId().equals("male-signature")||
                        bean.getData().get(i).getId().equals("male-my-tag")||
                        bean.getData().get(i).getId().equals("male-biometric")||
                        bean.getData().get(i).getId().equals("male-real-name")){
                    taskList.add(bean.getData().get(i));
                }
            }
            taskAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId==R.id.ic_back){
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a task finished on another screen shows its new state on
        // return.
        presenter.loadDailyTaskSummary(access_token);
    }
}
