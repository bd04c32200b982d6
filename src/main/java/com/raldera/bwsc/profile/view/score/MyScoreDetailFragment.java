/*
 * Shows a paged list of ScoreDetailBean rows in a RecyclerView inside a pull-to-refresh layout.
 * onCreateView inflates the binding, reads the access token, and wires the adapter and the refresh
 * listeners, in that order. Each resume and each pull-down requests page 0 from the presenter, and
 * each pull-up requests the next page. onDataLoaded then replaces the list on page 0 or appends to
 * it on later pages, and switches between the list and the empty placeholder. binding is nulled in
 * onDestroyView, and onDataLoaded skips all view work while it is null.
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
import com.raldera.bwsc.profile.presenter.ScoreDetailPresenter;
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

public class MyScoreDetailFragment extends BaseFragment<ScoreDetailPresenter> implements ScoreDetailPresenter.View {
    public static final Logger LOG = LoggerFactory.getLogger(MyScoreDetailFragment.class);
    public FragmentMyGoldCoinsBinding binding;
    @Override
    public ScoreDetailPresenter createPresenter() {
        return new ScoreDetailPresenter();
    }

    /**
     * The adapter built in initRecyclerView holds this same list, so onDataLoaded changes it in
     * place and then calls notifyDataSetChanged.
     */
    public final List dataList = new ArrayList();
    public ScoreDetailAdapter adapter;
    /**
     * Zero-based index of the last page requested. For example, a resume sets 0, two pull-ups give
     * 1 and then 2, and a pull-down sets 0 again.
     */
    public int page = 0;
    /**
     * Read once each time the view is created and passed to every page request.
     */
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
     * The list is cleared before the binding check, so a page-0 reply empties it even after the
     * view is gone. A null or empty page hides the list behind llNotData only when it is page 0;
     * on later pages the rows already shown stay. Example: page 0 brings 5 rows and 5 are shown;
     * page 1 brings 0 rows, 5 stay, and visibility is left alone.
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
        // The layout calls these private handlers on pull-down and pull-up.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first, because initRecyclerView and initRefreshLayout both use binding.
        binding = FragmentMyGoldCoinsBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        initRecyclerView();
        initRefreshLayout();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets onDataLoaded tell that the view is gone and skip touching it.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the first page, so a resume replaces the list rather than appending to it.
        page = 0;
        presenter.loadScoreDetails(access_token, page);
    }

    private void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 0;
        presenter.loadScoreDetails(access_token, page);
        // Closes the header after a fixed 1000 ms delay, not from onDataLoaded.
        refreshlayout.finishRefresh(1000);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is incremented before the request, so the first pull-up after a reset asks for
        // page 1.
        page++;
        presenter.loadScoreDetails(access_token, page);
        refreshlayout.finishLoadMore(1000);
    }
}
