/*
 * Shows one user's profile page: avatar, tags, voice signature, recent posts, album, received
 * gifts and wealth and charm titles, plus actions to greet, chat, call, report or block that user.
 * initData reads the signed-in user from SharedUtil and the viewed user from the "userId" intent
 * extra, builds the lists, loads title.json and starts the detail, posts, album and gift requests.
 * The public response methods fill the shared lists and views from the beans they receive.
 * mDetailInfoBean stays null until a detail response arrives, and most taps check it first.
 * Dialogs report their buttons back through the listener methods this class implements.
 */
package com.raldera.bwsc.audit.home.view;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.adapter.PersonalCenterAtlas2Adapter;
import com.raldera.bwsc.audit.home.persenter.PersonalCenterl2Presenter;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.audit.message.view.ChatVideoCallSent2Activity;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicPreviewBean;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.WealthTitleBean;
import com.raldera.bwsc.databinding.ActivityPersonalCenter2Binding;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.adapter.PersonalCenterDynamicAdapter;
import com.raldera.bwsc.home.adapter.PersonalCenterGiftAdapter;
import com.raldera.bwsc.home.view.UserAllAtlasActivity;
import com.raldera.bwsc.home.weidget.ChatCallSelectDialog;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.home.weidget.PersonalNotCoinsCallDialog;
import com.raldera.bwsc.home.weidget.ReportBlockDialog;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.UserInfoTagAdapter;
import com.raldera.bwsc.profile.view.AuthenticationCenterActivity;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the listener interfaces of seven dialog types, so each dialog opened here reports its
 * button taps back to this instance; onClick handles the views registered with
 * setOnClickListener(this) in createContentView.
 */
public class PersonalCenter2Activity extends BaseActivity<PersonalCenterl2Presenter> implements ReportBlockDialog.OnClickListener, SureBlockDialog.OnClickListener, ChatCallSelectDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, GreetingNotGoldsDialog.OnClickListener, RequestPermissionDialog.OnClickListener {
    private final static Logger log = LoggerFactory.getLogger(PersonalCenter2Activity.class);
    /**
     * initData sets this to the screen that was most recently initialised, which gives static
     * access to it.
     */
    public static PersonalCenter2Activity instance = null;
    private ActivityPersonalCenter2Binding binding;
    /**
     * Set only by getUserDetailResponse, and only when the response carries non-null data; before
     * that the guarded onClick branches do nothing.
     */
    private UserDetailInfoBean mDetailInfoBean;
    private String mGender;
    private String access_token;
    /**
     * Id of the signed-in user, parsed from SharedUtil, and left at 0 when the stored id is empty;
     * it is compared with userId to detect the user's own profile.
     */
    private int mUesrId;
    /**
     * Id of the profile being shown, parsed from the "userId" string extra and 0 when that extra
     * is missing or empty; a non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private int userId;
    private String type;

    //标签
    private final ArrayList<String> selectList = new ArrayList<>();
    /**
     * Shows selectList. getUserDetailResponse mutates that same list instance and then notifies,
     * so the list must never be replaced.
     */
    private UserInfoTagAdapter adapter;

    //个人信息标签
    private final ArrayList<String> infoList = new ArrayList<>();
    /**
     * Shows infoList, which getUserDetailResponse fills with gender and age, city, height, weight
     * and other profile entries.
     */
    private UserInfoTagAdapter infoAdapter;

    //动态
    private final ArrayList<DynamicPreviewBean.DataDTO.BbsPhotoListDTO> dyList = new ArrayList<>();
    /**
     * Shows dyList; pages of posts are appended as the horizontal list is scrolled to its end.
     */
    private PersonalCenterDynamicAdapter dyAdapter;
    //视频相册
    private final ArrayList<UserDepotBean.DataDTO> videoList = new ArrayList<>();
    /**
     * Shows videoList, which holds at most the first three album entries from each response.
     */
    private PersonalCenterAtlas2Adapter videoAdapter;
    //礼物
    private final ArrayList<GiftReceiverBean.DataDTO> giftList = new ArrayList<>();
    private PersonalCenterGiftAdapter giftAdapter;

    /**
     * Zero-based page of the post preview. initData resets it and the scroll listener increments
     * it; dynamicPreviewResponse clears dyList only while it is 0.
     */
    private int pageNum = 0;

    /**
     * Every show method here creates a new dialog and stores it, and the matching cancel method
     * dismisses the stored one, so a cancel method must only run after its show method.
     */
    private ReportBlockDialog reportBlockDialog;
    private SureBlockDialog sureBlockDialog;
    /**
     * Full number of album entries in the last response, counted before the grid is cut to three;
     * the album click listener reads it to choose between the viewer and the full album.
     */
    public int atlasSize;

    private PersonalNotAuthDialog authDialog;
    private ChatCallSelectDialog callSelectDialog;

    private PersonalNotCoinsCallDialog callDialog;
    private RequestPermissionDialog permissionDialog;

    private GreetingNotGoldsDialog greetingNotGoldsDialog;
    @Override
    public View createContentView() {
        // The binding is inflated here, before initData touches any of its views, and the tappable
        // views are routed to onClick.
        binding = ActivityPersonalCenter2Binding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlPersonalCenterDy.setOnClickListener(this);
        binding.personalCenterMore.setOnClickListener(this);
        binding.rlPersonalVoice.setOnClickListener(this);
        binding.rlPersonalHellomsg.setOnClickListener(this);
        binding.llPersonalChat.setOnClickListener(this);
        binding.llPersonalCall.setOnClickListener(this);
        binding.ivPersonalHead.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        instance = this;
        // Session values are read once per initData; access_token goes with every presenter
        // request made by this screen.
        access_token = SharedUtil.getAccessToken();
        mGender = SharedUtil.getGender();
        if (!TextUtils.isEmpty(SharedUtil.getUserId())) {
            mUesrId = Integer.parseInt(SharedUtil.getUserId());
        }
        // With no extra, userId stays 0 and every request below is made for id 0.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        }
        type = getIntent().getStringExtra("type");

        // initAdapter must run before clickListener, because clickListener sets listeners on
        // dyAdapter and videoAdapter, which are created in initAdapter.
        initAdapter();
        clickListener();

        // wealthTitleBean has to be set before a detail response arrives, because
        // getUserDetailResponse reads its four title lists without a null check.
        String json = HelperUtils.getJson("title.json", this);
        wealthTitleBean = new Gson().fromJson(json, WealthTitleBean.class);

        // The third argument names wealth and charm; getUserDetailResponse later reads getWealth()
        // and getCharm() from the result.
        mPresenter.getUserDetail(access_token, userId, "wealth,charm");


        // Resetting to page 0 makes the first post response replace dyList rather than append to
        // it; the page size of 10 matches the one used by the scroll listener.
        pageNum = 0;
        mPresenter.getDynamicPreview(access_token, userId, pageNum, 10);
        // Whatever this request returns, getAtlasResponse keeps only the first three entries for
        // the grid and records the full count in atlasSize.
        mPresenter.getAtlas(access_token, userId, "0", 0, 20);
        mPresenter.giftReceived(access_token, userId);

        // On the user's own profile the bottom bar is hidden; when both ids are unknown they are
        // both 0, so the bar is hidden then too.
        if (userId == mUesrId) {
            binding.rlPersonalBottom.setVisibility(View.GONE);
        } else {
            binding.rlPersonalBottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Gives each RecyclerView its layout manager and adapter. Every adapter wraps one of the final
     * list fields, which later code mutates in place before calling notifyDataSetChanged.
     */
    private void initAdapter() {
        //标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // ROW with WRAP lays the tags out left to right and starts a new line when one is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterTagRv.setLayoutManager(flexboxLayoutManager);
        // The tag list and the info list share UserInfoTagAdapter but use different item layouts.
        adapter = new UserInfoTagAdapter(mContext, R.layout.item_personal_center_tag, selectList);
        binding.personalCenterTagRv.setAdapter(adapter);

        //个人信息标签
        FlexboxLayoutManager infoLayoutManager = new FlexboxLayoutManager(mContext);
        infoLayoutManager.setFlexDirection(FlexDirection.ROW);
        infoLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterInfoRv.setLayoutManager(infoLayoutManager);
        infoAdapter = new UserInfoTagAdapter(mContext, R.layout.item_personal_center_info, infoList);
        binding.personalCenterInfoRv.setAdapter(infoAdapter);


        //最新动态
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,
                false);
        binding.personalCenterDyRv.setLayoutManager(layoutManager);
        dyAdapter = new PersonalCenterDynamicAdapter(mContext, R.layout.item_personal_center_dynamic, dyList);
        binding.personalCenterDyRv.setAdapter(dyAdapter);

        //视频相册
        GridLayoutManager videoLayoutManager = new GridLayoutManager(mContext, 3);
        videoLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.personalVideoRv.setLayoutManager(videoLayoutManager);
        videoAdapter = new PersonalCenterAtlas2Adapter(mContext, R.layout.item_personal_center_atals, videoList);
        binding.personalVideoRv.setAdapter(videoAdapter);

        //动态滚动加载
        binding.personalCenterDyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end check runs only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //已经到达底部
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        //加载更多数据
                        pageNum++;
                        mPresenter.getDynamicPreview(access_token, userId, pageNum, 10);
                    }
                }
            }
        });

        //礼物
        GridLayoutManager giftLayoutManager = new GridLayoutManager(mContext, 5);
        giftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.personalCenterGiftRv.setLayoutManager(giftLayoutManager);
        giftAdapter = new PersonalCenterGiftAdapter(mContext, R.layout.item_personal_center_gift, giftList);
        binding.personalCenterGiftRv.setAdapter(giftAdapter);



    }

    /**
     * Attaches the item click handlers for the posts and the album; it needs the adapters built in
     * initAdapter.
     */
    private void clickListener() {
        //动态图片视频
        dyAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转大图
            ArrayList<ImageSerializableBean2> beans = new ArrayList<>();
            for (int i = 0; i < dyAdapter.getData().size(); i++) {
                beans.add(dyAdapter.getData().get(i).getAccessoryType() == 1 ?
                        new ImageSerializableBean2(0, "atlasImage", dyAdapter.getData().get(i).getPhoto()) :
                        new ImageSerializableBean2(0, "atlasVideo", dyAdapter.getData().get(i).getPhoto()));
            }
            Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", beans);
            startActivity(intent);
        });
        //相册
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When there are more than three entries, the third cell (position 2) opens the full
            // album for userId instead of the viewer. For example, with 7 entries, tapping the
            // third cell opens UserAllAtlasActivity, while tapping either of the first two opens
            // the viewer at that position.
            if (atlasSize>3){
                if (position ==2){
                    UserAllAtlasActivity.startActivity(mContext,""+userId);
                }else {
                    ArrayList<ImageSerializableBean2> beans = new ArrayList<>();
                    for (int i = 0; i < videoAdapter.getData().size(); i++) {
                        // photoType 1 is sent to the viewer as an image; any other type is sent as
                        // a video.
                        beans.add(videoAdapter.getData().get(i).getPhotoType() == 1 ?
                                new ImageSerializableBean2(0, "atlasImage", videoAdapter.getData().get(i).getPhoto()) :
                                new ImageSerializableBean2(0, "atlasVideo", videoAdapter.getData().get(i).getPhoto()));
                    }
                    Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
                    intent.putExtra("count", position);
                    intent.putExtra("ImageBean", beans);
                    startActivity(intent);
                }

            }else {
                // With three entries or fewer, every cell opens the viewer, including the third
                // one.
                ArrayList<ImageSerializableBean2> beans = new ArrayList<>();
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    beans.add(videoAdapter.getData().get(i).getPhotoType() == 1 ?
                            new ImageSerializableBean2(0, "atlasImage", videoAdapter.getData().get(i).getPhoto()) :
                            new ImageSerializableBean2(0, "atlasVideo", videoAdapter.getData().get(i).getPhoto()));
                }
                Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
                intent.putExtra("count", position);
                intent.putExtra("ImageBean", beans);
                startActivity(intent);
            }

        });
    }

    @Override
    public PersonalCenterl2Presenter createPresenter() {
        return new PersonalCenterl2Presenter();
    }


    /**
     * Null when nothing is playing or preparing. It is created in the voice branch of onClick and
     * released by the stop branch, the error listener, the catch block and releaseResources.
     */
    private MediaPlayer player;
    /**
     * True only after the prepared listener has started playback; the voice branch of onClick uses
     * it to choose between starting and stopping.
     */
    private boolean isPlay;

    @Override
    public void releaseResources() {
        // The player is released here in any state, also while its source still prepares.
        if (player != null) {
            // stop() is called only while the player is playing, and release() alone handles the
            // other states.
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void reponseError(String error) {
        // Request errors are shown as a short toast through myToast.
        myToast(error);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Opens the report or block choice sheet; onBlock and onReport both close it through
     * blockDialogCancel.
     */
    public void initBlockDialog() {
        reportBlockDialog = new ReportBlockDialog(mContext);
        reportBlockDialog.setCanceledOnTouchOutside(true);
        reportBlockDialog.setDialogListener(this);
        reportBlockDialog.setCancelable(true);
        reportBlockDialog.show();
    }

    /**
     * Requires that initBlockDialog has run, since reportBlockDialog is null before then.
     */
    public void blockDialogCancel() {
        reportBlockDialog.dismiss();
    }

    /**
     * Opens the block confirmation; onSureBlock closes it and sends the block request.
     */
    public void sureDialogShow() {
        sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
    }

    public void sureDialogCancel() {
        sureBlockDialog.dismiss();
    }

    /**
     * Opens the choice between a video and a voice call, which is answered by onSelectVideoCall or
     * onSelectVoiceCall.
     */
    public void initSelectCallDialog() {
        callSelectDialog = new ChatCallSelectDialog(mContext);
        callSelectDialog.setCanceledOnTouchOutside(true);
        callSelectDialog.setDialogListener(this);
        callSelectDialog.setCancelable(true);
        callSelectDialog.show();
    }

    public void selectCallDialogCancel() {
        callSelectDialog.dismiss();
    }


    /**
     * Its onPersonalToAuth callback opens AuthenticationCenterActivity and then closes this
     * dialog.
     */
    public void initPersonalNotAuthDialog() {
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    /**
     * The three strings are handed to the dialog unchanged; its callbacks are onCallToRecharge and
     * onCallToInvite.
     */
    public void initPersonalNotCoinsCallDialog(String amount, String selectMoney, String src) {
        callDialog = new PersonalNotCoinsCallDialog(mContext, amount, selectMoney, src);
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.setDialogListener(this);
        callDialog.setCancelable(true);
        callDialog.show();
    }

    public void notCoinsCallDialogCancel() {
        callDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Apart from the back, more and avatar branches, each branch
        // also requires mDetailInfoBean, so a tap made before the detail loads matches no branch
        // and does nothing.
        int viewId = view.getId();
        if (viewId == R.id.one_title_return) {
            finish();
        } else if (viewId == R.id.rl_personal_center_dy && mDetailInfoBean != null) {
            //最新动态
            Intent intent = new Intent(mContext, UserDynamic2Activity.class);
            intent.putExtra("userId", "" + userId);
            // The condition above skips taps before the detail response has set mDetailInfoBean.
            intent.putExtra("userName", mDetailInfoBean.getData().getUserMessage().getNickName());
            startActivity(intent);
        } else if (viewId == R.id.personal_center_more) {
            //更多操作-1.举报/2.黑名单
            initBlockDialog();
        } else if (viewId == R.id.rl_personal_hellomsg && mDetailInfoBean != null) {
            //打招呼或者私信
            if (!mDetailInfoBean.getData().isGreetings()) {
                //打招呼
                mPresenter.homeGreetings(access_token, mDetailInfoBean.getData().getUserMessage().getUserId());
            } else {
                //私信
                Chat2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
            }

        } else if (viewId == R.id.rl_personal_voice && mDetailInfoBean != null) {
            // Each start creates a new MediaPlayer and prepares the remote source asynchronously.
            // isPlay becomes true only once playback has started, and a tap while the source still
            // prepares is ignored. A failure releases the player and shows the play icon again.
            if (!isPlay) {
                if (player != null) return;
                // The stop icon appears as soon as preparation begins, not when playback actually
                // starts.
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_stop);
                player = new MediaPlayer();
                try {
                    //设置语音签名的音频源
                    player.setDataSource(mDetailInfoBean.getData().getUserMessage().getVoiceSignatures());
                    player.setOnPreparedListener(mp -> {
                        //开始播放音频
                        mp.start();
                        isPlay = true;
                    });
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    player.setOnErrorListener((mp, what, extra) -> {
                        binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                        mp.release();
                        player = null;
                        isPlay = false;
                        return true;
                    });
                    //准备播放音频
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                    player.release();
                    player = null;
                }
            } else {
                // No completion listener is set, so after a clip ends on its own, isPlay stays
                // true and the next tap comes here to stop and release the player.
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                player.stop();
                player.release();
                player = null;
                isPlay = false;
            }

        } else if (viewId == R.id.ll_personal_chat && mDetailInfoBean != null) {
            //文字聊天
            Chat2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);

        } else if (viewId == R.id.ll_personal_call && mDetailInfoBean != null) {
            //发起视频或者语音通话
            boolean hasAudioPermission = HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO);
            boolean hasCameraPermission = HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA);
            if (!hasAudioPermission || !hasCameraPermission) {
                setPermission();
            }
            if (hasAudioPermission && hasCameraPermission) {
                initSelectCallDialog();
            }


        } else if (viewId == R.id.iv_personal_head) {
            //全屏放大头像
            if (mDetailInfoBean != null) {
                ArrayList<ImageSerializableBean2> beans = new ArrayList<>();
                beans.add(new ImageSerializableBean2(0, "atlasImage", mDetailInfoBean.getData().getUserMessage().getAvatar()));
                Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
                intent.putExtra("count", 0);
                intent.putExtra("ImageBean", beans);
                startActivity(intent);
            }
        }
    }

    /**
     * Requests audio and camera together. The explain and settings callbacks do nothing, and any
     * denied permission opens the permission dialog instead of the call choice.
     */
    private void setPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> {
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (deniedList.size() > 0) {
                        initPermissionDialog();
                    }
                });
    }

    public void initPermissionDialog() {
        // The message says calls cannot be used while the permissions are refused; the dialog
        // cannot be closed by touching outside it.
        permissionDialog = new RequestPermissionDialog(mContext, "拒绝权限，无法使用通话功能");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    @Override
    public void onPermissionSure() {
        HelperUtils.gotoAppDetailIntent(PersonalCenter2Activity.this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    /**
     * Parsed from title.json in initData; it holds the male and female wealth and charm title
     * lists used to name the levels.
     */
    private WealthTitleBean wealthTitleBean;

    public void getUserDetailResponse(UserDetailInfoBean userDetailInfoBean) {
        // A response with null data changes nothing, and mDetailInfoBean keeps its earlier value.
        if (userDetailInfoBean.getData() != null) {
            mDetailInfoBean = userDetailInfoBean;
            UserDetailInfoBean.DataDTO.UserMessageDTO bean = userDetailInfoBean.getData().getUserMessage();
            //图片
            UploadFileUtil.glideImage(mContext, bean.getAvatarThumbnail(),
                    R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                    binding.ivPersonalHeadBig, RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));
            UploadFileUtil.glideImage(mContext, bean.getAvatarThumbnail(),
                    R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                    binding.ivPersonalHead);
            //昵称
            binding.tvOneTitle.setText(bean.getNickName());
            //距离
            if (userDetailInfoBean.getData().getDistance() <= 500.00) {
                binding.tvPersonalDistance.setText("距离您小于500m");
            } else {
                binding.tvPersonalDistance.setText("距离您" + userDetailInfoBean.getData().getDistance() + "m");
            }

            //个性签名
            if (!TextUtils.isEmpty(bean.getSignature())) {
                binding.tvPersonalSignTips.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setText(bean.getSignature());
            } else {
                binding.tvPersonalSign.setVisibility(View.GONE);
                binding.tvPersonalSignTips.setVisibility(View.GONE);
            }
            //语音个性签名
            if (!TextUtils.isEmpty(bean.getVoiceSignatures())) {
                binding.rlPersonalVoice.setVisibility(View.VISIBLE);
                binding.tvPersonalVoice.setText(bean.getVoiceTime() + " \"");
            } else {
                binding.rlPersonalVoice.setVisibility(View.GONE);
            }
            //个人标签
            String gender = bean.getSex() == 1 ? "男" : "女";
            String age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(bean.getBron())) + getString(R.string.year);
            // Entries are appended to infoList, which is not cleared here, so a second detail
            // response adds a second set of entries.
            infoList.add(gender + " " + age);
            if (!TextUtils.isEmpty(bean.getLastCity())) {
                infoList.add(bean.getLastCity());
            }
            // Height and weight are checked for null because they are objects, while the text
            // fields are checked with TextUtils.isEmpty.
            if (bean.getHeight() != null) {
                infoList.add("" + bean.getHeight());
            }
            if (bean.getWeight() != null) {
                infoList.add("" + bean.getWeight());
            }
            if (!TextUtils.isEmpty(bean.getJob())) {
                infoList.add("" + bean.getJob());
            }
            if (!TextUtils.isEmpty(bean.getEmotionState())) {
                infoList.add("" + bean.getEmotionState());
            }
            if (!TextUtils.isEmpty(bean.getEducation())) {
                infoList.add("" + bean.getEducation());
            }
            if (!TextUtils.isEmpty(bean.getIncome())) {
                infoList.add("" + bean.getIncome());
            }
            infoAdapter.notifyDataSetChanged();
            //是否真人认证
            if (bean.getAuthenticationType() == 2) {
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_on);
                binding.tvPersonalAuth.setText("真人已认证");
            } else {
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_off);
                binding.tvPersonalAuth.setText("真人未认证");
            }
            //是否实名认证
            if (bean.isAuthentication()) {
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_on);
                binding.tvPersonalRealname.setText("实名已认证");
            } else {
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_off);
                binding.tvPersonalRealname.setText("实名未认证");
            }
            //是否打过招呼
            if (userDetailInfoBean.getData().isGreetings()) {
                //转为私信
                binding.ivPersonalHellomsg.setImageResource(R.mipmap.page_personal_msg);
                binding.tvPersonalHellomsg.setText("私信");
                binding.rlPersonalHellomsg.setBackground(getDrawable(R.drawable.giadual_43bbf0_33dffd_ra30));
            } else {
                //打招呼
                binding.ivPersonalHellomsg.setImageResource(R.mipmap.page_personal_greet);
                binding.tvPersonalHellomsg.setText("打招呼");
                binding.rlPersonalHellomsg.setBackground(getDrawable(R.drawable.giadual_99aff3_7f5dfa_ra30));
            }
            //标签
            if (!TextUtils.isEmpty(bean.getDisplayTag())) {
                binding.personalCenterTagTip.setVisibility(View.VISIBLE);
                binding.personalCenterTagRv.setVisibility(View.VISIBLE);
                // Example: "a,,b" gives three tags, one of them empty, while "a,b," gives two,
                // because String.split drops trailing empty strings.
                String[] split = bean.getDisplayTag().split(",");
                Collections.addAll(selectList, split);
                adapter.notifyDataSetChanged();
            } else {
                binding.personalCenterTagTip.setVisibility(View.GONE);
                binding.personalCenterTagRv.setVisibility(View.GONE);
            }

            // Despite their names, these maps hold the titles for whichever sex the user has,
            // keyed by the title id as a string: the male lists for sex 1 and the female lists
            // otherwise.
            Map<String, String> maleCharm = new HashMap<>();
            Map<String, String> maleWealth = new HashMap<>();

            if (bean.getSex() == 1) {
                for (int i = 0; i < wealthTitleBean.getMaleWealth().size(); i++) {
                    maleWealth.put(wealthTitleBean.getMaleWealth().get(i).getId() + "", wealthTitleBean.getMaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getMaleCharm().size(); i++) {
                    maleCharm.put(wealthTitleBean.getMaleCharm().get(i).getId() + "", wealthTitleBean.getMaleCharm().get(i).getTitle());
                }
            } else {
                for (int i = 0; i < wealthTitleBean.getFemaleWealth().size(); i++) {
                    maleWealth.put(wealthTitleBean.getFemaleWealth().get(i).getId() + "", wealthTitleBean.getFemaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getFemaleCharm().size(); i++) {
                    maleCharm.put(wealthTitleBean.getFemaleCharm().get(i).getId() + "", wealthTitleBean.getFemaleCharm().get(i).getTitle());
                }
            }

            //魅力等级与财富等级
            int charmValue = userDetailInfoBean.getData().getCharm().getLevel().getGroupId();
            int wealthValue = userDetailInfoBean.getData().getWealth().getLevel().getGroupId();

            // Example: wealth group 3 looks up key "3", shows the title with id 3 and picks
            // page_wealth_title_bg3. A value outside 1 to 11 keeps the existing background.
            binding.tvWealthTitle.setText(maleWealth.get(wealthValue + ""));
            if (wealthValue == 1) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg1));
            }
            if (wealthValue == 2) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg2));
            }
            if (wealthValue == 3) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg3));
            }
            if (wealthValue == 4) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg4));
            }
            if (wealthValue == 5) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg5));
            }
            if (wealthValue == 6) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg6));
            }
            if (wealthValue == 7) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg7));
            }
            if (wealthValue == 8) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg8));
            }
            if (wealthValue == 9) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg9));
            }
            if (wealthValue == 10) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg10));
            }
            if (wealthValue == 11) {
                binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg11));
            }

            // Charm follows the same rule as wealth: the text comes from key charmValue, and only
            // values 1 to 11 change the background.
            binding.tvCharmTitle.setText(maleCharm.get(charmValue + ""));
            if (charmValue == 1) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg1));
            }
            if (charmValue == 2) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg2));
            }
            if (charmValue == 3) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg3));
            }
            if (charmValue == 4) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg4));
            }
            if (charmValue == 5) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg5));
            }
            if (charmValue == 6) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg6));
            }
            if (charmValue == 7) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg7));
            }
            if (charmValue == 8) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg8));
            }
            if (charmValue == 9) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg9));
            }
            if (charmValue == 10) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg10));
            }
            if (charmValue == 11) {
                binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg11));
            }

        }

    }

    //最新动态
    public void dynamicPreviewResponse(DynamicPreviewBean bean) {
        //当页码等于0 重新刷新数据 不追加数据
        if (pageNum == 0) {
            // Page 0 replaces the list, and later pages append to it.
            dyList.clear();
        }
        if (bean.getData() != null) {
            // Null data hides the section on any page, while a null photo list hides it only on
            // page 0, so an empty later page leaves the loaded posts visible.
            binding.rlPersonalCenterDy.setVisibility(View.VISIBLE);
            binding.personalCenterDyRv.setVisibility(View.VISIBLE);
            // The heading shows the total post count from the response, not the number of loaded
            // items.
            binding.personalCenterDyTv.setText("最新动态" + "(" + bean.getData().getBbsNum() + ")");
            if (bean.getData().getBbsPhotoList() != null) {
                dyList.addAll(bean.getData().getBbsPhotoList());
            } else {
                if (pageNum == 0) {
                    binding.rlPersonalCenterDy.setVisibility(View.GONE);
                    binding.personalCenterDyRv.setVisibility(View.GONE);
                }
            }
            dyAdapter.notifyDataSetChanged();
        } else {
            binding.rlPersonalCenterDy.setVisibility(View.GONE);
            binding.personalCenterDyRv.setVisibility(View.GONE);
        }

    }

    //相册
    public void getAtlasResponse(UserDepotBean bean) {
        if (bean.getData() != null) {
            binding.personalVideoRv.setVisibility(View.VISIBLE);
            binding.personalVideoTv.setVisibility(View.VISIBLE);
            // Example: 7 entries give an atlasSize of 7 and three grid cells, and the third cell
            // then opens the full album.
            atlasSize = bean.getData().size();
            int minAtlas = Math.min(bean.getData().size(), 3);
            for (int i=0;i<minAtlas;i++){
                videoList.add(bean.getData().get(i));
            }
            videoAdapter.notifyDataSetChanged();
        } else {
            binding.personalVideoRv.setVisibility(View.GONE);
            binding.personalVideoTv.setVisibility(View.GONE);
        }

    }

    //拉黑
    @Override
    public void onBlock() {
        // Blocking oneself only shows a toast. The choice sheet is closed in both cases.
        if (userId != mUesrId) {
            sureDialogShow();
        } else {
            myToast(getString(R.string.you_cant_pull_yourself_black));
        }
        blockDialogCancel();
    }

    //举报
    @Override
    public void onReport() {
        // The report screen gets type "1" and the viewed userId as informedId; reporting oneself
        // only shows a toast.
        if (userId != mUesrId) {
            Intent intent = new Intent(mContext, ReportOtherActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("informedId", "" + userId);
            startActivity(intent);
        } else {
            myToast(getString(R.string.you_cant_report_yourself));
        }
        blockDialogCancel();
    }

    @Override
    public void onSureBlock() {
        // The confirmation is dismissed before the block request is sent.
        sureDialogCancel();
        mPresenter.disLikeUserId(access_token, userId);
    }

    public void disLikeUserIdResponse(BaseResponseBean bean) {
        // The confirmation toast is shown without checking the response bean.
        myToast("该用户已拉黑");
    }

    public void giftReceivedResponse(GiftReceiverBean bean) {
        // Gifts are appended to giftList, and null data hides both the gift heading and the grid.
        if (bean.getData() != null) {
            binding.tvPersonalCenterGift.setVisibility(View.VISIBLE);
            binding.personalCenterGiftRv.setVisibility(View.VISIBLE);
            giftList.addAll(bean.getData());
            giftAdapter.notifyDataSetChanged();
        } else {
            binding.tvPersonalCenterGift.setVisibility(View.GONE);
            binding.personalCenterGiftRv.setVisibility(View.GONE);
        }

    }
    /**
     * cost and gold are passed to the dialog; its onSendGiftToRecharge callback opens the recharge
     * screen and then closes it.
     */
    public void initGreetingNotGoldsDialog(String cost, String gold) {
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(mContext, cost, gold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterActivity.start(this);
        greetingNotGoldsDialogCancel();
    }

    public void homeGreetingsResponse(GreetingsBean bean) {
        // Only a response with null data is treated as a sent greeting. It sets the greeting flag,
        // so the next tap on the same button opens the chat, and it switches the button to its
        // private-message look.
        if (bean.getData() == null) {
            mDetailInfoBean.getData().setGreetings(true);
            //转为私信
            binding.ivPersonalHellomsg.setImageResource(R.mipmap.page_personal_msg);
            binding.tvPersonalHellomsg.setText("私信");
            binding.rlPersonalHellomsg.setBackground(getDrawable(R.drawable.giadual_43bbf0_33dffd_ra30));
        }
    }

    @Override
    public void onSelectVideoCall() {
        // The callee's id, avatar thumbnail, nickname and last city come from the detail bean; the
        // video and voice callbacks differ only in the call type constant.
        String fId = "" + mDetailInfoBean.getData().getUserMessage().getUserId();
        String fHead = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
        String fName = mDetailInfoBean.getData().getUserMessage().getNickName();
        String fAddress = mDetailInfoBean.getData().getUserMessage().getLastCity();
        ChatVideoCallSent2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), fId, fHead, fName, YueMianMsgUtils.SINGLE_VIDEO_CALL, fAddress);
    }

    @Override
    public void onSelectVoiceCall() {
        String fId = "" + mDetailInfoBean.getData().getUserMessage().getUserId();
        String fHead = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
        String fName = mDetailInfoBean.getData().getUserMessage().getNickName();
        String fAddress = mDetailInfoBean.getData().getUserMessage().getLastCity();
        ChatVideoCallSent2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), fId, fHead, fName, YueMianMsgUtils.SINGLE_VOICE_CALL, fAddress);
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication center and closes the not-verified dialog.
        navigateTo(AuthenticationCenterActivity.class);
        notAuthDialogCancel();
    }

    @Override
    public void onCallToRecharge() {
        //充值
        VoucherCenterActivity.start(PersonalCenter2Activity.this);
        notCoinsCallDialogCancel();
    }

    @Override
    public void onCallToInvite(String src,String selectMoney) {
        // selectMoney must be a decimal integer string, or parseInt throws. A value above 0 starts
        // a call that uses src as its type, and any other value shows an insufficient-coins toast;
        // the dialog is dismissed in both cases.
        if (Integer.parseInt(selectMoney) > 0) {
            String fId = "" + mDetailInfoBean.getData().getUserMessage().getUserId();
            String fHead = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            String fName = mDetailInfoBean.getData().getUserMessage().getNickName();
            String fAddress = mDetailInfoBean.getData().getUserMessage().getLastCity();
            ChatVideoCallSent2Activity.StartActivity(mContext, mDetailInfoBean.getData().getHxId(), fId, fHead, fName, src, fAddress);
        } else {
            myToast("您的金币不足，请充值！");
        }
        notCoinsCallDialogCancel();
    }
}
