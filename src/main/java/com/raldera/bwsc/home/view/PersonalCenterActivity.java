/*
 * Shows another user's profile and the actions a viewer can take on it. initData reads the session
 * values and the target userId from the intent, sets up the adapters, and sends four presenter
 * requests: detail, dynamics, atlas and gifts. The presenter answers through the *Response
 * methods, which refill the shared lists and show or hide sections. Chat and call taps pass
 * through checks on gender, authentication and coins, which end in a dialog, a chat or a call
 * screen. Each dialog shown is kept in dialogs so dismissAllDialog can close them together, and a
 * MediaPlayer with mHandler plays the voice signature.
 */
package com.raldera.bwsc.home.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.raldera.bwsc.audit.message.view.ChatVideoCallSent2Activity;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.DynamicPreviewBean;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.bean.WealthTitleBean;
import com.raldera.bwsc.databinding.ActivityPersonalCenterBinding;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.adapter.PersonalCenterAtlasAdapter;
import com.raldera.bwsc.home.adapter.PersonalCenterDynamicAdapter;
import com.raldera.bwsc.home.adapter.PersonalCenterGiftAdapter;
import com.raldera.bwsc.home.presenter.PersonalCenterlPresenter;
import com.raldera.bwsc.home.weidget.ChatCallSelectDialog;
import com.raldera.bwsc.home.weidget.ChatUnlockWxDialog;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.home.weidget.PersonalNotCoinsCallDialog;
import com.raldera.bwsc.home.weidget.ReportBlockDialog;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.media.NetworkMediaSource;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.oss.FileData;
import com.raldera.bwsc.oss.OssFile;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.UserInfoTagAdapter;
import com.raldera.bwsc.profile.view.AuthenticationCenterActivity;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the listener interfaces of seven dialog types, so every dialog button calls back into
 * this activity, and most callbacks begin or end with dismissAllDialog.
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenterlPresenter> implements ReportBlockDialog.OnClickListener, SureBlockDialog.OnClickListener, ChatCallSelectDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, GreetingNotGoldsDialog.OnClickListener, RequestPermissionDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(PersonalCenterActivity.class);
    /**
     * Points at the most recently initialised page; assigned in initData and cleared when that
     * page is released.
     */
    public static PersonalCenterActivity instance = null;
    /**
     * Inflated in createContentView; every view access in this class goes through it.
     */
    private ActivityPersonalCenterBinding binding;
    /**
     * These three session values are read once in initData, and the chat and call branches compare
     * them as strings against "1" and "2".
     */
    private String access_token;
    private String mGender;
    private String authenticationType;
    /**
     * Id of the profile being shown, parsed from the "userId" extra; it stays 0 when the extra is
     * empty, and every presenter request for this page uses it.
     */
    private int userId;
    private UserInfoTagAdapter adapter;
    private UserInfoTagAdapter infoAdapter;
    private PersonalCenterDynamicAdapter dyAdapter;
    private PersonalCenterAtlasAdapter videoAdapter;
    /**
     * The tag adapter holds this same list object, so clearing and refilling it in
     * getUserDetailResponse and then calling notifyDataSetChanged updates the tag grid.
     */
    private final ArrayList<String> selectList=new ArrayList<>();
    private final ArrayList<String> infoList=new ArrayList<>();
    /**
     * Dynamics are paged: the list is cleared only when a page-0 response arrives, and later pages
     * are appended.
     */
    private final ArrayList<DynamicPreviewBean.DataDTO.BbsPhotoListDTO> dyList=new ArrayList<>();
    /**
     * Takes at most three atlas entries per getAtlasResponse call, because the grid shows three
     * tiles.
     */
    private final ArrayList<UserDepotBean.DataDTO> videoList=new ArrayList<>();
    /**
     * Set only by getUserDetailResponse when its data is non-null; the click handlers, call paths
     * and unverifiedAstrictResponse all read nickname, ids and hxId from it.
     */
    private UserDetailInfoBean mDetailInfoBean;
    /**
     * Parsed from the title.json asset in initData; it supplies the per-sex id-to-title tables
     * used to label wealth and charm levels.
     */
    private WealthTitleBean wealthTitleBean;
    /**
     * Signed-in user's id; it stays 0 when SharedUtil has none and is compared with userId to hide
     * the bottom bar and to refuse self-block and self-report.
     */
    private int mUesrId;
    private MediaPlayer player;
    /**
     * True only between the prepared callback starting playback and a stop tap or completion;
     * onClick uses it to choose between starting and stopping.
     */
    private boolean isPlay;
    /**
     * Full item count of the last atlas response, which may exceed the three tiles shown; the tile
     * click listener reads it.
     */
    public int atlasSize;

    /**
     * Drives the voice label. 200 writes the elapsed seconds and re-posts itself with no delay
     * while playing, so the label refreshes continually. 300 resets the label and icon after
     * completion. 400 writes the position once when playback is stopped. For example,
     * getCurrentPosition 7350 ms gives 7350/1000 = 7, shown as 7 followed by a quote mark.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 200:
                    binding.tvPersonalVoice.setText(player.getCurrentPosition()/1000+" \"");
                    if (player.isPlaying()){
                        sendEmptyMessage(200);
                    }
                    // Each pass sets the completion listener again, replacing the previous one;
                    // when playback ends it posts 300 to reset the UI.
                    player.setOnCompletionListener(mediaPlayer -> {
                        sendEmptyMessage(300);
                    });
                    break;
                case 300:
                    // Restores the full recorded length from the profile, so the label shows the
                    // clip duration again instead of the elapsed time.
                    binding.tvPersonalVoice.setText(mDetailInfoBean.getData().getUserMessage().getVoiceTime()+" \"");
                    binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                    player.stop();
                    isPlay = false;
                    break;
                case 400:
                    binding.tvPersonalVoice.setText(player.getCurrentPosition()/1000+" \"");
                    break;
            }
        }
    };

    /**
     * Index of the dynamics page requested last. It is 0 on load and increased by the scroll
     * listener, and dynamicPreviewResponse reads it to decide between clearing and appending.
     */
    private int pageNum=0;
    private PersonalCenterGiftAdapter giftAdapter;
    private final ArrayList<GiftReceiverBean.DataDTO> giftList=new ArrayList<>();
    /**
     * Every dialog this page shows is added here. Entries are never removed, so dismissAllDialog
     * also calls dismiss on dialogs that are already closed.
     */
    private final List<DialogInterface> dialogs = new ArrayList<>();

    @Override
    /**返回本页面使用的布局*/
    public View createContentView() {
        // Each listener below is this activity, and onClick tells them apart by view id.
        binding= ActivityPersonalCenterBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlPersonalCenterDy.setOnClickListener(this);
        binding.personalCenterMore.setOnClickListener(this);
        binding.rlPersonalVoice.setOnClickListener(this);
        binding.llPersonalChat.setOnClickListener(this);
        binding.llPersonalCall.setOnClickListener(this);
        binding.ivPersonalHead.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    /**本页面获取数据、初始化数据*/
    public void initData() {
        // Publishes this page through the static field; releaseResources clears it only if it
        // still points here.
        instance=this;
        access_token= SharedUtil.getAccessToken();
        mGender=SharedUtil.getGender();
        authenticationType=SharedUtil.getAuthenticationtype();
        // Both ids go through Integer.parseInt, which throws on a non-numeric string, so only
        // emptiness is guarded.
        if (!TextUtils.isEmpty(SharedUtil.getUserId())){
            mUesrId=Integer.parseInt(SharedUtil.getUserId());
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))){
            userId=Integer.parseInt(getIntent().getStringExtra("userId"));
        }
        //初始化适配器
        initAdapter();
        clickListener();
        // The title tables are parsed synchronously before the detail request is sent, so
        // getUserDetailResponse can always look titles up.
        String json = HelperUtils.getJson("title.json", this);
        Gson gson=new Gson();
        wealthTitleBean = gson.fromJson(json, WealthTitleBean.class);
        //获取用户详情
        mPresenter.getUserDetail(access_token,userId,"wealth,charm");
        //获取用户动态
        pageNum=0;
        // The first page asks for 10 items; the scroll listener asks for later pages of the same
        // size.
        mPresenter.getDynamicPreview(access_token,userId,pageNum,10);
        //获取图册
        mPresenter.getAtlas(access_token,userId,"0",0,20);
        //获取收到的礼物
        mPresenter.giftReceived(access_token,userId);
        // Viewing one's own profile hides the bottom bar, so the chat and call buttons are not
        // reachable there.
        if (userId==mUesrId){
            binding.rlPersonalBottom.setVisibility(View.GONE);
        }else{
            binding.rlPersonalBottom.setVisibility(View.VISIBLE);
        }
    }

    /**初始化适配器*/
    private void initAdapter() {
        // Row direction with wrapping lets variable-width tag chips flow onto new lines; the info
        // chips below use the same setup.
        FlexboxLayoutManager tagLayoutManager = new FlexboxLayoutManager(mContext);
        tagLayoutManager.setFlexDirection(FlexDirection.ROW);
        tagLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterTagRv.setLayoutManager(tagLayoutManager);
        adapter = new UserInfoTagAdapter(mContext, R.layout.item_personal_center_tag, selectList);
        binding.personalCenterTagRv.setAdapter(adapter);

        FlexboxLayoutManager infoLayoutManager = new FlexboxLayoutManager(mContext);
        infoLayoutManager.setFlexDirection(FlexDirection.ROW);
        infoLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterInfoRv.setLayoutManager(infoLayoutManager);
        infoAdapter = new UserInfoTagAdapter(mContext, R.layout.item_personal_center_info, infoList);
        binding.personalCenterInfoRv.setAdapter(infoAdapter);

        // Dynamics scroll sideways, so the last-item check in the scroll listener below means the
        // right end of the strip.
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        binding.personalCenterDyRv.setLayoutManager(manager);
        dyAdapter = new PersonalCenterDynamicAdapter(mContext, R.layout.item_personal_center_dynamic, dyList);
        binding.personalCenterDyRv.setAdapter(dyAdapter);

        // Three columns match the three-tile cap applied in getAtlasResponse.
        GridLayoutManager videoLayoutManager=new GridLayoutManager(mContext,3);
        videoLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.personalVideoRv.setLayoutManager(videoLayoutManager);
        videoAdapter = new PersonalCenterAtlasAdapter(mContext, R.layout.item_personal_center_atals, videoList);
        binding.personalVideoRv.setAdapter(videoAdapter);

        binding.personalCenterDyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped and the last item is fully visible.
                // With 10 items loaded, index 9 must be fully on screen; pageNum then becomes 1
                // and the next 10 are requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) { //滑动到了底部
                    pageNum++;
                    mPresenter.getDynamicPreview(access_token,userId,pageNum,10);
                }
            }
        });

        // Five columns; gift rows wrap vertically.
        GridLayoutManager giftLayoutManager=new GridLayoutManager(mContext,5);
        giftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.personalCenterGiftRv.setLayoutManager(giftLayoutManager);
        giftAdapter = new PersonalCenterGiftAdapter(mContext, R.layout.item_personal_center_gift, giftList);
        binding.personalCenterGiftRv.setAdapter(giftAdapter);
    }

    /**点击监听*/
    private void clickListener() {
        // Builds the viewer list from every loaded dynamic, with accessoryType 1 as an image and
        // anything else as a video. The tapped position is passed as count so the viewer opens on
        // that item.
        dyAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ImageSerializableBean2> list=new ArrayList<>();
            for (int j=0;j<dyAdapter.getData().size();j++){
                list.add(dyAdapter.getData().get(j).getAccessoryType()==1?new ImageSerializableBean2(0,"atlasImage",dyAdapter.getData().get(j).getPhoto()):new ImageSerializableBean2(0,"atlasVideo",dyAdapter.getData().get(j).getPhoto()));
            }
            Intent intent=new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count",position);
            intent.putExtra("ImageBean",(Serializable)list);
            startActivity(intent);
        });

        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With more than three atlas items the third tile (position 2) opens the full album
            // instead. For example, atlasSize 5 shows tiles 0–2: tapping 2 opens
            // UserAllAtlasActivity, and tapping 0 or 1 opens the viewer over the three loaded
            // items.
            if (atlasSize>3){
                if (position==2){
                    UserAllAtlasActivity.startActivity(mContext,""+userId);
                }else{
                    List<ImageSerializableBean2> list=new ArrayList<>();
                    for (int j=0;j<videoAdapter.getData().size();j++){
                        // photoType 1 marks an image and anything else a video, the same mapping
                        // the dynamics list uses.
                        list.add(videoAdapter.getData().get(j).getPhotoType()==1?new ImageSerializableBean2(0,"atlasImage",videoAdapter.getData().get(j).getPhoto()):new ImageSerializableBean2(0,"atlasVideo",videoAdapter.getData().get(j).getPhoto()));
                    }
                    Intent intent=new Intent(mContext, AtlasBigPhotoActivity.class);
                    intent.putExtra("count",position);
                    intent.putExtra("ImageBean",(Serializable)list);
                    startActivity(intent);
                }
            }else{
                // With three or fewer items every tile opens the viewer at its own position.
                List<ImageSerializableBean2> list=new ArrayList<>();
                for (int j=0;j<videoAdapter.getData().size();j++){
                    list.add(videoAdapter.getData().get(j).getPhotoType()==1?new ImageSerializableBean2(0,"atlasImage",videoAdapter.getData().get(j).getPhoto()):new ImageSerializableBean2(0,"atlasVideo",videoAdapter.getData().get(j).getPhoto()));
                }
                Intent intent=new Intent(mContext, AtlasBigPhotoActivity.class);
                intent.putExtra("count",position);
                intent.putExtra("ImageBean",(Serializable)list);
                startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    /**获取对应的Presenter对象，由子类返回*/
    public PersonalCenterlPresenter createPresenter() {
        return new PersonalCenterlPresenter();
    }

    @Override
    /**页面销毁时释放资源*/
    public void releaseResources() {
        // Drops pending counter messages first, because case 200 reads player and would otherwise
        // run after the player below is released and set to null.
        mHandler.removeCallbacksAndMessages(null);
        // Clears the static field only if it still points at this page, so a newer page that
        // already replaced it stays published.
        if (instance==this){
            instance=null;
        }
        if (player!=null){
            // stop is called only while playing; release and nulling happen in every case so the
            // handler and onClick see that no player exists.
            if (player.isPlaying()){
                player.stop();
            }
            player.release();
            player=null;
        }
    }

    @Override
    /**请求失败*/
    public void reponseError(String msg) {
        myToast(msg);
    }

    /**弹出一条短的Toast*/
    private void myToast(String message) {
        ToastUtil.showShort(mContext,message);
    }

    /**
     * Menu with block and report options, answered through onBlock and onReport.
     */
    public void initBlockDialog(){
        ReportBlockDialog blockDialog=new ReportBlockDialog(mContext);
        blockDialog.setCanceledOnTouchOutside(true);
        blockDialog.setDialogListener(this);
        blockDialog.setCancelable(true);
        blockDialog.show();
        dialogs.add(blockDialog);
    }

    /**
     * Confirmation step before blocking; a yes comes back through onSureBlock.
     */
    public void sureDialogShow(){
        SureBlockDialog blockDialog=new SureBlockDialog(mContext);
        blockDialog.setCanceledOnTouchOutside(true);
        blockDialog.setDialogListener(this);
        blockDialog.show();
        dialogs.add(blockDialog);
    }

    /**
     * Lets the user choose between a video and a voice call through onSelectVideoCall and
     * onSelectVoiceCall.
     */
    public void initSelectCallDialog() {
        ChatCallSelectDialog dialog=new ChatCallSelectDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    /**
     * Shown when unverifiedAstrictResponse reports sending is not allowed; its action leads to
     * onPersonalToAuth.
     */
    public void initPersonalNotAuthDialog() {
        PersonalNotAuthDialog dialog=new PersonalNotAuthDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    /**
     * Receives the formatted balance, duration and call type from callPreviewResponse; its buttons
     * lead to onCallToRecharge or onCallToInvite.
     */
    public void initPersonalNotCoinsCallDialog(String gold,String money,String status) {
        PersonalNotCoinsCallDialog dialog=new PersonalNotCoinsCallDialog(mContext,gold,money,status);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    @Override
    /**点击监听*/
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_personal_center_dy) {
            //用户所有动态
            Intent intent=new Intent(mContext,UserDynamicActivity.class);
            intent.putExtra("userId",userId+"");
            // Reads the nickname from mDetailInfoBean, so this depends on the detail response
            // having been stored.
            intent.putExtra("userName",mDetailInfoBean.getData().getUserMessage().getNickName());
            startActivity(intent);
        } else if (id == R.id.personal_center_more) {
            initBlockDialog();
        } else if (id == R.id.rl_personal_voice) {
            // Starts playback. The counter messages of any earlier run are cleared and the old
            // player is released before a fresh MediaPlayer is created for this tap.
            if (!isPlay){
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_stop);
                mHandler.removeCallbacksAndMessages(null);
                if (player!=null){
                    player.release();
                }
                player=new MediaPlayer();
                try {
                    String voiceSignatures = mDetailInfoBean.getData().getUserMessage().getVoiceSignatures();
                    if (!TextUtils.isEmpty(voiceSignatures)) {
                        // Sources containing ".encrypted" go through UploadFileUtil.startInternal,
                        // which passes a local audioSrc to the callback where the player is set
                        // up; other sources are set and prepared synchronously here.
                        if (voiceSignatures.contains(".encrypted")) {

                            UploadFileUtil.startInternal(voiceSignatures, FileData.getRootFolder(OssFile.getObjectByUri(voiceSignatures)), audioSrc -> {
                                {
                                    if (audioSrc != null) {
                                        player.setDataSource(audioSrc);
                                        try {
                                            player.prepare();
                                        } catch (IOException e) {
                                            // Rethrows the IOException unchecked because the
                                            // callback cannot throw it.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            });
                        }else {
                            player.setDataSource(voiceSignatures);
                            player.prepare();
                        }

                    }
                } catch (Exception e) {
                    // On failure the player stays unprepared and isPlay stays false, so the next
                    // tap takes the start path again.
                    e.printStackTrace();
                }
                // Playback, the 200 counter loop and isPlay all start only once preparation
                // completes; until then a second tap also enters the start path.
                player.setOnPreparedListener(mediaPlayer -> {
                    player.start();
                    mHandler.sendEmptyMessage(200);
                    isPlay =true;
                });

            }else{
                // The player is stopped but kept. The next tap releases it and creates a fresh
                // instance.
                binding.ivPersonalVoice.setImageResource(R.mipmap.page_personal_voice_play);
                // Posts 400 before stopping so the label freezes at the position reached.
                mHandler.sendEmptyMessage(400);
                player.stop();
                isPlay =false;
            }
        } else if (id == R.id.ll_personal_chat) {
            //判断是否可以发消息
            if (checkNetworkState()) return;

            // A stored gender of "1" opens chat directly. Otherwise authenticationType "2" also
            // opens chat, and any other value asks the presenter, whose unverifiedAstrictResponse
            // with type 2 decides.
            if (mGender.equals("1")){
                //发起聊天
                ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(),1);
            }else{
                if (authenticationType.equals("2")){
                    //发起聊天
                    ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(),1);
                }else{
                    //判断是否有权限
                    mPresenter.unverifiedAstrict(access_token,"1",userId+"",2,null);
                }

            }
        } else if (id == R.id.ll_personal_call) {
            //判断是否可以发消息
            if (checkNetworkState()) return;
            //判断是否有音频、视频权限
            boolean hasCall= HelperUtils.hasPermission(mContext,Manifest.permission.RECORD_AUDIO);
            // Both microphone and camera are required. If either is missing, both are requested
            // and no dialog opens on this tap; once granted, a later tap shows the call-type
            // dialog.
            boolean hasVideo= HelperUtils.hasPermission(mContext,Manifest.permission.CAMERA);
            if (!hasCall || !hasVideo) setPermission();
            if (hasCall && hasVideo){
                initSelectCallDialog();
            }
        } else if (id == R.id.iv_personal_head) {
            List<ImageSerializableBean2> list=new ArrayList<>();
            // The viewer gets the full avatar as its only item at index 0, while the header images
            // load the thumbnail.
            list.add(new ImageSerializableBean2(0,"atlasImage",mDetailInfoBean.getData().getUserMessage().getAvatar()));
            Intent intent=new Intent(mContext, AtlasBigPhotoActivity.class);
            intent.putExtra("count",0);
            intent.putExtra("ImageBean",(Serializable)list);
            startActivity(intent);
        }
    }

    private void setPermission() {
        // Requests microphone and camera through PermissionX. The explain and settings callbacks
        // are empty, so they show nothing; after the result, any denied permission opens
        // initPermissionDialog.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NotNull ExplainScope explainScope, @NotNull List<String> deniedList, boolean beforeRequest) {

                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NotNull ForwardScope forwardScope, @NotNull List<String> deniedList) {
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NotNull List<String> grantedList, @NotNull List<String> deniedList) {
                        if (deniedList.size()>0){
                            initPermissionDialog();

                        }
                    }

                });
    }
    /**
     * Cannot be dismissed by touching outside. Its confirm button opens the app's system settings
     * page through HelperUtils.gotoAppDetailIntent, and both buttons close all dialogs.
     */
    public void initPermissionDialog(){
        RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, "拒绝权限，无法使用通话功能");
        dialog.setDialogListener(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogs.add(dialog);
    }
    @Override
    public void onPermissionSure() {
        HelperUtils.gotoAppDetailIntent(this);
        dismissAllDialog();
    }

    @Override
    public void onPermissionCancel() {
        dismissAllDialog();
    }

    /**获取用户详情*/
    public void getUserDetailResponse(UserDetailInfoBean bean) {
        // When data is null nothing on screen changes and mDetailInfoBean keeps its previous
        // value.
        UserDetailInfoBean.DataDTO data = bean.getData();
        if (data!=null){
            mDetailInfoBean=bean;
            UserDetailInfoBean.DataDTO.UserMessageDTO userMessage=data.getUserMessage();
            // The same thumbnail is loaded twice: blurred with radius 25 and sampling 3 as the
            // backdrop, and sharp in the avatar view.
            UploadFileUtil.glideImage(mContext,userMessage.getAvatarThumbnail(),R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,binding.ivPersonalHeadBig,RequestOptions.bitmapTransform(new BlurTransformation(25,3)));
            UploadFileUtil.glideImage(mContext,userMessage.getAvatarThumbnail(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivPersonalHead);
            binding.tvOneTitle.setText(userMessage.getNickName());

            // Distance has three bands: above 1000 it is shown in km with one decimal ("#0.0"), at
            // or below 500 a fixed under-500 m label is used, and in between raw meters are shown,
            // so 800 appears as 800m.
            if (data.getDistance()>1000){
                DecimalFormat decimalFormat=new DecimalFormat("#0.0");
                binding.tvPersonalDistance.setText("距离您"+decimalFormat.format((data.getDistance()/1000))+"km");
            }else if (data.getDistance()<=500){
                binding.tvPersonalDistance.setText("距离您<500m");
            }else{
                binding.tvPersonalDistance.setText("距离您"+data.getDistance()+"m");
            }
            if (!TextUtils.isEmpty(userMessage.getSignature())){
                binding.tvPersonalSignTips.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setVisibility(View.VISIBLE);
                binding.tvPersonalSign.setText(userMessage.getSignature());
            }else{
                binding.tvPersonalSign.setVisibility(View.GONE);
                binding.tvPersonalSignTips.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userMessage.getVoiceSignatures())){
                binding.rlPersonalVoice.setVisibility(View.VISIBLE);
                binding.tvPersonalVoice.setText(userMessage.getVoiceTime()+" \"");
            }else{
                binding.rlPersonalVoice.setVisibility(View.GONE);
            }

            // infoList is rebuilt on each response. The sex and age chip always comes first, and
            // the optional fields follow in a fixed order, each skipped when empty or null.
            infoList.clear();

            // Starts with the female label and switches to the male one when sex is 1; the WeChat
            // row is shown only when sex is not 1.
            String sex="女";
            if (userMessage.getSex()==1) {
                sex = "男";
                binding.llPersonalWechat.setVisibility(View.GONE);
            }
            else {
                binding.llPersonalWechat.setVisibility(View.VISIBLE);
                TextView tvPersonalWechat = binding.tvPersonalWechat;
                // If already connected, the number is shown with a copy action; otherwise the
                // label asks the presenter for free-connection info, and onUserFreeConnection
                // handles the reply.
                if (data.isConnected()) onWeChatUnlocked(tvPersonalWechat, data.getUserMessage().getWxNum());
                else {
                    tvPersonalWechat.setText("查看微信");
                    tvPersonalWechat.setTextSize(17);
                    tvPersonalWechat.setOnClickListener(v -> mPresenter.getUserFreeConnection(access_token));
                }
            }
            // Age comes from the birth date string through two HelperUtils conversions, with the
            // year suffix appended from string resources.
            String age=HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(userMessage.getBron()))+getString(R.string.year);
            infoList.add(sex+" "+age);

            if (!TextUtils.isEmpty(userMessage.getLastCity())){
                infoList.add(userMessage.getLastCity());
            }
            if (userMessage.getHeight()!=null){
                infoList.add(userMessage.getHeight()+"");
            }
            if (userMessage.getWeight()!=null){
                infoList.add(userMessage.getWeight()+"");
            }
            if (!TextUtils.isEmpty(userMessage.getJob())){
                infoList.add(userMessage.getJob());
            }
            if (!TextUtils.isEmpty(userMessage.getEmotionState())){
                infoList.add(userMessage.getEmotionState());
            }
            if (!TextUtils.isEmpty(userMessage.getEducation())){
                infoList.add(userMessage.getEducation());
            }
            if (!TextUtils.isEmpty(userMessage.getIncome())){
                infoList.add(userMessage.getIncome());
            }
            infoAdapter.notifyDataSetChanged();

            // Two separate badges: authenticationType 2 lights the real-person badge, and
            // isAuthentication lights the real-name badge.
            if (userMessage.getAuthenticationType()==2){
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_on);
                binding.tvPersonalAuth.setText("真人已认证");
            }else{
                binding.ivPersonalAuth.setImageResource(R.mipmap.page_personal_auth_off);
                binding.tvPersonalAuth.setText("真人未认证");
            }
            if (userMessage.isAuthentication()){
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_on);
                binding.tvPersonalRealname.setText("实名已认证");
            }else{
                binding.ivPersonalRealname.setImageResource(R.mipmap.page_personal_real_off);
                binding.tvPersonalRealname.setText("实名未认证");
            }

            selectList.clear();
            // displayTag is comma-separated, so "a,b,c" gives three chips; when it is empty, the
            // tag title and grid are hidden.
            if (!TextUtils.isEmpty(userMessage.getDisplayTag())){
                binding.personalCenterTagTip.setVisibility(View.VISIBLE);
                binding.personalCenterTagRv.setVisibility(View.VISIBLE);
                String[] displayTags=userMessage.getDisplayTag().split(",");
                Collections.addAll(selectList, displayTags);
                adapter.notifyDataSetChanged();
            }else{
                binding.personalCenterTagTip.setVisibility(View.GONE);
                binding.personalCenterTagRv.setVisibility(View.GONE);
            }

            //添加魅力财富称号
            Map<String,String> charmTitle = new HashMap<>();
            Map<String,String> wealthTitle = new HashMap<>();
            if (userMessage.getSex()==1){
                for (int i=0;i<wealthTitleBean.getMaleWealth().size();i++){
                    wealthTitle.put(wealthTitleBean.getMaleWealth().get(i).getId()+"",wealthTitleBean.getMaleWealth().get(i).getTitle());
                }
                for (int i=0;i<wealthTitleBean.getMaleCharm().size();i++){
                    charmTitle.put(wealthTitleBean.getMaleCharm().get(i).getId()+"",wealthTitleBean.getMaleCharm().get(i).getTitle());
                }
            }else{
                for (int i=0;i<wealthTitleBean.getFemaleWealth().size();i++){
                    wealthTitle.put(wealthTitleBean.getFemaleWealth().get(i).getId()+"",wealthTitleBean.getFemaleWealth().get(i).getTitle());
                }
                for (int i=0;i<wealthTitleBean.getFemaleCharm().size();i++){
                    charmTitle.put(wealthTitleBean.getFemaleCharm().get(i).getId()+"",wealthTitleBean.getFemaleCharm().get(i).getTitle());
                }
            }

            // Each group id picks both the title text and a background from bg1 to bg11. For
            // example, wealth group 3 looks up key "3" and uses page_wealth_title_bg3, while an id
            // outside 1–11 leaves the current background.
            int charmLevel = data.getCharm().getLevel().getGroupId();
            int wealthLevel = data.getWealth().getLevel().getGroupId();

            binding.tvWealthTitle.setText(wealthTitle.get(wealthLevel+""));
            if (wealthLevel==1) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg1));
            if (wealthLevel==2) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg2));
            if (wealthLevel==3) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg3));
            if (wealthLevel==4) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg4));
            if (wealthLevel==5) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg5));
            if (wealthLevel==6) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg6));
            if (wealthLevel==7) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg7));
            if (wealthLevel==8) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg8));
            if (wealthLevel==9) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg9));
            if (wealthLevel==10) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg10));
            if (wealthLevel==11) binding.rlWealthTitle.setBackground(getDrawable(R.mipmap.page_wealth_title_bg11));

            binding.tvCharmTitle.setText(charmTitle.get(charmLevel+""));
            if (charmLevel==1) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg1));
            if (charmLevel==2) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg2));
            if (charmLevel==3) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg3));
            if (charmLevel==4) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg4));
            if (charmLevel==5) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg5));
            if (charmLevel==6) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg6));
            if (charmLevel==7) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg7));
            if (charmLevel==8) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg8));
            if (charmLevel==9) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg9));
            if (charmLevel==10) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg10));
            if (charmLevel==11) binding.rlCharmTitle.setBackground(getDrawable(R.mipmap.page_charm_title_bg11));
        }
    }

    /**
     * Used both when the detail says connected and after a purchase. It shows the number with a
     * copy hint in smaller text, and its click places the number on the clipboard as plain text.
     */
    private void onWeChatUnlocked(TextView textView, String wxNum) {
        textView.setText(String.format("%s\n点击复制", wxNum));
        textView.setTextSize(14);
        textView.setOnClickListener(v -> {
            ClipboardManager clipboardManager = getSystemService(ClipboardManager.class);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(wxNum, wxNum));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    /***获取用户动态*/
    public void dynamicPreviewResponse(DynamicPreviewBean bean) {
        // A page-0 response clears the list so a reload replaces rather than duplicates; later
        // pages append.
        if (pageNum==0) dyList.clear();
        if (bean.getData()!=null){
            binding.rlPersonalCenterDy.setVisibility(View.VISIBLE);
            binding.personalCenterDyRv.setVisibility(View.VISIBLE);
            // The title shows bbsNum, the count from the response, not the number of items loaded
            // so far.
            binding.personalCenterDyTv.setText("最新动态("+bean.getData().getBbsNum()+")");
            if (bean.getData().getBbsPhotoList()!=null){
                dyList.addAll(bean.getData().getBbsPhotoList());
            }else{
                // A missing photo list hides the section only on page 0; an empty later page
                // leaves what is already shown.
                if (pageNum==0){
                    binding.rlPersonalCenterDy.setVisibility(View.GONE);
                    binding.personalCenterDyRv.setVisibility(View.GONE);
                }
            }
            dyAdapter.notifyDataSetChanged();
        }else{
            binding.rlPersonalCenterDy.setVisibility(View.GONE);
            binding.personalCenterDyRv.setVisibility(View.GONE);
        }
    }

    /**获取图册*/
    public void getAtlasResponse(UserDepotBean bean) {
        // atlasSize keeps the full count for the tile click rule, and at most the first three
        // entries are appended. For example, 7 items give atlasSize 7 and tiles 0–2.
        if (bean.getData()!=null){
            binding.personalVideoRv.setVisibility(View.VISIBLE);
            binding.personalVideoTv.setVisibility(View.VISIBLE);
            atlasSize=bean.getData().size();
            if (bean.getData().size()>3){
                for (int i=0;i<3;i++) {
                    videoList.add(bean.getData().get(i));
                }
            }else{
                videoList.addAll(bean.getData());
            }
            videoAdapter.notifyDataSetChanged();
        }else{
            binding.personalVideoRv.setVisibility(View.GONE);
            binding.personalVideoTv.setVisibility(View.GONE);
        }
    }

    @Override
    /**拉黑*/
    public void onBlock() {
        // Closes the menu first; blocking oneself is refused with a toast, and otherwise the
        // confirmation dialog opens.
        dismissAllDialog();
        if (userId!=mUesrId){
            sureDialogShow();
        }else{
            myToast(getString(R.string.you_cant_pull_yourself_black));
        }
    }

    @Override
    /**举报*/
    public void onReport() {
        // Reports go to ReportOtherActivity with type "1" and the viewed id as informedId; dialogs
        // close in both branches.
        if (userId!=mUesrId){
            Intent intent=new Intent(mContext, ReportOtherActivity.class);
            intent.putExtra("type","1");
            intent.putExtra("informedId",userId+"");
            startActivity(intent);
        }else{
            myToast(getString(R.string.you_cant_report_yourself));
        }
        dismissAllDialog();
    }

    @Override
    public void onSureBlock() {
        dismissAllDialog();
        // The presenter answers with disLikeUserIdResponse, which only shows a toast.
        mPresenter.disLikeUserId(access_token,userId);
    }

    public void disLikeUserIdResponse(BaseResponseBean bean) {
        myToast("该用户已拉黑");
    }

    /**获取用户收到礼物*/
    public void giftReceivedResponse(GiftReceiverBean bean) {
        // Gift entries are appended to giftList; a null data hides the gift section.
        if (bean.getData()!=null){
            binding.tvPersonalCenterGift.setVisibility(View.VISIBLE);
            binding.personalCenterGiftRv.setVisibility(View.VISIBLE);
            giftList.addAll(bean.getData());
            giftAdapter.notifyDataSetChanged();
        }else{
            binding.tvPersonalCenterGift.setVisibility(View.GONE);
            binding.personalCenterGiftRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterActivity.start(this);
        dismissAllDialog();
    }

    /**向TA打招呼*/
    public void homeGreetingsResponse(GreetingsBean data) {
        // A null data makes the page request the user detail again; otherwise the dialog is shown
        // with cost and fromGold from the response.
        if (data.getData()==null){
            mPresenter.getUserDetail(access_token,userId,"wealth,charm");
        }else{
            initGreetingNotGoldsDialog(data.getData().getCost()+"",data.getData().getFromGold()+"");
        }
    }

    /**
     * Its recharge button comes back through onSendGiftToRecharge.
     */
    public void initGreetingNotGoldsDialog(String cost,String gold) {
        GreetingNotGoldsDialog dialog=new GreetingNotGoldsDialog(mContext,cost,gold);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();
        dialogs.add(dialog);
    }

    @Override
    public void onSelectVideoCall() {//发起视频通话
        // Stored gender "1" goes through the callPreview coin check. Otherwise authenticationType
        // "2" starts the call at once from the stored profile, and any other value closes dialogs
        // and asks unverifiedAstrict with type 3, carrying the call type as status.
        if (mGender.equals("1")){
            mPresenter.callPreview(access_token,"video",YueMianMsgUtils.SINGLE_VIDEO_CALL);
        }else{
            if (authenticationType.equals("2")){
                // This local userId shadows the field and is the string id taken from the stored
                // profile.
                String userId=mDetailInfoBean.getData().getUserMessage().getUserId()+"";
                String avatar=mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String nickName=mDetailInfoBean.getData().getUserMessage().getNickName();
                String lastCity=mDetailInfoBean.getData().getUserMessage().getLastCity();
                ChatVideoCallSent2Activity.StartActivity(mContext,mDetailInfoBean.getData().getHxId(),userId,avatar,nickName, YueMianMsgUtils.SINGLE_VIDEO_CALL,lastCity);
            }else{
                dismissAllDialog();
                mPresenter.unverifiedAstrict(access_token,"1",userId+"",3,YueMianMsgUtils.SINGLE_VIDEO_CALL);
            }
        }
    }

    @Override
    public void onSelectVoiceCall() {//发起音频通话
        // Same three-way routing as the video call, with the voice call type.
        if (mGender.equals("1")){
            mPresenter.callPreview(access_token,"voice",YueMianMsgUtils.SINGLE_VOICE_CALL);
        }else{
            if (authenticationType.equals("2")){
                String userId=mDetailInfoBean.getData().getUserMessage().getUserId()+"";
                String avatar=mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String nickName=mDetailInfoBean.getData().getUserMessage().getNickName();
                String lastCity=mDetailInfoBean.getData().getUserMessage().getLastCity();
                ChatVideoCallSent2Activity.StartActivity(mContext,mDetailInfoBean.getData().getHxId(),userId,avatar,nickName, YueMianMsgUtils.SINGLE_VOICE_CALL,lastCity);
            }else{
                dismissAllDialog();
                mPresenter.unverifiedAstrict(access_token,"1",userId+"",3,YueMianMsgUtils.SINGLE_VOICE_CALL);
            }
        }
    }

    @Override
    public void onPersonalToAuth() {//去认证
        navigateTo(AuthenticationCenterActivity.class);
        dismissAllDialog();
    }

    @Override
    public void onCallToRecharge() {//充值
        VoucherCenterActivity.start(this);
        dismissAllDialog();
    }

    @Override
    public void onCallToInvite(String type, String duration) {//通话
        // Passes the duration string as startVideoCall's second argument, which is parsed as a
        // number, so the call starts only if that value is above zero.
        dismissAllDialog();
        startVideoCall(type,duration);
    }

    /**通话前的预览、结算*/
    public void callPreviewResponse(CallPreviewBean bean, String status) {
        // Compares the returned gold with CALL_GOLD_40 for voice or CALL_GOLD_100 for video; below
        // it opens the coins dialog, for example a voice balance of 35.5 shows as "35.50". With a
        // null data only the dialogs are closed.
        dismissAllDialog();
        if (bean.getData()!=null){
            int timed= bean.getData().getDuration();
            double money=bean.getData().getGold();
            if ((status.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)&&money<YueMianMsgUtils.CALL_GOLD_40)||((status.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)&&money<YueMianMsgUtils.CALL_GOLD_100))){
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", money),timed+"",status);
            }else{
                // Formats with Locale.US so the decimal separator is a dot and the
                // Double.parseDouble in startVideoCall can read it, which a comma-decimal default
                // locale would break.
                startVideoCall(status,String.format(Locale.US, "%.2f", money));
            }
        }
    }

    /**发起音视频通话*/
    private void startVideoCall(String status,String money) {
        // Only a positive amount opens the call screen with the stored profile's id, avatar,
        // nickname, city and hxId; zero or less shows the insufficient-coins toast.
        if (Double.parseDouble(money)>0){
            String userId=mDetailInfoBean.getData().getUserMessage().getUserId()+"";
            String avatar=mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
            String nickName=mDetailInfoBean.getData().getUserMessage().getNickName();
            String lastCity=mDetailInfoBean.getData().getUserMessage().getLastCity();
            ChatVideoCallSent2Activity.StartActivity(mContext,mDetailInfoBean.getData().getHxId(),userId,avatar,nickName,status,lastCity);
        }else{
            myToast("您的金币不足，请充值！");
        }
    }

    /**接口出错*/
    public void callPreviewError(String msg) {
        dismissAllDialog();
        myToast(msg);
    }

    /**判断是否有权限*/
    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean, int type, String status) {
        // With permission granted, type 1 greets first unless already greeted, type 2 opens chat,
        // and type 3 starts the call type carried in status. A false sendFlag opens the
        // not-authenticated dialog, and a null data does nothing.
        if (bean.getData()!=null){
            if (bean.getData().isSendFlag()){
                if (type==1){
                    if (!mDetailInfoBean.getData().isGreetings()){
                        //进行打招呼
                        mPresenter.homeGreetings(access_token,mDetailInfoBean.getData().getUserMessage().getUserId());
                    }else{
                        //发起聊天
                        ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(),1);
                    }
                }else if (type==2){
                    //发起聊天
                    ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(),1);
                }else if (type==3){
                    //发起音视频通话
                    String userId=mDetailInfoBean.getData().getUserMessage().getUserId()+"";
                    String avatar=mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                    String nickName=mDetailInfoBean.getData().getUserMessage().getNickName();
                    String lastCity=mDetailInfoBean.getData().getUserMessage().getLastCity();
                    ChatVideoCallSent2Activity.StartActivity(mContext,mDetailInfoBean.getData().getHxId(),userId,avatar,nickName,status,lastCity);
                }
            }else{
                initPersonalNotAuthDialog();
            }
        }
    }

    /**查看用户微信*/
    public void onUserFreeConnection(UserFreeConnectionBean response) {
        // Builds the unlock dialog from the VIP flag, the free-connection value and the price cast
        // to int; it cannot be dismissed by touch or back.
        UserFreeConnectionBean.DataDTO data = response.getData();
        ChatUnlockWxDialog dialog = new ChatUnlockWxDialog(mContext, data.getIsVip(), data.getFreeConnection(), (int) data.getCommodityPrice());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogListener(new ChatUnlockWxDialog.OnClickListener() {
            @Override
            public void onBecomeVip() {
                // Opens the recharge page with the extra argument 1 and closes only this dialog.
                VoucherCenterActivity.start(PersonalCenterActivity.this, 1);
                dialog.dismiss();
            }

            @Override
            public void onUnlocking() {
                // Asks the presenter to buy the number; BuyUserWXResponse then shows it and closes
                // dialogs.
                mPresenter.BuyUserWX(access_token, userId);
            }

            @Override
            public void onPayment() {
                // Both values are truncated to int before comparing, so 49.9 gold against a price
                // of 50 becomes 49 < 50 and sends the user to recharge.
                if ((int) data.getUserGold() < (int) data.getCommodityPrice()) {
                    myToast("金币不足, 请先充值");
                    // 跳转充值页
                    VoucherCenterActivity.start(PersonalCenterActivity.this);
                    dialog.dismiss();
                } else onUnlocking();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        dialogs.add(dialog);
    }

    /**解锁用户微信*/
    public void BuyUserWXResponse(BuyUserWXBean response) {
        BuyUserWXBean.DataDTO data = response.getData();
        // Replaces the view-WeChat label with the purchased number and its copy action, then
        // closes all dialogs.
        onWeChatUnlocked(binding.tvPersonalWechat, data.getWxNum());
        dismissAllDialog();
    }

    /**关闭所有弹窗*/
    private void dismissAllDialog() {
        // Calls dismiss on every stored dialog, skipping null entries; the list is not cleared
        // afterwards.
        for (DialogInterface dialogInterface : dialogs) {
            if (dialogInterface!=null) dialogInterface.dismiss();
        }
    }
}
