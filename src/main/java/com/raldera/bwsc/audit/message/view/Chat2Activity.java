/*
 * Chat screen for one conversation, opened through StartActivity with the peer's hxId as
 * conversationId. initView attaches Chat2Fragment with the same extras and asks the presenter for
 * the peer profile, the gold balance and the gift list. The presenter callbacks store these in
 * fields that the gift, call, settings and message-ext code read later, and they fill the title
 * and the optional info panel. Gift and call actions check userGold or a call-preview balance
 * before handing off to the fragment or to ChatVideoCallSent2Activity, and show recharge dialogs
 * when the balance falls short. Runtime permissions go through PermissionX, with a dialog that
 * leads to the app settings page after a permanent denial.
 */
package com.raldera.bwsc.audit.message.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.audit.message.persenter.Chat2Presenter;
import com.raldera.bwsc.audit.message.widget.MessageChatGift2Dialog;
import com.raldera.bwsc.base.BaseChatActivity;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.UserMessageByHxIdBean;
import com.raldera.bwsc.databinding.ActivityChatBinding;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.event.UnreadMessageCountEvent;
import com.raldera.bwsc.home.weidget.PersonalNotCoinsCallDialog;
import com.raldera.bwsc.message.view.ChatSettingActivity;
import com.raldera.bwsc.message.widget.PermissionTextDialog;
import com.raldera.bwsc.message.widget.SentGiftNotGoldsDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 聊天页面：展示聊天对象的资料、认证与距离信息，处理礼物、音视频通话、金币余额与权限申请
 */
public class Chat2Activity extends BaseChatActivity<Chat2Presenter> implements
        MessageChatGift2Dialog.OnClickListener,
        PersonalNotCoinsCallDialog.OnClickListener,
        RequestPermissionDialog.OnClickListener ,
        SentGiftNotGoldsDialog.OnClickListener,
        PermissionTextDialog.OnClickListener{
    /**
     * This is set in initData and on each resume, and cleared when this screen is destroyed, so
     * other classes can reach the open chat screen.
     */
    public static Chat2Activity instance=null;
    private static final Logger log = LoggerFactory.getLogger(Chat2Activity.class);
    private ActivityChatBinding binding;
    /**
     * Set once in initView: conversationId comes from the launching intent, and the token, user id
     * and gender come from SharedUtil.
     */
    private String conversationId, access_token,mUserId,mGender;
    private RequestPermissionDialog permissionDialog;
    private PermissionTextDialog permissionTextDialog;
    private MessageChatGift2Dialog giftDialog;
    private SentGiftNotGoldsDialog giftNotGoldsDialog;
    private PersonalNotCoinsCallDialog callDialog;
    /**
     * Balance from the last getUserGoldResponse. It is 0 before the first response and after a
     * null response. sendGiftMessage compares against it, and giftDialogShow shows it.
     */
    public double userGold;
    /**
     * Peer profile from getUserMessageByHxIdResponse. Profile clicks, the settings button and
     * addMsgExt check it for null before use.
     */
    public UserMessageByHxIdBean mByHxIdBean;
    /**
     * Null until getGiftListResponse runs. giftDialogShow passes it to the dialog as it is.
     */
    private GiftListBean mGiftListBean;
    private Chat2Fragment chatFragment;

    /**
     * Both values travel in the extras that transFragment hands to Chat2Fragment unchanged. This
     * class itself reads only conversationId, never chatType.
     */
    public static void StartActivity(Context context, String hxId, int chatType) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", hxId);
        bundle.putInt("chatType", chatType);
        Intent intent = new Intent(context, Chat2Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        // Both buttons route to this class's onClick, which tells them apart by view id.
        binding.chatReturn.setOnClickListener(this);
        binding.rlChatMore.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        instance=this;
        access_token = SharedUtil.getAccessToken();
        mUserId = SharedUtil.getUserId();
        mGender = SharedUtil.getGender();
        conversationId = getIntent().getStringExtra("conversationId");
        // The fragment is attached before the requests below, so mByHxIdBean stays null until
        // getUserMessageByHxIdResponse runs. getCallToken and startVideoCall read it without a
        // null check.
        transFragment();
        mPresenter.getUserMessageByHxId(access_token, conversationId);
        mPresenter.getUserGold(access_token);
        mPresenter.getGiftList(access_token, 0, 300);

    }

    /**
     * Each call builds a new fragment and replaces whatever sits in container_chat. insertMessage
     * relies on this to reload the list after saving a local message.
     */
    private void transFragment(){
        chatFragment = new Chat2Fragment();
        //传入扩展可选参数
        chatFragment.setArguments(getIntent().getExtras());
        //支持自定义，替换自己的ChatFragment
        getSupportFragmentManager().beginTransaction().replace(R.id.container_chat, chatFragment).commit();
        //设置消息item点击
        chatFragment.setOnitemClickLintener(toChatUsername -> {
            // Only the peer's own id (conversationId) opens the peer's profile.
            if (toChatUsername.equals(conversationId)) {
                // A userId of 0, or a profile not yet loaded, is treated as missing data and only shows a toast.
                if (mByHxIdBean != null && mByHxIdBean.getData().getUserId()!=0) {
                    Intent intent = new Intent(mContext, PersonalCenter2Activity.class);
                    intent.putExtra("userId", mByHxIdBean.getData().getUserId() + "");
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                }else {
                    myToast( "内容错误");
                }
            }else {
                // Any other username opens PersonalCenter2Activity with the logged-in user's id
                // from SharedUtil. It also passes type "Other".
                Intent intent = new Intent(mContext, PersonalCenter2Activity.class);
                intent.putExtra("userId", mUserId+"");
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a custom "tip" message flagged with yuemian_message_tip that carries the given text.
     * It is stored in the local chat database with saveMessage rather than sent. The fragment is
     * then rebuilt so the list shows it.
     */
    public void insertMessage(String content) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMMessageBody body = new EMCustomMessageBody("tip");
        message.addBody(body);
        message.setAttribute("yuemian_message_tip",true);
        message.setAttribute("content",content);
        addMsgExt(message);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().saveMessage(message);
        transFragment();
    }

    /**
     * Attaches sendUser and receiveUser JSON objects, each with avatarThumbnail, nickName and
     * city. An empty own city becomes "未知". Before the peer profile loads, all three receiver
     * fields stay "未知". After it loads, only an empty peer city falls back to "未知", and the
     * nickname and avatar are copied as they are.
     */
    private void addMsgExt(EMMessage message) {
        String city = TextUtils.isEmpty(SharedUtil.getCity())?"未知": SharedUtil.getCity();
        String nickName = SharedUtil.getNickname();
        String avatarThumbnail = SharedUtil.getHeadImage();
        Map<String, String> sendUserMap = new HashMap<>();
        sendUserMap.put("avatarThumbnail",avatarThumbnail);
        sendUserMap.put("nickName",nickName);
        sendUserMap.put("city",city);
        String receiveNickName = "未知";
        String receiveCity = "未知";
        String receiveAvatarThumbnail = "未知";
        if(mByHxIdBean !=null){
            receiveCity = TextUtils.isEmpty(mByHxIdBean.getData().getLastCity())?"未知":mByHxIdBean.getData().getLastCity();
            receiveNickName = mByHxIdBean.getData().getNickName();
            receiveAvatarThumbnail = mByHxIdBean.getData().getAvatarThumbnail();
        }
        Map<String, String> receiveUserMap = new HashMap<>();
        receiveUserMap.put("avatarThumbnail",receiveAvatarThumbnail);
        receiveUserMap.put("nickName",receiveNickName);
        receiveUserMap.put("city",receiveCity);
        message.setAttribute("sendUser",new JSONObject(sendUserMap));
        message.setAttribute("receiveUser",new JSONObject(receiveUserMap));
    }
    /**
     * A gift goes out only when the balance is strictly greater than its value. For example, a
     * balance of 100.0 and a gift of 100 does nothing and shows nothing. After a send, the dialog
     * closes and the balance is fetched again, because userGold changes only when
     * getUserGoldResponse runs.
     */
    public void sendGiftMessage(String giftId,String giftUrl,String giftName,int goldValue) {
        double balance = userGold;
        double giftValue = goldValue;
        if(balance > giftValue){
            chatFragment.sendGiftMessageOnFragment(giftId,giftUrl,giftName);
            giftDialogCancel();
            mPresenter.getUserGold(access_token);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A chat screen opened over this one clears instance when it is destroyed.
        instance = this;
    }

    @Override
    public Chat2Presenter createPresenter() {
        return new Chat2Presenter();
    }

    @Override
    public void releaseResources() {
        // A chat screen opened later may already own instance. Clearing it only when it still
        // points here keeps that other screen reachable.
        if (instance == this) {
            instance = null;
        }
        // Both events are posted with "1" every time this screen is released.
        EventBus.getDefault().post(new MessageReceivedEvent("1"));
        //更新会话中未读消息数据
        EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg){
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chat_return){
            finish();
        }else if (id == R.id.rl_chat_more && mByHxIdBean != null){
            String userId = mByHxIdBean.getData().getUserId()+"";
            String avatar = mByHxIdBean.getData().getAvatar();
            String nickName = mByHxIdBean.getData().getNickName();
            ChatSettingActivity.startActivity(mContext, conversationId,userId,avatar,nickName);
        }
    }

    public void giftDialogShow(){
        // The balance is formatted with two decimals in the device locale. For example, 12.5
        // becomes "12.50", or "12,50" in locales that use a comma.
        giftDialog = new MessageChatGift2Dialog(mContext, mGiftListBean,String.format(Locale.getDefault(), "%.2f", userGold));
        giftDialog.setCanceledOnTouchOutside(true);
        giftDialog.setDialogListener(this);
        giftDialog.setCancelable(true);
        giftDialog.show();
    }
    public void giftDialogCancel(){
        // Dismisses the dialog made by the latest giftDialogShow. sendGiftMessage, onJumpRecharge
        // and onSendGiftToRecharge call it, so they expect giftDialogShow to have run first.
        giftDialog.dismiss();
    }

    public void getUserMessageByHxIdResponse(UserMessageByHxIdBean hxIdBean) {
        // Stored before any view work, so later gift, call and settings actions see the profile.
        mByHxIdBean = hxIdBean;
        UserMessageByHxIdBean.DataDTO data = hxIdBean.getData();
        binding.tvChatTitle.setText(data.getNickName());
        binding.chatImageRv.loadCategory(data.getUserId());
        // The info panel appears only when the stored gender is "1" and the peer's sex is 2. In
        // every other case it is hidden.
        if (mGender.equals("1") && data.getSex()== 2){
            binding.llChatInfo.setVisibility(View.VISIBLE);
            UploadFileUtil.glideImage(this,data.getAvatarThumbnail(),R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,binding.avatar);
            binding.nickname.setText(data.getNickName());
            // The age is derived from getBron through HelperUtils, and the R.string.year suffix is
            // appended.
            String age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(data.getBron()))+getString(R.string.year);
            binding.age.setText(age);
            // The badge row needs both authenticationType 2 and authentication true. When it
            // shows, both of the checks below pass, so both badges are visible.
            if (data.getAuthenticationType()==2 && data.getAuthentication()){
                binding.llChatAuth.setVisibility(View.VISIBLE);
                if (data.getAuthenticationType() == 2){
                    binding.rlChatReal.setVisibility(View.VISIBLE);
                }else {
                    binding.rlChatReal.setVisibility(View.GONE);
                }
                if (data.getAuthentication()){
                    binding.rlChatCard.setVisibility(View.VISIBLE);
                }else {
                    binding.rlChatCard.setVisibility(View.GONE);
                }
            }else {
                binding.llChatAuth.setVisibility(View.GONE);
            }
            // The distance line is hidden only when the city is empty and the distance is null at
            // the same time. Otherwise the text is built from the city and, when present, the distance.
            if (TextUtils.isEmpty(data.getLastCity()) && data.getDistance()==null){
                binding.tvChatDistance.setVisibility(View.GONE);
            }else {
                binding.tvChatDistance.setVisibility(View.VISIBLE);
                String dis = "";
                if (data.getDistance()==null){
                    dis = "";
                }else if (data.getDistance()>1000){
                    DecimalFormat df = new DecimalFormat("#0.0");
                    dis = df.format(data.getDistance()/1000.0)+"km";
                }else {
                    if (data.getDistance()<=500){
                        dis = "小于500m";
                    }else {
                        dis = data.getDistance()+"m";
                    }
                }
                String distance = data.getLastCity()+" · 距离你"+dis;
                binding.tvChatDistance.setText(distance);
            }
        }else {
            binding.llChatInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Only stored here. It is read when the gift dialog is next built.
     */
    public void getGiftListResponse(GiftListBean giftListBean) {
        mGiftListBean = giftListBean;
    }

    @Override
    public void onJumpRecharge() {
        VoucherCenterActivity.start(this);
        giftDialogCancel();
    }

    /**
     * Opens the outgoing-call screen at once, without a gold check. It passes the peer's thumbnail
     * avatar and last city.
     */
    public void getCallToken(String type) {

        String userId = mByHxIdBean.getData().getUserId()+"";
        String avatar = mByHxIdBean.getData().getAvatarThumbnail();
        String nickName = mByHxIdBean.getData().getNickName();
        String city = mByHxIdBean.getData().getLastCity();
        ChatVideoCallSent2Activity.StartActivity(Chat2Activity.this,conversationId, userId,avatar,nickName,type,city);

    }

    /**
     * Listener is this, so the dialog's buttons come back through onCallToRecharge and
     * onCallToInvite.
     */
    public void initPersonalNotCoinsCallDialog(String money,String rule,String type) {
        callDialog = new PersonalNotCoinsCallDialog(mContext,money,rule,type);
        callDialog.setCanceledOnTouchOutside(true);
        callDialog.setDialogListener(this);
        callDialog.setCancelable(true);
        callDialog.show();
    }

    public void notCoinsCallDialogCancel() {
        callDialog.dismiss();
    }

    /**
     * Listener is this, so the recharge choice returns through onSendGiftToRecharge.
     */
    public void initGiftNotGoldsDialog(String money,String rule,String type) {
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext,money,rule,type);
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.setDialogListener(this);
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
    }

    public void giftNotGoldsDialogCancel() {
        giftNotGoldsDialog.dismiss();
    }

    @Override
    public void onCallToRecharge() {
        // Opens the recharge screen and closes the call dialog.
        VoucherCenterActivity.start(this);
        notCoinsCallDialogCancel();
    }

    @Override
    public void onCallToInvite(String type,String rule) {

        // startVideoCall parses rule with Double.parseDouble, so the dialog must return a numeric
        // string. A value of zero or less only shows the recharge toast.
        notCoinsCallDialogCancel();
        startVideoCall(type,rule);

    }
    public void callPreviewResponse(CallPreviewBean bean,String type) {
        // With null data, nothing happens and no dialog or toast appears.
        if (bean.getData()!=null){
            int duration = bean.getData().getDuration();
            double gold = bean.getData().getGold();
            // Voice calls need at least CALL_GOLD_40 and video calls at least CALL_GOLD_100. Below
            // that, the low-balance dialog gets the gold in the device locale and the duration as
            // its rule. Every other case, including other types, goes to startVideoCall with the
            // gold formatted in Locale.US, so parseDouble always reads a dot. For example, 0.0
            // becomes "0.00" and leads to the toast.
            if (type.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold<YueMianMsgUtils.CALL_GOLD_40){
                //余额不足以发起语音通话
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", gold),""+duration,type);
            }else if (type.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold<YueMianMsgUtils.CALL_GOLD_100){
                //余额不足以发起视频通话
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", gold),""+duration,type);
            } else {
                //跳转拨打电话
                startVideoCall(type, String.format(Locale.US, "%.2f", gold));
            }
        }
    }
    private void startVideoCall(String type,String rule){

        // Only a positive balance string starts the call screen. Zero or less shows the recharge
        // toast.
        if (Double.parseDouble(rule)>0){


            String userId = mByHxIdBean.getData().getUserId()+"";
            String avatarThumbnail = mByHxIdBean.getData().getAvatarThumbnail();
            String nickName = mByHxIdBean.getData().getNickName();
            String city = mByHxIdBean.getData().getLastCity();
            ChatVideoCallSent2Activity.StartActivity(this, conversationId, userId,avatarThumbnail,nickName,type,city);


        }else {
            myToast("您的金币不足，请充值！");
        }
    }

    public void initPermissionDialog(String content){
        // content may be null when the first denied permission matches none of the five checked in
        // checkPermission.
        permissionDialog = new RequestPermissionDialog(mContext,content);
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        // The touch-outside setting is applied after show, on the dialog already on screen.
        permissionDialog.setCanceledOnTouchOutside(false);
    }
    public void permissionDialogCancel(){
        permissionDialog.dismiss();
    }
    public void initPermissionTextDialog(String title,String content,String permission){
        permissionTextDialog = new PermissionTextDialog(this,title,content,permission);
        permissionTextDialog.setDialogListener(this);
        permissionTextDialog.show();
        permissionTextDialog.setCanceledOnTouchOutside(false);
    }
    public void permissionTextDialogCancel(){
        permissionTextDialog.dismiss();
    }

    @Override
    public void onPermissionTextSure(String permissionStr) {
        //到权限设置，去申请权限
        permissionTextDialogCancel();
        // Each permission string that matches starts its own request. Storage asks for write and
        // read together. A string that matches none of the four requests nothing.
        if (permissionStr.equals(audioStr)){
            checkPermission(audioStr);
        }
        if (permissionStr.equals(cameraStr)){
            checkPermission(cameraStr);
        }
        if (permissionStr.equals(locationStr)){
            checkPermission(locationStr);
        }
        if (permissionStr.equals(readStr)){
            checkPermission(writeStr,readStr);
        }
    }

    @Override
    public void onPermissionTextCancel() {
        permissionTextDialogCancel();
    }

    /**
     * Compared with equals against strings from PermissionTextDialog and from PermissionX's denied
     * list.
     */
    private final String audioStr = Manifest.permission.RECORD_AUDIO;
    private final String readStr = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final String cameraStr = Manifest.permission.CAMERA;
    private final String writeStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final String locationStr = Manifest.permission.ACCESS_FINE_LOCATION;

    private void checkPermission(String ...permissions){
        // The explain-reason callback is empty, so no rationale is shown before a retry.
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest)->{
                })
                .onForwardToSettings((scope, deniedList)->{
                    String content =null;
                    // Only the first denied permission picks the message. Read and write share the
                    // same text.
                    if (deniedList.get(0).equals(audioStr)){
                        content = "拒绝录音权限，无法发送语音信息";
                    }
                    if (deniedList.get(0).equals(cameraStr)){
                        content = "拒绝相机权限，无法发送图片或视频信息";
                    }
                    if (deniedList.get(0).equals(locationStr)){
                        content = "拒绝定位权限，无法发送位置信息";
                    }
                    if (deniedList.get(0).equals(readStr)){
                        content = "拒绝文件读写权限，无法发送图片或视频信息";
                    }
                    if (deniedList.get(0).equals(writeStr)){
                        content = "拒绝文件读写权限，无法发送图片或视频信息";
                    }
                    initPermissionDialog(content);
                })
                .request((allGranted, grantedList, deniedList)->{
                    // Runs after every request, whether granted or not, and reads chatFragment, so
                    // initView must have attached the fragment.
                    chatFragment.chatLayout.getChatInputMenu().hideSoftKeyboard();
                });
    }

    @Override
    public void onPermissionSure() {
        //这里要去手机设置权限,application
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void getUserGoldResponse(GetUserGoldBean goldBean) {
        if (goldBean!=null){
            // A null response resets the balance to 0 rather than keeping the old value.
            userGold = goldBean.getData().getGold();
        }else {
            userGold =0;
        }
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterActivity.start(this);
        giftNotGoldsDialogCancel();
        giftDialogCancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent event) {
        Log.i("whTest","MessageReceivedEventMessageReceivedEventMessageReceivedEvent");
        // Only "2" scrolls the message list to the newest entry. Other values, including the "1"
        // posted on release, are ignored here.
        if(event.getMsg().equals("2")){
            chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
        }
    }

    public void sendMsgBefore(EMMessage message, OnHaveGoldCallBack goldCallBack) {
        log.error("--------走了这边------sendMsgBefore------");
        //直接允许发送
        goldCallBack.onAllowSend();
    }


}
