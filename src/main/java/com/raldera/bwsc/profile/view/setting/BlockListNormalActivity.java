/*
 * Shows a paged list of blocked users with pull-to-refresh and load-more. Pages hold 10 entries
 * and are tracked by pageNum. A refresh or an unban resets pageNum to 0, and load-more increments
 * it. blockListResponse replaces the list on page 0 and appends on any later page. Each row can
 * lift the block, which reloads the first page, or open that user's profile page.
 */
package com.raldera.bwsc.profile.view.setting;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.databinding.ActivityBlockListNormalBinding;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.profile.adapter.BlockListAdapter;
import com.raldera.bwsc.profile.presenter.normal.BlockListNormalPresenter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**封禁用户列表*/
public class BlockListNormalActivity extends BaseNormalActivity<BlockListNormalPresenter> {

    private  ActivityBlockListNormalBinding binding;

    /**
     * The same list instance is given to the adapter, so changes here show after
     * notifyDataSetChanged, and an adapter position indexes this list directly.
     */
    private final List<BlockListBean.DataDTO> list=new ArrayList<>();
    private BlockListAdapter adapter;
    /**
     * Zero-based page index sent with each request. blockListResponse reads it to decide between
     * replacing and appending.
     */
    private Integer pageNum=0;
    private String access_token;


    @Override
    public View createContentView() {
        binding=ActivityBlockListNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        access_token= SharedUtil.getAccessToken();
        binding.blockListTop.tvOneTitle.setText(getString(R.string.block_list));
        binding.blockListTop.icBack.setOnClickListener(v -> finish());

        pageNum=0;
        // Loads the first page of 10. blockListResponse uses the adapter, so initAdapter must have
        // run before that callback.
        mPresenter.getBlockList(access_token,pageNum,10);

        initAdapter();
        ClickListener();
        setSmartRefresh();
    }

    private void initAdapter() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        binding.blockListRv.setLayoutManager(layoutManager);
        adapter=new BlockListAdapter(mContext, R.layout.item_block_list_normal,list);
        binding.blockListRv.setAdapter(adapter);
    }
    private void ClickListener() {
        // Child views must be registered here for the item-child click listener to receive their
        // clicks.
        adapter.addChildClickViewIds(R.id.item_block_cancel);
        adapter.addChildClickViewIds(R.id.item_block_head);

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {

            if(view.getId()== R.id.item_block_cancel){
                //解除封禁
                mPresenter.cancelBanned(access_token,list.get(position).getUserId());
            }
            if (view.getId()== R.id.item_block_head){
                // isNotFastClick guards against rapid repeated taps opening the profile page more
                // than once.
                if (HelperUtils.isNotFastClick()) {
                    Intent intent;
                    // Chooses the profile screen by the stored audit mode: only the exact value
                    // "normalMode" selects PersonalCenterNormalActivity.
                    if (SharedUtil.getAuditmode().equals("normalMode")) {
                        intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                    } else {
                        intent = new Intent(mContext, PersonalCenter2Activity.class);
                    }

                    // The user id is sent as a string extra.
                    intent.putExtra("userId", "" + list.get(position).getUserId());
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                }

            }
        });

    }
    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout=binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        refreshLayout.setOnRefreshListener(layout -> {
            // A pull-down refresh starts again from page 0, so the response replaces the list.
            pageNum=0;
            mPresenter.getBlockList(access_token,pageNum,10);
            // The header is closed after 1000 ms, whether or not the request has answered.
            layout.finishRefresh(1000);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page index moves ahead before the request, and it does so even when the previous
            // page came back empty.
            pageNum++;
            mPresenter.getBlockList(access_token,pageNum,10);
            layout.finishLoadMore(1000);
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.ic_back){
            finish();
        }
    }

    @Override
    public BlockListNormalPresenter createPresenter() {
        return new BlockListNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    public void myToast(String msg){
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void reponseError(String message) {
    }
    /**
     * Called with one page of blocked users; null data leaves the list untouched.
     */
    public void blockListResponse(BlockListBean bean){
        if (bean.getData()!=null){
            // Page 0 replaces the current rows; later pages are appended after them.
            if (pageNum==0){
                list.clear();
            }
            if (bean.getData().size()>0){
                list.addAll(bean.getData());
            }else {
                // An empty page shows the no-more toast instead of adding rows.
                myToast(getString(R.string.discover_no_more));
            }

            adapter.notifyDataSetChanged();
        }

    }
    public void cancelBannedResponse(BaseResponseBean bean){
       // After a block is lifted, the list is reloaded from page 0 so the removed user drops out.
       pageNum=0;
       mPresenter.getBlockList(access_token,pageNum,10);
    }
}
