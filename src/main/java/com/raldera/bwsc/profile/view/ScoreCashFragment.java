/*
 * Lists withdrawable score items in a two-column grid and passes a tapped item to the wallet
 * activity, which places the withdrawal. The items are requested when the view is created and can
 * be requested again through refreshWithdrawCommodities. Each non-null reply replaces the list
 * that the adapter renders.
 */
package com.raldera.bwsc.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.ScoreCashBean;
import com.raldera.bwsc.databinding.FragmentScoreCashBinding;
import com.raldera.bwsc.profile.adapter.ScoreCashAdapter;
import com.raldera.bwsc.profile.presenter.ScoreCashPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCashFragment extends BaseFragment<ScoreCashPresenter> {
    private static final Logger log = LoggerFactory.getLogger(ScoreCashFragment.class);
    private FragmentScoreCashBinding binding;
    private ScoreCashAdapter adapter;
    private final List<ScoreCashBean.DataDTO> list = new ArrayList<>();
    /**
     * Read once in onCreateView and reused by refreshWithdrawCommodities.
     */
    private String access_token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentScoreCashBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        mPresenter.withdrawCommodities(access_token);
        initAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, because the fragment can outlive its view.
        binding = null;
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.scoreCashRv.setLayoutManager(manager);
        adapter = new ScoreCashAdapter(getActivity(), R.layout.item_score_cash, list);
        binding.scoreCashRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            log.error("-----------我点击了------------------");
            // Hands the tapped item's id, receive and cost to MyWalletActivity through its static
            // instance, which must be set while this fragment is shown.
            MyWalletActivity.instance.withdrawOrders(list.get(position).getId(), list.get(position).getReceive(), list.get(position).getCost());
        });
    }

    @Override
    public ScoreCashPresenter createPresenter() {
        return new ScoreCashPresenter();
    }

    public void reponseError(String error) {
        ToastUtil.showShort(getActivity(), error);
    }

    public void withdrawCommoditiesResponse(ScoreCashBean scoreCashBean) {
        // Null data keeps the current items. Otherwise the list is cleared first, so repeated
        // requests do not stack duplicate entries.
        if (scoreCashBean.getData() == null) {
            return;
        }
        list.clear();
        list.addAll(scoreCashBean.getData());
        adapter.notifyDataSetChanged();
    }

    public void refreshWithdrawCommodities() {
        // Reuses the token captured in onCreateView, and the result comes back through
        // withdrawCommoditiesResponse.
        mPresenter.withdrawCommodities(access_token);
    }
}
