/*
 * Shows a profit summary plus a list of entries for a date range, and keeps both in sync with the
 * presenter. initData wires the list and refresh control, requests the summary, then requests the
 * last seven days of entries. The presenter reports back through onOverviewLoaded and
 * onOverviewListLoaded. The startDate and endTime fields hold the current range, which
 * pull-to-refresh reuses and the date picker replaces.
 */
package com.raldera.bwsc.profile.view.personal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.databinding.ActivityMyProfitBinding;
import com.raldera.bwsc.profile.adapter.normal.UserProfitNormalAdapter;
import com.raldera.bwsc.profile.presenter.MyProfitActPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.SpacesItemDecoration;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyProfitActivity extends BaseActivity<MyProfitActPresenter> {
    private ActivityMyProfitBinding binding;
    private UserProfitNormalAdapter adapter;
    /**
     * Current range start as yyyy-MM-dd text; it is read by every list reload, so it must be set
     * before the refresh listener fires.
     */
    private String startDate;
    private String endTime;

    @Override
    public MyProfitActPresenter createPresenter() {
        return new MyProfitActPresenter();
    }

    @Override
    public View createContentView() {
        binding=ActivityMyProfitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ll_time){
            //显示底部弹窗 时间
            MyProfitActPresenter.showDateRangeDialog(MyProfitActivity.this, new MyProfitActPresenter.DateRangeListener() {
                @Override
                public void onRangeSelected(String start, String end) {
                    startDate = start;
                    endTime=end;
                    // Storing the picked range first means a later pull-to-refresh reloads this
                    // range rather than the default week.
                    mPresenter.loadOverviewList(startDate,endTime);
                }

                @Override
                public void onError(String err) {
                    reponseError(err);
                }
            });
        }
    }
    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(this,msg);
        // Only a network-failure message swaps the list for the empty view; other errors just show
        // the toast.
        if (msg.contains("网络连接异常")){
            binding.fmImageRc.setVisibility(View.GONE);
            binding.noEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.fmImageRc.setLayoutManager(manager);

        adapter = new UserProfitNormalAdapter(R.layout.item_my_profit_normal,true);
        binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));
        binding.fmImageRc.setAdapter(adapter);
        binding.income.head.icBack.setOnClickListener(v -> finish());
        mPresenter.loadOverview(SharedUtil.getAccessToken());
        //显示最近一周的数据
        showNewData();
        setSmartRefresh();
        binding.llTime.setOnClickListener(this);
    }
    private void showNewData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 1000*60*60*24*7 = 604,800,000 ms (seven days), which still fits in an int, so the
        // product does not overflow before the long subtraction.
        long start = System.currentTimeMillis() - 1000*60*60*24*7;
        startDate =simpleDateFormat.format(new Date(start));
        // DateFormat.format(Object) accepts the Long millis value directly as a time.
        endTime=simpleDateFormat.format(System.currentTimeMillis());
        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endTime);
        mPresenter.loadOverviewList(startDate,endTime);
    }

    //设置刷新控件
    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Load-more is off, so the list only ever reloads the whole range.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            //刷新数据
            mPresenter.loadOverviewList(startDate,endTime);
            // The spinner closes after one second whatever the load's outcome; results arrive
            // separately through onOverviewListLoaded.
            refreshLayout.finishRefresh(1000);
        });
    }

    @Override
    public void releaseResources() {
    }

    /**
     * The response is cast unchecked, so anything other than an OverviewOrderBean throws
     * ClassCastException.
     */
    public void onOverviewLoaded(Object response) {
        OverviewOrderBean overviewBean = (OverviewOrderBean) response;
        // %.2f rounds to two decimals in the default locale, e.g. 12.5 shows as 12.50.
        binding.income.activityAllProfit.setText(""+ String.format("%.2f", overviewBean.getData().getGold()));
        binding.income.activityDayProfit.setText(""+ String.format("%.2f", overviewBean.getData().getDailyIncome()));
        binding.income.activityAllAddProfit.setText(""+ String.format("%.2f", overviewBean.getData().getTotalIncome()));
    }

    public void onOverviewListLoaded(Object response,String startDate,String endDate) {
        if (null!=response){
            OverviewList listBean = (OverviewList) response;
            // Resetting to an empty list before adding makes each load replace the shown entries
            // instead of appending to them.
            adapter.setNewInstance(new ArrayList<>());
            if (listBean.getData().size()>0){
                adapter.addData(listBean.getData());
                binding.fmImageRc.setVisibility(View.VISIBLE);
                binding.noEmpty.setVisibility(View.GONE);
            }else {
                binding.fmImageRc.setVisibility(View.GONE);
                binding.noEmpty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        // The labels use the range passed back with the result, and are updated even when the
        // response is null and the list is left unchanged.
        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endDate);
    }


}
