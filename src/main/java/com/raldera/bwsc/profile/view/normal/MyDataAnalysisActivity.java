/*
 * Shows a data-analysis screen with an overview of four counters (gifts, text chats, voice-call
 * and video-call minutes) and a list for a date range. initData builds the list and asks the
 * presenter for the overview, then loads a default range covering the last seven days. The
 * presenter reports back through updateViewDate and getUpdateViewList. startDate and endTime hold
 * the current range: the picker dialog replaces them, and pull-to-refresh reloads with whatever
 * they hold.
 */
package com.raldera.bwsc.profile.view.normal;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.databinding.ActivityMyDataBinding;
import com.raldera.bwsc.profile.adapter.normal.UserProfitNormalAdapter;
import com.raldera.bwsc.profile.presenter.MyProfitActPresenter;
import com.raldera.bwsc.profile.presenter.normal.MyDataAnalysisPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.SpacesItemDecoration;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyDataAnalysisActivity extends BaseActivity<MyDataAnalysisPresenter> {

    private String startDate;
    private String endTime;
    private UserProfitNormalAdapter adapter;
    private ActivityMyDataBinding binding;

    @Override
    public MyDataAnalysisPresenter createPresenter() {
        return new MyDataAnalysisPresenter();
    }


    @Override
    public View createContentView() {
        binding = ActivityMyDataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Both dates from the dialog are stored before the reload so that a later pull-to-refresh
        // asks for the same range.
        if (view.getId() == R.id.ll_time) {
            MyProfitActPresenter.showBottomPopDialog(this, new MyProfitActPresenter.DialogCallBack() {
                @Override
                public void onSuccess(String startDate, String endTime) {
                    MyDataAnalysisActivity.this.startDate = startDate;
                    MyDataAnalysisActivity.this.endTime = endTime;
                    mPresenter.getDataAnalysisList(startDate, endTime);
                }

                @Override
                public void onError(String throwable) {
                    reponseError(throwable);
                }
            });
        }
    }

    @Override
    public void releaseResources() {

    }


    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(this, msg);
        // A failure whose message contains this fixed phrase swaps the list for the empty view;
        // any other error only shows the toast.
        if (msg.contains("网络连接异常")) {
            binding.fmImageRc.setVisibility(View.GONE);
            binding.noEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // A GridLayoutManager with a span count of 1 lays items out as a single full-width column.
        GridLayoutManager managerLayout = new GridLayoutManager(this, 1);
        binding.fmImageRc.setLayoutManager(managerLayout);
        adapter = new UserProfitNormalAdapter(R.layout.item_my_analysis_normal, false);
        binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));

        binding.fmImageRc.setAdapter(adapter);
        binding.data.head.icBack.setOnClickListener(view -> {
            finish();
        });
        binding.data.head.tvOneTitle.setText("数据分析");

        //数据概览
        mPresenter.queryDataAnalysis(SharedUtil.getAccessToken());
        //获取列表数据
        showNewData();
        // The refresh listener reads startDate and endTime, so it is set up after showNewData has
        // filled them.
        setSmartRefresh();

        binding.llTime.setOnClickListener(this);

    }

    @SuppressLint("SimpleDateFormat")
    private void showNewData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取前7天的时间
        long sevenDaysMills = (long) (7 * (1000 * 60 * 60 * 24));
        // The start is the current clock time minus seven days, and the format keeps only its day
        // part.
        Date endDate2 = new Date(System.currentTimeMillis() - sevenDaysMills);
        startDate = simpleDateFormat.format(endDate2);
        endTime = simpleDateFormat.format(System.currentTimeMillis());

        //获取时间
        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endTime);
        mPresenter.getDataAnalysisList(startDate, endTime);

    }


    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more is off because each request replaces the whole list rather than adding a page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getDataAnalysisList(startDate, endTime);
            // The spinner closes after a fixed one-second delay, whether or not the request has
            // returned.
            refreshLayout.finishRefresh(1000);
        });
    }

    public void updateViewDate(Object response) {
        OverviewOrderBean myDataBean = (OverviewOrderBean) response;
        // Prefixing with "" turns each numeric value into text for setText.
        binding.data.itemGiftCount.setText("" + myDataBean.getData().getGiftNum());
        binding.data.itemTextChat.setText("" + myDataBean.getData().getChatNum());
        binding.data.itemVoiceChat.setText("" + myDataBean.getData().getVoiceCallMinutes());
        binding.data.itemVideoChat.setText("" + myDataBean.getData().getVideoCallMinutes());
    }


    public void getUpdateViewList(Object response, String startTime, String endTime) {
        // On a null response the old rows stay, but the date labels below are still set from the
        // range passed in.
        if (response != null) {
            OverviewList orderBean = (OverviewList) response;
            // The adapter is cleared first, so each response replaces the rows instead of
            // appending to them.
            adapter.setNewInstance(new ArrayList<>());
            if (orderBean.getData().size() > 0) {
                adapter.addData(orderBean.getData());
                binding.fmImageRc.setVisibility(View.VISIBLE);
                binding.noEmpty.setVisibility(View.GONE);
            } else {
                binding.fmImageRc.setVisibility(View.GONE);
                binding.noEmpty.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
        binding.activityStartDate.setText(startTime);
        binding.activityEndDate.setText(endTime);
    }

}
