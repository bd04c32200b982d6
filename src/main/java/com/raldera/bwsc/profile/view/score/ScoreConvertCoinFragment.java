/*
 * Shows score-convert orders as a paged, pull-to-refresh list built on the score-detail adapter
 * and row layout. The binding is inflated in onCreateView before the token is read and the list
 * and refresh layout are configured. Resume and pull-down call loadScoreConvertOrders with page 0,
 * and pull-up with page + 1. onDataLoaded then rebuilds or extends dataList and chooses between
 * the list and the empty placeholder. Once onDestroyView nulls binding, onDataLoaded leaves the
 * views alone.
 */
package com.raldera.bwsc.profile.view.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.profile.presenter.ScoreConvertCoinPresenter;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.profile.adapter.ScoreDetailAdapter;
import com.raldera.bwsc.databinding.FragmentMyGoldCoinsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

public class ScoreConvertCoinFragment extends BaseFragment<ScoreConvertCoinPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(ScoreConvertCoinFragment.class);
    public FragmentMyGoldCoinsBinding binding;
    @Override
    public ScoreConvertCoinPresenter createPresenter() {
        return new ScoreConvertCoinPresenter();
    }

    /**
     * The same list instance is given to ScoreDetailAdapter, so in-place changes followed by
     * notifyDataSetChanged update the rows.
     */
    public final List dataList = new ArrayList();
    public ScoreDetailAdapter adapter;
    /**
     * Reset to 0 by resume and pull-down, and raised by 1 on each pull-up. onDataLoaded reads it
     * to choose between replacing and appending.
     */
    public int page = 0;
    public String access_token;

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL, false);
        binding.goldCoinsRv.setLayoutManager(layoutManager);
        adapter = new ScoreDetailAdapter(getActivity(),  R.layout.item_score_detail,  dataList);
        binding.goldCoinsRv.setAdapter(adapter);
    }

    public final void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    public void reponseError(String msg) {
        showToast(msg);
    }

    /**
     * The page-0 clear runs ahead of the binding check. The placeholder is shown only for an empty
     * first page, so an empty later page keeps the earlier rows visible. Example: 4 rows on page 0
     * and none on page 1 leave 4 rows on screen.
     */
    public void onDataLoaded(ScoreDetailBean scoreDetailBean) {
        if (page == 0) {
            dataList.clear();
        }
        if (binding != null) {
            if (scoreDetailBean.getData() == null || scoreDetailBean.getData().size() <= 0) {
                if (page == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.llNotData.setVisibility(View.VISIBLE);
                }
            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNotData.setVisibility(View.GONE);
                dataList.addAll(scoreDetailBean.getData());
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void initRefreshLayout() {

        //设置 Header 为经典样式
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        //设置 Footer 为球脉冲样式
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down goes to onRefresh and pull-up to onLoadMore.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two init methods that follow both depend on this binding.
        binding = FragmentMyGoldCoinsBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        initRecyclerView();
        initRefreshLayout();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that onDataLoaded skips view updates after the view is destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page, so the reply replaces the list rather than appending to it.
        page = 0;
        presenter.loadScoreConvertOrders(access_token, page);
    }

    private void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 0;
        presenter.loadScoreConvertOrders(access_token, page);
        // Ends the header animation after 1000 ms, not when the reply arrives.
        refreshlayout.finishRefresh(1000);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advancing before the call means the first pull-up after page 0 fetches page 1.
        page++;
        presenter.loadScoreConvertOrders(access_token, page);
        refreshlayout.finishLoadMore(1000);
    }
}
