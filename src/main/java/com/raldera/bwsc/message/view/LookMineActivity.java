/*
 * Lists the users who viewed the current user's profile, with pull-to-refresh and page-by-page
 * loading. initData builds the list, the refresh layout and two styled tip texts, then requests
 * page 0. onResume requests page 0 again each time the screen returns to the foreground. Each
 * request goes through the presenter with the ID from SharedUtil.getLoginId. Results arrive in
 * onDataLoaded, which replaces the list on page 0 and appends otherwise. The shared pageIndex
 * field links these steps: refresh resets it to 0, and load-more raises it before requesting.
 */
package com.raldera.bwsc.message.view;

import com.raldera.bwsc.R;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.SelectReadMyBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.presenter.LookMinePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.message.adapter.LookMineAdapter;
import com.raldera.bwsc.databinding.ActivityLookMineNormalBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 谁看过我页面的 Activity。
 * 展示查看过当前用户个人主页的访客列表，支持下拉刷新和上拉加载。
 */
public class LookMineActivity extends BaseNormalActivity<LookMinePresenter> {

    public static final Logger LOG = LoggerFactory.getLogger(LookMineActivity.class);

    /**
     * Account value from SharedUtil, loaded in initData alongside ownUserId.
     */
    public String ownAccount;
    /** 请求访客列表时使用的当前用户标识。 */
    public String ownUserId;
    /** 访客列表适配器。 */
    public LookMineAdapter adapter;
    /** 访客列表数据源。 */
    public final List<SelectReadMyBean.DataDTO> items = new ArrayList<>();
    /** 谁看过我页面布局视图绑定。 */
    public ActivityLookMineNormalBinding binding;
    /** 每页加载条数，固定为10。 */
    public final int pageSize = 10;
    /** 当前页码索引（从0开始，上拉加载时递增）。 */
    public int pageIndex = 0;

    @Override
    public void releaseResources() {

    }

    @Override
    public View createContentView() {
        binding = ActivityLookMineNormalBinding.inflate(getLayoutInflater());
        binding.officialNewsTop.icBack.setOnClickListener(this);
        binding.rlLookBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.officialNewsTop.tvOneTitle.setText("谁看过我");
        // The list request uses this login ID, not the account value read next.
        ownUserId = SharedUtil.getLoginId();

        ownAccount = SharedUtil.getAccount();

        initAdapter();
        setItemClickListener();
        initRefreshLayout();

        // 设置部分文字颜色
        String visitorTip = "哇~有3人默默关注我，对我感兴趣！";
        // The span covers offsets 3 to 4, which is the single character "3" in the tip. The
        // exclusive-exclusive flag keeps the span from growing when text is inserted at its edges.
        SpannableString visitorTipSpan = new SpannableString(visitorTip);
        // This ClickableSpan has an empty onClick and serves only to draw its text red without an
        // underline. LinkMovementMethod is set so that spans receive touch handling.
        ClickableSpan countSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(false);
            }
        };
        visitorTipSpan.setSpan(countSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLookTip1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip1.setText(visitorTipSpan);

        String familyTarget = "开通【会员】查看所有访客信息";
        SpannableString spannableString = new SpannableString(familyTarget);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F4B964"));
                ds.setUnderlineText(false);
            }
        };
        // Offsets 2 to 6 cover "【会员】", both brackets included, drawn in gold with no underline.
        spannableString.setSpan(clickableSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLookTip2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip2.setText(spannableString);

        // The non-member panel is hidden and the list is shown unconditionally before the first
        // request.
        binding.llLookNotVip.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        LOG.error("{-------}是会员了  ");
        // Resetting to 0 makes onDataLoaded clear the list before adding the first page.
        pageIndex = 0;
        presenter.fetchViewedMeList(ownUserId, pageIndex, pageSize);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        }



    }
    /**
     * 处理服务端错误响应。
     *
     * @param errorMsg 错误信息
     */
    public void reponseError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * 加载访客列表数据。
     * 首次加载（pageIndex=0）会清空原有数据；后续加载追加数据。
     *
     * @param responseBean 访客列表响应体
     */
    public void onDataLoaded(SelectReadMyBean responseBean) {

        // On page 0 the list is cleared before adding, so a refresh replaces the content. Later
        // pages append, so after three full pages items holds 30 entries. When the data list is
        // null, the page-0 clear still happens and nothing is added.
        if (pageIndex == 0) {
            items.clear();
        }

        if (responseBean.getData() != null) {
            if (responseBean.getData().size() > 0) {
                items.addAll(responseBean.getData());
            }
            adapter.notifyDataSetChanged();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化 Adapter，创建 LinearLayoutManager 和 LookMineAdapter。
     */
    public final void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.mineRv.setLayoutManager(layoutManager);
        // The adapter is given the items list itself, so onDataLoaded changes it in place and then
        // only needs notifyDataSetChanged.
        adapter = new LookMineAdapter(context, R.layout.item_look_mine, items);
        binding.mineRv.setAdapter(adapter);
    }

    @Override
    public LookMinePresenter createPresenter() {
        return new LookMinePresenter();
    }
    /**
     * 注册 Item 点击监听器，点击跳转到对方的个人主页。
     */
    public final void setItemClickListener() {

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (HelperUtils.isNotFastClick()) {
                Intent intent = new Intent(context, PersonalCenterNormalActivity.class);
                // The position indexes the adapter's current data, which is the items list filled
                // by onDataLoaded.
                intent.putExtra("userId", "" + adapter.getData().get(position).getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });
    }
    /**
     * 初始化 SmartRefreshLayout 刷新和加载组件。
     * 设置经典头部、球形脉冲底部，以及下拉刷新和上拉加载的回调。
     */
    public final void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // 下拉刷新
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }
    /**
     * 下拉刷新回调，重置页码并重新加载数据。
     *
     * @param refreshLayout 刷新回调
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(1000) closes the header after one second, whether or not the response has
        // arrived.
        pageIndex = 0;
        presenter.fetchViewedMeList(ownUserId, pageIndex, pageSize);
        refreshLayout.finishRefresh(1000);
    }
    /**
     * 上拉加载更多回调，加载下一页数据。
     *
     * @param refreshLayout 刷新回调
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex is raised before the request, so the second pull asks for index 2.
        // reponseError in this class only shows a toast and leaves pageIndex unchanged.
        pageIndex += 1;
        presenter.fetchViewedMeList(ownUserId, pageIndex, pageSize);
        refreshLayout.finishLoadMore(1000);
    }
    /**
     * 显示一条短提示 Toast。
     *
     * @param message 提示文本
     */
    public final void showToast(String message) {
        ToastUtil.show(context, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground resets to page 0, so the list reloads from the first page
        // and replaces any later pages already loaded.
        binding.llLookNotVip.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);

        LOG.error("{-------}是会员了  ");
        pageIndex = 0;
        presenter.fetchViewedMeList(ownUserId, pageIndex, pageSize);

    }

}
