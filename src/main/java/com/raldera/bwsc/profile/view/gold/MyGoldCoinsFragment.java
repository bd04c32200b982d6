/*
 * Lists the user's gold-coin orders page by page, with pull-to-refresh and load-more. The page
 * field links the paths: refresh and onResume set it to 0, load-more adds one, and onOrdersLoaded
 * clears orders only when the response belongs to page 0. orders is shared with the adapter, so
 * each change ends with notifyDataSetChanged. An empty page 0 hides the list and shows the no-data
 * view; an empty later page changes nothing visible.
 */
package com.raldera.bwsc.profile.view.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GoldOrdersBean;
import com.raldera.bwsc.profile.presenter.GoldCoionsPresenter;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.databinding.FragmentMyGoldCoinsBinding;
import com.raldera.bwsc.profile.adapter.GoldOrderAdapter;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyGoldCoinsFragment extends BaseFragment<GoldCoionsPresenter> {

    public static final Logger LOG = LoggerFactory.getLogger(MyGoldCoinsFragment.class);
    public FragmentMyGoldCoinsBinding binding;

    public String access_token;
    public GoldOrderAdapter adapter;
    /**
     * The adapter keeps this same instance, so it is cleared and filled in place rather than
     * replaced.
     */
    public final List orders = new ArrayList<>();
    /**
     * Zero-based page index passed to presenter.loadGoldOrders.
     */
    public int page = 0;

    public final void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        binding.goldCoinsRv.setLayoutManager(layoutManager);
        adapter = new GoldOrderAdapter(getActivity(), R.layout.item_withdraw_list_detail, orders);
        binding.goldCoinsRv.setAdapter(adapter);
    }

    public final void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Raises the page before requesting it; the footer stops after 1000 ms whether or not data has
     * come back.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        presenter.loadGoldOrders(access_token, page);
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * Resetting to page 0 makes the next response replace the rows.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        presenter.loadGoldOrders(access_token, page);
        refreshLayout.finishRefresh(1000);
    }

    public final void initRefreshLayout() {

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        BallPulseFooter footer = new BallPulseFooter(requireActivity());
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        binding.refreshLayout.setRefreshFooter(footer);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public GoldCoionsPresenter createPresenter() {
        return new GoldCoionsPresenter();
    }

    /**
     * page is read at response time: e.g. 8 items on page 0 leave 8 rows, while an empty page 3
     * keeps the current rows and the list stays visible.
     */
    public void onOrdersLoaded(GoldOrdersBean bean) {
        if (page == 0) {
            orders.clear();
        }

        // After onDestroyView binding is null, so a late response only changes orders and touches
        // no views.
        if (binding != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNotData.setVisibility(View.GONE);
                orders.addAll(bean.getData());
            } else {
                if (page == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.llNotData.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyGoldCoinsBinding.inflate(inflater, container, false);
        // The token is read once here and reused for every page request of this view.
        access_token = SharedUtil.getAccessToken();
        initRecycler();
        initRefreshLayout();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding frees the views and tells onOrdersLoaded to skip its view updates.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to page 0 on resume so the result replaces the list.
        page = 0;
        presenter.loadGoldOrders(access_token, page);
    }

    public void reponseError(String msg) {
        showToast(msg);
    }
}
