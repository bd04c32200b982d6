/*
 * Shows a paged, pull-to-refresh feed of the newest posts and routes taps on each card to like,
 * report, greet or chat, delete and profile actions. Network calls go through the presenter, which
 * calls back into the public response methods. Those callbacks act on the row stored in clickPos
 * by the most recent child click. pageNum holds the paging state: page 0 clears and rebuilds the
 * list, and higher pages append to it. Like and delete changes that arrive as NewestDynamicEvent
 * on the main thread are applied by adapter position while the fragment is registered, from
 * onAttach to onDetach.
 */
package com.raldera.bwsc.audit.discover.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.discover.persenter.Discover2Presenter;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.NewestDynamicEntity;
import com.raldera.bwsc.databinding.FragmentDiscoverBinding;
import com.raldera.bwsc.discover.adapter.DiscoverAdapter;
import com.raldera.bwsc.discover.view.DiscoverReleaseActivity;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.event.NewestDynamicEvent;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Discover2Fragment extends BaseFragment<Discover2Presenter> implements DeleteDynamicDialog.OnStateClickListener {

    private static final Logger log = LoggerFactory.getLogger(Discover2Fragment.class);
    private FragmentDiscoverBinding binding;
    private DiscoverAdapter adapter;
    private String access_token;
    private Integer mUserId;
    /**
     * Zero-based page index sent with a page size of 20. A value of 0 also makes
     * bbsNewestDynamicResponse clear the list before adding rows.
     */
    private int pageNum = 0;
    private DeleteDynamicDialog deleteDynamicDialog;
    /**
     * Adapter index of the row whose child view was tapped last. The praise, greeting and delete
     * callbacks read it, so it must be set before the presenter call that leads to them.
     */
    private int clickPos;
    private int mGender;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach. EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay on matching lifecycle callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // Integer.parseInt throws NumberFormatException if the stored id or gender is missing or
        // not numeric.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());
        binding.disBtn.setOnClickListener(view -> startActivity(new Intent(requireActivity(), DiscoverReleaseActivity.class)));
        // initAdapter must run before clickListener, because clickListener attaches its listeners
        // to the adapter that initAdapter creates.
        initAdapter();
        clickListener();
        setSmartRefresh();
        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.discoverRv.setLayoutManager(manager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.discoverRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverAdapter(requireActivity());
        binding.discoverRv.setAdapter(adapter);
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), DynamicDetail2Activity.class);
            // The id and position travel as strings made by concatenating with an empty string.
            intent.putExtra("bbsId", "" + this.adapter.getItem(position).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "newest");
            intent.putExtra("position", "" + position);
            startActivity(intent);
        });
        adapter.addChildClickViewIds(R.id.ll_discover_praise);
        adapter.addChildClickViewIds(R.id.ll_discover_report);
        adapter.addChildClickViewIds(R.id.iv_discover_msg);
        adapter.addChildClickViewIds(R.id.iv_discover_delete);
        adapter.addChildClickViewIds(R.id.discover_head);
        // The lambda's clickPos shadows the field. It is copied into this.clickPos first so the
        // asynchronous responses can find the row later.
        adapter.setOnItemChildClickListener((adapter, view, clickPos) -> {
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = this.adapter.getData().get(clickPos).getDataDTO().getBbs();
            this.clickPos = clickPos;
            if (view.getId() == R.id.ll_discover_praise) {

                // 点赞
                mPresenter.dynamicPraise(access_token, bbs.getBbsId());

            }
            if (view.getId() == R.id.ll_discover_report) {
                Intent intent = new Intent(getActivity(), ReportOtherActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbs.getBbsId());
                startActivity(intent);
            }
            if (view.getId() == R.id.iv_discover_msg) {

                // 打招呼
                if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                    mPresenter.homeGreetings(access_token, this.adapter.getData().get(clickPos).getDataDTO().getBbs().getUserId());
                } else {
                    Chat2Activity.StartActivity(requireActivity(), this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);

                }

            }
            if (view.getId() == R.id.iv_discover_delete) {
                // 删除Dialog
                deleteDynamicDialogShow();

            }
            if (view.getId() == R.id.discover_head) {

                Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + this.adapter.getItem(clickPos).getDataDTO().getBbs().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);

            }

        });

    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh restarts at page 0, so the response replaces the list. The spinner closes after
        // a fixed 1000 ms whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(layout -> {    //刷新
            pageNum = 0;
            mPresenter.bbsNewestDynamic(access_token, pageNum, 20);
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {    //加载
            // Load-more advances the page before requesting it. Pages 0 and 1 already loaded lead
            // to a request for page 2, whose rows are appended.
            pageNum++;
            mPresenter.bbsNewestDynamic(access_token, pageNum, 20);
            layout.finishLoadMore(1000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 0, so the list is rebuilt after returning from the detail,
        // release or profile screens.
        pageNum = 0;
        mPresenter.bbsNewestDynamic(access_token, pageNum, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public Discover2Presenter createPresenter() {
        return new Discover2Presenter();
    }


    public void reponseError(String errorInfo) {
        myToast(errorInfo);
    }


    private void myToast(String error) {
        // getActivity is null once the fragment is detached, so the toast is skipped unless the
        // fragment is added.
        if (isAdded()) {
            ToastUtil.showShort(getActivity().getApplicationContext(), error);
        }
    }

    public void deleteDynamicDialogShow() {
        deleteDynamicDialog = new DeleteDynamicDialog(requireActivity());
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        deleteDynamicDialog.dismiss();
    }

    public void bbsNewestDynamicResponse(BbsNewestDynamicBean bbsNewestDynamicBean) {
        // Page 0 means refresh or resume, so the old rows are dropped before the new ones are
        // added.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (bbsNewestDynamicBean.getData() != null) {
            for (int i = 0; i < bbsNewestDynamicBean.getData().size(); i++) {
                // Card flags 1 and 2 both use the signature layout. Otherwise the photo list
                // decides: none gives text-only, more than one gives multi-image, and one entry is
                // split by its attachment type, with type 1 an image and type 2 a video. A single
                // attachment of any other type adds no row.
                if (bbsNewestDynamicBean.getData().get(i).getBbs().getCardFlag() == 2) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE));
                } else if (bbsNewestDynamicBean.getData().get(i).getBbs().getCardFlag() == 1) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto() == null || bbsNewestDynamicBean.getData().get(i).getPhoto().isEmpty()) {
                    // 纯文字
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_NO_IMAGE));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto().size() > 1) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_MORE_IMAGE));
                } else {
                    // item type depends on the attachment type of the single entry
                    if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1) {
                        adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_ONE_IMAGE));
                    } else if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2) {
                        adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_VIDEO));

                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // Null data on page 0 shows the no-data toast. On a later page it shows the no-more
            // string, and getString is guarded because it needs an attached fragment.
            if (pageNum == 0) {
                myToast("暂无数据");
            } else if (isAdded()) {
                myToast(getString(R.string.discover_no_more));
            }
        }

    }

    public void praiseResponse(BaseResponseBean baseResponseBean) {
        // Toggles the like on the tapped row and adjusts its count to match. For example, a count
        // of 5 with the flag false becomes true and 6, and the row is then rebound in place.
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(clickPos).getDataDTO().getBbs();
        dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
        bbs.setVoteCount(dataDTO.isPraiseFlag() ? bbs.getVoteCount() + 1 : bbs.getVoteCount() - 1);
        adapter.setData(clickPos, new NewestDynamicEntity(dataDTO, adapter.getItem(clickPos).getItemType()));
        adapter.notifyItemChanged(clickPos);
    }

    public void deleteDynamicResponse(BaseResponseBean baseResponseBean) {
        // The row removed is the one stored when the delete icon was tapped.
        adapter.removeAt(clickPos);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewestDynamicEvent Event) {
        int pos = Event.getPos();
        // Type 1 toggles the like at the event's position in the same way as praiseResponse, and
        // any other type removes that row. The position is used directly as an adapter index.
        if (Event.getType() == 1) {
            // 点赞
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(pos).getDataDTO().getBbs();
            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbs.setVoteCount(dataDTO.isPraiseFlag() ? bbs.getVoteCount() + 1 : bbs.getVoteCount() - 1);
            adapter.setData(pos, new NewestDynamicEntity(dataDTO, adapter.getItem(pos).getItemType()));
            adapter.notifyItemChanged(pos);
        } else {
            // 删除
            adapter.removeAt(pos);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDeleteDynamicSure() {

        deleteDynamicDialogCancel();

    }

    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        // The bbsId is read from the row stored in clickPos when the delete dialog was opened.
        mPresenter.deleteDynamic(access_token, adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId() + "");
    }

    public void homeGreetingsResponse(GreetingsBean greetingsBean) {
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(clickPos).getDataDTO().getBbs();
        // Flipping the greeting flag makes the next tap on this card's message icon open chat
        // instead of greeting again.
        dataDTO.setGreetings(!dataDTO.isGreetings());
        adapter.setData(clickPos, new NewestDynamicEntity(dataDTO, adapter.getItem(clickPos).getItemType()));
        adapter.notifyItemChanged(clickPos);
    }


}
