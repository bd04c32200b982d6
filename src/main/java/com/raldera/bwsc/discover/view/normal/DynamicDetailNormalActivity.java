/*
 * Shows one user's post in detail, with its text, photos or video, the users who praised it, and
 * buttons to greet, praise, report or delete. initData reads the signed-in user's id and gender
 * from SharedUtil, and the post id, list position and source type from the intent, then asks the
 * presenter for the details. The presenter calls back getDynamicDetailResponse, which stores the
 * bean in mDetailBean and fills the header, footer, praise list and media area. The click handlers
 * depend on that stored bean. The other results come back through the public Response methods, and
 * praise and delete results are posted over EventBus with the list position, so the list named by
 * type can update its row.
 */
package com.raldera.bwsc.discover.view.normal;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.databinding.ActivityDynamicDetailNormalBinding;
import com.raldera.bwsc.discover.adapter.DetailPraiseAdapter;
import com.raldera.bwsc.discover.adapter.NewestPhotoAdapter;
import com.raldera.bwsc.discover.presenter.DynamicDetailNormalPresenter;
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
 * Serves as the click listener for the views wired in createContentView, and as the listener for
 * both the delete dialog and the not-authenticated dialog.
 */
public class DynamicDetailNormalActivity extends BaseNormalActivity<DynamicDetailNormalPresenter> implements DeleteDynamicDialog.OnStateClickListener, PersonalNotAuthDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(DynamicDetailNormalActivity.class);

    private ActivityDynamicDetailNormalBinding binding;
    private PersonalNotAuthDialog authDialog;
    private WaitingDialog waitingDialog;
    /**
     * Signed-in user's id and gender, parsed from SharedUtil in initData; each stays 0 when the
     * stored string is empty.
     */
    private int mUserId;
    private int mGender;

    private DeleteDynamicDialog deleteDynamicDialog;
    /**
     * Post id from the intent extra "bbsId"; it stays 0 if the extra is missing or empty, and it
     * is used both to load and to praise the post.
     */
    private int bbsId;
    /**
     * Row index in the list that opened this screen; it stays null when the extra is missing, and
     * null or -1 means no event is posted.
     */
    private Integer position;
    /**
     * Key of the source list; "userDynamic", "newest" and "myDynamic" choose which event class the
     * praise and delete results post.
     */
    private String type;

    private DetailPraiseAdapter adapter;
    /**
     * Last loaded detail response; it is null until the first getDynamicDetailResponse, and most
     * click branches return early while it is null.
     */
    private DynamicDetailBean mDetailBean;

    @Override
    public View createContentView() {
        // Each wired view routes to onClick, which tells them apart by view id.
        binding = ActivityDynamicDetailNormalBinding.inflate(getLayoutInflater());
        //标题
        binding.dynamicTop.tvOneTitle.setText("动态详情");
        binding.dynamicTop.icBack.setOnClickListener(this);
        binding.lineHead.ivDiscoverMsg.setOnClickListener(this);
        binding.lineFoot.llDiscoverPraise.setOnClickListener(this);
        binding.lineFoot.llDiscoverReport.setOnClickListener(this);
        binding.ivDynamicDtContent.setOnClickListener(this);
        binding.lineFoot.ivDiscoverDelete.setOnClickListener(this);
        binding.lineHead.discoverHead.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Integer.parseInt throws NumberFormatException for a non-numeric value, and only empty or
        // null strings are guarded here; the same holds for the intent extras below.
        if (!TextUtils.isEmpty(SharedUtil.getUserId())) {
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        }
        if (!TextUtils.isEmpty(SharedUtil.getGender())) {
            mGender = Integer.parseInt(SharedUtil.getGender());
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bbsId"))) {
            bbsId = Integer.parseInt(getIntent().getStringExtra("bbsId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("position"))) {
            position = Integer.parseInt(getIntent().getStringExtra("position"));
        }
        type = getIntent().getStringExtra("type");
        //获取动态详情数据
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(), bbsId);

        // getDynamicDetailResponse calls setNewInstance on adapter, so adapter must be created
        // before that callback runs.
        initAdapter();
    }

    private void initAdapter() {
        //点赞的recycleView
        LinearLayoutManager managerPraise = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Vertical list of the users who praised the post, refilled on every detail load.
        binding.dynamicDtPraiseRv.setLayoutManager(managerPraise);
        //创建适配器
        adapter = new DetailPraiseAdapter(mContext, R.layout.item_detail_praise_normal);
        binding.dynamicDtPraiseRv.setAdapter(adapter);
    }

    @Override
    public DynamicDetailNormalPresenter createPresenter() {
        return new DynamicDetailNormalPresenter();
    }

    @Override
    public void reponseError(String msg) {
        // Presenter errors are shown as a short toast.
        myToast(msg);
    }

    private void myToast(String content) {
        ToastUtil.showShort(mContext, content);
    }

    //等待弹框
    public void dialogShow() {
        // Each call builds a new dialog and overwrites the field, so dialogCancel dismisses only
        // the latest one; neither back nor outside touches close it.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // The null check lets dialogCancel run safely before any dialogShow.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    //删除动态弹框
    public void deleteDynamicDialogShow() {
        // Outside touches do not close this dialog, but back does, since cancelable is true.
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        // There is no null check here; it is called only from the dialog's own listener callbacks,
        // which fire after deleteDynamicDialogShow has set the field.
        deleteDynamicDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            this.finish();
        } else if (id == R.id.iv_discover_msg) {
            if (mDetailBean == null) {
                return;
            }
            // A post counts as the user's own when both the user id and the sex match; a match
            // stops greeting here and praising below with a toast.
            if (mDetailBean.getData().getBbs().getUserId() == mUserId && mDetailBean.getData().getBbs().getSex() == mGender) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            //判断是审核中或者是审核驳回
            if (checkNetworkState()) {
                return;
            }
            // Gender 1 may greet or chat right away; it greets first, and once isGreetings is true
            // the same tap opens chat instead.
            if (mGender == 1) {
                if (!mDetailBean.getData().isGreetings()) {
                    //打招呼
                    mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
                } else {
                    ChatActivity.startChatActivity(mContext, mDetailBean.getData().getHxId(), 1);
                }
            } else {
                //认证类型为2时可直接打招呼或私信
                if (SharedUtil.getAuthenticationtype().equals("2")) {
                    if (!mDetailBean.getData().isGreetings()) {
                        //打招呼
                        mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
                    } else {
                        ChatActivity.startChatActivity(mContext, mDetailBean.getData().getHxId(), 1);
                    }
                } else {
                    //查询未认证用户的限制
                    mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "1", mDetailBean.getData().getBbs().getUserId() + "");
                }
            }
        } else if (id == R.id.ll_discover_praise) {
            if (mDetailBean == null) {
                return;
            }
            if (mDetailBean.getData().getBbs().getUserId() == mUserId && mDetailBean.getData().getBbs().getSex() == mGender) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // Praise sends bbsId from the intent, not the id inside mDetailBean; praiseResponse
            // then reloads the details, which refreshes the count and the icon.
            mPresenter.dynamicPraise(SharedUtil.getAccessToken(), bbsId);
        } else if (id == R.id.ll_discover_report) {
            if (mDetailBean == null) {
                return;
            }
            // Reporting is refused whenever the author's sex equals the user's gender, whatever
            // the user id.
            if (mDetailBean.getData().getBbs().getSex() == mGender) {
                myToast(getString(R.string.operation_cannot_performed));
                return;
            }
            // The report screen receives type "2" and the post's bbsId, both as strings.
            Intent report = new Intent(mContext, ReportOtherNormalActivity.class);
            report.putExtra("type", "2");
            report.putExtra("informedId", mDetailBean.getData().getBbs().getBbsId() + "");
            startActivity(report);
        } else if (id == R.id.iv_dynamic_dt_content) {
            if (mDetailBean == null) {
                return;
            }
            //查看大图
            List<ImageSerializableBean2> bigList = new ArrayList<>();
            // The viewer opens at index 0 with a one-item list built from the first attachment:
            // type 1 becomes "atlasImage", type 2 "atlasVideo", and any other type leaves the list
            // empty.
            Intent bigImage = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
            bigImage.putExtra("count", 0);
            bigImage.putExtra("ImageBean", (Serializable) bigList);
            if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 1) {
                bigList.add(new ImageSerializableBean2(0, "atlasImage", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            } else if (mDetailBean.getData().getPhoto().get(0).getAccessoryType() == 2) {
                bigList.add(new ImageSerializableBean2(0, "atlasVideo", mDetailBean.getData().getPhoto().get(0).getPhoto()));
            }
            startActivity(bigImage);
        } else if (id == R.id.iv_discover_delete) {
            //删除动态
            deleteDynamicDialogShow();
        } else if (id == R.id.discover_head) {
            if (mDetailBean == null) {
                return;
            }
            // Navigation happens only when HelperUtils.isNotFastClick() returns true.
            if (HelperUtils.isNotFastClick()) {
                // The author's profile is opened with the userId as a string and type "Other".
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", mDetailBean.getData().getBbs().getUserId() + "");
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        }
    }

    /**
     * Renders a detail response and keeps it in mDetailBean for later clicks; it runs again after
     * every successful praise, so most steps set a view in both of their branches rather than
     * relying on the layout's defaults.
     */
    public void getDynamicDetailResponse(DynamicDetailBean response) {
        mDetailBean = response;
        DynamicDetailBean.DataDTO detailData = response.getData();
        String avatar = "";
        // Prefers the avatar thumbnail and falls back to the full avatar when the thumbnail is
        // null or empty.
        if (!TextUtils.isEmpty(detailData.getAvatarThumbnail())) {
            avatar = detailData.getAvatarThumbnail();
        } else {
            avatar = detailData.getAvatar();
        }
        // Glide centre-crops the image first and then rounds its corners by 10 pixels; the order
        // of the two transforms matters, since rounding before cropping would cut off the rounded
        // corners.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, avatar, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, binding.lineHead.discoverHead, options);
        //昵称
        binding.lineHead.discoverName.setText(detailData.getNickname());
        //性别   1:男
        if (detailData.getBbs().getSex() == 1) {
            //男
            binding.lineHead.ivDiscoverSex.setImageDrawable(getDrawable(R.mipmap.ic_nan));
            binding.lineHead.rlDiscoverAge.setBackground(getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            binding.lineHead.tvDiscoverAge.setTextColor(getColor(R.color.color_4885FF));
        } else {
            binding.lineHead.ivDiscoverSex.setImageDrawable(getDrawable(R.mipmap.iv_nv));
            binding.lineHead.rlDiscoverAge.setBackground(getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            binding.lineHead.tvDiscoverAge.setTextColor(getColor(R.color.color_FF487C));
        }
        //是否VIP
        if (HelperUtils.isVip(detailData.getBbs().getVipTime())) {
            binding.lineHead.ivHomeUserVip.setVisibility(View.VISIBLE);
        } else {
            binding.lineHead.ivHomeUserVip.setVisibility(View.GONE);
        }
        //动态发布时间 和 地点  1小时前 发布于广州市
        String appearTime;
        // With a city, the label is creatTime, a space, the release_spot string and the city;
        // without one, it is creatTime alone.
        if (!TextUtils.isEmpty(detailData.getBbs().getCity())) {
            appearTime = detailData.getBbs().getCreatTime() + " " + mContext.getString(R.string.release_spot) + detailData.getBbs().getCity();
        } else {
            appearTime = detailData.getBbs().getCreatTime();
        }
        binding.lineFoot.discoverSplicing.setText(appearTime);
        //是否点赞
        if (detailData.isPraiseFlag()) {
            binding.lineFoot.ivDiscoverPraise.setImageDrawable(mContext.getDrawable(R.mipmap.ic_dianzan_sel));
        } else {
            binding.lineFoot.ivDiscoverPraise.setImageDrawable(mContext.getDrawable(R.mipmap.ic_dianzan_dis));
        }
        // A count of 0 or less shows the word 点赞 instead of a number; a count of 5 shows "5".
        if (detailData.getBbs().getVoteCount() > 0) {
            binding.lineFoot.tvDiscoverPraise.setText(detailData.getBbs().getVoteCount() + "");
        } else {
            binding.lineFoot.tvDiscoverPraise.setText("点赞");
        }
        // Ownership here checks only the user id, while onClick also compares sex; on the user's
        // own posts the delete icon shows and the message and report controls hide.
        if (mUserId == detailData.getBbs().getUserId()) {
            //自己的动态
            binding.lineHead.ivDiscoverMsg.setVisibility(View.GONE);
            binding.lineFoot.ivDiscoverDelete.setVisibility(View.VISIBLE);
            binding.lineFoot.llDiscoverReport.setVisibility(View.GONE);
        } else {
            binding.lineHead.ivDiscoverMsg.setVisibility(View.VISIBLE);
            binding.lineFoot.ivDiscoverDelete.setVisibility(View.GONE);
            // The message icon shows private message once greeted and greet otherwise, which
            // matches the branch onClick takes on the next tap.
            if (detailData.isGreetings()) {
                binding.lineHead.ivDiscoverMsg.setImageDrawable(getDrawable(R.mipmap.ic_sixin));
            } else {
                binding.lineHead.ivDiscoverMsg.setImageDrawable(getDrawable(R.mipmap.ic_dazhaohu));
            }
        }
        //是否真人
        if (detailData.getBbs().getAuthenticationType() == 2) {
            binding.lineHead.ivDiscoverReality.setVisibility(View.VISIBLE);
        } else {
            binding.lineHead.ivDiscoverReality.setVisibility(View.GONE);
        }
        //是否实名
        if (detailData.isAuthentication()) {
            binding.lineHead.ivDiscoverName.setVisibility(View.VISIBLE);
        } else {
            binding.lineHead.ivDiscoverName.setVisibility(View.GONE);
        }
        //点赞头像
        adapter.setNewInstance(new ArrayList<>());
        // The list is emptied first, so a reload after praising does not append duplicates; with 3
        // praise users the label reads "3赞过你", a null list hides the label, and an empty list
        // shows "0赞过你".
        if (detailData.getPraiseUser() != null) {
            binding.tvPraiseSize.setVisibility(View.VISIBLE);
            binding.tvPraiseSize.setText(detailData.getPraiseUser().size() + "赞过你");
            adapter.addData(detailData.getPraiseUser());
        } else {
            binding.tvPraiseSize.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        // The text view is shown only when the post text is non-empty.
        if (!TextUtils.isEmpty(detailData.getBbs().getText())) {
            binding.tvDynamicDtContent.setVisibility(View.VISIBLE);
            //动态内容
            binding.tvDynamicDtContent.setText(detailData.getBbs().getText());
        } else {
            binding.tvDynamicDtContent.setVisibility(View.GONE);
        }
        //判断是不是卡片动态
        if (detailData.getBbs().getCardFlag() == 0) {
            // Only cardFlag 0 shows media. A null photo list leaves the image block as it was, and
            // an empty list hides it. Two or more photos go to the grid. Exactly one goes to the
            // single-view block, where type 1 is an image and type 2 a video with the play
            // overlay; any other type changes nothing.
            if (detailData.getPhoto() != null) {
                if (detailData.getPhoto().size() > 0) {
                    if (detailData.getPhoto().size() > 1) {
                        //多张图片使用 recycleView
                        binding.llDynamicDtImage.setVisibility(View.GONE);
                        binding.dynamicDtRv.setVisibility(View.VISIBLE);

                        setMoreImageRecycleView(detailData);

                    } else {
                        //判断文件类型
                        if (detailData.getPhoto().get(0).getAccessoryType() == 1) {
                            //图片
                            binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                            binding.dynamicDtRv.setVisibility(View.GONE);
                            binding.ivDynamicDtStop.setVisibility(View.GONE);

                            setOneImageData(detailData);
                        } else if (detailData.getPhoto().get(0).getAccessoryType() == 2) {
                            //视频
                            binding.llDynamicDtImage.setVisibility(View.VISIBLE);
                            binding.dynamicDtRv.setVisibility(View.GONE);
                            binding.ivDynamicDtStop.setVisibility(View.VISIBLE);

                            setVideoData(detailData);
                        }
                    }
                } else {
                    //没有图片
                    binding.llDynamicDtImage.setVisibility(View.GONE);
                }
            }
        } else {
            //没有图片
            binding.llDynamicDtImage.setVisibility(View.GONE);
        }
    }

    //视频
    private void setVideoData(DynamicDetailBean.DataDTO detailData) {
        // A video always gets a fixed 172 by 228 dp box, and the cover picture is loaded into it,
        // not the video itself.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (int) dp2px(172);
        params.height = (int) dp2px(228);
        binding.ivDynamicDtContent.setLayoutParams(params);

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, detailData.getPhoto().get(0).getCover(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivDynamicDtContent, options);
    }

    //图片
    private void setOneImageData(DynamicDetailBean.DataDTO detailData) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHigh = dm.heightPixels;
        // A firstPhotoSize below 1 selects the tall 172 by 228 dp box; 1 or more, or null, selects
        // a 210 dp square. A value of 0.75, for example, gets the tall box.
        if (detailData.getBbs().getFirstPhotoSize() != null) {
            if (detailData.getBbs().getFirstPhotoSize() < 1) {
                //竖图
                params.width = (int) dp2px(172);
                params.height = (int) dp2px(228);
            } else {
                //横图
                params.width = (int) dp2px(210);
                params.height = (int) dp2px(210);
            }
        } else {
            params.width = (int) dp2px(210);
            params.height = (int) dp2px(210);
        }

        binding.ivDynamicDtContent.setLayoutParams(params);

        String content = "";
        // Uses the photo thumbnail when present and the full photo otherwise.
        if (!TextUtils.isEmpty(detailData.getPhoto().get(0).getPhotoThumbnail())) {
            content = detailData.getPhoto().get(0).getPhotoThumbnail();
        } else {
            content = detailData.getPhoto().get(0).getPhoto();
        }

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, content, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivDynamicDtContent, options);
    }

    //多张图片recycleView处理
    private void setMoreImageRecycleView(DynamicDetailBean.DataDTO detailData) {

        // Reached only with two or more photos, from getDynamicDetailResponse.
        List<String> imageList = new ArrayList<>();
        List<ImageSerializableBean2> bigList = new ArrayList<>();

        for (int i = 0; i < detailData.getPhoto().size(); i++) {
            String imageUrl = "";
            if (!TextUtils.isEmpty(detailData.getPhoto().get(i).getPhotoThumbnail())) {
                imageUrl = detailData.getPhoto().get(i).getPhotoThumbnail();
            } else {
                imageUrl = detailData.getPhoto().get(i).getPhoto();
            }
            imageList.add(imageUrl);
            // The viewer list always gets the full-size photo tagged "atlasImage", while the grid
            // shows thumbnails. Both lists share the same index, so photoIndex opens the tapped
            // photo.
            bigList.add(new ImageSerializableBean2(0, "atlasImage", detailData.getPhoto().get(i).getPhoto()));
        }
        NewestPhotoAdapter photoAdapter;
        // More than four photos use three columns, otherwise two: four photos make a 2 by 2 grid,
        // and five make a row of three over a row of two.
        if (imageList.size() > 4) {
            //创建布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            binding.dynamicDtRv.setLayoutManager(layoutManager);
            photoAdapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, imageList);
        } else {
            //创建布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            binding.dynamicDtRv.setLayoutManager(layoutManager);
            photoAdapter = new NewestPhotoAdapter(mContext, R.layout.item_newest_photo, imageList);
        }
        binding.dynamicDtRv.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        //点击事件
        photoAdapter.setOnItemClickListener((adapter, view, photoIndex) -> {
            //查看大图
            Intent bigImage = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
            // photoIndex is the tapped grid position, which is the same index in bigList, so the
            // viewer opens on the full-size version of the tapped thumbnail.
            bigImage.putExtra("count", photoIndex);
            bigImage.putExtra("ImageBean", (Serializable) bigList);
            startActivity(bigImage);
        });
    }


    /**
     * Reloads the details first, then, when a list position is known, posts an event with code 1
     * to the list named by type; a type outside the three cases posts nothing.
     */
    public void praiseResponse(BaseResponseBean response) {
        //点赞成功后，刷新详情页面
        mPresenter.getUserDynamicDetails(SharedUtil.getAccessToken(), bbsId);
        if (position == null || position == -1) {
            return;
        }
        switch (type) {
            case "userDynamic":
                log.error("-------动态点赞的结果---------");
                EventBus.getDefault().post(new UserDynamicEvent(1, position));
                break;
            case "newest":
                EventBus.getDefault().post(new NewestDynamicEvent(1, position));
                break;
            case "myDynamic":
                EventBus.getDefault().post(new MyDynamicEvent(1, position));
                break;
        }
    }

    /**
     * Posts an event with code 2 to the list named by type, then closes the screen; finish runs on
     * every path, whether or not a position is known.
     */
    public void deleteDynamicResponse(BaseResponseBean response) {
        // With no usable position there is no list row to update, so the screen only closes.
        if (position == null || position == -1) {
            DynamicDetailNormalActivity.this.finish();
            return;
        }
        switch (type) {
            case "userDynamic":
                EventBus.getDefault().post(new UserDynamicEvent(2, position));
                break;
            case "newest":
                EventBus.getDefault().post(new NewestDynamicEvent(2, position));
                break;
            case "myDynamic":
                EventBus.getDefault().post(new MyDynamicEvent(2, position));
                break;
        }
        DynamicDetailNormalActivity.this.finish();
    }

    @Override
    public void onDeleteDynamicSure() {
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        if (mDetailBean != null) {
            mPresenter.deleteDynamic(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getBbsId() + "");
        }
    }

    /**
     * Switches the icon to private message and marks the stored bean as greeted, so the next tap
     * on the message icon opens chat instead of greeting again; the details are not reloaded.
     */
    public void homeGreetingsResponse(GreetingsBean response) {
        binding.lineHead.ivDiscoverMsg.setImageDrawable(mContext.getDrawable(R.mipmap.ic_sixin));
        mDetailBean.getData().setGreetings(true);
    }

    public void initPersonalNotAuthDialog() {
        // Unlike the waiting dialog, this one can be closed by an outside touch or by back.
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        // There is no null check; it is called only from onPersonalToAuth, which fires after
        // initPersonalNotAuthDialog has set the field.
        authDialog.dismiss();
    }

    @Override
    public void onPersonalToAuth() {
        // Starts the authentication screen first, then dismisses the dialog.
        navigateTo(AuthenticationCenterNormalActivity.class);
        notAuthDialogCancel();
    }

    public void unverifiedAstrictResponse(UnverifiedAstrictBean response) {
        // When data is null the tap has no effect. When sendFlag is true, the same greet-or-chat
        // choice as in onClick runs. When it is false, the not-authenticated dialog is shown
        // instead.
        if (response.getData() != null) {
            if (response.getData().isSendFlag()) {
                if (!mDetailBean.getData().isGreetings()) {
                    //打招呼
                    mPresenter.homeGreetings(SharedUtil.getAccessToken(), mDetailBean.getData().getBbs().getUserId());
                } else {
                    ChatActivity.startChatActivity(mContext, mDetailBean.getData().getHxId(), 1);
                }
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    @Override
    public void releaseResources() {

    }

}
