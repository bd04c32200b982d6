/*
 * Shows a paged list of system notifications and opens a viewer or profile screen when an entry is
 * tapped. initData requests page 0 through the presenter, and each pull-down refresh requests the
 * next page. The presenter answers through notificationSystemResponse on success or through
 * reponseError on failure. The shared pageNum field ties these together: it is advanced before
 * each refresh request, rolled back on failure, and read again to choose where to scroll after new
 * items arrive. Load-more at the bottom is turned off, so later pages enter only at the top of the
 * list.
 */
package com.raldera.bwsc.audit.message.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.message.adapter.OfficialNewsAdapter;
import com.raldera.bwsc.audit.message.persenter.OfficialNews2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.NotificationSystemBean;
import com.raldera.bwsc.bean.NotificationSystemEntity;
import com.raldera.bwsc.databinding.ActivityOfficialNewsBinding;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.profile.view.UpdateUserInfoActivity;
import com.raldera.bwsc.utils.SharedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfficialNews2Activity extends BaseActivity<OfficialNews2Presenter> {

    private static final Logger log = LoggerFactory.getLogger(OfficialNews2Activity.class);


    /**
     * View binding created in createContentView; initData and the helpers it calls read it, so
     * createContentView must run first.
     */
    private ActivityOfficialNewsBinding binding;


    /**
     * Token read from SharedUtil in initData and sent with every page request.
     */
    private String accessToken;


    /**
     * Index of the last page requested. It starts at 0, grows by one per pull-down refresh, and
     * steps back by one when that request fails.
     */
    private int pageNum = 0;
    /**
     * Number of entries asked for per page; it is also used to pick the scroll position after a
     * later page is prepended.
     */
    private final int pageSize = 10;

    private OfficialNewsAdapter adapter;


    @Override
    public View createContentView() {
        binding = ActivityOfficialNewsBinding.inflate(getLayoutInflater());
        binding.officialNewsTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Sets the header title before the first request goes out.
        binding.officialNewsTop.tvOneTitle.setText("官方消息");
        accessToken = SharedUtil.getAccessToken();
        // The adapter must exist before clickListener attaches to it and before any response tries
        // to insert data.
        initAdapter();
        clickListener();
        setSmartRefresh();
        pageNum = 0;
        mPresenter.notificationSystem(accessToken,pageNum,pageSize);
    }

    private void initAdapter(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        binding.newsListRv.setLayoutManager(layoutManager);
        adapter = new OfficialNewsAdapter(mContext);
        binding.newsListRv.setAdapter(adapter);
    }

    private void clickListener() {
        // Picks the action from the tapped entry's type; a null type, "register" or any type not
        // listed below does nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String type = this.adapter.getData().get(position).getDataDTO().getType();
            if(type ==null){
                return;
            }
            switch (type){
                case "picture": //如果是图片
                    List<ImageSerializableBean2> list = new ArrayList<>();
                    // The viewer receives a one-element list holding the thumbnail, with start
                    // index 0 passed as "count".
                    list.add(new ImageSerializableBean2(0,"atlasImage",this.adapter.getData().get(position).getDataDTO().getNotificationFileThumbnail()));
                    Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
                    intent.putExtra("count", 0);
                    intent.putExtra("ImageBean", (Serializable) list);
                    //跳转并携带相关参数
                    startActivity(intent);
                    break;
                case "video": //如果是视频
                    List<ImageSerializableBean2> listVideo = new ArrayList<>();
                    // Opens the same viewer as for pictures, but the single entry carries the
                    // notification file and is tagged as a video.
                    listVideo.add(new ImageSerializableBean2(0,"atlasVideo",this.adapter.getData().get(position).getDataDTO().getNotificationFile()));
                    Intent videoIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
                    videoIntent.putExtra("count", 0);
                    videoIntent.putExtra("ImageBean", (Serializable) listVideo);
                    //跳转并携带相关参数
                    startActivity(videoIntent);
                    break;
                case "voice":
                    navigateTo(UpdateUserInfoActivity.class);
                    break;
                case "check": //点击个人信息
                    Intent userIntent = new Intent(mContext, PersonalCenter2Activity.class);
                    // The visitor id is turned into a string by concatenation and passed along
                    // with type "Other".
                    userIntent.putExtra("userId", "" + this.adapter.getData().get(position).getDataDTO().getVisitorId());
                    userIntent.putExtra("type", "Other");
                    startActivity(userIntent);
                    break;
            }
        });
    }


    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        //刷新
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setEnableLoadMore(false);
        //刷新控件
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->{
            // The page index is advanced before the request; reponseError undoes this if the
            // request fails.
            pageNum++;
            mPresenter.notificationSystem(accessToken,pageNum,pageSize);
            // Closes the refresh animation after one second, whatever the request's outcome.
            refreshLayout.finishRefresh(1000);
        });
    }


    @Override
    public OfficialNews2Presenter createPresenter() {
        return new OfficialNews2Presenter();
    }

    @Override
    public void reponseError(String msg) {
        // Steps back the page advanced by the last refresh without going below 0, so the next pull
        // asks for the same page again.
        if (pageNum > 0) {
            pageNum--;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.one_title_return){
            finish();
        }
    }

    public void notificationSystemResponse(NotificationSystemBean notificationSystemBean) {
        // A null data list leaves the adapter untouched.
        if(notificationSystemBean.getData() != null){
            List<NotificationSystemEntity> dataList = new ArrayList<>();
            for (int i = 0; i < notificationSystemBean.getData().size(); i++) {
                String type = notificationSystemBean.getData().get(i).getType();
                // Entries map to adapter view types: a null type to 0, register to 1, check to 2,
                // picture to 3, video to 4 and voice to 5; any other type is dropped.
                if(type ==null){
                    dataList.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),0));
                }else {
                    switch (type) {
                        case "check":
                            dataList.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),2));
                            break;
                        case "register":
                            dataList.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),1));
                            break;
                        case "picture":
                            dataList.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),3));
                            break;
                        case "video":
                            dataList.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),4));
                            break;
                        case "voice":
                            dataList.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),5));
                            break;
                    }
                }
            }
            // Reversing the page and then inserting at indices 0, 1, 2 and onward places it above
            // the existing rows in reversed server order; for a page [a, b, c] the list starts c,
            // b, a, followed by the earlier rows.
            Collections.reverse(dataList);
            for (int i = 0; i < dataList.size(); i++) {
                adapter.addData(i,dataList.get(i));
            }
            adapter.notifyDataSetChanged();
            // The first page jumps to the last row. A later page jumps to size minus
            // pageNum*pageSize plus 4; for example, pageNum 2 with 30 items gives 30 - 20 + 4 =
            // 14.
            if (pageNum == 0) {
                binding.newsListRv.scrollToPosition(adapter.getData().size() - 1);
            }else{
                //定位到新加载内容附近
                binding.newsListRv.scrollToPosition(adapter.getData().size()-(pageNum*pageSize)+4 );
            }
        }

    }

    @Override
    public void releaseResources() {

    }


}
