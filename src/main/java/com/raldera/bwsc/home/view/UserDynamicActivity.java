/*
 * Shows one user's posts in a vertical list loaded ten per page, and lets the viewer like, report
 * or delete a post, or open its detail page. UserDynamicPresenter replies through
 * findUserDynamicResponse, praiseResponse and deleteDynamicResponse. pageNum decides whether a
 * response replaces the list or extends it. clickPos records which row a like or delete targets,
 * so the later response updates that row. While the activity is registered with EventBus,
 * UserDynamicEvent posts patch the list from outside.
 */
package com.raldera.bwsc.home.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.NewestDynamicEntity;
import com.raldera.bwsc.databinding.ActivityUserDynamicBinding;
import com.raldera.bwsc.discover.adapter.DiscoverAdapter;
import com.raldera.bwsc.discover.view.DynamicDetailActivity;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.event.UserDynamicEvent;
import com.raldera.bwsc.home.presenter.UserDynamicPresenter;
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

/**
 * - 用户动态
 */
public class UserDynamicActivity extends BaseActivity<UserDynamicPresenter> implements DeleteDynamicDialog.OnStateClickListener {
    private static final Logger log = LoggerFactory.getLogger(UserDynamicActivity.class);
    private DiscoverAdapter adapter;
    /**
     * The value 0 means the first page, and findUserDynamicResponse clears the list only at 0;
     * refresh resets it and load-more increments it.
     */
    private int pageNum = 0;

    private DeleteDynamicDialog deleteDynamicDialog;
    private ActivityUserDynamicBinding binding;

    /**
     * clickPos is set by a like or delete tap, and praiseResponse and deleteDynamicResponse act on
     * whatever row it holds when they run, so a second tap before the first response moves their
     * target.
     */
    private int userId,clickPos;
    private int mUserId,mGender;
    private String access_token;

    @Override
    public View createContentView() {
        binding = ActivityUserDynamicBinding.inflate(getLayoutInflater());
        binding.userDynamicTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void releaseResources() {
        // Pairs with the register call in initData; without it the bus keeps a reference to this
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void initData() {
        // Registered here so the like/delete events from the post detail reach Event below.
        EventBus.getDefault().register(this);
        access_token = SharedUtil.getAccessToken();
        // A null or empty extra leaves userId at 0, and non-numeric text makes parseInt throw.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("userId"))){
            userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        }
        String userName = getIntent().getStringExtra("userName");
        if(!TextUtils.isEmpty(SharedUtil.getUserId())){
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        }
        if(!TextUtils.isEmpty(SharedUtil.getGender())){
            mGender = Integer.parseInt(SharedUtil.getGender());
        }
        // A missing userName extra shows as the text null before the suffix, because of string
        // concatenation.
        binding.userDynamicTop.tvOneTitle.setText(userName+"的动态");
        pageNum = 0;
        mPresenter.findUserDynamic(access_token, userId,pageNum, 10);
        initAdapter();
        setSmartRefresh();
        clickListener();
    }

    @Override
    public UserDynamicPresenter createPresenter() {
        return new UserDynamicPresenter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.userDynamicRv.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.userDynamicRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverAdapter(mContext);
        binding.userDynamicRv.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 0;
            mPresenter.findUserDynamic(access_token, userId,pageNum, 10);
            // The header closes after one second no matter when the response arrives.
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNum++;
            mPresenter.findUserDynamic(access_token,userId, pageNum, 10);
            layout.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, DynamicDetailActivity.class);
            // bbsId and position are sent as strings by concatenating with an empty string. Event
            // later uses event.getPos() as an adapter index, so it reaches this row only if the
            // list has not shifted in between.
            intent.putExtra("bbsId", "" + adapter.getItem(position).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "userDynamic");
            intent.putExtra("position", "" + position);
            startActivity(intent);
        });
        // Only views registered here fire the child click listener below.
        adapter.addChildClickViewIds(R.id.ll_discover_praise);
        adapter.addChildClickViewIds(R.id.ll_discover_report);
        adapter.addChildClickViewIds(R.id.iv_discover_msg);
        adapter.addChildClickViewIds(R.id.iv_discover_delete);
        adapter.addChildClickViewIds(R.id.discover_head);
        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> {
            // Looked up once for every child click, so each branch below works on the post at the
            // tapped position.
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getData().get(position).getDataDTO().getBbs();
            if (v.getId() == R.id.ll_discover_praise) {
                clickPos = position;
                // Only the request is sent here; the shown like state changes later in
                // praiseResponse.
                mPresenter.dynamicPraise(access_token, bbs.getBbsId());
            }
            if (v.getId() == R.id.ll_discover_report) {
                Intent intent = new Intent(mContext, ReportOtherActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbs.getBbsId());
                startActivity(intent);
            }
            if (v.getId() == R.id.iv_discover_msg) {
            }
            if (v.getId() == R.id.iv_discover_delete) {
                clickPos = position;
                deleteDynamicDialogShow();
            }
            if (v.getId() == R.id.discover_head) {
            }
        });
    }

    public void deleteDynamicDialogShow() {
        // A new dialog is built on every tap and replaces the field, so deleteDynamicDialogCancel
        // dismisses the latest one. Touching outside does not close it, but setCancelable(true)
        // still lets the back key do so.
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(UserDynamicActivity.this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        deleteDynamicDialog.dismiss();
    }

    @Override
    public void onDeleteDynamicSure() {
        // Only closes the dialog; this callback sends no request.
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        // Sends the delete request for the post at clickPos; the row itself is removed only in
        // deleteDynamicResponse.
        mPresenter.deleteDynamic(access_token, adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId() + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            finish();
        }
    }

    /**
     * Maps each post to a list item type. cardFlag 1 or 2 gives type 3 whatever the photos are.
     * Otherwise a null or empty photo list gives 0, more than one photo gives 2, and a single photo
     * gives 1 for accessoryType 1 or 4 for accessoryType 2. A single photo with any other
     * accessoryType adds no row.
     */
    public void findUserDynamicResponse(BbsNewestDynamicBean bbsNewestDynamicBean) {
        // Page 0 replaces the list so that a refresh does not append duplicates, while later pages
        // add to it.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        // A non-null but empty list also takes this branch and shows no toast.
        if (bbsNewestDynamicBean.getData() != null) {
           for(int i= 0;i<bbsNewestDynamicBean.getData().size();i++){
               BbsNewestDynamicBean.DataDTO.BbsDTO bbs = bbsNewestDynamicBean.getData().get(i).getBbs();
               if(bbs.getCardFlag() == 2){
                   NewestDynamicEntity newestDynamicEntity = new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE);
                   adapter.addData(newestDynamicEntity);
               }else if(bbs.getCardFlag() == 1){
                   NewestDynamicEntity newestDynamicEntity = new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_SIGNATURE);
                   adapter.addData(newestDynamicEntity);
               }else {
                   if(bbsNewestDynamicBean.getData().get(i).getPhoto() == null || bbsNewestDynamicBean.getData().get(i).getPhoto().isEmpty()){
                       NewestDynamicEntity newestDynamicEntity = new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_NO_IMAGE);
                       adapter.addData(newestDynamicEntity);
                   }else if(bbsNewestDynamicBean.getData().get(i).getPhoto().size() > 1){
                       NewestDynamicEntity newestDynamicEntity = new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_MORE_IMAGE);
                       adapter.addData(newestDynamicEntity);
                   }else{
                       if(bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1){
                           NewestDynamicEntity newestDynamicEntity = new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_ONE_IMAGE);
                           adapter.addData(newestDynamicEntity);
                       }else if (bbsNewestDynamicBean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2){
                           NewestDynamicEntity newestDynamicEntity = new NewestDynamicEntity(bbsNewestDynamicBean.getData().get(i), NewestDynamicEntity.TYPE_VIDEO);
                           adapter.addData(newestDynamicEntity);
                       }
                   }
               }
           }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // Null data on page 0 reports that there is no data, and on later pages it reports
            // that there is nothing more to load.
            if(pageNum == 0){
                myToast("暂无数据");
            }else {
                myToast(getString(R.string.discover_no_more));
            }
        }
    }

    public void praiseResponse(BaseResponseBean baseResponseBean) {
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(clickPos).getDataDTO().getBbs();
        // Toggles instead of reading the response body: with praiseFlag false and voteCount 5, one
        // call gives true and 6, and the next gives false and 5.
        dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
        bbs.setVoteCount(dataDTO.isPraiseFlag() ? bbs.getVoteCount() + 1 : bbs.getVoteCount() - 1);
        // A new entity wraps the same dataDTO and keeps the row's item type, so the row keeps its
        // layout while notifyItemChanged rebinds it.
        adapter.setData(clickPos, new NewestDynamicEntity(dataDTO,adapter.getItem(clickPos).getItemType()));
        adapter.notifyItemChanged(clickPos);
    }

    public void deleteDynamicResponse(BaseResponseBean baseResponseBean) {
        // Rows after clickPos move up by one, so removing index 3 makes the old index 4 the new
        // index 3.
        adapter.removeAt(clickPos);
        adapter.notifyDataSetChanged();
    }

    // 详情页点赞或删除后同步列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserDynamicEvent event) {
        log.error("-------详情页操作-----刷新-----------");
        int pos = event.getPos();
        // Type 1 repeats the praiseResponse toggle on row pos, and any other type removes that row
        // the way deleteDynamicResponse does.
        if (event.getType() == 1) {
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(pos).getDataDTO().getBbs();
            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbs.setVoteCount(dataDTO.isPraiseFlag() ? bbs.getVoteCount() + 1 : bbs.getVoteCount() - 1);
            adapter.setData(pos, new NewestDynamicEntity(dataDTO, adapter.getItem(pos).getItemType()));
            adapter.notifyItemChanged(pos);
        } else {
            adapter.removeAt(pos);
            adapter.notifyDataSetChanged();
        }
    }

}
