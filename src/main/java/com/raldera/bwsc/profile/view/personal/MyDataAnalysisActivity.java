/*
 * Shows a user's data analysis in two parts. Summary counts come from loadDataAnalysis with the
 * token and are filled in by showOrderStats. A list of overview rows comes from
 * loadDataAnalysisList for a start and end date and is shown by showOverview. The date range
 * starts as the last seven days, stays in startDate and endDate, is reused by pull-to-refresh, and
 * is replaced by a range picked in the dialog. reponseError toasts every error and switches to the
 * empty view only for a network-connection message.
 */
package com.raldera.bwsc.profile.view.personal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.profile.presenter.MyDataAnalysisPresenter;
import com.raldera.bwsc.profile.presenter.MyProfitActPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.raldera.bwsc.databinding.ActivityMyDataBinding;
import com.raldera.bwsc.profile.adapter.normal.UserProfitNormalAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.raldera.bwsc.utils.SpacesItemDecoration;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/** 数据分析 */
public class MyDataAnalysisActivity
        extends BaseActivity<MyDataAnalysisPresenter> {
    public UserProfitNormalAdapter adapter;
    public ActivityMyDataBinding binding;
    /**
     * Dates are "yyyy-MM-dd" strings, shared by the initial load, refresh and the date-range
     * dialog.
     */
    public String startDate;
    public String endDate;

    @Override
    public MyDataAnalysisPresenter createPresenter() {
        return new MyDataAnalysisPresenter();
    }

    public final void initRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more is turned off, so pull-to-refresh is the only gesture and it reloads the whole
        // current range.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
    }

    public final void initDateRange() {
        // Formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 结束日期
        endDate = sdf.format(System.currentTimeMillis());
        // 起始日期
        long sevenDaysAgo = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        startDate = sdf.format(new Date(sevenDaysAgo));
        // 显示日期
        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endDate);
        // This is the first list request, sent just after the summary request in initData.
        presenter.loadDataAnalysisList(startDate, endDate);
    }

    @Override
    public void initData() {
        // A grid with one span lays the rows out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.fmImageRc.setLayoutManager(layoutManager);
        adapter = new UserProfitNormalAdapter(R.layout.item_overview, false);
        binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));
        binding.fmImageRc.setAdapter(adapter);

        binding.data.head.icBack.setOnClickListener(view -> onBackClick(view));
        binding.data.head.tvOneTitle.setText("数据分析");
        presenter.loadDataAnalysis(SharedUtil.getToken());
        // 默认展示近7天数据
        initDateRange();
        initRefresh();
        // 选择日期范围
        binding.llTime.setOnClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadDataAnalysisList(startDate, endDate);
        // The header is closed after a fixed 1000 ms delay, independent of the response.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_time) {
            // The picker lives in another presenter's static helper; choosing a range stores it
            // and reloads the list, and picker errors go through reponseError.
            MyProfitActPresenter.showDateRangeDialog(this, new MyProfitActPresenter.DateRangeListener() {
                @Override
                public void onRangeSelected(String start, String end) {
                    startDate = start;
                    endDate = end;
                    presenter.loadDataAnalysisList(startDate, endDate);
                }

                @Override
                public void onError(String errorMsg) {
                    reponseError(errorMsg);
                }
            });
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityMyDataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void showOrderStats(Object responseBean) {
        // The caller must pass an OverviewOrderBean, or the cast throws ClassCastException.
        OverviewOrderBean bean = (OverviewOrderBean) responseBean;
        // Concatenating with "" turns each count into text for setText.
        binding.data.itemGiftCount.setText("" + bean.getData().getGiftNum());
        binding.data.itemTextChat.setText("" + bean.getData().getChatNum());
        binding.data.itemVoiceChat.setText("" + bean.getData().getVoiceCallMinutes());
        binding.data.itemVideoChat.setText("" + bean.getData().getVideoCallMinutes());
    }

    public void showOverview(Object responseBean, String start, String end) {
        // A null response leaves the list as it was but still updates the date labels below.
        if (responseBean != null) {
            OverviewList overviewBean = (OverviewList) responseBean;
            // The adapter is reset to an empty list before addData, so each response replaces the
            // rows instead of appending.
            adapter.setNewInstance(new ArrayList<>());
            // 如果数据无
            if (overviewBean.getData().size() > 0) {
                adapter.addData(overviewBean.getData());
                binding.fmImageRc.setVisibility(View.VISIBLE);
                binding.noEmpty.setVisibility(View.GONE);
            } else {
                binding.fmImageRc.setVisibility(View.GONE);
                binding.noEmpty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        // The labels show the start and end passed in, not the stored startDate and endDate
        // fields.
        binding.activityStartDate.setText(start);
        binding.activityEndDate.setText(end);
    }

    private void onBackClick(View view) {
        finish();
    }

    public void reponseError(String error) {
        ToastUtil.show(this, error);
        // Only an error text containing the network-failure message hides the list; other errors
        // just show the toast.
        if (error.contains("网络连接异常")) {
            binding.fmImageRc.setVisibility(View.GONE);
            binding.noEmpty.setVisibility(View.VISIBLE);
        }
    }
}
