/*
 * Shows score-to-coin exchange items in a two-column grid and passes a tapped item to the wallet
 * activity for the exchange. The items are requested through the presenter once for each created
 * view. They fill the list the adapter renders and use the same ScoreCashBean item type as the
 * cash fragment.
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
import com.raldera.bwsc.databinding.FragmentScoreCoinsBinding;
import com.raldera.bwsc.profile.adapter.ScoreCoinsAdapter;
import com.raldera.bwsc.profile.presenter.ScoreCoinsPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreCoinsFragment extends BaseFragment<ScoreCoinsPresenter> {
    private FragmentScoreCoinsBinding binding;
    private ScoreCoinsAdapter adapter;
    private final List<ScoreCashBean.DataDTO> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentScoreCoinsBinding.inflate(inflater, container, false);
        // The token is read again for each created view and is not kept in a field, since this
        // fragment sends no later requests.
        String access_token = SharedUtil.getAccessToken();
        mPresenter.withdrawCommodities(access_token);
        initAdapter();
        return binding.getRoot();
    }


    @Override
    public ScoreCoinsPresenter createPresenter() {
        return new ScoreCoinsPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is destroyed, while the list and adapter fields
        // remain.
        binding = null;
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.scoreCoinRv.setLayoutManager(manager);
        adapter = new ScoreCoinsAdapter(getActivity(), R.layout.item_score_coins, list);
        binding.scoreCoinRv.setAdapter(adapter);
        // Forwards the tapped item's id, receive and cost to MyWalletActivity.coinExchangeOrders
        // through its static instance.
        adapter.setOnItemClickListener((adapter, view, position) -> MyWalletActivity.instance.coinExchangeOrders(list.get(position).getId(), list.get(position).getReceive(), list.get(position).getCost()));
    }

    public void reponseError(String error) {
        // Presenter errors appear as a short toast, and the list keeps its current items.
        ToastUtil.showShort(getActivity(), error);
    }

    public void withdrawCommoditiesResponse(ScoreCashBean scoreCashBean) {
        // Null data leaves the list unchanged. Otherwise the list is replaced, not appended, so a
        // recreated view that requests the items again does not duplicate them.
        if (scoreCashBean.getData() == null) {
            return;
        }
        list.clear();
        list.addAll(scoreCashBean.getData());
        adapter.notifyDataSetChanged();
    }
}
