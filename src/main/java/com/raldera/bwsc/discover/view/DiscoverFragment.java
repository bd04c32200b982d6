/*
 * Drives a screen with a banner carousel and a paged list of newest posts requested through
 * DiscoverPresenter, 20 per page from page 0. onCreateView builds the list, its click handlers and
 * the pull-to-refresh layout, then requests the first page; public methods such as
 * onDynamicsLoaded, onPraiseToggled, onDeleteSuccess and postError apply results to the list. Row
 * actions store the tapped row in selectedPosition before sending a request, and the later result
 * methods read that index back. EventBus events reload the list or update or remove a single row.
 */
package com.raldera.bwsc.discover.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.DiscoverBannerBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.NewestDynamicEntity;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.discover.presenter.DiscoverPresenter;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.discover.view.normal.DiscoverReleaseNormalActivity;
import com.raldera.bwsc.discover.view.normal.DynamicDetailNormalActivity;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.ShowHtmlActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.event.NewestDynamicEvent;
import com.raldera.bwsc.event.ReleaseSuccessEvent;
import com.raldera.bwsc.databinding.FragmentDiscoverNormalBinding;
import com.raldera.bwsc.discover.adapter.normal.DiscoverNormalAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import androidx.lifecycle.LifecycleOwner;
import org.slf4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 发现页：轮播图与最新动态列表
 */


public class DiscoverFragment extends BaseFragment<DiscoverPresenter> implements DeleteDynamicDialog.OnStateClickListener, PersonalNotAuthDialog.OnClickListener, View.OnClickListener {
    public static final Logger logger2 = LoggerFactory.getLogger(DiscoverFragment.class);
    public FragmentDiscoverNormalBinding binding;
    /**
     * Zero-based page index sent with every fetch; 0 means the list is rebuilt from scratch when
     * the result arrives.
     */
    public int pageIndex = 0;
    public DiscoverNormalAdapter adapter;
    /**
     * Row index shared between a click and the asynchronous result that follows it; the result
     * methods assume the list has not shifted in between.
     */
    public int selectedPosition;
    /**
     * Parsed once in onCreateView from the stored user id; compared against a post's author to
     * tell own posts from others.
     */
    public Integer userIdI;
    /**
     * Parsed once in onCreateView from the stored sex value; equal values on a post block
     * messaging, reporting and praising other users' posts.
     */
    public int sex;
    public DeleteDynamicDialog confirmDialog;
    public PersonalNotAuthDialog authDialog;

    @Subscribe
    public void Event(ReleaseSuccessEvent event) {
        pageIndex = 0;
        presenter.fetchBbsNewestDynamic(SharedUtil.getToken(), pageIndex, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void Event(NewestDynamicEvent praiseEvent) {
        int position = praiseEvent.getPos();
        // Type 1 toggles the praise state of the row at the event's position; any other type
        // removes that row.
        if (praiseEvent.getType() == 1) {
            BbsNewestDynamicBean.DataDTO data = adapter.getItem(position).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(position).getDataDTO().getBbs();
            data.setPraiseFlag(!data.isPraiseFlag());
            // The count follows the new flag: flag false with 5 votes becomes true with 6, and
            // true with 6 becomes false with 5.
            bbs.setVoteCount(!data.isPraiseFlag() ? bbs.getVoteCount() - 1 : bbs.getVoteCount() + 1);
            // The row entity is rebuilt with the same item type so the adapter keeps the same
            // layout for it.
            adapter.setData(position, new NewestDynamicEntity(data, adapter.getItem(position).getItemType()));
            adapter.notifyItemChanged(position);
        } else {
            adapter.removeAt(position);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Row tap; the bbs id and position travel as strings, and type "newest" is fixed for this
     * list.
     */
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络连接失败");
            return;
        }
        Intent detailIntent = new Intent(getActivity(), DynamicDetailNormalActivity.class);
        detailIntent.putExtra("bbsId", "" + this.adapter.getItem(position).getDataDTO().getBbs().getBbsId());
        detailIntent.putExtra("type", "newest");
        detailIntent.putExtra("position", "" + position);
        startActivity(detailIntent);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps that HelperUtils.canClick rejects, before any network check or request.
        if (!HelperUtils.canClick()) return;

        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络连接失败");
            return;
        }

        BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = this.adapter.getData().get(position).getDataDTO().getBbs();
        switch (view.getId()) {
            case R.id.discover_head:
                Intent intent = new Intent(getActivity(), PersonalCenterNormalActivity.class);
                intent.putExtra("userId", "" + this.adapter.getItem(position).getDataDTO().getBbs().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
                break;

            case R.id.iv_discover_delete:
                selectedPosition = position;
                showConfirmDialog();
                break;

            case R.id.iv_discover_msg:
                this.selectedPosition = position;
                // Messaging a poster of the same sex only shows a tip and sends nothing.
                if (bbsDTO.getSex() == this.sex) {
                    showToast(getString(R.string.same_sex_tip));
                    return;
                }
                // Stops here when checkNetworkState returns true.
                if (checkNetworkState()) return;

                // When sex is 1, a row not yet greeted sends a greeting and a greeted row opens
                // the chat directly with the post's hx id.
                if (this.sex == 1) {
                    if (!this.adapter.getData().get(position).getDataDTO().isGreetings()) {
                        this.presenter.fetchGreetings(SharedUtil.getToken(), this.adapter.getData().get(position).getDataDTO().getBbs().getUserId());
                    } else {
                        ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(position).getDataDTO().getHxId(), 1);
                    }
                } else {
                    //检查是否有权问好
                    String role = SharedUtil.getRole();
                    // Otherwise a greeting is still sent first; once greeted, role "2" opens the
                    // chat and any other role asks the server for a limit check whose answer
                    // arrives in onUnverifiedResult.
                    if (!this.adapter.getData().get(position).getDataDTO().isGreetings()) {
                        this.presenter.fetchGreetings(SharedUtil.getToken(), this.adapter.getData().get(position).getDataDTO().getBbs().getUserId());
                    } else {
                        if (role.equals("2")) {
                            ChatActivity.startChatActivity(requireActivity(), this.adapter.getData().get(position).getDataDTO().getHxId(), 1);
                        } else {
                            this.presenter.fetchUnverifiedAstrict(SharedUtil.getToken(), "1", "" + this.adapter.getData().get(position).getDataDTO().getBbs().getUserId());
                        }

                    }
                }
                break;

            case R.id.ll_discover_praise:
                // Own posts can always be praised; another user's post of the same sex only shows
                // the tip.
                if (!this.userIdI.equals(bbsDTO.getUserId()) && bbsDTO.getSex() == this.sex) {
                    showToast(getString(R.string.same_sex_tip));
                    return;
                }
                // Stored before the request so onPraiseToggled knows which row to flip.
                this.selectedPosition = position;
                presenter.praiseBbs(SharedUtil.getToken(), bbsDTO.getBbsId());
                break;

            case R.id.ll_discover_report:
                // Reporting is blocked for posts whose author has the same sex.
                if (bbsDTO.getSex() == this.sex) {
                    showToast(getString(R.string.same_sex_tip));
                    return;
                }
                Intent reportIntent = new Intent(getActivity(), ReportOtherNormalActivity.class);
                // Type "2" with the bbs id as informedId tells the report screen what is being
                // reported.
                reportIntent.putExtra("type", "2");
                reportIntent.putExtra("informedId", "" + bbsDTO.getBbsId());
                startActivity(reportIntent);
                break;
        }
    }

    private void showErrorState(String errorMessage) {
        // With rows already shown, only a toast appears so the existing list stays visible; an
        // empty or missing adapter swaps the waiting panel for the error panel, whose click
        // retries page 0 in onClick.
        if (this.adapter != null && !(this.adapter.getData().size() <= 0)) {
            showToast(errorMessage);
        } else {
            this.binding.rlWaitingRecommend.setVisibility(View.GONE);
            this.binding.rlDataErrorRecommend.setVisibility(View.VISIBLE);
            showToast(errorMessage);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        presenter.fetchBbsNewestDynamic(SharedUtil.getToken(), pageIndex, 20);
        // Ends the header spinner after one second whether or not the fetch has returned.
        refreshLayout.finishRefresh(1000);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the next response is appended to the rows
        // already shown.
        pageIndex++;
        presenter.fetchBbsNewestDynamic(SharedUtil.getToken(), pageIndex, 20);
        refreshLayout.finishLoadMore(1000);
    }


    public void onDynamicsLoaded(BbsNewestDynamicBean bean) {
        // The first page replaces the list and hides the loading panel; later pages append.
        if (this.pageIndex == 0) {
            this.adapter.setList(new ArrayList<>());
            this.binding.rlWaitingRecommend.setVisibility(View.GONE);
        }
        if (bean.getData() != null) {
            // 条目类型由卡片标记和附件类型决定
            for (int i = 0; i < bean.getData().size(); ++i) {
                // Example: cardFlag 0 with two photos becomes TYPE_MORE_IMAGE; cardFlag 0 with one
                // photo of accessory type 2 becomes TYPE_VIDEO. A single photo of any other
                // accessory type matches no branch and is not added.
                if (bean.getData().get(i).getBbs().getCardFlag() == 2) {
                    this.adapter.addData(new NewestDynamicEntity(bean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE));
                } else if (bean.getData().get(i).getBbs().getCardFlag() == 1) {
                    this.adapter.addData(new NewestDynamicEntity(bean.getData().get(i), NewestDynamicEntity.TYPE_VISITING_CARD));
                } else if (bean.getData().get(i).getPhoto() == null) {
                    this.adapter.addData(new NewestDynamicEntity(bean.getData().get(i), NewestDynamicEntity.TYPE_NO_IMAGE));
                } else if (bean.getData().get(i).getPhoto().size() > 1) {
                    this.adapter.addData(new NewestDynamicEntity(bean.getData().get(i), NewestDynamicEntity.TYPE_MORE_IMAGE));
                } else if (bean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1) {
                    this.adapter.addData(new NewestDynamicEntity(bean.getData().get(i), NewestDynamicEntity.TYPE_ONE_IMAGE));
                } else if (bean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2) {
                    this.adapter.addData(new NewestDynamicEntity(bean.getData().get(i), NewestDynamicEntity.TYPE_VIDEO));
                }

            }
            this.adapter.notifyDataSetChanged();
        } else {
            // A null data list on page 0 means nothing to show; on a later page it means the end
            // has been reached.
            adapter.notifyDataSetChanged();
            if (this.pageIndex == 0) {
                showToast("暂无数据");
            } else {
                showToast(this.getActivity().getString(R.string.loading_end));
            }

        }
    }

    public final void bindAdapterListeners() {
        // Child views must be registered with addChildClickViewIds, or their clicks never reach
        // onItemChildClick.
        this.adapter.setOnItemClickListener(this::openDetail);
        this.adapter.addChildClickViewIds(R.id.ll_discover_praise);
        this.adapter.addChildClickViewIds(R.id.ll_discover_report);
        this.adapter.addChildClickViewIds(R.id.iv_discover_msg);
        this.adapter.addChildClickViewIds(R.id.iv_discover_delete);
        this.adapter.addChildClickViewIds(R.id.discover_head);
        this.adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    public void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }

    /**
     * Does not open when checkNetworkState returns true; the dialog cannot be closed by touching
     * outside but can be cancelled.
     */
    public void showConfirmDialog() {
        if (checkNetworkState()) {
            return;
        }
        confirmDialog = new DeleteDynamicDialog(requireActivity());
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setDialogListener(this);
        confirmDialog.setCancelable(true);
        confirmDialog.show();
    }

    public void onDeleteSuccess(BaseResponseBean response) {
        // Removes the row stored when the delete icon was tapped.
        adapter.removeAt(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    public void onGreetingsToggled(GreetingsBean response) {
        // Flips the greeting flag of the row stored at click time and rebuilds it with its item
        // type, so the next tap on the message icon takes the greeted path.
        BbsNewestDynamicBean.DataDTO data = adapter.getItem(selectedPosition).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(selectedPosition).getDataDTO().getBbs();
        data.setGreetings(!data.isGreetings());
        adapter.setData(selectedPosition, new NewestDynamicEntity(data, adapter.getItem(selectedPosition).getItemType()));
        adapter.notifyItemChanged(selectedPosition);
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        this.binding.discoverRv.setLayoutManager(manager);
        ((SimpleItemAnimator) Objects.requireNonNull(this.binding.discoverRv.getItemAnimator())).setSupportsChangeAnimations(false);
        // Must run before bindAdapterListeners, which sets listeners on this adapter.
        adapter = new DiscoverNormalAdapter(requireActivity());
        this.binding.discoverRv.setAdapter(adapter);
    }


    public final void initBanner() {
        // Each banner item loads its imageRes through Glide, and the banner is tied to the
        // lifecycle of the context field cast to LifecycleOwner.
        binding.banner.setAdapter(new BannerImageAdapter<DiscoverBannerBean>(DiscoverBannerBean.getDicoverData()) {
            @Override
            public void onBindView(BannerImageHolder holder, DiscoverBannerBean data, int position, int size) {
                Glide.with(holder.imageView).load(data.imageRes).into(holder.imageView);
            }
        }).addBannerLifecycleObserver((LifecycleOwner) context).setIntercept(false).setBannerRound(10f).setIndicator(new RoundLinesIndicator(context)).setOnBannerListener(new OnBannerListener<DiscoverBannerBean>() {
            @Override
            public void OnBannerClick(DiscoverBannerBean data, int position) {
                openBanner(data, position);
            }

            // Opens the item's link in ShowHtmlActivity with its title.
            public void openBanner(DiscoverBannerBean discoverBannerBean, int position) {
                Intent intent = new Intent(context, ShowHtmlActivity.class);
                intent.putExtra("strHtml", discoverBannerBean.getLinkUrl());
                intent.putExtra("title", discoverBannerBean.getTitle());
                context.startActivity(intent);
            }

        });
    }


    /**
     * Can be dismissed by touching outside; its listener is this fragment, so onPersonalToAuth
     * handles the confirm.
     */
    public void showAuthDialog() {
        authDialog = new PersonalNotAuthDialog(requireActivity());
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public final void showToast(String message) {
        // Skips the toast once the fragment is no longer added, so late results do nothing; the
        // application context is used.
        if (isAdded()) {
            ToastUtil.show(MyApplication.getInstance(), message);
        }
    }

    public void dismissAuthDialog() {
        authDialog.dismiss();
    }

    /**
     * Same flip as the praise event: the stored row's flag is toggled and its vote count moves by
     * one in the flag's new direction.
     */
    public void onPraiseToggled(BaseResponseBean response) {
        BbsNewestDynamicBean.DataDTO data = adapter.getItem(selectedPosition).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(selectedPosition).getDataDTO().getBbs();
        data.setPraiseFlag(!data.isPraiseFlag());
        bbs.setVoteCount(!data.isPraiseFlag() ? bbs.getVoteCount() - 1 : bbs.getVoteCount() + 1);
        adapter.setData(selectedPosition, new NewestDynamicEntity(data, adapter.getItem(selectedPosition).getItemType()));
        adapter.notifyItemChanged(selectedPosition);
    }

    public void postError(String throwable) {
        if (isAdded()) {
            // Switches to the UI thread, so this can be called from a background thread, and does
            // nothing once the fragment has been removed.
            requireActivity().runOnUiThread(() -> showErrorState(throwable));
        }
    }

    public final void initRefreshLayout() {
        SmartRefreshLayout smart = binding.refreshLayout;
        smart.setRefreshHeader(new ClassicsHeader(requireActivity()));
        smart.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down reloads from page 0, and pull-up requests the next page.
        smart.setOnRefreshListener(layout -> onRefresh(layout));
        smart.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }


    public void onUnverifiedResult(UnverifiedAstrictBean response) {
        // A null data field is ignored. When sending is allowed, the stored row is greeted or
        // opened in chat as in onItemChildClick; otherwise the authentication dialog is shown.
        if (response.getData() != null) {
            if (response.getData().isSendFlag()) {
                if (!adapter.getData().get(selectedPosition).getDataDTO().isGreetings()) {
                    presenter.fetchGreetings(SharedUtil.getToken(), adapter.getData().get(selectedPosition).getDataDTO().getBbs().getUserId());
                } else {
                    ChatActivity.startChatActivity(requireActivity(), adapter.getData().get(selectedPosition).getDataDTO().getHxId(), 1);
                }
            } else {
                showAuthDialog();
            }
        }
    }

    public void reponseError(String message) {
        showToast(message);
    }

    @Override
    public void onDeleteDynamicSure() {
        dismissConfirmDialog();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with EventBus.getDefault().unregister(this) in onDetach, so each attach is matched once.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Retry from the error panel: the loading animation is shown again and page 0 is
        // requested.
        if (viewId == R.id.rl_data_error_recommend) {
            binding.rlDataErrorRecommend.setVisibility(View.GONE);
            binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
            ((AnimationDrawable) binding.imageWaitingIcon.getBackground()).start();
            pageIndex = 0;
            presenter.fetchBbsNewestDynamic(SharedUtil.getToken(), pageIndex, 20);
        } else if (viewId == R.id.dis_btn) {
            // Stops before opening the release screen when checkNetworkState returns true.
            if (checkNetworkState()) {
                return;
            }
            DiscoverReleaseNormalActivity.start(view.getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscoverNormalBinding.inflate(inflater, container, false);
        binding.disBtn.setOnClickListener(this);
        // Throws NumberFormatException if the stored user id or sex is not a whole number.
        this.userIdI = Integer.parseInt(SharedUtil.getUserId());
        this.sex = Integer.parseInt(SharedUtil.getSex());
        initRecyclerView();
        bindAdapterListeners();
        initRefreshLayout();
        // Every new view starts at page 0 with the waiting animation running until
        // onDynamicsLoaded or showErrorState hides it.
        pageIndex = 0;
        binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
        ((AnimationDrawable) binding.imageWaitingIcon.getBackground()).start();
        presenter.fetchBbsNewestDynamic(SharedUtil.getToken(), pageIndex, 20);
        binding.rlDataErrorRecommend.setOnClickListener(this);
        initBanner();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    @Override
    public void onDeleteDynamicCancel() {
        dismissConfirmDialog();
        // Closes the dialog and asks the presenter to remove the stored row's post; the row leaves
        // the list in onDeleteSuccess.
        presenter.removeDynamic(SharedUtil.getToken(), "" + adapter.getItem(selectedPosition).getDataDTO().getBbs().getBbsId());
    }

    @Override
    public void onPersonalToAuth() {
        // Starts the authentication center and then closes the dialog.
        Intent intent = new Intent(this.requireActivity(), AuthenticationCenterNormalActivity.class);
        requireActivity().startActivity(intent);
        dismissAuthDialog();
    }
}
