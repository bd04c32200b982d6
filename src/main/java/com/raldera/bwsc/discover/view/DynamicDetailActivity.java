/*
 * Shows the detail screen for one dynamic post, identified by a numeric id taken from the
 * launching intent or from saved state. The id is sent to the presenter, which calls back into the
 * public *Response methods; getDynamicDetailResponse fills the views and caches the bean that the
 * click handlers later read. Praise, delete, greeting and report actions go through the presenter.
 * The praise and delete responses post EventBus events carrying the list row position, so the list
 * that opened this screen can update that row. Handlers that read mDetailBean assume the detail
 * response has already arrived.
 */
package com.raldera.bwsc.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.databinding.ActivityDynamicDetailBinding;
import com.raldera.bwsc.discover.adapter.DetailPraiseAdapter;
import com.raldera.bwsc.discover.adapter.NewestPhotoAdapter;
import com.raldera.bwsc.discover.presenter.DynamicDetailPresenter;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.event.MyDynamicEvent;
import com.raldera.bwsc.event.NewestDynamicEvent;
import com.raldera.bwsc.event.UserDynamicEvent;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the delete-dialog and not-authenticated-dialog listener interfaces so both dialogs
 * report their button taps back here.
 */
public class DynamicDetailActivity extends BaseActivity<DynamicDetailPresenter> implements DeleteDynamicDialog.OnStateClickListener, PersonalNotAuthDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(DynamicDetailActivity.class);
    private ActivityDynamicDetailBinding binding;
    private String access_token;
    private WaitingDialog waitingDialog;
    private DetailPraiseAdapter adapter;
    private DeleteDynamicDialog deleteDynamicDialog;
    /**
     * Id of the displayed post; stays 0 when neither the intent nor the saved state carries a
     * non-empty "bbsId".
     */
    private int bbsId;
    /**
     * Last detail response, replaced on every fetch, including the refetch after a praise; click
     * handlers and the greeting flag read from it.
     */
    private DynamicDetailBean mDetailBean;
    /**
     * Logged-in user's id, compared with the post author's id to choose between the owner layout
     * (delete) and the visitor layout (message, report).
     */
    private int mUserId;
    /**
     * Gender code of the logged-in user; 1 skips the authentication checks before greeting or
     * chatting.
     */
    private int mGender;
    /**
     * Row of the post in the originating list; null or -1 means there is no row to update, so no
     * event is posted.
     */
    private Integer position;
    /**
     * Source list tag ("newest", "myDynamic", "userDynamic") that selects which event class is
     * posted after a praise or delete.
     */
    private String type;
    private PersonalNotAuthDialog authDialog;

    @Override
    public View createContentView() {
        binding = ActivityDynamicDetailBinding.inflate(getLayoutInflater());
        // Sets the fixed header title, so the title is in place before any data loads.
        binding.dynamicTop.tvOneTitle.setText("动态详情");
        return (binding.getRoot());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Saved state wins over the intent, so a recreated activity keeps the values written in
        // onSaveInstanceState. Both sources store numbers as strings, and Integer.parseInt throws
        // NumberFormatException on a non-numeric value.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("bbsId"))) {
                bbsId = Integer.parseInt(savedInstanceState.getString("bbsId"));
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("position"))) {
                position = Integer.parseInt(savedInstanceState.getString("position"));
            }
            type = savedInstanceState.getString("type");
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("bbsId"))) {
                bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("position"))) {
                position = Integer.parseInt(getIntent().getStringExtra("position"));
            }
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void initData() {
        // The user id and gender are parsed from stored strings, so a missing or non-numeric
        // stored value throws here.
        access_token = SharedUtil.getAccessToken();
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());
        // Requests the post detail. The views stay unfilled until the presenter calls
        // getDynamicDetailResponse.
        mPresenter.getUserDynamicDetails(access_token, bbsId);

        initAdapter();
        binding.dynamicTop.oneTitleReturn.setOnClickListener(this);
        binding.ivDynamicDtMsg.setOnClickListener(this);
        binding.llDynamicDtPraise.setOnClickListener(this);
        binding.llDynamicDtReport.setOnClickListener(this);
        binding.ivDynamicDtContent.setOnClickListener(this);
        binding.ivDynamicDtDelete.setOnClickListener(this);
        binding.dynamicDtHead.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Values are stored as strings so initView can read them back through the same parsing
        // path as intent extras. A null position is saved as null, so it is still null after
        // restore.
        outState.putString("bbsId", String.valueOf(bbsId));
        outState.putString("position", position == null ? null : String.valueOf(position));
        outState.putString("type", type);
        super.onSaveInstanceState(outState);
    }

    private void initAdapter() {
        // Vertical list for the users who praised the post. The adapter is kept in a field so each
        // detail response can clear and refill it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.dynamicDtPraiseRv.setLayoutManager(linearLayoutManager);
        adapter = new DetailPraiseAdapter(mContext, R.layout.item_detail_praise);
        binding.dynamicDtPraiseRv.setAdapter(adapter);
    }

    @Override
    public DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Creates a new dialog on every call, and the user cannot dismiss it by tapping outside it or
     * by pressing back.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Guarded because dialogCancel may run before any dialog was shown.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * A new delete dialog is built on every call. The back key can close it, but a tap outside it
     * cannot.
     */
    public void deleteDynamicDialogShow() {
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        // Assumes deleteDynamicDialogShow ran first; otherwise the field is null.
        deleteDynamicDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            finish();
        } else if (v.getId() == R.id.iv_dynamic_dt_msg) {    //私信
            // Returns when checkNetworkState reports true, so no greeting or chat request starts.
            if (checkNetworkState()) {
                return;
            }
            // Users with gender code 1 go straight to the greet-or-chat choice. Others must have
            // stored authentication type "2"; if they do not, the server is asked first and
            // unverifiedAstrictResponse decides what happens.
            if (mGender == 1) {       //男用户
                // The first tap sends a greeting; after homeGreetingsResponse sets the flag, the
                // next tap opens the chat using the author's hxId.
                if (!mDetailBean.getData().isGreetings()) {       //如果没打招呼
                    mPresenter.homeGreetings(access_token, mDetailBean.getData().getBbs().getUserId());
                } else {
                    ChatActivity.startChatActivity(mContext, mDetailBean.getData().getHxId(), 1);
                }
            } else {
                if (SharedUtil.getAuthenticationtype().equals("2")) {
                    if (!mDetailBean.getData().isGreetings()) {       //如果没打招呼
                        mPresenter.homeGreetings(access_token, mDetailBean.getData().getBbs().getUserId());
                    } else {
                        ChatActivity.startChatActivity(mContext, mDetailBean.getData().getHxId(), 1);
                    }
                } else {
                    mPresenter.unverifiedAstrict(access_token, "1", mDetailBean.getData().getBbs().getUserId() + "");
                }
            }
        } else if (v.getId() == R.id.ll_dynamic_dt_praise) {     //点赞
            // Sends the praise for the current post id. praiseResponse then refetches the detail
            // so the icon and count refresh.
            mPresenter.dynamicPraise(access_token, bbsId);
        } else if (v.getId() == R.id.ll_dynamic_dt_report) {    //举报
            Intent intent = new Intent(mContext, ReportOtherNormalActivity.class);
            // Report type "2" with the post id as the reported item.
            intent.putExtra("type", "2");
            intent.putExtra("informedId", mDetailBean.getData().getBbs().getBbsId() + "");
            startActivity(intent);
        } else if (v.getId() == R.id.iv_dynamic_dt_content) {    //内容
            // Opens the viewer for the single image or video at photo index 0 only; the grid path
            // handles posts with several photos. Items are added after putExtra, which still works
            // because the intent holds the list reference until startActivity sends it. An
            // accessory type other than 1 or 2 leaves the list empty.
            List<ImageSerializableBean2> ImageList = new ArrayList<>();
            int position = 0;
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", (Serializable) ImageList);

            if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 1) {
                ImageList.add(new ImageSerializableBean2(0, "atlasImage", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            } else if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 2) {
                ImageList.add(new ImageSerializableBean2(0, "atlasVideo", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            }
            startActivity(intent);
        } else if (v.getId() == R.id.iv_dynamic_dt_delete) {
            deleteDynamicDialogShow();
        } else if (v.getId() == R.id.dynamic_dt_head) {
            // Opens the profile only when isNotFastClick returns true, which the existing comment
            // ties to blocking repeated taps.
            if (HelperUtils.isNotFastClick()) {      //防止连续点击
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", mDetailBean.getData().getBbs().getUserId() + "");
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        }
    }

    /**
     * Fills the whole screen from one response. It is called again after each praise, so every
     * view state is set explicitly rather than assumed from the previous state.
     */
    public void getDynamicDetailResponse(DynamicDetailBean body) {
        mDetailBean = body;
        DynamicDetailBean.DataDTO data = body.getData();
        String path;
        // The thumbnail is preferred for the avatar; the full avatar path is used only when no
        // thumbnail is present.
        if (!TextUtils.isEmpty(data.getAvatarThumbnail())) {
            path = data.getAvatarThumbnail();
        } else {
            path = data.getAvatar();
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, path, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.dynamicDtHead, options);

        binding.dynamicDtName.setText(data.getNickname());
        // Age is derived from the birthday string through the two helper conversions and shown as
        // plain text.
        binding.tvDynamicDtAge.setText(HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(data.getBirthday())) + "");
        if (data.getBbs().getSex() == 1) {
            binding.ivDynamicDtSex.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_man));
            binding.rlDynamicDtAge.setBackground(mContext.getDrawable(R.drawable.rectangle_86c7fc_ra30));
        } else {
            binding.ivDynamicDtSex.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_woman));
            binding.rlDynamicDtAge.setBackground(mContext.getDrawable(R.drawable.rectangle_f99ec7_ra30));
        }
        String textTime;
        // The city is appended after the release label only when it is non-null and non-empty;
        // otherwise only the creation time is shown.
        if (data.getBbs().getCity() != null && !data.getBbs().getCity().equals("")) {
            textTime = data.getBbs().getCreatTime() + " " + mContext.getString(R.string.release_spot) + data.getBbs().getCity();
        } else {
            textTime = data.getBbs().getCreatTime();
        }
        binding.dynamicDtSplicing.setText(textTime);
        if (data.isPraiseFlag()) {
            binding.ivDynamicDtPraise.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_praise_on));
        } else {
            binding.ivDynamicDtPraise.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_praise_off));
        }
        // A vote count of 0 or less shows the word label instead of a number.
        if (data.getBbs().getVoteCount() > 0) {
            binding.tvDynamicDtPraise.setText(data.getBbs().getVoteCount() + "");
        } else {
            binding.tvDynamicDtPraise.setText("点赞");
        }

        // The author's own post hides messaging and reporting and shows delete. Other users' posts
        // show the greet icon or the message icon, depending on the greeting flag.
        if (mUserId == (data.getBbs().getUserId())) {        //自己
            binding.ivDynamicDtMsg.setVisibility(View.GONE);
            binding.ivDynamicDtDelete.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_delete));
            binding.llDynamicDtReport.setVisibility(View.GONE);
        } else {        //别人
            binding.ivDynamicDtMsg.setVisibility(View.VISIBLE);
            binding.ivDynamicDtDelete.setVisibility(View.GONE);
            binding.llDynamicDtReport.setVisibility(View.VISIBLE);
            if (data.isGreetings()) {    //如果已打招呼
                binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_msg));
            } else {        //未打招呼
                binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_hello));
            }
        }

        if (data.getBbs().getAuthenticationType() == 2) {        //动态真人认证
            binding.ivDynamicDtReality.setVisibility(View.VISIBLE);
        } else {
            binding.ivDynamicDtReality.setVisibility(View.GONE);
        }
        if (data.isAuthentication()) {        //认证认证
            binding.ivDynamicDtName.setVisibility(View.VISIBLE);
        } else {
            binding.ivDynamicDtName.setVisibility(View.GONE);
        }

        // Clearing the list first keeps repeated fetches from stacking praise users. The count
        // label shows the size of the praise-user list, not the vote count.
        adapter.setNewInstance(new ArrayList<>());
        if (data.getPraiseUser() != null) {
            binding.tvPraiseSize.setVisibility(View.VISIBLE);
            binding.tvPraiseSize.setText("赞 " + data.getPraiseUser().size());
            adapter.addData(data.getPraiseUser());
        } else {
            binding.tvPraiseSize.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        // Card flags 2 and 1 render the same signature layout and hide the text, single-image and
        // grid views. Any other flag is treated as an ordinary post.
        if (data.getBbs().getCardFlag() == 2) {             //审核通过的卡片
            binding.tvDynamicDtContent.setVisibility(View.GONE);
            binding.llDynamicDtImage.setVisibility(View.GONE);
            binding.dynamicDtRv.setVisibility(View.GONE);
            binding.rlDynamicDtSign.setVisibility(View.VISIBLE);

            binding.tvDynamicDtSign.setText(data.getBbs().getText());
            binding.tvDisSignTime.setText(data.getBbs().getCreatTime() + " #个性签名");
        } else if (data.getBbs().getCardFlag() == 1) {     //待审核的卡片
            binding.tvDynamicDtContent.setVisibility(View.GONE);
            binding.llDynamicDtImage.setVisibility(View.GONE);
            binding.dynamicDtRv.setVisibility(View.GONE);
            binding.rlDynamicDtSign.setVisibility(View.VISIBLE);

            binding.tvDynamicDtSign.setText(data.getBbs().getText());
            binding.tvDisSignTime.setText(data.getBbs().getCreatTime() + " #个性签名");
        } else {                    //普通动态
            if (!TextUtils.isEmpty(data.getBbs().getText())) {    //有文字
                binding.tvDynamicDtContent.setVisibility(View.VISIBLE);
                binding.tvDynamicDtContent.setText(data.getBbs().getText());
            } else {        //无文字
                binding.tvDynamicDtContent.setVisibility(View.GONE);
            }
            binding.rlDynamicDtSign.setVisibility(View.GONE);
            // A null photo list leaves both image containers as they were. More than one photo
            // uses the grid. A single photo expects a non-empty list, since index 0 is read, and
            // shows the image or video view according to accessory type 1 or 2.
            if (data.getPhoto() != null) {
                if (data.getPhoto().size() > 1) {
                    binding.llDynamicDtImage.setVisibility(View.GONE);
                    binding.dynamicDtRv.setVisibility(View.VISIBLE);
                    setMoreImageRecycleView(data);
                } else {
                    if (data.getPhoto().get(0).getAccessoryType() == 1) {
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
    }

    /**
     * Video posts always get a fixed 650 by 650 pixel frame and show the cover image, not the
     * video itself.
     */
    private void setVideoData(DynamicDetailBean.DataDTO data) {
        int realWidth = 650;
        int realHeight = 650;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.width = realWidth;
        param.height = realHeight;
        binding.ivDynamicDtContent.setLayoutParams(param);

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        String path = data.getPhoto().get(0).getCover();

        UploadFileUtil.glideImage(mContext, path, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivDynamicDtContent, options);
    }

    /**
     * Sizes the single image from the screen width and the post's first-photo size value. With a
     * 1080 pixel wide screen, a value of 0.4 gives 360 by 650 and a value of 0.8 gives 540 by 650.
     * A value of 1 or more gives 720 wide by one third of the screen height. A missing value falls
     * back to 450 by 650.
     */
    private void setOneImageData(DynamicDetailBean.DataDTO data) {
        int widthPixels;
        int heightPixels;
        int realWidth;
        int realHeight;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        heightPixels = getResources().getDisplayMetrics().heightPixels;
        if (data.getBbs().getFirstPhotoSize() != null) {
            if (data.getBbs().getFirstPhotoSize() < 1) {       //横图
                if (data.getBbs().getFirstPhotoSize() < 0.5) {   //超长横图
                    realWidth = widthPixels / 3;
                    realHeight = 650;
                } else {
                    realWidth = widthPixels / 2;
                    realHeight = 650;
                }
            } else {     //竖图
                realWidth = widthPixels - widthPixels / 3;
                realHeight = heightPixels / 3;
            }
        } else {
            realWidth = 450;
            realHeight = 650;
        }
        param.width = realWidth;
        param.height = realHeight;
        binding.ivDynamicDtContent.setLayoutParams(param);

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        String path;
        // The thumbnail is preferred for display; the full photo path is used only when no
        // thumbnail is present.
        if (!TextUtils.isEmpty(data.getPhoto().get(0).getPhotoThumbnail())) {
            path = data.getPhoto().get(0).getPhotoThumbnail();
        } else {
            path = data.getPhoto().get(0).getPhoto();
        }

        UploadFileUtil.glideImage(mContext, path, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivDynamicDtContent, options);
    }

    /**
     * Builds two parallel lists: thumbnails (or full paths when no thumbnail exists) for the grid
     * cells, and full-photo beans for the viewer. A tapped cell index therefore maps to the same
     * photo in the viewer.
     */
    private void setMoreImageRecycleView(DynamicDetailBean.DataDTO data) {
        List<String> imageList = new ArrayList<>();
        List<ImageSerializableBean2> imageBeanList = new ArrayList<>();
        for (int i = 0; i < data.getPhoto().size(); i++) {        //将用户所有动态的照片地址返回集合
            if (!TextUtils.isEmpty(data.getPhoto().get(i).getPhotoThumbnail())) {
                imageList.add(data.getPhoto().get(i).getPhotoThumbnail());
            } else {
                imageList.add(data.getPhoto().get(i).getPhoto());
            }

            imageBeanList.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(i).getPhoto()));
        }
        // Three-column grid. This local adapter is separate from the praise-list adapter field.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.dynamicDtRv.setLayoutManager(gridLayoutManager);
        NewestPhotoAdapter adapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, imageList);
        binding.dynamicDtRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The tapped index is passed as the viewer's starting item along with every photo.
        adapter.setOnItemClickListener((quickAdapter, view, photoIndex) -> {
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", photoIndex);
            intent.putExtra("ImageBean", (Serializable) imageBeanList);
            startActivity(intent);
        });
    }

    /**
     * Re-fetches the detail so the praise icon and count refresh, then tells the originating list
     * to update row position with action code 1. A null or -1 position means there is no list row
     * to update. Only the types "newest", "myDynamic" and "userDynamic" post an event.
     */
    public void praiseResponse(BaseResponseBean body) {
        mPresenter.getUserDynamicDetails(access_token, bbsId);
        if (position == null || position == -1) {
            return;
        }
        // Switching on a String requires type to be non-null whenever a position is present. An
        // unrecognised type posts nothing.
        switch (type) {
            case "newest":
                EventBus.getDefault().post(new NewestDynamicEvent(1,position));
                break;

            case "myDynamic":
                EventBus.getDefault().post(new MyDynamicEvent(1,position));
                break;

            case "userDynamic":
                log.error("-------动态点赞的结果---------");
                EventBus.getDefault().post(new UserDynamicEvent(1,position));
                break;
        }
    }

    /**
     * Same routing as praiseResponse but with action code 2. When position is null or -1 there is
     * no list row to update, so the screen only closes.
     */
    public void deleteDynamicResponse(BaseResponseBean body) {
        // Without a row to update, the screen simply closes after the delete.
        if (position == null || position == -1) {
            finish();
            return;
        }
        switch (type) {
            case "newest":
                EventBus.getDefault().post(new NewestDynamicEvent(2,position));
                break;

            case "myDynamic":
                EventBus.getDefault().post(new MyDynamicEvent(2,position));
                break;

            case "userDynamic":
                EventBus.getDefault().post(new UserDynamicEvent(2,position));
                break;
        }
        // The screen closes after the event is posted, whatever the type.
        finish();
    }

    @Override
    public void onDeleteDynamicSure() {
        // Only dismisses the dialog; no request is sent from this callback.
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        // This callback dismisses the dialog and sends the delete request for the loaded post.
        // deleteDynamicResponse then notifies the list and closes the screen.
        deleteDynamicDialogCancel();
        mPresenter.deleteDynamic(access_token, mDetailBean.getData().getBbs().getBbsId() + "");
    }

    public void homeGreetingsResponse(GreetingsBean body) {
        // Switches the icon to the message image to match the new greeting state.
        binding.ivDynamicDtMsg.setImageDrawable(mContext.getDrawable(R.mipmap.page_dis_msg));
        // The cached flag is set too, so the next tap opens the chat instead of greeting again.
        mDetailBean.getData().setGreetings(true);
    }

    @Override
    public void releaseResources() {

    }

    public void initPersonalNotAuthDialog() {
        // Unlike the delete dialog, this one can also be dismissed by tapping outside it.
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication screen first, then closes the dialog.
        navigateTo(AuthenticationCenterNormalActivity.class);
        notAuthDialogCancel();
    }

    public void unverifiedAstrictResponse(UnverifiedAstrictBean body) {
        // A response with null data does nothing. If sending is allowed, the same greet-or-chat
        // choice used in onClick runs; if it is not, the authentication prompt is shown.
        if (body.getData() != null) {
            if (body.getData().isSendFlag()) {
                if (!mDetailBean.getData().isGreetings()) {       //如果没打招呼
                    mPresenter.homeGreetings(access_token, mDetailBean.getData().getBbs().getUserId());
                } else {
                    ChatActivity.startChatActivity(mContext, mDetailBean.getData().getHxId(), 1);
                }
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }
}
