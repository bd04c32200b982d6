/*
 * Runs the one-to-one chat screen for a conversation. It hosts a ChatFragment and gates outgoing
 * messages and calls on the user's role, verification and gold balance, and it drives the gift,
 * recharge, permission and unlock dialogs. initView reads the saved or launching conversation id,
 * asks the presenter for the peer's profile, the gold balance and local data, then attaches the
 * fragment. Public handler methods take response beans and update shared fields (userMessageBean,
 * userGold, peerUserId, giftList) that the send and call paths read later, so those paths depend
 * on the peer profile having arrived. A call runs through startCallIfConnected, dispatchCall, an
 * optional price preview, startVideoCallWithOverlay, the overlay and runtime permission checks,
 * and finally startService; a message runs through checkSendPermission and checkMessageGold,
 * ending in the callback's onAllowSend or onNotAllowSend.
 */
package com.raldera.bwsc.message.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseChatActivity;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.bean.UserMessageByHxIdBean;
import com.raldera.bwsc.easeim.ChatFragment;
import com.raldera.bwsc.easeim.event.ReceiveGiftEvent;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.presenter.ChatPresenter;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.event.BalanceChangedEvent;
import com.raldera.bwsc.home.weidget.PersonalNotCoinsCallDialog;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.message.widget.PermissionTextDialog;
import com.raldera.bwsc.message.widget.SentGiftNotGoldsDialog;
import com.permissionx.guolindev.request.ForwardScope;
import org.greenrobot.eventbus.EventBus;
import com.permissionx.guolindev.request.ExplainScope;
import com.raldera.bwsc.home.weidget.ChatUnlockWxDialog;
import com.raldera.bwsc.message.widget.MessageChatGiftDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.permissionx.guolindev.PermissionX;
import com.raldera.bwsc.utils.StatusBarUtil;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.databinding.ActivityChatNormalBinding;
import com.raldera.bwsc.utils.HelperUtils;

/**
 * Acts as the listener for the gift, call-confirm, permission, cost, verification and
 * permission-text dialogs, so their button callbacks land in the override methods further down;
 * ChatUnlockWxDialog gets its own anonymous listener instead.
 */
public class ChatActivity extends BaseChatActivity<ChatPresenter> implements MessageChatGiftDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, RequestPermissionDialog.OnClickListener, SentGiftNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, PermissionTextDialog.OnClickListener {

    public static final Logger logger = LoggerFactory.getLogger(ChatActivity.class);
    public ActivityChatNormalBinding binding;
    public ChatFragment chatFragment;
    public RequestPermissionDialog permissionDialog;
    public MessageChatGiftDialog goldDialog;
    public PersonalNotAuthDialog verifyDialog;
    public SentGiftNotGoldsDialog costDialog;
    public PermissionTextDialog confirmDialog;
    public PersonalNotCoinsCallDialog callConfirmDialog;
    public String conversationId;
    public UserMessageByHxIdBean userMessageBean;
    public WaitingDialog waitingDialog;
    public GiftListBean giftList;
    /**
     * Seeded from saved state, replaced by onUserGoldLoaded and handleBeforeSendResult, and
     * compared against gift prices in sendGiftMessage.
     */
    public double userGold;
    /**
     * Only showFreeConnectionDialog adds to this list and nothing removes from it;
     * dismissAllDialogs walks it on unlock success and in onDestroy.
     */
    public final List<Dialog> openDialogs = new ArrayList<>();
    /**
     * Filled from SharedUtil.getToken() in initView and passed as the first argument of buyUserWx.
     */
    public String currentUserId;
    public String currentUserHxId;
    public String userRole;
    /**
     * Stays 0 until onUserInfoLoaded copies the peer's id, so an unlock started before the profile
     * arrives sends 0.
     */
    public Integer peerUserId = 0;
    /**
     * Holds the call arguments while the system overlay-permission screen is open;
     * onActivityResult resumes the call from it, and it is not cleared afterwards.
     */
    public Bundle pendingCallBundle = null;
    /**
     * Storage, microphone and camera permissions that requestCallPermissions asks for together
     * before any call starts.
     */
    public static final String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * Refreshes the message list to the newest entry only for events whose type is "2"; other
     * types are ignored here. Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent refreshEvent){
        if (refreshEvent.getType().equals("2")){
            chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
        }
    }

    /**
     * Refreshes to the latest message after a gift event, skipping the refresh when the fragment
     * or its chat layout does not exist yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReceiveGiftEvent refreshEvent){
        if (chatFragment != null) {
            if (chatFragment.chatLayout != null) {
                chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
            }
        }
    }

    /**
     * Inflates the view binding that later methods use for the title, menu and online indicators;
     * StatusBarUtil is applied to the window's content view before the binding root is returned.
     */
    @Override
    public View createContentView() {
        binding = ActivityChatNormalBinding.inflate(getLayoutInflater());
        StatusBarUtil.apply(findViewById(android.R.id.content));
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle bundle) {
        // Session values from SharedUtil; userRole "1" or "2" later picks the call and send rules.
        currentUserId = SharedUtil.getToken();
        currentUserHxId = SharedUtil.getCurrentUserHxId();
        userRole = SharedUtil.getUserRole();

        // A non-null bundle means the activity is being recreated, so the values written by
        // onSaveInstanceState are read back instead of the launching intent's extras.
        if (bundle != null) {
            conversationId = bundle.getString("conversationId");
            userMessageBean = (UserMessageByHxIdBean) bundle.getSerializable("mByHxIdBean");
            userGold = bundle.getDouble("userGold");
        } else {
            Intent intent = getIntent();
            conversationId = intent.getStringExtra("conversationId");
        }
        // The first of these requests supplies the profile that fills userMessageBean and
        // peerUserId, which the send, call and profile paths need.
        presenter.loadMessageByHxId(currentUserId, conversationId);
        presenter.loadUserGold(currentUserId);
        presenter.loadFromDatabase(conversationId);
        // The "ChatActivity" flag is only set by onSaveInstanceState. When present, the fragment
        // restored under "chatTag" is removed and the field cleared, so initChatFragment builds a
        // fresh one wired to this instance's binding views.
        if (bundle != null) {
            boolean ChatActivity = bundle.getBoolean("ChatActivity", false);
            if (ChatActivity) {
                chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatTag");
                getSupportFragmentManager().beginTransaction().remove(chatFragment).commit();
                chatFragment = null;
            }
        }
        initChatFragment();

        // Both clicks land in onClick below.
        binding.rlChatMore.setOnClickListener(this);
        binding.chatReturn.setOnClickListener(this);

    }

    /**
     * Builds the launch intent with the conversation id, the chat type and isRoaming set to true;
     * these extras also become the ChatFragment's arguments in initChatFragment.
     */
    public static void startChatActivity(Context context, String conversationId, int chatType) {
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putInt("chatType", chatType);
        args.putBoolean("isRoaming", true);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * The keys are written before super so they are in the bundle initView reads on recreation;
     * userMessageBean goes in through putSerializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("ChatActivity", true);
        outState.putString("conversationId", conversationId);
        outState.putSerializable("mByHxIdBean", userMessageBean);
        outState.putDouble("userGold", userGold);
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates the fragment only when the field is null, giving it the title and input-menu views
     * from this activity's binding and the launching intent's extras as arguments. It then places
     * the fragment in container_chat under the tag "chatTag", which initView looks up on
     * recreation. The avatar listener is set on every call, whether the fragment is new or not.
     */
    public final void initChatFragment() {
        if (chatFragment == null) {
            Bundle arguments;
            chatFragment = new ChatFragment();
            chatFragment.setLineTitle(binding.lineTitle);
            chatFragment.setInputMenu(binding.layoutMenu);
            arguments = getIntent().getExtras();
            chatFragment.setArguments(arguments);
            //noinspection ConstantConditions
            getSupportFragmentManager().beginTransaction().replace(R.id.container_chat, chatFragment, "chatTag").addToBackStack(null).commit();
        }
        chatFragment.setOnUserAvatarClickListener(this::openUserProfile);
    }

    /**
     * An avatar tap opens a profile screen and closes this chat. A tapped id equal to
     * conversationId opens the peer's profile with the numeric userId from userMessageBean; it
     * does nothing when that bean has not loaded and shows an error toast when the id is 0. Any
     * other id opens a profile with currentUserHxId. Without a network connection only a toast is
     * shown.
     */
    private void openUserProfile(String userId) {
        if (!EaseCommonUtils.isNetWorkConnected(ChatActivity.this)) {
            showToast("网络连接失败");
            return;
        }
        if (userId.equals(conversationId)) {
            if (userMessageBean != null) {
                if (userMessageBean.getData().getUserId() != 0){
                    // HelperUtils.isClickAllowed() decides whether this tap proceeds; when it
                    // refuses, nothing happens.
                    if (HelperUtils.isClickAllowed()) {
                        Intent intent = new Intent(context, PersonalCenterNormalActivity.class);
                        intent.putExtra("userId", "" + userMessageBean.getData().getUserId());
                        intent.putExtra("type", "Other");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    showToast("内容错误");
                }
            }
        } else{
            if (HelperUtils.isClickAllowed()) {
                Intent intent = new Intent(context, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", "" + currentUserHxId);
                intent.putExtra("type", "Other");
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Requests the current user's free-connection details; used when the peer's isWeimi flag is
     * set but isConnected is false, in place of sending a message or starting a call.
     */
    public void requestUserInfo() {
        presenter.loadFreeConnection(SharedUtil.getToken());
    }

    /**
     * Needs userMessageBean loaded. For role "1" the call type becomes "video" or "voice" for
     * callPreview2 (null for any other type), and handleCallPreview decides afterwards. Every
     * other role skips the balance check and goes straight to the overlay and permission steps
     * with a call bundle.
     */
    public void dispatchCall(String type) {
        String userId = "" + userMessageBean.getData().getUserId();
        String avatar = userMessageBean.getData().getAvatarThumbnail();
        String nickName = userMessageBean.getData().getNickName();
        String userCity = userMessageBean.getData().getLastCity();
        if (userRole.equals("1")) {
            String mediaType = null;
            if (type.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                mediaType = "video";
            } else if (type.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                mediaType = "voice";
            }
            presenter.callPreview2(SharedUtil.getToken(), mediaType, type);
        }else{
            Bundle args = buildCallBundle(conversationId, userId, avatar, nickName, type, userCity);
            startVideoCallWithOverlay(context, args);
        }
    }

    /**
     * Parses the balance string with the default locale's NumberFormat, matching the "%.2f"
     * formatting its callers use. "12.50" (or "12,50" in a comma locale) gives 12.5 and the call
     * proceeds; "0.00" or unparsable text gives 0 and only a low-balance toast is shown.
     */
    public final void tryStartCall(String type, String userGold) {
        double balance;
        try {
            balance = NumberFormat.getInstance(Locale.getDefault()).parse(userGold).doubleValue();
        } catch (ParseException e) {
            balance = 0;
        }
        if (balance > 0) {
            String userId = "" + userMessageBean.getData().getUserId();
            String avatar = userMessageBean.getData().getAvatarThumbnail();
            String nickName = userMessageBean.getData().getNickName();
            String userCity = userMessageBean.getData().getLastCity();
            Bundle args = buildCallBundle(conversationId, userId, avatar, nickName, type, userCity);
            startVideoCallWithOverlay(context, args);
        } else {
            showToast("您的金币不足，请充值！");
        }
    }

    /**
     * Generic permission request for chat features. The explain step does nothing, the
     * forward-to-settings step shows a message keyed to the first denied permission, and the final
     * result only hides the soft keyboard.
     */
    public final void requestPermissions(String... permissions) {
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, chainTask) -> onPermissionDeniedSilently(scope, deniedList, chainTask))
                .onForwardToSettings((scope, deniedList) -> showPermissionDeniedMessage(scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> hideInputKeyboard(allGranted, grantedList, deniedList));
    }

    /**
     * Ignores which permissions were granted; whatever the outcome, it hides the chat input's soft
     * keyboard when the fragment exists.
     */
    private void hideInputKeyboard(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (chatFragment != null) {
            chatFragment.chatLayout.getChatInputMenu().hideSoftKeyboard();
        }
    }

    /**
     * Explain-step callback left empty, so no reason dialog is shown for denied permissions.
     */
    public static void onPermissionDeniedSilently(ExplainScope scope, List<String> deniedList, boolean chainTask) {
    }

    /**
     * Chooses the settings-prompt text from the first denied permission only, and both storage
     * permissions map to the same text. For example, deniedList [CAMERA, RECORD_AUDIO] gives the
     * camera message. If the first entry matches none of the five, a null message reaches
     * showPermissionDialog.
     */
    private void showPermissionDeniedMessage(ForwardScope scope, List<String> deniedList) {
        String message = null;
        if (deniedList.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            message = "拒绝定位权限，无法发送位置信息";
        }
        if (deniedList.get(0).equals(Manifest.permission.CAMERA)) {
            message = "拒绝相机权限，无法发送图片或视频信息";
        }
        if (deniedList.get(0).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            message = "拒绝文件读写权限，无法发送图片或视频信息";
        }
        if (deniedList.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            message = "拒绝文件读写权限，无法发送图片或视频信息";
        }
        if (deniedList.get(0).equals(Manifest.permission.RECORD_AUDIO)) {
            message = "拒绝录音权限，无法发送语音信息";
        }
        showPermissionDialog(message);
    }

    /**
     * Asks for all four call permissions together. Denial at either PermissionX step only shows an
     * "enable permissions manually" toast, and the final result goes to startVideoCallIfPermitted
     * with the same bundle.
     */
    public void requestCallPermissions(Bundle callBundle) {
        PermissionX.init(this)
                .permissions(requiredPermissions)
                .onExplainRequestReason((scope, deniedList, chainTask) -> onPermissionDeniedManually(scope, deniedList, chainTask))
                .onForwardToSettings((scope, deniedList) -> onPermissionRefused(scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> startVideoCallIfPermitted(callBundle, allGranted, grantedList, deniedList));
    }

    /**
     * Returns without starting anything if HelperUtils reports a running service under the package
     * name plus ".message.view.ChatVideoCallSentActivity". Without overlay permission it stores
     * the bundle and opens the system overlay settings screen with request code 0, and
     * onActivityResult continues from there; with the permission it moves on to the runtime
     * permissions.
     */
    public void startVideoCallWithOverlay(Context context, Bundle callBundle) {
        String activityName = this.context.getPackageName() + ".message.view.ChatVideoCallSentActivity";
        if (HelperUtils.isServiceRunning(context, activityName)) {
            return;
        }
        if (!Settings.canDrawOverlays(context)) {
            pendingCallBundle = callBundle;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            requestCallPermissions(callBundle);
        }
    }

    /**
     * Packs the six call extras; startVideoCallIfPermitted copies them onto the service intent.
     */
    public Bundle buildCallBundle(String conversationId, String userId, String avatar, String name, String callType, String userCity) {
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putString("userId", userId);
        args.putString("avatar", avatar);
        args.putString("name", name);
        args.putString("callType", callType);
        args.putString("userCity", userCity);
        return args;
    }

    /**
     * Starts ChatVideoCallSentActivity through startService, not startActivity. It does so only
     * when every permission was granted and SharedUtil.isInCall() is false; otherwise a toast says
     * either that a call is in progress or that permissions must be enabled manually.
     */
    private void startVideoCallIfPermitted(Bundle callBundle, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            if (!SharedUtil.isInCall()) {
                Intent intent = new Intent(getApplicationContext(), ChatVideoCallSentActivity.class);
                intent.putExtras(callBundle);
                startService(intent);
            } else {
                showToast("正在通话中。。。");
            }
        } else {
            showToast("请手动开启权限");
        }
    }

    /**
     * Both PermissionX fallback steps for call permissions end with the same "enable permissions
     * manually" toast and no retry.
     */
    private void onPermissionDeniedManually(ExplainScope scope, List<String> deniedList, boolean chainTask) {
        showToast("请手动开启权限");
    }

    private void onPermissionRefused(ForwardScope scope, List<String> deniedList) {
        showToast("请手动开启权限");
    }

    /**
     * Request code 0 matches the overlay-settings launch. The call resumes only if the user
     * granted the overlay and a bundle is waiting; returning without the grant leaves the call
     * unstarted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && Settings.canDrawOverlays(this) && pendingCallBundle != null) {
            requestCallPermissions(pendingCallBundle);
        }
    }

    @Override
    public void onPermissionTextCancel() {
        dismissConfirmDialog();
    }

    /**
     * Maps the permission named by the text dialog to a fresh request. Either storage permission
     * asks for write and read together, and a permission not listed here just closes the dialog.
     */
    @Override
    public void onPermissionTextSure(String permission) {
        dismissConfirmDialog();
        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            requestPermissions(Manifest.permission.RECORD_AUDIO);
        }
        if (permission.equals(Manifest.permission.CAMERA)) {
            requestPermissions(Manifest.permission.CAMERA);
        }
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * finish() runs before super, so a back press closes the whole chat instead of only popping
     * the fragment transaction that initChatFragment added to the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * The more button opens the chat settings screen with the peer's id, the full avatar (not the
     * thumbnail used for calls) and the nickname; until the peer profile loads the tap does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_return) {
            finish();
        } else if (id == R.id.rl_chat_more) {
            if (userMessageBean != null) {
                String userId = "" + userMessageBean.getData().getUserId();
                String avatar = userMessageBean.getData().getAvatar();
                String nickName = userMessageBean.getData().getNickName();
                Bundle args = new Bundle();
                args.putString("conversationId", conversationId);
                args.putString("userId", userId);
                args.putString("avatar", avatar);
                args.putString("name", nickName);
                Intent intent = new Intent(context, ChatSettingNormalActivity.class);
                intent.putExtras(args);
                context.startActivity(intent);
            }
        }
    }
    /**
     * Uses the application instance as the toast context rather than this activity.
     */
    public final void showToast(String message) {
        ToastUtil.show(MyApplication.getInstance(), message);
    }

    /**
     * Builds a new gift dialog on each call with the cached giftList and the balance formatted to
     * two decimals; for example, 7.5 becomes "7.50", with the separator taken from the default
     * locale.
     */
    public void showGoldDialog() {
        goldDialog = new MessageChatGiftDialog(context, giftList, String.format(Locale.getDefault(), "%.2f", userGold));
        goldDialog.setCanceledOnTouchOutside(true);
        goldDialog.setDialogListener(this);
        goldDialog.setCancelable(true);
        goldDialog.show();
    }

    /**
     * Valid only after showGoldDialog has created goldDialog; the same holds for each dismiss
     * method paired with a show method below.
     */
    public void dismissGoldDialog() {
        goldDialog.dismiss();
    }

    public void showVerifyDialog() {
        verifyDialog = new PersonalNotAuthDialog(context);
        verifyDialog.setCanceledOnTouchOutside(true);
        verifyDialog.setDialogListener(this);
        verifyDialog.setCancelable(true);
        verifyDialog.show();
    }

    public void dismissVerifyDialog() {
        verifyDialog.dismiss();
    }

    /**
     * Shown when gold falls short for a gift or a paid message; operation is the label text each
     * caller passes for which of the two it is.
     */
    public void showCostDialog(String amount, String userGold, String operation) {
        costDialog = new SentGiftNotGoldsDialog(ChatActivity.this, amount, userGold, operation);
        costDialog.setCanceledOnTouchOutside(true);
        costDialog.setDialogListener(this);
        costDialog.setCancelable(true);
        costDialog.show();
    }

    public void dismissCostDialog() {
        costDialog.dismiss();
    }

    /**
     * Cancel-on-outside is turned off after show(); the buttons come back through
     * onPermissionTextCancel and onPermissionTextSure.
     */
    public void showConfirmDialog(String title, String message, String callText) {
        confirmDialog = new PermissionTextDialog(ChatActivity.this, title, message, callText);
        confirmDialog.setDialogListener(this);
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }

    /**
     * Offered after a call preview when the balance is below the threshold for that call type; its
     * buttons lead to onCallToRecharge or onCallToInvite.
     */
    public void showCallConfirmDialog(String balance, String amount, String callType) {
        callConfirmDialog = new PersonalNotCoinsCallDialog(context, balance, amount, callType);
        callConfirmDialog.setCanceledOnTouchOutside(true);
        callConfirmDialog.setDialogListener(this);
        callConfirmDialog.setCancelable(true);
        callConfirmDialog.show();
    }

    public void dismissCallConfirmDialog() {
        callConfirmDialog.dismiss();
    }

    /**
     * Unlock dialog whose buttons are handled inline rather than by the activity. The price is
     * cast to int for display, but the payment check compares the unrounded price, so a balance of
     * 9 against a price of 9.5 is refused while the dialog shows 9. Both cancel flags are off, so
     * only its buttons close it, and it is tracked in openDialogs so that onWxUnlocked and
     * onDestroy can close it.
     */
    public void showFreeConnectionDialog(UserFreeConnectionBean freeBean) {
        UserFreeConnectionBean.DataDTO data = freeBean.getData();
        ChatUnlockWxDialog dialog = new ChatUnlockWxDialog(context, data.getIsVip(), data.getFreeConnection(), (int) data.getCommodityPrice());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDialogListener(new ChatUnlockWxDialog.OnClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onPayment() {
                // Too little gold sends the user to recharge and closes the dialog; enough gold
                // goes on to the unlock request with currentUserId and peerUserId.
                if (data.getUserGold() < data.getCommodityPrice()) {
                    showToastFor(ChatActivity.this, "金币不足, 请先充值");
                    VoucherCenterNormalActivity.start(ChatActivity.this);
                    dialog.dismiss();
                } else {
                    onUnlocking();
                }
            }

            @Override
            public void onUnlocking() {
                presenter.buyUserWx(getCurrentUserId(ChatActivity.this), getPeerUserId(ChatActivity.this));
            }

            @Override
            public void onBecomeVip() {
                // Opens the recharge screen with page index 1 and closes the unlock dialog.
                VoucherCenterNormalActivity.startWithPage(ChatActivity.this, 1);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        openDialogs.add(dialog);
    }

    /**
     * Static accessors the anonymous dialog listener above uses to reach instance state.
     */
    public static String getCurrentUserId(ChatActivity activity) {
        return activity.currentUserId;
    }

    public static Integer getPeerUserId(ChatActivity activity) {
        return activity.peerUserId;
    }

    public static void showToastFor(ChatActivity activity, String gold_insufficient_recharge_first) {
        activity.showToast(gold_insufficient_recharge_first);
    }

    /**
     * Settings prompt for a denied chat permission; its buttons go to onPermissionCancel or
     * onPermissionSure.
     */
    public void showPermissionDialog(String message) {
        permissionDialog = new RequestPermissionDialog(context, message);
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissPermissionDialog() {
        permissionDialog.dismiss();
    }

    /**
     * Skipped while the activity is finishing, since a dialog cannot be shown on a window that is
     * going away. The dialog is not cancelable, so only dismissWaitingDialog closes it.
     */
    public void showWaitingDialog() {
        if (isFinishing()) {
            return;
        }
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * With userGold 30.5 and price 50, the cost dialog opens with "50" and "30.50" and nothing is
     * sent; with enough gold the fragment sends the gift and the picker closes. The balance is not
     * reduced here and changes only when a new value is loaded.
     */
    public void sendGiftMessage(String giftId, String giftImage, String giftName, int price) {
        if (userGold < price) {
            showCostDialog(price + "", String.format(Locale.getDefault(), "%.2f", userGold), "礼物");
        } else {
            chatFragment.sendGiftMessageOnFragment(giftId, giftImage, giftName);
            dismissGoldDialog();
        }
    }

    /**
     * A null bean resets the balance to 0, which sends every gift to the cost dialog until a later
     * load.
     */
    public void onUserGoldLoaded(GetUserGoldBean userGoldBean) {
        if (userGoldBean != null) {
            userGold = userGoldBean.getData().getGold();
        } else {
            userGold = 0;
        }
    }

    /**
     * Stores the profile for the send, call and profile paths and copies the peer's id into
     * peerUserId. userFlag 1 shows the input menu; 2 and 3 hide it with INVISIBLE, which keeps its
     * space, and show a long toast saying the account is banned or deregistered; any other value
     * leaves the menu as it was.
     */
    public void onUserInfoLoaded(UserMessageByHxIdBean userMessageBean) {
        this.userMessageBean = userMessageBean;
        UserMessageByHxIdBean.DataDTO data = userMessageBean.getData();
        peerUserId = data.getUserId();
        chatFragment.initHeadView(userMessageBean);
        binding.tvChatTitle.setText(data.getNickName());
        switch (data.getUserFlag()) {
            case 1:
                binding.layoutMenu.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.layoutMenu.setVisibility(View.INVISIBLE);
                ToastUtil.showWithDuration(getApplicationContext(), "对方账户已封禁，暂不能聊天", Toast.LENGTH_LONG);
                break;
            case 3:
                binding.layoutMenu.setVisibility(View.INVISIBLE);
                ToastUtil.showWithDuration(getApplicationContext(), "对方账户已注销，不能再聊天", Toast.LENGTH_LONG);
                break;
        }
        if (data.isOnline()) {
            binding.imgOnline.setVisibility(View.VISIBLE);
            binding.tvOnline.setVisibility(View.VISIBLE);
        } else {
            binding.imgOnline.setVisibility(View.GONE);
            binding.tvOnline.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the message with "message_not_allowed_to_sent" before blocking it, then reports the
     * block through onNotAllowSend.
     */
    public void rejectMessage(String s, EMMessage message, OnHaveGoldCallBack allowSendMessage) {
        message.setAttribute("message_not_allowed_to_sent", true);
        showToast(s);
        allowSendMessage.onNotAllowSend();
    }

    /**
     * Null data ends here with neither callback called. Otherwise the returned gold replaces
     * userGold, and a non-null cost blocks the send and shows the cost dialog: cost 5.0 with gold
     * 2.3 shows "5" and "2.30". No cost lets the message go and posts BalanceChangedEvent.
     */
    public void handleBeforeSendResult(BeforeSendMessageBean beforeSendMessageBean, EMMessage message, OnHaveGoldCallBack callBack) {
        if (beforeSendMessageBean.getData() != null) {
            userGold = beforeSendMessageBean.getData().getGold();
            if (beforeSendMessageBean.getData().getCost() != null) {
                double balance = beforeSendMessageBean.getData().getGold();
                showCostDialog(beforeSendMessageBean.getData().getCost().intValue() + "", String.format(Locale.getDefault(), "%.2f", balance), "消息");
                callBack.onNotAllowSend();
            } else {
                callBack.onAllowSend();
                EventBus.getDefault().post(new BalanceChangedEvent());
            }
        }
    }

    /**
     * sendFlag true continues to the gold check; false marks and blocks the message and offers
     * verification. Null data calls neither callback.
     */
    public void checkUnverifiedSend(UnverifiedAstrictBean unverifiedAstrictBean, EMMessage message, OnHaveGoldCallBack allowSendMessage) {
        if (unverifiedAstrictBean.getData() != null) {
            if (unverifiedAstrictBean.getData().isSendFlag()) {
                checkMessageGold(message, allowSendMessage);
            } else {
                message.setAttribute("message_not_allowed_to_sent", true);
                allowSendMessage.onNotAllowSend();
                showVerifyDialog();
            }
        }
    }

    /**
     * Peers with isWeimi set need isConnected before a call; otherwise the free-connection details
     * are requested instead. Nothing happens until userMessageBean has loaded.
     */
    public void startCallIfConnected(String type) {
        if (userMessageBean != null) {
            if (userMessageBean.getData().isWeimi()) {
                if (userMessageBean.getData().isConnected()) {
                    dispatchCall(type);
                } else {
                    requestUserInfo();
                }
            } else {
                dispatchCall(type);
            }
        }
    }

    /**
     * Role "1" follows the same isWeimi and isConnected rule as calls, blocking the message and
     * requesting free-connection details when not connected. Role "2" goes straight to the gold
     * check when SharedUtil.getAuthStatus() is "2"; otherwise the unverified-sending limit is
     * checked first and answered in checkUnverifiedSend. With userMessageBean still null, or a
     * role other than these two, neither callback is called.
     */
    public void checkSendPermission(EMMessage emMessage, OnHaveGoldCallBack allowSendMessage) {
        if (userRole.equals("1")) {
            if (userMessageBean != null) {
                if (userMessageBean.getData().isWeimi()) {
                    if (userMessageBean.getData().isConnected()) {
                        checkMessageGold(emMessage, allowSendMessage);
                    } else {
                        allowSendMessage.onNotAllowSend();
                        requestUserInfo();
                    }
                } else {
                    checkMessageGold(emMessage, allowSendMessage);
                }
            }
        } else if (userRole.equals("2")) {
            if (SharedUtil.getAuthStatus().equals("2")) {
                checkMessageGold(emMessage, allowSendMessage);
            } else {
                if (userMessageBean != null) {
                    presenter.checkUnverifiedAstrict(SharedUtil.getToken(), "2", "" + userMessageBean.getData().getUserId(), emMessage, allowSendMessage);
                }
            }
        }
    }

    /**
     * Gift messages are custom messages flagged "yuemian_message_gift", and their "giftId"
     * parameter must parse as an integer. Standard message types are priced with a null gift id
     * through the same presenter request. Custom messages without the flag call neither callback,
     * and any other type is allowed at once.
     */
    public void checkMessageGold(EMMessage message, OnHaveGoldCallBack allowSendMessage) {
        Integer giftId;
        EMMessage.Type type = message.getType();
        if (type == EMMessage.Type.CUSTOM) {
            if (message.getBooleanAttribute("yuemian_message_gift", false)) {
                giftId = Integer.parseInt(((EMCustomMessageBody) message.getBody()).getParams().get("giftId"));
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, giftId);
                presenter.purchaseBeforeSendMsg2(SharedUtil.getToken(), body, message, allowSendMessage);
            }
        } else if (type == EMMessage.Type.TXT || type == EMMessage.Type.IMAGE || type == EMMessage.Type.VIDEO || type == EMMessage.Type.LOCATION || type == EMMessage.Type.VOICE || type == EMMessage.Type.FILE || type == EMMessage.Type.CMD) {
            giftId = null;
            PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, giftId);
            presenter.purchaseBeforeSendMsg2(SharedUtil.getToken(), body, message, allowSendMessage);
        } else {
            allowSendMessage.onAllowSend();
        }
    }

    /**
     * Posts a type "3" event carrying the conversation id, then a type "1" event; onResume posts
     * the same type "1" event.
     */
    @Override
    public void releaseResources() {
        EventBus.getDefault().post(new MessageReceivedEvent("3", conversationId));

        MessageReceivedEvent chatStatusEvent = new MessageReceivedEvent("1");
        EventBus.getDefault().post(chatStatusEvent);
    }

    /**
     * Switches the nickname bar fully on or off at the 0.58 mark instead of fading it. For
     * example, 0.7 shows it and 0.4 hides it; a float of 0.58f is slightly below the double 0.58,
     * so it also hides.
     */
    public void updateMaskAlpha(float alpha) {
        if (alpha > 0.58) {
            binding.lineNickName.setAlpha(1.0f);
        } else {
            binding.lineNickName.setAlpha(0.0f);
        }
    }

    /**
     * After a successful purchase every tracked dialog closes, including the unlock dialog, and
     * the fragment shows the returned number.
     */
    public void onWxUnlocked(BuyUserWXBean buyUserWXBean) {
        showToast("解锁成功");
        dismissAllDialogs();
        if (chatFragment != null) {
            chatFragment.showWxNum(buyUserWXBean.getData().getWxNum());
        }
    }

    /**
     * Null entries are skipped, and dismissing a dialog that is no longer showing has no effect.
     * The list is not cleared, so later calls dismiss the same dialogs again.
     */
    public final void dismissAllDialogs() {
        for (Dialog dialog : openDialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Closes tracked dialogs once the base teardown has run, so their windows do not outlive the
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissAllDialogs();
    }

    /**
     * Posts a type "1" event each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MessageReceivedEvent chatStatusEvent = new MessageReceivedEvent("1");
        EventBus.getDefault().post(chatStatusEvent);
    }


    /**
     * From the gift dialog: opens the recharge screen and closes the gift picker.
     */
    @Override
    public void onJumpRecharge() {
        VoucherCenterNormalActivity.start(this);
        dismissGoldDialog();

    }

    /**
     * Opens the authentication screen from the verification dialog and closes that dialog.
     */
    @Override
    public void onPersonalToAuth() {
        navigateTo(AuthenticationCenterNormalActivity.class);
        dismissVerifyDialog();
    }


    @Override
    public void onPermissionCancel() {
        dismissPermissionDialog();
    }

    /**
     * Sends the user to the app's system settings page, where denied permissions can be granted,
     * then closes the prompt.
     */
    @Override
    public void onPermissionSure() {
        HelperUtils.openAppSettings(this);
        dismissPermissionDialog();
    }

    /**
     * The cost dialog may have opened from either a gift or a paid message, so each dialog is
     * closed only if it exists and is showing.
     */
    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterNormalActivity.start(this);
        if (costDialog != null && costDialog.isShowing()) {
            dismissCostDialog();
        }
        if (goldDialog != null && goldDialog.isShowing()) {
            dismissGoldDialog();
        }
    }

    @Override
    public void onCallToRecharge() {
        VoucherCenterNormalActivity.start(this);
        dismissCallConfirmDialog();
    }

    /**
     * The balance string comes from the call-confirm dialog and is parsed again by tryStartCall,
     * so a zero balance still ends in the low-balance toast.
     */
    @Override
    public void onCallToInvite(String callType, String userGold) {
        tryStartCall(callType, userGold);
        dismissCallConfirmDialog();
    }

    public void reponseError(String message) {
        showToast(message);
    }

    /**
     * A voice call with gold below YueMianMsgUtils.CALL_GOLD_40, or a video call below
     * CALL_GOLD_100, shows the confirm dialog with the balance and the data's duration value as
     * the amount. A balance at or above the threshold, or any other call type, goes to
     * tryStartCall. Null data does nothing.
     */
    public void handleCallPreview(CallPreviewBean callPricePreviewBean, String type) {
        if (callPricePreviewBean.getData() != null) {
            int callPrice = callPricePreviewBean.getData().getDuration();
            double userGold = callPricePreviewBean.getData().getGold();
            if ((type.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && userGold < YueMianMsgUtils.CALL_GOLD_40) || (type.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && userGold < YueMianMsgUtils.CALL_GOLD_100)) {
                showCallConfirmDialog(String.format(Locale.getDefault(), "%.2f", userGold), callPrice + "", type);
            } else {
                tryStartCall(type, String.format(Locale.getDefault(), "%.2f", userGold));
            }
        }
    }

    /**
     * Shows the waiting dialog and requests the gift list with 0 and 300 as its numeric arguments;
     * onGiftListLoaded takes the result.
     */
    public void requestCallPreview() {
        showWaitingDialog();
        presenter.loadGiftList(SharedUtil.getToken(), 0, 300);
    }

    /**
     * Caches the list for showGoldDialog, closes the waiting dialog if it is up, and opens the
     * gift picker even when the list is null.
     */
    public void onGiftListLoaded(GiftListBean giftListBean) {
        giftList = giftListBean;
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dismissWaitingDialog();
        }
        showGoldDialog();
    }

}
