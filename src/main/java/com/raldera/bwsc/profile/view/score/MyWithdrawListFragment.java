/*
 * Lists withdraw orders page by page in a RecyclerView with pull-to-refresh, reusing the
 * score-detail row layout and adapter. onCreateView builds the binding, stores the access token,
 * then sets up the adapter and the refresh listeners. Resume and pull-down ask
 * WithdrawListPresenter for page 0, and pull-up asks for the next page. onDataLoaded merges each
 * reply into the shared list and toggles the no-data placeholder. binding is cleared in
 * onDestroyView so that a late reply does not touch the released view.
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
import com.raldera.bwsc.profile.presenter.WithdrawListPresenter;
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

public class MyWithdrawListFragment extends BaseFragment<WithdrawListPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(MyWithdrawListFragment.class);
    public FragmentMyGoldCoinsBinding binding;
    @Override
    public WithdrawListPresenter createPresenter() {
        return new WithdrawListPresenter();
    }

    /**
     * Shared by reference with the adapter. Mutating this list and then notifying the adapter is
     * how new rows appear.
     */
    public final List dataList = new ArrayList();
    public ScoreDetailAdapter adapter;
    /**
     * Page 0 marks a fresh load, which clears the list in onDataLoaded. Any higher value appends.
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
     * For page 0, the old rows are dropped whether or not the view still exists. An empty or null
     * reply on page 0 swaps the list for llNotData. On a later page, an empty reply leaves both
     * the rows and the visibility as they were. Example: page 0 gives 3 rows, page 1 gives 2 rows,
     * and 5 are shown.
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
        // Hands pull-down and pull-up to onRefresh and onLoadMore below.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before the init calls, which read binding.
        binding = FragmentMyGoldCoinsBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        initRecyclerView();
        initRefreshLayout();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDataLoaded checks for null to know that the view was destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again from page 0, so a resume after load-more replaces the list instead of
        // appending to it.
        page = 0;
        presenter.loadWithdrawOrders(access_token, page);
    }

    private void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 0;
        presenter.loadWithdrawOrders(access_token, page);
        // The header closes on a fixed 1000 ms delay, separate from when data arrives.
        refreshlayout.finishRefresh(1000);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented first, so after resume sets 0 the next pull-up requests page 1.
        page++;
        presenter.loadWithdrawOrders(access_token, page);
        refreshlayout.finishLoadMore(1000);
    }
}
