/*
 * Shows users in a two-column grid and loads them 20 per page through MicrocirclePresenter's
 * loadWeimi. pageIndex goes back to 0 on the first load, on pull-to-refresh and on each
 * MicrocircleRefreshEvent, and it goes up by one on load-more. onUserListLoaded clears the list on
 * page 0, appends the rows and installs an empty view when the first page has no rows. A tap on
 * the icon records the tapped DataDTO in targetItem before it sends a greeting or verification
 * request. onVerifyResult and onGreetingsResult then work on that recorded object rather than on a
 * position.
 */
package com.raldera.bwsc.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.presenter.MicrocirclePresenter;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import com.raldera.bwsc.utils.HelperUtils;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.home.adapter.normal.MicrocircleAdapter;
import com.raldera.bwsc.databinding.FragmentHomeMicrocircleNormalBinding;
import com.raldera.bwsc.event.MicrocircleRefreshEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;

/**
 * 微圈页面
 */
public class MicrocircleFragment extends BaseFragment<MicrocirclePresenter> implements OnRefreshListener, OnLoadMoreListener,
        GreetingNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener {
    public static final Logger logger = LoggerFactory.getLogger(MicrocircleFragment.class);
    /**
     * Set in onCreateView and set to null in onDestroyView. Unlike appendUsers, onUserListLoaded
     * reads it without a null check, so it must run while the view exists.
     */
    public FragmentHomeMicrocircleNormalBinding binding;
    public MicrocircleAdapter adapter;
    /**
     * Zero-based page sent to loadWeimi. Page 0 makes onUserListLoaded empty the list first.
     */
    public int pageIndex = 0;
    /**
     * The viewer's sex, parsed in onCreateView. It blocks greetings to rows of the same sex, and 1
     * selects the branch that never asks for verification.
     */
    public int sex;
    /**
     * Adapter position from the last greeting tap that sent a request. onVerifyResult and
     * onGreetingsResult act on the row recorded in targetItem, wherever it sits when the response
     * arrives.
     */
    public int targetPosition;
    /**
     * The tapped row object. onGreetingsResult finds it again with indexOf, which compares by
     * equals. It is null until a tap passes the checks, and onVerifyResult needs it to be set.
     */
    private HomeUserBaseBean.DataDTO targetItem;
    public GreetingNotGoldsDialog rechargeDialog;
    public PersonalNotAuthDialog authenticationDialog;

    /**
     * 初始化微圈适配器、初始化视图
     */
    public final void initRecyclerView() {
        //两列网格布局
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.homeRecommendRv.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);
        //初始化数据适配器
        adapter = new MicrocircleAdapter(requireActivity(), R.layout.item_microcircle_normal);
        binding.homeRecommendRv.setAdapter(adapter);
    }

    /**
     * Items here are DataDTO objects themselves, so the whole item is serialized as
     * userDetailInfo. Nothing opens when the user is not logged in.
     */
    private void openPersonalCenter(BaseQuickAdapter adapter, View view, int position) {
        //打开个人中心
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络连接失败");
            return;
        }
        if (HelperUtils.isLoggedIn()) {
            Intent i = new Intent(getActivity(), PersonalCenterNormalActivity.class);
            i.putExtra("userDetailInfo", HelperUtils.toJson(this.adapter.getItem(position)));
            i.putExtra("userId", this.adapter.getItem(position).getUserId() + "");
            i.putExtra("type", "Other");
            i.putExtra("weimi", this.adapter.getItem(position).isWeimi());
            startActivity(i);
        }
    }

    /**
     * 对条目按钮点击事件
     *
     * @param adapter  将被点击MicrocircleFragment的适配器
     * @param view     被点击的的控件
     * @param position 被点击的适配器位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The network check uses the application context instead of the activity.
        if (!EaseCommonUtils.isNetWorkConnected(MyApplication.getInstance())) {
            showToast("网络连接失败");
            return;
        }
        if (view.getId() == R.id.iv_personal_wx) {//打招呼
            if (sex == this.adapter.getData().get(position).getSex()) {
                showToast(requireActivity().getString(R.string.str_tips_greetings_sex_false));
                return;
            }
            // The tap stops here when checkNetworkState() returns true.
            if (checkNetworkState()) {
                return;
            }
            // Recorded only once the tap passes the checks.
            targetPosition = position;
            targetItem = this.adapter.getData().get(position);
            // When sex is 1, an ungreeted row gets a greeting request and a greeted row opens the
            // chat.
            if (sex == 1) {
                if (!this.adapter.getData().get(position).isGreetings()) {
                    presenter.loadGreetings(SharedUtil.getToken(), this.adapter.getData().get(position).getUserId());
                } else {
                    ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(position).getHxId(), 1);
                }

            } else {
                String userType = SharedUtil.getUserType();
                // For other sexes, only userType "2" greets or chats directly. Every other type
                // sends loadUnverifiedAstrict with "1" first, whatever the greeting state, and
                // onVerifyResult decides the next step.
                if (userType.equals("2")) {
                    if (!this.adapter.getData().get(position).isGreetings()) {
                        presenter.loadGreetings(SharedUtil.getToken(), this.adapter.getData().get(position).getUserId());
                    } else {
                        ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(position).getHxId(), 1);
                    }
                } else {
                    presenter.loadUnverifiedAstrict(SharedUtil.getToken(), "1", this.adapter.getData().get(position).getUserId() + "");
                }
            }
        }

    }

    /**
     * 设置条目点击事件和控件点击事件、查看主页
     */
    public final void initListeners() {
        adapter.setOnItemClickListener(this::openPersonalCenter);
        adapter.addChildClickViewIds(R.id.iv_personal_wx);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    //清空列表并显示带充值入口的空布局
    public void showEmptyView() {
        adapter.setList(new ArrayList<>());
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_empty_layout_microcircle, null);
        ((TextView) emptyView.findViewById(R.id.tv_charge_power)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoucherCenterNormalActivity.startWithPage(requireActivity(), 1);
            }
        });
        adapter.setEmptyView(emptyView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeMicrocircleNormalBinding.inflate(inflater, container, false);
        // Throws NumberFormatException if the stored sex is not a plain integer.
        sex = Integer.parseInt(SharedUtil.getSex());
        EventBus.getDefault().register(this);
        initRecyclerView();
        initListeners();
        initRefreshLayout();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        pageIndex = 0;
        // First page, 20 items, loaded as soon as the view is built.
        presenter.loadWeimi(SharedUtil.getToken(), pageIndex, 20);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the binding is cleared, so MicrocircleRefreshEvent stops arriving
        // first.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binding = null;
    }

    /**
     * 初始化下拉刷新、上拉加载监听
     */
    public final void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 下拉刷新的时候的回调
     *
     * @param r 回调对象
     */
    @Override
    public void onRefresh(RefreshLayout r) {
        pageIndex = 0;
        presenter.loadWeimi(SharedUtil.getToken(), pageIndex, 20);
        // The header closes after 1000 ms, whatever happens to the request.
        r.finishRefresh(1000);
    }

    /**
     * 上拉加载更多的时候的回调
     *
     * @param r 回调对象
     */
    @Override
    public void onLoadMore(RefreshLayout r) {
        // Incremented before the request, so the first load-more after page 0 asks for page 1.
        pageIndex++;
        presenter.loadWeimi(SharedUtil.getToken(), pageIndex, 20);
        r.finishLoadMore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MicrocircleRefreshEvent event) {
        // Reloads page 0 on the main thread, but only while the view and the refresh layout exist.
        if (binding != null && binding.refreshLayout != null) {
            onRefresh(binding.refreshLayout);
        }
    }

    public void onUserListLoaded(HomeUserBaseBean homeUserListBean) {
        if(pageIndex == 0){
            adapter.setList(new ArrayList<>());
        }
        // Resets the adapter's load-more state so that it can load again.
        adapter.getLoadMoreModule().loadMoreComplete();
        binding.refreshLayout.setVisibility(View.VISIBLE);
        if (homeUserListBean.getData() != null) {
            appendUsers(homeUserListBean);
        } else {
            adapter.notifyDataSetChanged();
            if (pageIndex == 0) {
                showToast("暂无数据");
            } else {
                showToast(requireActivity().getString(R.string.str_tips_no_data));
            }
        }
        // appendUsers adds rows to the adapter's list right away and only posts the redraw, so
        // this count already includes the new page. A first page with no rows gets the empty view.
        if (pageIndex == 0 && adapter.getData().size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.recycler_empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无数据");
            adapter.setEmptyView(emptyView);
        }
    }

    public void reponseError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public MicrocirclePresenter createPresenter() {
        return new MicrocirclePresenter();
    }

    /**
     * Null data is ignored. A true sendFlag continues with the recorded targetItem, and a false
     * one shows the authentication dialog.
     */
    public void onVerifyResult(UnverifiedAstrictBean responses) {
        if (responses.getData() != null) {
            if (responses.getData().isSendFlag()) {
                // The row recorded at the tap is used here, even if the list has changed since.
                if (!targetItem.isGreetings()) {
                    presenter.loadGreetings(SharedUtil.getToken(), targetItem.getUserId());
                } else {
                    ChatActivity.startChatActivity(requireActivity(), targetItem.getHxId(), 1);
                }
            } else {
                showAuthenticationDialog();
            }

        }
    }

    public void onGreetingsResult(GreetingsBean responses) {
        if (responses.getData() == null) {
            // A negative index means the recorded row is no longer in the list, for example after
            // a refresh replaced the data, so nothing is changed.
            int index = adapter.getData().indexOf(targetItem);
            if (index < 0) {
                return;
            }
            targetPosition = index;
            HomeUserBaseBean.DataDTO dataDTO = adapter.getItem(targetPosition);
            // Flips the greeting flag, so a row that was false becomes true and is redrawn in
            // place at its current index.
            dataDTO.setGreetings(!dataDTO.isGreetings());
            adapter.setData(targetPosition, dataDTO);
            adapter.notifyItemChanged(targetPosition);
            //不扣费
        } else {
            // A non-null response opens the recharge dialog with the cost and the fromGold value.
            showRechargeDialog(responses.getData().getCost() + "", responses.getData().getFromGold() + "");
        }
    }

    public void showRechargeDialog(String cost, String scCharge) {
        // A new dialog is built on each call, and this fragment receives its recharge button
        // through onSendGiftToRecharge.
        rechargeDialog = new GreetingNotGoldsDialog(requireActivity(), cost, scCharge);
        rechargeDialog.setCanceledOnTouchOutside(true);
        rechargeDialog.setDialogListener(this);
        rechargeDialog.setCancelable(true);
        rechargeDialog.show();
    }

    public void dismissRechargeDialog() {
        // Requires showRechargeDialog to have run first, because rechargeDialog is null before
        // that.
        rechargeDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterNormalActivity.start(requireActivity());
        dismissRechargeDialog();
    }

    public void showAuthenticationDialog() {
        // Replaces the field without dismissing a dialog that is already showing, so
        // dismissAuthenticationDialog only reaches the newest one.
        authenticationDialog = new PersonalNotAuthDialog(requireActivity());
        authenticationDialog.setCanceledOnTouchOutside(true);
        authenticationDialog.setDialogListener(this);
        authenticationDialog.setCancelable(true);
        authenticationDialog.show();
    }

    public final void showToast(String msg) {
        // requireActivity throws when the fragment is detached, so the toast is skipped in that
        // state.
        if (isAdded()) {
            ToastUtil.show(requireActivity(), msg);
        }
    }

    public void dismissAuthenticationDialog() {
        if (authenticationDialog != null) {
            authenticationDialog.dismiss();
        }
    }

    @Override
    public void onPersonalToAuth() {
        Intent intent = new Intent(requireActivity(), AuthenticationCenterNormalActivity.class);
        requireActivity().startActivity(intent);
        dismissAuthenticationDialog();
    }

    public void appendUsers(HomeUserBaseBean homeUserBaseBean) {
        // Appends the page to the adapter's own list only when it has at least one row, then posts
        // setList and a full redraw to the RecyclerView while the view exists.
        List<HomeUserBaseBean.DataDTO> items = adapter.getData();
        if(homeUserBaseBean.getData().size() > 0) {
            items.addAll(homeUserBaseBean.getData());
        }
        if (binding != null) {
            binding.homeRecommendRv.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setList(items);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
