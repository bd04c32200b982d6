/*
 * Shows a paged list of recharge orders that the presenter loads with the user's token and a page
 * index, and hands back to showOrders. The page field is the shared state: resume and
 * pull-to-refresh reset it to 0, and load-more advances it by one before each request. Page 0
 * replaces the shared items list and later pages append to it, after which the adapter is told to
 * redraw. An empty first page swaps the list for the no-data view.
 */
package com.raldera.bwsc.profile.view.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GoldOrdersBean;
import com.raldera.bwsc.profile.presenter.MyRechargeListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.profile.adapter.WithdrawListAdapter;
import com.raldera.bwsc.databinding.FragmentMyGoldCoinsBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/** 充值记录列表 */
public class MyRechargeListFragment
        extends BaseFragment<MyRechargeListPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(MyRechargeListFragment.class);
    public WithdrawListAdapter adapter;
    /**
     * The same list instance is passed to the adapter in initRecycler; showOrders changes it in
     * place and then notifies the adapter instead of handing over a new list.
     */
    public final List items = new ArrayList<>();
    public FragmentMyGoldCoinsBinding binding;
    public String userToken;
    /**
     * Zero-based index of the last page requested; it is sent with every load request.
     */
    public int page = 0;

    @Override
    public MyRechargeListPresenter createPresenter() {
        return new MyRechargeListPresenter();
    }

    /**
     * Page 0 starts from a cleared list and later pages append, so a 10-entry page 0 followed by a
     * 10-entry page 1 leaves 20 items.
     */
    public void showOrders(GoldOrdersBean orders) {
        if (page == 0) {
            items.clear();
        }
        // After onDestroyView the binding is null, so a late response only clears or keeps items
        // and touches no views.
        if (binding != null) {
            if (orders.getData() != null && orders.getData().size() > 0) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.llNotData.setVisibility(View.GONE);
                items.addAll(orders.getData());
            } else {
                // An empty later page leaves the rows already shown visible; only an empty first
                // page shows the no-data view.
                if (page == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.llNotData.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void initRecycler() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.goldCoinsRv.setLayoutManager(layoutManager);
        adapter = new WithdrawListAdapter(getActivity(), R.layout.item_recharge_list, items);
        binding.goldCoinsRv.setAdapter(adapter);
    }

    public void reponseError(String error) {
        showToast(error);
    }

    public final void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    public final void initRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        // The footer drives load-more, and the header drives pull-to-refresh.
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout1) -> refreshList(refreshLayout1));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout1) -> loadMore(refreshLayout1));
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the request asks for the next page.
        page++;
        presenter.loadWithdrawOrders(userToken, page);
        // The footer is closed after a fixed 1000 ms delay, whether or not the response has
        // arrived.
        refreshLayout.finishLoadMore(1000);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        page = 0;
        presenter.loadWithdrawOrders(userToken, page);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyGoldCoinsBinding.inflate(inflater, container, false);
        // The token is read once per view creation, and every later request in this fragment
        // reuses it.
        userToken = SharedUtil.getToken();
        initRecycler();
        initRefresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 将view束缚对象置空，释放内存
        binding = null;
    }

    /**
     * Runs on every resume, including the first, so the initial load happens here and starts
     * again from page 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        presenter.loadWithdrawOrders(userToken, page);
    }
}
