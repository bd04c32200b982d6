/*
 * Shows recommended users in a vertical list and loads them 20 per page through
 * HomeRecommendPresenter. pageIndex is 0 on the first load, on pull-to-refresh, on the retry
 * overlay and on each MessageReceivedEvent, and it goes up by one on load-more. onUserListLoaded
 * takes each page, clearing the list on page 0 and then appending. A tap on a row opens that
 * user's personal center. A tap on the say-hi icon leads to a greeting request, a verification
 * request or a chat, depending on the viewer's sex and user type. onVerifyResult and
 * onGreetingsResult handle those responses by finding the row that carries targetUserId.
 */
package com.raldera.bwsc.home.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.presenter.HomeRecommendPresenter;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.personal.TeenagerModeActivity;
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
import com.raldera.bwsc.home.adapter.normal.HomeRecommendNormalAdapter;
import com.raldera.bwsc.databinding.FragmentHomeRecommendNormalBinding;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;

/**
 * 首页推荐
 */
public class HomeRecommendFragment extends BaseFragment<HomeRecommendPresenter> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener,
        GreetingNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener {
    public static final Logger logger = LoggerFactory.getLogger(HomeRecommendFragment.class);
    /**
     * Set in onCreateView and set to null in onDestroyView, so callbacks that can arrive after the
     * view is gone test it for null first.
     */
    public FragmentHomeRecommendNormalBinding binding;
    public HomeRecommendNormalAdapter adapter;
    /**
     * Zero-based page sent to loadRecommend. Page 0 means a fresh list, so onUserListLoaded
     * empties the adapter before it appends.
     */
    public int pageIndex = 0;
    /**
     * The viewer's sex, parsed in onCreateView. A row with the same value can't be greeted, and
     * the value 1 takes the greeting branch that never asks for verification.
     */
    public int sex;
    public GreetingNotGoldsDialog rechargeDialog;
    public PersonalNotAuthDialog authenticationDialog;
    public int targetUserId;

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.homeRecommendRv.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new HomeRecommendNormalAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    /**
     * Reads the row from the field adapter, not from the parameter. It passes the row's data as
     * JSON along with its id, the "Other" type and the weimi flag. Nothing opens when
     * HelperUtils.isLoggedIn() is false.
     */
    private void openPersonalCenter(BaseQuickAdapter adapter, View view, int position) {
        //打开个人中心
        if (EaseCommonUtils.isNetWorkConnected(getActivity())) {
            if (HelperUtils.isLoggedIn()) {
                Intent i = new Intent(getActivity(), PersonalCenterNormalActivity.class);
                i.putExtra("userDetailInfo", HelperUtils.toJson(this.adapter.getItem(position).getDataDTO()));
                i.putExtra("userId", this.adapter.getItem(position).getDataDTO().getUserId() + "");
                i.putExtra("type", "Other");
                i.putExtra("weimi", this.adapter.getItem(position).getDataDTO().isWeimi());
                startActivity(i);
            }
        } else {
            showToast("网络连接失败");
        }
    }

    /**
     * 对条目按钮点击事件
     *
     * @param adapter  被点击的适配器
     * @param view     被点击的的控件
     * @param position 被点击的适配器位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Checked before anything else, so a tap while offline only shows a toast.
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络连接失败");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_say_hi://打招呼
                // A tap on a user of the viewer's own sex shows a tip and sends no request.
                if (sex == this.adapter.getData().get(position).getDataDTO().getSex()) {
                    showToast(requireActivity().getString(R.string.str_tips_greetings_sex_false));
                }  else if (!checkNetworkState()) {
                    // Stored once the checks pass, so onVerifyResult and onGreetingsResult can find
                    // the row by id.
                    targetUserId = this.adapter.getData().get(position).getDataDTO().getUserId();
                    // When sex is 1, an ungreeted row gets a greeting request and an already
                    // greeted row opens the chat with its hxId.
                    if (this.sex == 1) {
                        if (!this.adapter.getData().get(position).getDataDTO().isGreetings()) {
                            presenter.loadGreetings(SharedUtil.getToken(), this.adapter.getData().get(position).getDataDTO().getUserId());
                        } else {
                            ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(position).getDataDTO().getHxId(), 1);
                        }
                    } else {
                        // For other sex values, an ungreeted row gets a greeting request. A
                        // greeted row opens the chat only when userType is "2"; any other type
                        // first asks loadUnverifiedAstrict with "1", and onVerifyResult continues
                        // from there.
                        String userType = SharedUtil.getUserType();
                        //判断身份
                        if (!this.adapter.getData().get(position).getDataDTO().isGreetings()) {
                            presenter.loadGreetings(SharedUtil.getToken(), this.adapter.getData().get(position).getDataDTO().getUserId());
                        } else {
                            if (!userType.equals("2")) {
                                presenter.loadUnverifiedAstrict(SharedUtil.getToken(), "1", this.adapter.getData().get(position).getDataDTO().getUserId() + "");
                            } else {
                                ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(position).getDataDTO().getHxId(), 1);
                            }
                        }

                    }
                }
                break;
        }
    }

    @Override
    public HomeRecommendPresenter createPresenter() {
        return new HomeRecommendPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeRecommendNormalBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so MessageReceivedEvent is received only
        // while the view exists.
        EventBus.getDefault().register(this);
        // Integer.parseInt throws NumberFormatException if the stored sex is not a plain integer.
        sex = Integer.parseInt(SharedUtil.getSex());
        // Must run before setOnListeners, because the listeners are attached to the adapter
        // created here.
        initRecyclerView();
        setOnListeners();
        initRefreshLayout();
        pageIndex = 0;
        // The waiting overlay and its animation stay up until page 0 arrives, when
        // onUserListLoaded hides them. The cast requires the icon's background to be an
        // AnimationDrawable.
        binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
        ((AnimationDrawable) binding.imageWaitingIcon.getBackground()).start();
        presenter.loadRecommend(SharedUtil.getToken(), pageIndex, 20);
        binding.rlDataErrorRecommend.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the binding is cleared, so no MessageReceivedEvent reaches a
        // fragment with a null binding through this path.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binding = null;
    }

    /**
     * 设置条目点击事件和控件点击事件、查看主页
     */
    public final void setOnListeners() {
        adapter.setOnItemClickListener(this::openPersonalCenter);
        // The say-hi icon must be registered as a child click view, otherwise onItemChildClick
        // never receives its taps.
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent event) {
        onRefresh();
    }

    /**
     * Entry point with no arguments that does nothing when the view or the refresh layout is gone.
     */
    public void onRefresh() {
        if (binding != null && binding.refreshLayout != null) {
            onRefresh(binding.refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        presenter.loadRecommend(SharedUtil.getToken(), pageIndex, 20);
        // The header is closed after 1000 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request, so after page 0 the first load-more asks for page 1.
        pageIndex++;
        presenter.loadRecommend(SharedUtil.getToken(), pageIndex, 20);
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * Does nothing without a binding. On page 0 it empties the list and hides both overlays before
     * appending. When the data is null it shows one toast on page 0 and a different string on
     * later pages.
     */
    public void onUserListLoaded(HomeUserBaseBean responses) {
        if (binding != null) {
            if (pageIndex == 0) {
                adapter.setList(new ArrayList<>());
                binding.rlWaitingRecommend.setVisibility(View.GONE);
                binding.rlDataErrorRecommend.setVisibility(View.GONE);
            }
            if (responses.getData() != null) {
                appendUsers(responses);
            } else {
                adapter.notifyDataSetChanged();
                if (pageIndex == 0) {
                    showToast("暂无数据");
                } else {
                    showToast(requireActivity().getString(R.string.str_tips_no_data));
                }
            }
        }
    }

    public void reponseError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Retry from the error overlay: it swaps the error overlay back to the animated waiting
        // overlay and reloads from page 0.
        if (v.getId() == R.id.rl_data_error_recommend) {
            binding.rlDataErrorRecommend.setVisibility(View.GONE);
            binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
            ((AnimationDrawable) binding.imageWaitingIcon.getBackground()).start();
            pageIndex = 0;
            presenter.loadRecommend(SharedUtil.getToken(), pageIndex, 20);
        }
    }

    /**
     * Null data is ignored. When sendFlag is true it acts on every row whose user id equals
     * targetUserId: an ungreeted row gets a greeting request and a greeted one opens the chat.
     * When sendFlag is false it shows the authentication dialog.
     */
    public void onVerifyResult(UnverifiedAstrictBean responses) {
        if (responses.getData() != null) {
            if (responses.getData().isSendFlag()) {
                for (int i = 0; i < this.adapter.getData().size(); i++) {
                    if (targetUserId == adapter.getData().get(i).getDataDTO().getUserId()) {
                        if (!this.adapter.getData().get(i).getDataDTO().isGreetings()) {
                            presenter.loadGreetings(SharedUtil.getToken(), this.adapter.getData().get(i).getDataDTO().getUserId());
                        } else {
                            ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(i).getDataDTO().getHxId(), 1);
                        }
                    }
                }

            } else {
                showAuthenticationDialog();
            }
        }
    }

    /**
     * Null data marks the target row as greeted. Non-null data opens the recharge dialog with its
     * cost and fromGold, for example "30" and "10".
     */
    public void onGreetingsResult(GreetingsBean responses) {
        if (responses.getData() == null) {
            if (this.adapter.getData() != null && this.adapter.getData().size() > 0) {
                for (int i = 0; i < this.adapter.getData().size(); i++) {
                    if (targetUserId == this.adapter.getData().get(i).getDataDTO().getUserId()) {
                        HomeUserBaseBean.DataDTO dataDTO = adapter.getData().get(i).getDataDTO();
                        if (!dataDTO.isGreetings()) {
                            dataDTO.setGreetings(true);
                        }
                        // Wraps the same DataDTO again with the row's current item type, so the
                        // row keeps its layout when it is redrawn.
                        this.adapter.setData(i, new HomeUserEntity(dataDTO, adapter.getItem(i).getItemType()));
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            //不扣费
        } else {
            showRechargeDialog(responses.getData().getCost() + "", responses.getData().getFromGold() + "");
        }
    }

    public void showRechargeDialog(String cost, String balance) {
        // A new dialog is built on every call, and the fragment becomes its listener so that
        // onSendGiftToRecharge receives the dialog's button.
        rechargeDialog = new GreetingNotGoldsDialog(requireActivity(), cost, balance);
        rechargeDialog.setCanceledOnTouchOutside(true);
        rechargeDialog.setDialogListener(this);
        rechargeDialog.setCancelable(true);
        rechargeDialog.show();
    }

    public void dismissRechargeDialog() {
        // Requires showRechargeDialog to have run first, because rechargeDialog is still null
        // before that.
        rechargeDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterNormalActivity.start(requireActivity());
        dismissRechargeDialog();
    }

    public void showAuthenticationDialog() {
        // Dismisses a dialog that is still showing before replacing it, so at most one
        // authentication dialog from this fragment is on screen.
        if(authenticationDialog != null && authenticationDialog.isShowing()){
            authenticationDialog.dismiss();
        }
        authenticationDialog = new PersonalNotAuthDialog(requireActivity());
        authenticationDialog.setCanceledOnTouchOutside(true);
        authenticationDialog.setDialogListener(this);
        authenticationDialog.setCancelable(true);
        authenticationDialog.show();
    }

    public final void showToast(String msg) {
        // requireActivity throws once the fragment is detached, so toasts are dropped in that
        // state.
        if (isAdded()) {
            ToastUtil.show(requireActivity(), msg);
        }
    }

    public void showToastAsync(String msg) {
        if (isAdded()) {
            // Moves to the UI thread and calls showErrorMessage, which can also show the error
            // overlay.
            requireActivity().runOnUiThread(() -> showErrorMessage(msg));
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

    public void appendUsers(HomeUserBaseBean homeUserListBean) {
        // Adds the new rows directly to the list returned by adapter.getData(), each wrapped with
        // item type 1. The posted setList then redraws the list on a later frame.
        List<HomeUserEntity> items = adapter.getData();
        for (int i = 0; i < homeUserListBean.getData().size(); i++) {
            items.add(new HomeUserEntity(homeUserListBean.getData().get(i),1));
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

    private void showErrorMessage(String errorString) {
        // With rows already shown, the error is only a toast. With an empty list, the waiting
        // overlay becomes the error overlay, and a tap on it retries through onClick.
        if (adapter != null && adapter.getData().size() > 0) {
            showToast(errorString);
        } else {
            if (binding != null) {
                binding.rlWaitingRecommend.setVisibility(View.GONE);
                binding.rlDataErrorRecommend.setVisibility(View.VISIBLE);
            }
            showToast(errorString);
        }
    }

    public void startTeenagerMode() {
        startActivity(new Intent(requireContext(), TeenagerModeActivity.class));
    }
}
