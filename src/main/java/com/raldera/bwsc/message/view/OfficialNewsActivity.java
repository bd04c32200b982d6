/*
 * Shows system notifications as a list where page 0 ends at the bottom and each pull-down inserts
 * the next page above it. initData sets up the list and the pull header, then fetches page 0 with
 * the ID from SharedUtil.getLoginId. onDataLoaded turns each record into an entity whose view type
 * comes from its type string, reverses the page, inserts it at the top and scrolls. A tap opens a
 * profile, a full-screen image or video, or the profile editor, depending on the type. pageIndex
 * is shared by the load path and by reponseError, which steps it back after a failure.
 */
package com.raldera.bwsc.message.view;

import com.raldera.bwsc.R;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.NotificationSystemBean;
import com.raldera.bwsc.bean.NotificationSystemEntity;
import com.raldera.bwsc.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.presenter.OfficialNewsPresenter;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.raldera.bwsc.utils.HelperUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.message.adapter.OfficialNewsAdapter;
import com.raldera.bwsc.databinding.ActivityOfficialNewsNormalBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 官方通知页面的 Activity。
 * 展示系统推送的消息通知列表，支持下拉加载更多历史消息。
 */
public class OfficialNewsActivity extends BaseNormalActivity<OfficialNewsPresenter> {

    public static final Logger LOG = LoggerFactory.getLogger(OfficialNewsActivity.class);

    /** 系统通知列表适配器。 */
    public OfficialNewsAdapter adapter;
    /** 通知页面布局视图绑定。 */
    public ActivityOfficialNewsNormalBinding binding;
    /** 每页加载条数，固定为10。 */
    public final int pageSize = 10;
    /** 当前页码索引（从0开始，下拉加载时递增）。 */
    public int pageIndex = 0;
    /** 请求通知列表时使用的当前用户标识。 */
    public String accessToken;

    @Override
    public void releaseResources() {

    }

    @Override
    public View createContentView() {
        binding = ActivityOfficialNewsNormalBinding.inflate(getLayoutInflater());
        binding.officialNewsTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.officialNewsTop.tvOneTitle.setText("系统消息");
        // Here the field named accessToken holds the login ID.
        accessToken = SharedUtil.getLoginId();
        initAdapter();
        setItemClickListener();
        initRefreshLayout();
        pageIndex = 0;
        presenter.fetchOfficialNews(accessToken, pageIndex, pageSize);
    }
    /**
     * 点击事件分发。
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        }

    }
    /**
     * 处理服务端错误响应，不做提示。
     *
     * @param errorMsg 错误信息
     */
    public void reponseError(String errorMsg) {
        // Only load-more failures are undone. A failure on page 2 puts pageIndex back to 1, so the
        // next pull asks for page 2 again. Page 0 stays at 0, and no message is shown.
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
    }


    /**
     * 加载系统通知数据。
     * 将分页获取的通知按 Item 类型转换为 NotificationSystemEntity 数组，反转后逐条插入列表。
     *
     * @param responseBean 系统通知列表响应体
     */
    public void onDataLoaded(NotificationSystemBean responseBean) {

        if (responseBean.getData() != null) {
            NotificationSystemEntity item;
            // Known type strings map to view types 1 to 5 and a null type maps to 0. A non-null
            // type not listed in the switch has no default branch, so it is dropped from the page.
            List<NotificationSystemEntity> items = new ArrayList<>();
            for (int i = 0; i < responseBean.getData().size(); i++) {
                if (responseBean.getData().get(i).getType() != null) {
                    switch (responseBean.getData().get(i).getType()) {
                        case "register":

                            item = new NotificationSystemEntity(responseBean.getData().get(i), 1);
                            items.add(item);
                            break;
                        case "check":
                            item = new NotificationSystemEntity(responseBean.getData().get(i), 2);
                            items.add(item);
                            break;
                        case "picture":
                            item = new NotificationSystemEntity(responseBean.getData().get(i), 3);
                            items.add(item);
                            break;
                        case "video":
                            item = new NotificationSystemEntity(responseBean.getData().get(i), 4);
                            items.add(item);
                            break;
                        case "voice":
                            item = new NotificationSystemEntity(responseBean.getData().get(i), 5);
                            items.add(item);
                            break;
                    }
                } else {
                    item = new NotificationSystemEntity(responseBean.getData().get(i), 0);
                    items.add(item);
                }
            }

            // The page is reversed and then inserted at indexes 0, 1, 2 and so on, so it lands
            // above the existing rows. For example, records [A, B, C] become rows C, B, A,
            // followed by the rows already shown.
            Collections.reverse(items);
            for (int i = 0; i < items.size(); i++) {
                adapter.addData(i, items.get(i));
            }
            adapter.notifyDataSetChanged();
            if (pageIndex == 0) {
                // The first page scrolls to the last row.
                binding.newsListRv.scrollToPosition(adapter.getData().size() - 1);
            } else {
                // Later pages scroll by a formula that uses a literal 10 per page. With 25 rows
                // after loading page 2, the target is 25 - 20 + 4 = 9.
                binding.newsListRv.scrollToPosition(adapter.getData().size() - pageIndex*10 + 4);
            }
        }
    }

    /**
     * 初始化 Adapter，创建 LinearLayoutManager 和 OfficialNewsAdapter。
     */
    public final void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.newsListRv.setLayoutManager(layoutManager);
        // The adapter is built without a data list; onDataLoaded fills it through addData.
        adapter = new OfficialNewsAdapter();
        binding.newsListRv.setAdapter(adapter);
    }

    @Override
    public OfficialNewsPresenter createPresenter() {
        return new OfficialNewsPresenter();
    }
    /**
     * 注册 Item 点击监听器。
     * 根据消息类型不同处理不同跳转：图片/视频消息打开大图，
     * 审核消息打开对方主页，语音消息跳转资料编辑页。
     */
    public final void setItemClickListener() {
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Items with a null type, shown as view type 0, ignore taps.
            if (adapter.getData().get(position).getDataDTO().getType() != null) {
                switch (adapter.getData().get(position).getDataDTO().getType()) {
                    case "check":
                        //审核
                        if(HelperUtils.isNotFastClick()) {
                            Intent intent = new Intent(context, PersonalCenterNormalActivity.class);
                            intent.putExtra("userId", "" + adapter.getData().get(position).getDataDTO().getVisitorId());
                            intent.putExtra("type", "Other");
                            startActivity(intent);
                        }

                        break;
                    case "picture":
                        //大图
                        ArrayList<ImageSerializableBean2> pictureUrls = new ArrayList<>();
                        // The picture case passes the thumbnail URL, while the video case passes
                        // the full file URL. Each is sent as a one-element list opened at index 0.
                        pictureUrls.add(new ImageSerializableBean2(0, "atlasImage",
                                adapter.getData().get(position).getDataDTO().getNotificationFileThumbnail()));
                        Intent pictureIntent = new Intent(context, AtlasBigPhotoNormalActivity.class);
                        pictureIntent.putExtra("count", 0);
                        pictureIntent.putExtra("ImageBean", pictureUrls);
                        startActivity(pictureIntent);
                        break;
                    case "video":
                        //大图
                        ArrayList<ImageSerializableBean2> videoUrls = new ArrayList<>();
                        videoUrls.add(new ImageSerializableBean2(0, "atlasVideo",
                                adapter.getData().get(position).getDataDTO().getNotificationFile()));
                        Intent videoIntent = new Intent(context, AtlasBigPhotoNormalActivity.class);
                        videoIntent.putExtra("count", 0);
                        videoIntent.putExtra("ImageBean", videoUrls);
                        startActivity(videoIntent);
                        break;
                    case "voice":
                        //语音
                        navigateTo(UpdateUserInfoNormalActivity.class);
                        break;

                }
            }
        });
    }
    /**
     * 初始化 SmartRefreshLayout，下拉时加载更早的消息。
     */
    public final void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Footer loading is switched off, and the pull-down header is wired to onLoadMore. Pulling
        // down therefore fetches the next page instead of reloading page 0.
        refreshLayout.setEnableLoadMore(false);
        // 下拉加载
        refreshLayout.setOnRefreshListener(this::onLoadMore);
    }
    /**
     * 下拉加载更多回调，加载下一页数据。
     *
     * @param refreshLayout 刷新回调
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // There is no end-of-data check; each pull asks for the next page. An error response
        // steps pageIndex back, so the next pull asks for the same page again.
        pageIndex += 1;
        presenter.fetchOfficialNews(accessToken, pageIndex, pageSize);
        // The header closes after one second, regardless of the response.
        refreshLayout.finishRefresh(1000);
    }

}
