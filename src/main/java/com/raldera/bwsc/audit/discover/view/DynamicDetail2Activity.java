/*
 * Shows one post's detail screen. On start it reads the logged-in user's id, and the post id, list
 * position and source list from the intent, then asks the presenter for the post. Results arrive
 * through the public Response methods. getDynamicDetailResponse stores the post in mDetailBean and
 * fills the header, the list of likers and the content area, and most click handlers read that
 * stored detail. Liking reloads the detail and, when a list position was passed, posts an EventBus
 * event with code 1 for the list named by type; deleting posts code 2 and closes the screen.
 */
package com.raldera.bwsc.audit.discover.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.discover.persenter.DynamicDetail2Presenter;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.databinding.ActivityDynamicDetailBinding;
import com.raldera.bwsc.discover.adapter.DetailPraiseAdapter;
import com.raldera.bwsc.discover.adapter.NewestPhotoAdapter;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.event.MyDynamicEvent;
import com.raldera.bwsc.event.NewestDynamicEvent;
import com.raldera.bwsc.event.UserDynamicEvent;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Views register this activity itself as their click listener in createContentView, and the delete
 * dialog reports its two buttons through the onDeleteDynamic callbacks.
 */
public class DynamicDetail2Activity extends BaseActivity<DynamicDetail2Presenter> implements DeleteDynamicDialog.OnStateClickListener {
    private static final Logger log = LoggerFactory.getLogger(DynamicDetail2Activity.class);
    private ActivityDynamicDetailBinding binding;
    /**
     * Read once in initData and passed with every presenter request.
     */
    private String access_token;
    //登录用户的ID
    private int mUserId;
    //登录用户的性别
    private int mGender;
    /**
     * Post id parsed from the "bbsId" string extra; it stays 0 when the extra is missing or empty.
     */
    private int bbsId;
    private WaitingDialog waitingDialog;
    private DetailPraiseAdapter adapter;
    /**
     * Last loaded detail; null until the first getDynamicDetailResponse, so handlers that read it
     * depend on the load having finished.
     */
    private DynamicDetailBean mDetailBean;
    private DeleteDynamicDialog deleteDynamicDialog;
    //从哪个列表过来的
    private String type;
    /**
     * Index of the post in the list that opened this screen; null when the extra is absent, and
     * null or -1 means no list event is posted.
     */
    private Integer position;

    @Override
    public DynamicDetail2Presenter createPresenter() {
        return new DynamicDetail2Presenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityDynamicDetailBinding.inflate(getLayoutInflater());
        binding.dynamicTop.tvOneTitle.setText("动态详情");
        binding.dynamicTop.oneTitleReturn.setOnClickListener(this);
        //打招呼
        binding.ivDynamicDtMsg.setOnClickListener(this);
        //点赞
        binding.llDynamicDtPraise.setOnClickListener(this);
        //举报
        binding.llDynamicDtReport.setOnClickListener(this);
        //图片，放大
        binding.ivDynamicDtContent.setOnClickListener(this);
        //删除动态
        binding.ivDynamicDtDelete.setOnClickListener(this);
        //点击头像，跳转到个人主页
        binding.dynamicDtHead.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Stored user id and gender are strings; an empty value leaves the matching field at 0.
        access_token = SharedUtil.getAccessToken();
        if (!TextUtils.isEmpty(SharedUtil.getUserId()))
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        if (!TextUtils.isEmpty(SharedUtil.getGender()))
            mGender = Integer.parseInt(SharedUtil.getGender());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bbsId")))
            bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("position")))
            position = Integer.parseInt(getIntent().getStringExtra("position"));
        type = getIntent().getStringExtra("type");
        // The detail request is issued before the adapter is created; getDynamicDetailResponse
        // uses that adapter, so the result must not be handled before initAdapter runs.
        mPresenter.getUserDynamicDetails(access_token, bbsId);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.dynamicDtPraiseRv.setLayoutManager(llm);
        // This adapter for users who liked the post lives for the whole activity; each detail load
        // clears and refills it.
        adapter = new DetailPraiseAdapter(mContext, R.layout.item_detail_praise);
        binding.dynamicDtPraiseRv.setAdapter(adapter);
    }

    @Override
    public void reponseError(String response) {
        // Presenter errors are shown to the user as a short toast.
        myToast(response);
    }

    //展示提示消息
    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    public void dialogShow() {
        // Each call makes a new dialog that the user cannot dismiss; dialogCancel only dismisses
        // the most recently created one, so calls should be paired.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    public void deleteDynamicDialogShow(){
        // Back can close it but an outside touch cannot; the button choice comes back through the
        // OnStateClickListener callbacks.
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel(){
        // The field is only assigned in deleteDynamicDialogShow, so that must have run first.
        deleteDynamicDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.one_title_return) {//返回
            finish();
        } else if (id == R.id.iv_dynamic_dt_msg) {
            if(mDetailBean != null) {
                // Before a greeting exists, the tap sends one to the post owner's user id; once
                // the flag is set it opens the chat with the detail's hxId instead.
                if (!mDetailBean.getData().isGreetings()) {
                    mPresenter.homeGreetings(access_token, mDetailBean.getData().getBbs().getUserId());
                } else {
                    Chat2Activity.StartActivity(mContext, mDetailBean.getData().getHxId(), 1);
                }
            }
        } else if (id == R.id.ll_dynamic_dt_praise) {//点赞
            // Uses the id from the intent, so it does not need mDetailBean; the result arrives in
            // praiseResponse.
            mPresenter.dynamicPraise(access_token, bbsId);
        } else if (id == R.id.ll_dynamic_dt_report && mDetailBean != null) {//举报
            intent = new Intent(mContext, ReportOtherActivity.class);
            // Report type "2" and the post id go to the report screen as string extras.
            intent.putExtra("type", "2");
            intent.putExtra("informedId", "" + mDetailBean.getData().getBbs().getBbsId());
            startActivity(intent);
        } else if (id == R.id.iv_dynamic_dt_content) {//放大动态的图片
            // The viewer gets a one-item list starting at index 0: the first attachment, tagged as
            // an image for accessory type 1 or a video for type 2; any other type leaves the list
            // empty.
            ArrayList<ImageSerializableBean2> bean2s = new ArrayList<>();
            intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", bean2s);

            if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 1) {
                bean2s.add(new ImageSerializableBean2(0, "atlasImage", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            } else if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 2) {
                bean2s.add(new ImageSerializableBean2(0, "atlasVideo", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            }
            startActivity(intent);
        } else if (id == R.id.iv_dynamic_dt_delete) {//删除动态
            // The delete request is sent only from the dialog callback, not here.
            deleteDynamicDialogShow();
        } else if (id == R.id.dynamic_dt_head && mDetailBean != null) {//点动态详情中的头像，跳转到个人主页
            // Opens the owner's profile with the user id as a string and type "Other".
            intent = new Intent(mContext, PersonalCenter2Activity.class);
            intent.putExtra("userId", "" + mDetailBean.getData().getBbs().getUserId());
            intent.putExtra("type", "Other");
            startActivity(intent);
        }
    }

    //获取用户动态详情的结果
    public void getDynamicDetailResponse(DynamicDetailBean detailBean) {
        // Kept so the click handlers and the greeting result can read and update it.
        mDetailBean = detailBean;
        DynamicDetailBean.DataDTO data = detailBean.getData();
        // 头像
        String imgUrl="";
        // Prefers the avatar thumbnail and falls back to the full avatar URL when the thumbnail is
        // null or empty.
        if (!TextUtils.isEmpty(data.getAvatarThumbnail())){
            imgUrl = data.getAvatarThumbnail();
        }else imgUrl=data.getAvatar();
        // Center crop first, then corners rounded with radius 10.
        RequestOptions myOptions = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, imgUrl, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.dynamicDtHead, myOptions);
        // 姓名
        binding.dynamicDtName.setText(data.getNickname());
        // 年龄
        binding.tvDynamicDtAge.setText("" + HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(data.getBirthday())));

        // Sex 1 gets the male icon and the blue age badge; every other value gets the female
        // style.
        if (data.getBbs().getSex() == 1) {
            // 性别
            binding.ivDynamicDtSex.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_man));
            // 年龄背景
            binding.rlDynamicDtAge.setBackground(mContext.getDrawable(R.drawable.rectangle_86c7fc_ra30));
        } else {
            // 性别
            binding.ivDynamicDtSex.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_woman));
            // 年龄背景
            binding.rlDynamicDtAge.setBackground(mContext.getDrawable(R.drawable.rectangle_f99ec7_ra30));
        }

        // 时间和地理位置
        String content = "";
        // When a city is present, it is appended after the creation time and the release_spot
        // string; otherwise only the time is shown.
        if (data.getBbs().getCity() != null && !data.getBbs().getCity().equals("")) {
            content = data.getBbs().getCreatTime() + " " + mContext.getString(R.string.release_spot) + data.getBbs().getCity();
        } else content = data.getBbs().getCreatTime();
        binding.dynamicDtSplicing.setText(content);

        //是否点赞
        if (data.isPraiseFlag()) {
            binding.ivDynamicDtPraise.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_praise_on));
        } else {
            binding.ivDynamicDtPraise.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_praise_off));
        }

        //点赞数
        if (data.getBbs().getVoteCount() > 0)
            binding.tvDynamicDtPraise.setText("" + data.getBbs().getVoteCount());
        else binding.tvDynamicDtPraise.setText("点赞");

        // The stored login id is compared with the post owner. On your own post, delete is shown
        // and the greeting and report controls are hidden. On other users' posts, greeting and
        // report are shown, and the icon shows whether a greeting was already sent.
        if (mUserId == data.getBbs().getUserId()) {//如果是自己的动态可以删除
            binding.ivDynamicDtMsg.setVisibility(View.GONE);
            binding.ivDynamicDtDelete.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_delete));
            binding.llDynamicDtReport.setVisibility(View.GONE);
        } else {//别人可以给动态主人打招呼
            binding.ivDynamicDtMsg.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setVisibility(View.GONE);
            binding.llDynamicDtReport.setVisibility(View.VISIBLE);
            if (data.isGreetings())
                binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_msg));
            else binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_hello));
        }

        // authenticationType 2 shows the real-person badge; the separate isAuthentication flag
        // drives the real-name badge below.
        if (data.getBbs().getAuthenticationType() == 2) {
            //真人图标
            binding.ivDynamicDtReality.setVisibility(View.VISIBLE);
        } else {
            binding.ivDynamicDtReality.setVisibility(View.GONE);
        }

        if (data.isAuthentication()) {
            //实名图标
            binding.ivDynamicDtName.setVisibility(View.VISIBLE);
        } else {
            binding.ivDynamicDtName.setVisibility(View.GONE);
        }

        // Clearing first stops a reload, such as the one after liking, from adding the same users
        // twice; a null list hides the count and leaves the list empty.
        adapter.setNewInstance(new ArrayList<>());
        if (data.getPraiseUser() != null) {
            binding.tvPraiseSize.setVisibility(View.VISIBLE);
            binding.tvPraiseSize.setText("赞 " + data.getPraiseUser().size());
            adapter.addData(data.getPraiseUser());
        } else {
            binding.tvPraiseSize.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        //动态内容
        if (data.getBbs().getCardFlag() == 2) {
            // Card flags 1 and 2 both show the signature card, with the text and a signature tag
            // after the time, and hide the text, the single image and the grid.
            binding.tvDynamicDtContent.setVisibility(View.GONE);
            binding.llDynamicDtImage.setVisibility(View.GONE);
            binding.dynamicDtRv.setVisibility(View.GONE);
            binding.rlDynamicDtSign.setVisibility(View.VISIBLE);
            binding.tvDynamicDtSign.setText(data.getBbs().getText());
            binding.tvDisSignTime.setText(data.getBbs().getCreatTime() + " #" + "个性签名");
        } else if (data.getBbs().getCardFlag() == 1) {
            binding.tvDynamicDtContent.setVisibility(View.GONE);
            binding.llDynamicDtImage.setVisibility(View.GONE);
            binding.dynamicDtRv.setVisibility(View.GONE);
            binding.rlDynamicDtSign.setVisibility(View.VISIBLE);
            binding.tvDynamicDtSign.setText(data.getBbs().getText());
            binding.tvDisSignTime.setText(data.getBbs().getCreatTime() + " #" + "个性签名");
        } else {
            // Any other flag is a normal post: the text is shown only when non-empty, then the
            // attachment layout is chosen from the photo list.
            if (!TextUtils.isEmpty(data.getBbs().getText())) {
                binding.tvDynamicDtContent.setVisibility(View.VISIBLE);
                binding.tvDynamicDtContent.setText(data.getBbs().getText());
            } else {
                binding.tvDynamicDtContent.setVisibility(View.GONE);
            }

            binding.rlDynamicDtSign.setVisibility(View.GONE);
            // More than one attachment always uses the grid, whatever its type. A single
            // attachment uses the large view, with the play overlay only for type 2. A single
            // attachment of another type, or a null or empty list, changes no visibility here.
            if (data.getPhoto() != null && !data.getPhoto().isEmpty()) {
                if (data.getPhoto().size() > 1) {
                    //多张图片展示
                    binding.llDynamicDtImage.setVisibility(View.GONE);
                    binding.dynamicDtRv.setVisibility(View.VISIBLE);
                    setMoreImageRecycleView(data);
                } else if (data.getPhoto().get(0).getAccessoryType() == 1) {
                    //只有1张展示大图
                    binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                    binding.dynamicDtRv.setVisibility(View.GONE);
                    binding.ivDynamicDtStop.setVisibility(View.GONE);
                    setOneImageData(data);
                } else if (data.getPhoto().get(0).getAccessoryType() == 2) {
                    binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                    binding.dynamicDtRv.setVisibility(View.GONE);
                    binding.ivDynamicDtStop.setVisibility(View.VISIBLE);
                    setVideoData(data);
                }
            }
        }
    }

    private void setVideoData(DynamicDetailBean.DataDTO data) {
        //视频
        RelativeLayout.LayoutParams imageLayoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Videos get a fixed 650 by 650 pixel frame and show only the cover image.
        imageLayoutParam.width = 650;
        imageLayoutParam.height = 650;
        binding.ivDynamicDtContent.setLayoutParams(imageLayoutParam);

        RequestOptions myOptions = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, data.getPhoto().get(0).getCover(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivDynamicDtContent, myOptions);
    }

    private void setOneImageData(DynamicDetailBean.DataDTO data) {
        //1张图片展示
        RelativeLayout.LayoutParams imageLayoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;  //得到宽度
        int height = dm.heightPixels; //得到高度
        // firstPhotoSize acts as height divided by width. With a ratio over 1, the width is a
        // third of the screen width: on a 1080-pixel-wide screen, 1.5 gives 360 by 540. Otherwise
        // the height is a third of the screen height: with 2340 pixels and 0.75 that is 1040 wide
        // by 780 high, and exactly 1 gives 780 by 780. With no ratio the frame is 500 by 650.
        if (data.getBbs().getFirstPhotoSize() != null) {
            if (data.getBbs().getFirstPhotoSize() > 1) {
                imageLayoutParam.width = width / 3;//算出宽
                imageLayoutParam.height = (int) (imageLayoutParam.width * data.getBbs().getFirstPhotoSize());//算出高
            } else {
                imageLayoutParam.height = height / 3;//算出高
                imageLayoutParam.width = (int) (imageLayoutParam.height / data.getBbs().getFirstPhotoSize());//算出宽
            }
        } else {
            imageLayoutParam.width = 500;
            imageLayoutParam.height = 650;
        }

        binding.ivDynamicDtContent.setLayoutParams(imageLayoutParam);
        String content = "";
        // Same thumbnail-first fallback as the avatar.
        if (!TextUtils.isEmpty(data.getPhoto().get(0).getPhotoThumbnail())) {
            content = data.getPhoto().get(0).getPhotoThumbnail();
        } else content = data.getPhoto().get(0).getPhoto();
        RequestOptions myOptions = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, content, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivDynamicDtContent, myOptions);
    }

    private void setMoreImageRecycleView(DynamicDetailBean.DataDTO data) {
        // Builds two parallel lists. Thumbnails, or full URLs when there is no thumbnail, feed the
        // grid. Full photo URLs, all tagged as images, feed the viewer. A cell's grid position is
        // therefore also its index in the viewer list.
        List<String> imgs = new ArrayList<>();
        ArrayList<ImageSerializableBean2> bean2s = new ArrayList<>();
        String img = "";
        for (int i = 0; i < data.getPhoto().size(); i++) {
            if (!TextUtils.isEmpty(data.getPhoto().get(i).getPhotoThumbnail()))
                img = data.getPhoto().get(i).getPhotoThumbnail();
            else img = data.getPhoto().get(i).getPhoto();
            imgs.add(img);
            bean2s.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(i).getPhoto()));
        }
        // Three columns, filled row by row downward.
        GridLayoutManager glm = new GridLayoutManager(mContext, 3);
        glm.setOrientation(RecyclerView.VERTICAL);
        binding.dynamicDtRv.setLayoutManager(glm);
        // Each load builds a new local adapter, which shadows the adapter field for the list of
        // likers.
        NewestPhotoAdapter adapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, imgs);
        binding.dynamicDtRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tapping a cell opens the viewer at that cell's index.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", bean2s);
            startActivity(intent);
        });
    }

    //点击点赞返回的结果
    public void praiseResponse(BaseResponseBean bean) {
        //刷新界面
        mPresenter.getUserDynamicDetails(access_token, bbsId);

        //通知动态列表刷新点赞状态
        if (position == null || position == -1) return;
        // type picks which list's event is posted, and code 1 marks the post at position as liked;
        // a type that matches no case posts nothing.
        switch (type) {
            case "userDynamic"://点进来的具体某人的动态
                log.error("-------动态点赞的结果---------");
                EventBus.getDefault().post(new UserDynamicEvent(1, position));
                break;
            case "newest"://发现里面的动态
                EventBus.getDefault().post(new NewestDynamicEvent(1, position));
                break;
            case "myDynamic"://我的动态
                EventBus.getDefault().post(new MyDynamicEvent(1,position));
                break;
        }
    }

    public void deleteDynamicResponse(BaseResponseBean bean) {
        // Without a usable position the screen just closes; otherwise an event with code 2 reports
        // the deletion of the post at that position before closing.
        if (position == null || position == -1) { finish(); return; }
        //删除成功，销毁当前界面
        switch (type) {
            case "userDynamic"://点进来的具体某人的动态
                EventBus.getDefault().post(new UserDynamicEvent(2, position));
                break;
            case "newest"://发现里面的动态
                EventBus.getDefault().post(new NewestDynamicEvent(2, position));
                break;
            case "myDynamic"://我的动态
                EventBus.getDefault().post(new MyDynamicEvent(2, position));
                break;
        }
        finish();
    }

    @Override
    public void onDeleteDynamicSure() {
        // Only dismisses the dialog; no request is sent from this callback.
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        // Dismisses the dialog, then sends the delete request with the loaded post's id as a
        // string, so mDetailBean must be set by now.
        deleteDynamicDialogCancel();
        mPresenter.deleteDynamic(access_token, "" + mDetailBean.getData().getBbs().getBbsId());
    }


    //打招呼
    public void homeGreetingsResponse(GreetingsBean bean) {
        // The cached flag is set too, so the next tap opens the chat instead of greeting again.
        binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_msg));
        mDetailBean.getData().setGreetings(true);
    }

    @Override
    public void releaseResources() {

    }
}
