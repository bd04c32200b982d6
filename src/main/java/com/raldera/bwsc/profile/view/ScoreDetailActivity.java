/*
 * Shows the user's score history as a vertical list that loads page by page, with pull-to-refresh
 * and load-more. pageNum is shared state: refresh resets it to 0 and replaces the list, while
 * load-more advances it and appends. The data callback and the error callback can each step
 * pageNum back. When page 0 returns no data, the empty view replaces the list.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.databinding.ActivityScoreDetailBinding;
import com.raldera.bwsc.profile.adapter.ScoreDetailAdapter;
import com.raldera.bwsc.profile.presenter.ScoreDetailPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity<ScoreDetailPresenter> implements ScoreDetailPresenter.View {
    private ActivityScoreDetailBinding binding;
    private ScoreDetailAdapter adapter;
    private String access_token;
    private final List<ScoreDetailBean.DataDTO> list = new ArrayList<>();
    /**
     * Zero-based index of the last requested page. It must match the page in flight when
     * onDataLoaded runs, because that method uses it to choose between clearing and appending.
     */
    private Integer pageNum = 0;

    @Override
    public View createContentView() {
        binding = ActivityScoreDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        binding.scoreDetailTop.tvOneTitle.setText("积分明细");
        binding.scoreDetailTop.oneTitleReturn.setOnClickListener(this);
        pageNum = 0;
        mPresenter.loadScoreDetails(access_token, pageNum);
        initAdapter();
        ClickListener();
        setSmartRefresh();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.scoreDetailRv.setLayoutManager(manager);
        adapter = new ScoreDetailAdapter(mContext, R.layout.item_score_detail, list);
        binding.scoreDetailRv.setAdapter(adapter);
    }

    private void ClickListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The footer drives load-more, and the header drives refresh.
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 0;
            mPresenter.loadScoreDetails(access_token, pageNum);
            // The argument is a delay in milliseconds before the indicator closes, and it does not
            // depend on when the data arrives.
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page number advances before the request and steps back if that page fails or
            // comes back empty, so the next load asks for the same page again.
            pageNum = pageNum + 1;
            mPresenter.loadScoreDetails(access_token, pageNum);
            refreshlayout.finishLoadMore(1000);
        });
    }

    @Override
    public ScoreDetailPresenter createPresenter() {
        return new ScoreDetailPresenter();
    }

    @Override
    public void reponseError(String error) {
        ToastUtil.showShort(mContext, error);
        // Undoes the load-more increment so the failed page is asked for again, and the check
        // keeps the index from going below 0. A failed refresh leaves pageNum at 0.
        if (pageNum > 0) {
            pageNum = pageNum - 1;
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            finish();
        }
    }

    public void onDataLoaded(ScoreDetailBean scoreDetailBean) {
        // Page 0 replaces the list and later pages append to it. For example, a refresh clears the
        // list and loads page 0, then load-more to page 1 adds its rows after those.
        if (pageNum == 0) {
            list.clear();
        }
        if (scoreDetailBean.getData() != null) {
            binding.scoreDetailRv.setVisibility(View.VISIBLE);
            binding.llNotData.setVisibility(View.GONE);
            list.addAll(scoreDetailBean.getData());
            if (pageNum != 0 && scoreDetailBean.getData().isEmpty()) {
                pageNum = pageNum - 1;
            }
        } else {
            // Null data at page 0 hides the list and shows the empty view. An empty but non-null
            // page 0 keeps the list visible with no rows.
            if (pageNum == 0) {
                binding.scoreDetailRv.setVisibility(View.GONE);
                binding.llNotData.setVisibility(View.VISIBLE);
            }
            if (pageNum != 0) {
                // Null data on a later page keeps the existing rows, shows a no-more toast and
                // steps pageNum back by one.
                ToastUtil.showShort(this, getString(R.string.discover_no_more));
                pageNum = pageNum - 1;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
