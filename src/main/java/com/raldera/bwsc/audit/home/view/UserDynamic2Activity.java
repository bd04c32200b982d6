/*
 * Lists one user's posts in pages of 10, with the user's id and name taken from the launching
 * intent. Refresh and load-more drive pageNum the same way in request and response, and
 * findUserDynamicResponse picks each row's view type from the post's card flag and photos. Row
 * taps open the post detail and pass the row position. Child taps can like, report or delete a
 * post; liking and deleting record clickPos, which praiseResponse, deleteDynamicResponse and the
 * delete dialog callbacks later read. EventBus is registered in initData and unregistered in
 * releaseResources, so UserDynamicEvent from the detail screen can toggle a like or remove a row
 * by position.
 */
package com.raldera.bwsc.audit.home.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.discover.view.DynamicDetail2Activity;
import com.raldera.bwsc.audit.home.persenter.UserDynamic2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.NewestDynamicEntity;
import com.raldera.bwsc.databinding.ActivityUserDynamicBinding;
import com.raldera.bwsc.discover.adapter.DiscoverAdapter;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.event.UserDynamicEvent;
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

public class UserDynamic2Activity extends BaseActivity<UserDynamic2Presenter> implements DeleteDynamicDialog.OnStateClickListener {
    private static final Logger log = LoggerFactory.getLogger(UserDynamic2Activity.class);
    private ActivityUserDynamicBinding binding;

    /**
     * userId is the user whose posts are shown. mUserId is the signed-in user's id parsed from
     * storage.
     */
    private int userId, mUserId, mGender;

    private String access_token;
    private int pageNum = 0;
    private DiscoverAdapter adapter;
    /**
     * The row of the pending like or delete. A second tap before the response arrives changes
     * which row the response updates.
     */
    private int clickPos;
    private DeleteDynamicDialog deleteDynamicDialog;

    @Override
    public View createContentView() {
        binding = ActivityUserDynamicBinding.inflate(getLayoutInflater());

        // The activity itself handles the back button, in onClick.
        binding.userDynamicTop.oneTitleReturn.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Registered here so the like/delete events from the post detail reach Event below.
        EventBus.getDefault().register(this);
        access_token = SharedUtil.getAccessToken();
        // The intent must carry "userId" as a decimal string, or parseInt throws. The stored user
        // id and gender must parse the same way.
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        String userName = getIntent().getStringExtra("userName");
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());

        binding.userDynamicTop.tvOneTitle.setText(userName + "的动态");

        pageNum = 0;
        // This request is sent before initAdapter. findUserDynamicResponse uses adapter, so this
        // order depends on the response arriving after initData returns.
        mPresenter.findUserDynamic(access_token, userId, pageNum, 10);

        initAdapter();
        setSmartRefresh();
        clickListener();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        binding.userDynamicRv.setLayoutManager(manager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.userDynamicRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverAdapter(mContext);
        binding.userDynamicRv.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts at page 0 so the response replaces the list. The header closes
            // after 1000 ms regardless of the response.
            pageNum = 0;
            mPresenter.findUserDynamic(access_token, userId, pageNum, 10);

            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // pageNum advances before the request. The response sees a nonzero page and appends.
            pageNum++;
            mPresenter.findUserDynamic(access_token, userId, pageNum, 10);
            refreshlayout.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, DynamicDetail2Activity.class);
            intent.putExtra("bbsId", "" + adapter.getItem(position).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "userDynamic");
            // The position is sent as a string. The detail screen's UserDynamicEvent later carries
            // a pos that Event uses directly as an adapter index.
            intent.putExtra("position", "" + position);
            startActivity(intent);
        });

        adapter.addChildClickViewIds(R.id.ll_discover_praise);
        adapter.addChildClickViewIds(R.id.ll_discover_report);
        adapter.addChildClickViewIds(R.id.iv_discover_msg);
        adapter.addChildClickViewIds(R.id.iv_discover_delete);
        adapter.addChildClickViewIds(R.id.discover_head);
        adapter.setOnItemChildClickListener((quickAdapter, view, clickPos) -> {
            // The post is looked up for every registered child view, before the branch on view id.
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getData().get(clickPos).getDataDTO().getBbs();

            if (view.getId() == R.id.ll_discover_praise) {
                // The row is remembered so praiseResponse can update it when the server answers.
                this.clickPos = clickPos;
                mPresenter.dynamicPraise(access_token, bbs.getBbsId());
            }

            if (view.getId() == R.id.ll_discover_report) {
                Intent intent = new Intent(mContext, ReportOtherActivity.class);
                // The report screen receives type "2" and the post id as informedId.
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbs.getBbsId());
                startActivity(intent);
            }

            if (view.getId() == R.id.iv_discover_msg) {
            }

            if (view.getId() == R.id.iv_discover_delete) {
                // The row is remembered for the delete dialog callbacks and deleteDynamicResponse.
                this.clickPos = clickPos;
                deleteDynamicDialogShow();
            }

            if (view.getId() == R.id.discover_head) {
            }
        });
    }

    @Override
    public UserDynamic2Presenter createPresenter() {
        return new UserDynamic2Presenter();
    }

    @Override
    public void releaseResources() {
        // Pairs with the register call in initData, so events stop once resources are released.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reponseError(String e) {
        myToast(e);
    }

    private void myToast(String toast) {
        ToastUtil.showShort(mContext, toast);
    }

    public void deleteDynamicDialogShow() {
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        // Touching outside does not close the dialog, but back does, because setCancelable is
        // true.
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        deleteDynamicDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            this.finish();
        }
    }

    public void findUserDynamicResponse(BbsNewestDynamicBean bbsNewestDynamicBean) {
        // Page 0 starts from an empty list. Later pages append to it.
        if (pageNum == 0) adapter.setNewInstance(new ArrayList<>());

        if (bbsNewestDynamicBean.getData() != null) {
            for (int i = 0; i < bbsNewestDynamicBean.getData().size(); i++) {
                // Card flag 1 or 2 gives a signature row. Otherwise no photo list gives a no-image
                // row, and more than one photo gives a multi-image row. A single attachment gives
                // a one-image row for accessory type 1 or a video row for type 2; any other type
                // adds no row.
                if (bbsNewestDynamicBean.getData().get(i).getBbs().getCardFlag() == 2) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE));
                } else if (bbsNewestDynamicBean.getData().get(i).getBbs().getCardFlag() == 1) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto() == null) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_NO_IMAGE));
                } else if (bbsNewestDynamicBean.getData().get(i).getPhoto().size() > 1) {
                    adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_MORE_IMAGE));
                } else {
                    if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1)
                        adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_ONE_IMAGE));
                    else if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2)
                        adapter.addData(new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_VIDEO));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // With no data, page 0 shows a no-data message and later pages show the no-more
            // string.
            if (pageNum == 0) myToast("暂无数据");
            else myToast(getString(R.string.discover_no_more));
        }
    }

    public void praiseResponse(BaseResponseBean baseResponseBean) {
        // The row is taken from clickPos, as set by the like tap.
        BbsNewestDynamicBean.DataDTO newestDynamicDataBean = adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(clickPos).getDataDTO().getBbs();

        // The flag is toggled first and the count follows its new value. For example, flag false
        // with 5 votes becomes flag true with 6, and toggling again returns to 5.
        newestDynamicDataBean.setPraiseFlag(!newestDynamicDataBean.isPraiseFlag());
        bbsDTO.setVoteCount(
                !newestDynamicDataBean.isPraiseFlag() ?
                        bbsDTO.getVoteCount() - 1 : bbsDTO.getVoteCount() + 1);

        // The entity is rebuilt with its old item type so the row keeps its layout.
        adapter.setData(clickPos, new NewestDynamicEntity(newestDynamicDataBean, adapter.getItem(clickPos).getItemType()));
        adapter.notifyItemChanged(clickPos);
    }

    public void deleteDynamicResponse(BaseResponseBean baseResponseBean) {
        // Removes the row recorded in clickPos.
        adapter.removeAt(clickPos);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final UserDynamicEvent event) {
        log.error("-------详情页操作-----刷新-----------");
        int pos = event.getPos();
        if (event.getType() == 1) {
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(pos).getDataDTO().getBbs();

            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbsDTO.setVoteCount(
                    !dataDTO.isPraiseFlag() ?
                            bbsDTO.getVoteCount() - 1 : bbsDTO.getVoteCount() + 1);

            adapter.setData(pos, new NewestDynamicEntity(dataDTO, adapter.getItem(pos).getItemType()));
            adapter.notifyItemChanged(pos);
        } else {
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
        // The deletion request uses the post in the clickPos row. Its result reaches
        // deleteDynamicResponse, which removes that same row.
        mPresenter.deleteDynamic(access_token, "" + adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId());
    }
}
