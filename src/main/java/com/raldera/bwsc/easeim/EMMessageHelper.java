/*
 * Listens for chat and command messages from the Hyphenate client and turns them into app actions:
 * local user-profile caching, system notifications, EventBus events and the incoming-call flow.
 * addMessageListener attaches the listener, and removeMessageListener detaches it and clears
 * pending work. Call invites go from onCmdMessageReceived through incomingCallToken, a server
 * request, and then incomingCallResponse. That method either opens the call-receiver screen via
 * startFloatingService or replies busy with sendCmdMessage. All static helpers share the context
 * field and the CompositeDisposable, so the constructor must have set context before any of them
 * run.
 */
package com.raldera.bwsc.easeim;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.IncomingCallBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.easeim.event.CallReceiverEvent;
import com.raldera.bwsc.easeim.event.CallSentEvent;
import com.raldera.bwsc.easeim.event.ReceiveGiftEvent;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.message.view.ChatVideoCallReceiverActivity;
import com.raldera.bwsc.message.view.SetPermissionActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.room.rxjava3.EmptyResultSetException;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.event.UnreadMessageCountEvent;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.utils.SharedUtil;
import com.google.gson.Gson;
import androidx.core.app.NotificationCompat;
import org.slf4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;

public class EMMessageHelper {
    private static final Logger log = LoggerFactory.getLogger(EMMessageHelper.class);
    /**
     * Shared by every static helper for database access, notifications and starting the call
     * screen. Each constructor call overwrites it, so the context of the latest constructed
     * instance is the one used.
     */
    private static Context context;
    /**
     * One container for every subscription this class starts. removeMessageListener clears it,
     * which cancels queries and requests still in flight, and the container stays usable for later
     * adds.
     */
    private static final CompositeDisposable disposable = new CompositeDisposable();

    public EMMessageHelper(Context context) {
        EMMessageHelper.context = context;
    }

    private static EMMessageHelper mInstance;

    /**
     * Lazy double-checked creation: only the first call constructs the instance. The context
     * passed on later calls is ignored, and the context field keeps the first one unless the
     * public constructor is called directly.
     */
    public static EMMessageHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (EMMessageHelper.class) {
                if (mInstance == null) {
                    mInstance = new EMMessageHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The listener is the same object every time, so removeMessageListener detaches exactly what
     * this method added.
     */
    public void addMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * Packs call details into a Bundle under fixed string keys. username is stored as
     * conversationId, and uid and callVersion are the only int entries. incomingCallResponse
     * builds it for startFloatingService.
     */
    public Bundle getBundle(String username, String callId, String callType, String appId, String channelName, String token, int uid, String avatarThumbnail, String nickName, String city, int callVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", username);
        bundle.putString("callId", callId);
        bundle.putString("callType", callType);
        bundle.putString("appId", appId);
        bundle.putString("channelName", channelName);
        bundle.putString("token", token);
        bundle.putInt("uid", uid);
        bundle.putString("avatarThumbnail",avatarThumbnail);
        bundle.putString("nickName",nickName);
        bundle.putString("city",city);
        bundle.putInt("callVersion",callVersion);
        return bundle;
    }

    public void removeMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        // Clearing disposes subscriptions started by the static helpers, so a pending user save or
        // call-token request is dropped once the listener is removed.
        if (disposable != null)
            disposable.clear();
    }

    /**
     * Chooses between showing the call screen and asking for permissions. Storage read/write,
     * microphone, camera and overlay rights must all be granted. If any is missing, the same
     * bundle goes to SetPermissionActivity instead.
     */
    public void startFloatingService(Context context, Bundle bundle) {
        // An invite that arrives while the call-receiver screen is already in front is ignored, so
        // a second screen is not stacked on the first.
        if (HelperUtils.isActivityOnTop(context, context.getPackageName() + ".message.view.ChatVideoCallReceiverActivity")) {
            return;
        }
        if (HelperUtils.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && HelperUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && HelperUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)
                && HelperUtils.hasPermission(context, Manifest.permission.CAMERA)
                && Settings.canDrawOverlays(context)) {
            startService(bundle);
        } else {
            SetPermissionActivity.start(context, bundle);
        }
    }

    /**
     * Builds the intent from the stored context's application context, not from a caller's
     * context. The bundle becomes the intent's extras.
     */
    public void startService(Bundle bundle) {
        Intent serviceIntent = new Intent(context.getApplicationContext(), ChatVideoCallReceiverActivity.class);
        serviceIntent.putExtras(bundle);
        context.startForegroundService(serviceIntent);
    }

    private final EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            log.error("我接受到消息了---来自----onMessageReceived" + messages.get(0).getUserName());
            log.error("我接受到消息了---来自----onMessageReceived" + messages.get(0).getType().toString());
            // Each message in the batch is handled on its own. The two events after the loop are
            // posted once per batch, not once per message.
            for (int i = 0; i < messages.size(); i++) {
                Map<String, Object> extmap = messages.get(i).ext();
                String yuemian_messag_type = null;
                EMMessage emMessage = messages.get(i);
                try {
                    // A missing attribute throws HyphenateException, which is swallowed. The type
                    // then stays null, so the message falls to the ordinary-notification branch.
                    yuemian_messag_type = emMessage.getStringAttribute("yuemian_messag_type");
                } catch (HyphenateException e) {

                }
                // User profiles carried in the ext map are cached for every message, gift or not,
                // before the branch below.
                saveInfotoDb(extmap, messages.get(i).getFrom(), messages.get(i).getTo());
                // Gift messages sent during a video call become a ReceiveGiftEvent instead of a
                // notification.
                if (!TextUtils.isEmpty(yuemian_messag_type) && yuemian_messag_type.equals("yuemian_message_gift_2")) {
                    log.error("-----------视频时发送的礼物消息-----");
                    if (messages.get(i).getBody() instanceof EMCustomMessageBody) {
                        EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody) messages.get(i).getBody();
                        Map<String, String> params = emCustomMessageBody.getParams();
                        if (params != null) {
                            try {
                                // giftId and giftPrice must parse as ints. A missing or
                                // non-numeric value throws NumberFormatException, which is logged
                                // and drops only this gift event. For example, giftPrice "30"
                                // posts 30, while "30.5" is logged and skipped.
                                EventBus.getDefault().post(new ReceiveGiftEvent(Integer.parseInt(params.get("giftId")), params.get("giftName"), params.get("giftContent"), Integer.parseInt(params.get("giftPrice"))));
                            } catch (NumberFormatException e) {
                                log.error("gift params:" + e.getMessage());
                            }
                        }
                    }
                } else {
                    log.error("messages.get(i).getFrom()" + messages.get(i).getFrom());
                    if (!messages.get(i).getFrom().equals(EMClient.getInstance().getCurrentUser())) {
                        //判断是否是自己，否则弹窗就弹窗自己了，这个消息过滤
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(messages.get(i).getFrom());
                        log.error("conversation.getExtField():" + conversation.getExtField());
                        // A conversation whose ext field contains the text messageimmunity gets no
                        // notification. The test is a substring match, so any ext value containing
                        // that text counts.
                        if (!conversation.getExtField().contains("messageimmunity")) {
                            log.error("发送通知");
                            notifContent(messages.get(i));
                        }
                    }
                }
            }
            // Posted even when the batch produced no notification, so subscribers hear about every
            // batch.
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
            EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传信息
            for (EMMessage message : messages) {
                log.error("我接受到消息了---来自----onCmdMessageReceived" + message.getUserName() + "----透传消息---" + message.toString());
                log.error(message.toString());
                int reason;
                int version;
                String cmd_type;
                Map<String, Object> extmap = message.ext();
                // stringExt and intExt return null or 0 when a key is absent or holds another
                // type, so reason and version are 0 for commands that omit them.
                cmd_type = stringExt(extmap, YueMianMsgUtils.YM_CMD_TYPE);
                log.error("extmap:" + extmap.toString());
                reason = intExt(extmap, YueMianMsgUtils.CALL_REASON);
                version = intExt(extmap, YueMianMsgUtils.CALL_VERSION);
                log.error("---cmdType--" + cmd_type);
                // Only call-type commands are dispatched here; other commands still reach
                // saveInfotoDb below.
                if (YueMianMsgUtils.YM_CMD_TYPE_CALL.equals(cmd_type)) {
                    EMCmdMessageBody cmdBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdBody.action();
                    log.error("---邀请你进行通话--onCmdMessageReceived action--" + action);
                    if (action.equals(YueMianMsgUtils.CALL_INVITE)) {
                        long message_time = message.getMsgTime();
                        long current_time = System.currentTimeMillis();
                        // Invites older than 60 seconds by their message time are dropped.
                        // Example: for a message sent at 1,000,000 ms, a local time of 1,059,999
                        // ms still fetches the call token, while 1,060,000 ms does not.
                        if (current_time < message_time + 60 * 1000)
                            incomingCallToken(message);
                        //消息大于60s不再处理
                    } else if (action.equals(YueMianMsgUtils.CALL_CANCEL)) {
                        // Each action below posts events with a different single boolean set to
                        // true. They carry the reason read above, and CallSentEvent also carries
                        // the version.
                        EventBus.getDefault().post(new CallReceiverEvent(true, false,
                                false, false, reason));
                    } else if (action.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY)) {
                        EventBus.getDefault().post(new CallSentEvent(false, true, false,
                                false, false,reason, version));
                    } else if (action.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE)) {
                        EventBus.getDefault().post(new CallSentEvent(true, false, false,
                                false, false,reason, version));
                    } else if (action.equals(YueMianMsgUtils.CALL_VIDEO_TO_VOICE)) {
                        //对方切换语音,自己也要切换为为语音
                        EventBus.getDefault().post(new CallReceiverEvent(false, true,
                                false, false, reason));
                        // Video-to-voice and hang-up post both event types, so subscribers of
                        // either one see the change.
                        EventBus.getDefault().post(new CallSentEvent(false, false, true,
                                false, false, reason, version));
                    } else if (action.equals(YueMianMsgUtils.CALL_HANG_UP)) {
                        EventBus.getDefault().post(new CallSentEvent(false, false, false,
                                true, false, reason,version));
                        EventBus.getDefault().post(new CallReceiverEvent(false, false,
                                true, false, reason));
                    }
                }
                // Profiles are cached for every command, whether or not it is a call command.
                saveInfotoDb(extmap, message.getFrom(), message.getTo());
                if (YueMianMsgUtils.YM_CMD_TYPE_CALL.equals(cmd_type)) {
                    EMCmdMessageBody cmdBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdBody.action();
                    log.error("---邀请你进行通话--action--" + action);
                    // This second check looks only at the action, not the message time. Every
                    // invite therefore gets a notification, including ones the 60-second check
                    // above dropped.
                    if (action.equals(YueMianMsgUtils.CALL_INVITE)) {
                        notifCallContent(message);
                    }
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

    };

    /**
     * Asks the server for call credentials for the invite's callId. It then either continues with
     * incomingCallResponse or replies busy to the caller. Does nothing when no one is logged in.
     */
    private void incomingCallToken(EMMessage message) {
        if (SharedUtil.isLoggedIn()) {
            String token = SharedUtil.getToken();
            final Map<String, Object> extmap = message.ext();
            final String callId = stringExt(extmap, "callId");
            log.error("---邀请你进行通话--callId--" + callId);
            final int mCallId;
            try {
                // callId arrives as a string in the ext map: "42" becomes 42. A missing or
                // non-numeric value is logged, and the invite is dropped with no busy reply.
                mCallId = Integer.parseInt(callId);
            } catch (NumberFormatException e) {
                log.error("callId:" + e.getMessage());
                return;
            }
            Observable<IncomingCallBean> observable = IHttpClient.getInstance().getApi(MessageApi.class).incomingCall(token, mCallId);
            BaseObserver<IncomingCallBean> callback = new BaseObserver<IncomingCallBean>() {
                @Override
                public void onSuccess(IncomingCallBean bean) {
                    // Any code other than 200 is handled like a failed request: the caller gets a
                    // busy command and the server's message is shown as a toast.
                    if (bean.getCode() == 200) {
                        incomingCallResponse(bean, message);
                    } else {
                        String callType = stringExt(extmap, "callType");
                        sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extmap);
                        incomingCallError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    String callType = stringExt(extmap, "callType");
                    sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extmap);
                    incomingCallError(msg);
                }
            };
            // The request runs on the io scheduler, while the callbacks run on the main thread,
            // where the toast and the screen start happen. It is tracked in the shared container,
            // so removeMessageListener cancels it.
            disposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callback));
        }
    }

    /**
     * Looks up the sender in the local database and shows a notification with the stored nickname
     * and user id. An empty-result error is mapped to a null emission. Other errors reach the
     * empty error handler and show nothing.
     */
    @SuppressLint("CheckResult")
    private static void notifContent(EMMessage message) {
        if (SharedUtil.isLoggedIn()) {
            String from = message.getUserName();
            disposable.add(
                    DaoManager.getInstance(context)
                            .queryUser(from)
                            .onErrorResumeNext(throwable -> {
                                if (throwable instanceof EmptyResultSetException)
                                    return Single.just(null);
                                else
                                    return Single.error(throwable);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    userEntity -> showFloatNotification(userEntity.getNickName(), "您有最近消息", from, userEntity.getUserId()),
                                    throwable -> {
                                        //error
                                    }
                            )
            );
        }
    }

    /**
     * Same lookup as notifContent, used for call invites, but here a null user is checked before
     * the notification is shown.
     */
    @SuppressLint("CheckResult")
    private static void notifCallContent(EMMessage message) {
        if (SharedUtil.isLoggedIn()) {
            String from = message.getUserName();
            disposable.add(
                    DaoManager.getInstance(context)
                            .queryUser(from)
                            .onErrorResumeNext(throwable -> {
                                if (throwable instanceof EmptyResultSetException)
                                    return Single.just(null);
                                else
                                    return Single.error(throwable);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    userEntity -> {
                                        if (userEntity != null)
                                            showFloatNotification(userEntity.getNickName(), "您有最近消息", from, userEntity.getUserId());
                                    },
                                    throwable -> {
                                        //error
                                    }
                            )
            );
        }
    }

    private void incomingCallError(String message) {
        ToastUtil.show(context.getApplicationContext(), message);
    }

    /**
     * Builds the call bundle from the invite's ext map and the server's credentials. Unless a call
     * is already in progress, it opens the call screen through startFloatingService; otherwise it
     * sends a busy command back to the caller.
     */
    private void incomingCallResponse(IncomingCallBean incomingCallBean, EMMessage message) {
        Map<String, Object> extmap = message.ext();
        String callType = stringExt(extmap, "callType");
        String callId = stringExt(extmap, "callId");
        String conversationId = message.getUserName();
        int call_version = intExt(extmap, YueMianMsgUtils.CALL_VERSION);
        String appId = incomingCallBean.getData().getApp();
        String channelName = incomingCallBean.getData().getChannel();
        String token = incomingCallBean.getData().getToken();
        int uid = incomingCallBean.getData().getUid();
        // sendUser must be a JSON string, and a parse failure is rethrown unchecked. optString
        // yields an empty string for a missing field, so an absent avatar, nickname or city
        // becomes "".
        String sendUser = (String) extmap.get("sendUser");
        String sendUserAvatar;
        String sendUserNickName;
        String sendUserCity;
        try {
            JSONObject jsonObject = new JSONObject(sendUser);
            sendUserAvatar = jsonObject.optString("avatarThumbnail");
            sendUserNickName = jsonObject.optString("nickName");
            sendUserCity = jsonObject.optString("city");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        log.error("callVersion" + call_version);
        if (!SharedUtil.isInCall()) {  //我没通话
            startFloatingService(context, getBundle(conversationId, callId,callType ,appId,  channelName, token, uid,sendUserAvatar,sendUserNickName,sendUserCity, call_version));
        } else {  //回复对方，忙线
            sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, message.getUserName(), callType, callId, extmap);
        }
    }

    /**
     * Null entities are ignored. Success and failure are both silent, so a failed save leaves no
     * trace.
     */
    @SuppressLint("CheckResult")
    public static void insertUser(EMMUser userEntity) {
        if (userEntity != null) {
            disposable.add(
                    DaoManager.getInstance(context)
                            .saveUser(userEntity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                        //保存成功
                                    },
                                    throwable -> {
                                        //保存失败
                                    }
                            )
            );
        }
    }

    /**
     * The entity is passed to the DAO as given, and both outcomes are silent.
     */
    @SuppressLint("CheckResult")
    public static void updateUser(EMMUser userEntity) {
        disposable.add(
                DaoManager.getInstance(context)
                        .updateUser(userEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                    //更新成功
                                },
                                throwable -> {
                                    //更新失败
                                }
                        )
        );
    }

    /**
     * Caches the sender and receiver profiles carried as JSON strings under sendUser and
     * receiveUser. The sender is handled first. If sendUser is absent or parses to null, the
     * method returns before reaching the receiver, so a message carrying only receiveUser saves
     * nothing.
     */
    @SuppressLint("CheckResult")
    public static void saveInfotoDb(Map<String, Object> extmap, String sendUserId, String receiveUserId) {
        // Only the runtime class of this map is used, as the target type passed to Gson.i. The map
        // itself stays empty.
        HashMap<String, String> mapTypeToken = new HashMap<String, String>();
        String sendUser = stringExt(extmap, "sendUser");
        // Gson turns the JSON object into a map of fields. A non-string sendUser value comes back
        // null from stringExt and also ends the method.
        Map<String, String> sendUserHashMap = sendUser == null ? null : (Map<String, String>) new Gson().fromJson(sendUser, mapTypeToken.getClass());
        if (sendUserHashMap == null) {
            return;
        }
        String sendUserAvatar = sendUserHashMap.get("avatarThumbnail");
        String sendUserNickName = sendUserHashMap.get("nickName");
        String sendUserCity = sendUserHashMap.get("city");
        // The row key is the message's sender id, not a value from the JSON.
        EMMUser sendUserEntity = new EMMUser(sendUserId, sendUserNickName, sendUserAvatar, sendUserCity);
        // If the query emits a user, that row is updated with the fresh fields. If the chain ends
        // in an error, the entity is inserted instead.
        disposable.add(
                DaoManager.getInstance(context)
                        .queryUser(sendUserId)
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof EmptyResultSetException)
                                return Single.just(null);
                            else
                                return Single.error(throwable);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                userEntity -> {
                                    if (userEntity != null) {
                                        updateUser(sendUserEntity);
                                    }
                                },
                                throwable -> {
                                    insertUser(sendUserEntity);
                                }
                        )
        );
        // Receiver handling mirrors the sender's: its id comes from the message's recipient, and
        // the same update-or-insert choice is made.
        String receiveUser = stringExt(extmap, "receiveUser");
        Map<String, String> receiveUserHashMap = receiveUser == null ? null : (Map<String, String>) new Gson().fromJson(receiveUser, mapTypeToken.getClass());
        if (receiveUserHashMap == null) {
            return;
        }
        String receiveUserAvatar = receiveUserHashMap.get("avatarThumbnail");
        String receiveUserNickName = receiveUserHashMap.get("nickName");
        String receiveUserCity = receiveUserHashMap.get("city");
        EMMUser receiveUserEntity = new EMMUser(receiveUserId, receiveUserNickName, receiveUserAvatar, receiveUserCity);
        log.error("sendUserAvatar:" + sendUserAvatar);
        log.error("receiveUserAvatar:" + receiveUserAvatar);
        disposable.add(
                DaoManager.getInstance(context)
                        .queryUser(receiveUserId)
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof EmptyResultSetException)
                                return Single.just(null);
                            else
                                return Single.error(throwable);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                userEntity -> {
                                    if (userEntity != null) {
                                        updateUser(receiveUserEntity);
                                    }
                                },
                                throwable -> {
                                    insertUser(receiveUserEntity);
                                }
                        )
        );
    }

    /**
     * Returns the value only when it is a String; absent keys and other types give null.
     */
    private static String stringExt(Map<String, Object> extmap, String key) {
        Object value = extmap.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Returns the value only when it is boxed as Integer; absent keys and other types, including
     * Long, give 0. Example: callVersion 2 yields 2, while callVersion "2" yields 0.
     */
    private static int intExt(Map<String, Object> extmap, String key) {
        Object value = extmap.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * Copies avatarThumbnail, nickName and city of both parties from the incoming ext map onto the
     * reply. Both values must be JSON strings, and parse failures are rethrown unchecked. Example:
     * incoming sendUser nickname A and receiveUser nickname B produce a reply whose sendUser is B
     * and receiveUser is A.
     */
    private static void addMsgExt(EMMessage message, Map<String, Object> extmap) {
        String sendUser = (String) extmap.get("sendUser");
        String sendUserAvatar;
        String sendUserNickName;
        String sendUserCity;
        try {
            JSONObject jsonObject = new JSONObject(sendUser);
            sendUserAvatar = jsonObject.optString("avatarThumbnail");
            sendUserNickName = jsonObject.optString("nickName");
            sendUserCity = jsonObject.optString("city");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Map<String, Object> sendUserMap = new HashMap<>();
        sendUserMap.put("avatarThumbnail", sendUserAvatar);
        sendUserMap.put("nickName", sendUserNickName);
        sendUserMap.put("city", sendUserCity);

        String receiveUser = (String) extmap.get("receiveUser");
        String receiveUserAvatar;
        String receiveUserNickName;
        String receiveUserCity;
        try {
            JSONObject jsonObject = new JSONObject(receiveUser);
            receiveUserAvatar = jsonObject.optString("avatarThumbnail");
            receiveUserNickName = jsonObject.optString("nickName");
            receiveUserCity = jsonObject.optString("city");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Map<String, Object> receiveUserMap = new HashMap<>();
        receiveUserMap.put("avatarThumbnail", receiveUserAvatar);
        receiveUserMap.put("nickName", receiveUserNickName);
        receiveUserMap.put("city", receiveUserCity);
        // sender and receiver swap for the reply
        message.setAttribute("sendUser", new JSONObject(receiveUserMap));
        message.setAttribute("receiveUser", new JSONObject(sendUserMap));
    }

    /**
     * Builds a single-chat command message addressed back to from, with the given action as its
     * body. Any callType other than the single-video value, including null, is sent as a voice
     * call.
     */
    private static void sendCmdMessage(String action, String from, String callType, String callId, Map<String, Object> extmap) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        message.addBody(cmdBody);
        message.setTo(from);
        if (YueMianMsgUtils.SINGLE_VIDEO_CALL.equals(callType))
            message.setAttribute(YueMianMsgUtils.CALL_TYPE, YueMianMsgUtils.SINGLE_VIDEO_CALL); //扩展属性
        else
            message.setAttribute(YueMianMsgUtils.CALL_TYPE, YueMianMsgUtils.SINGLE_VOICE_CALL);
        message.setAttribute(YueMianMsgUtils.CALL_ID, callId);
        message.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        // Profiles are taken from the incoming ext map, so the reply names this user as its
        // sender.
        addMsgExt(message, extmap);
        // No callback is set on the message, so nothing here learns whether the send succeeded.
        EMClient.getInstance().chatManager().sendMessage(message);
        log.error("---------------发送---透传消息--------------------");
    }

    /**
     * Posts a notification that, when tapped, opens the intent from
     * MainActivity2.createIntentForPageAndMode with the current dark-mode flag.
     */
    private static void showFloatNotification(String title, String content, String from, String userId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent;
        intent = MainActivity2.createIntentForPageAndMode(context, 2, SharedUtil.isDarkMode());

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras the latest call replaces. FLAG_IMMUTABLE is required from
        // Android 12 onward.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationChannel notificationChannel = new NotificationChannel("default", "name", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableLights(true);
        // The channel is recreated on every call. Creating an existing channel id again does not
        // change its importance, so settings the user changed are kept.
        manager.createNotificationChannel(notificationChannel);
        // The builder keeps one defaults value, so the later setDefaults call replaces the earlier
        // one and only it takes effect.
        Notification notification = new NotificationCompat.Builder(context, "default")
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setDefaults(4)
                .setPriority(4)
                .setAutoCancel(true)
                .setDefaults(-1)
                .setContentIntent(pendingIntent)
                .build();
        // Hashing the user id gives one notification slot per sender. A new message from the same
        // user replaces that user's previous notification instead of adding another.
        int notifyID = userId.hashCode();
        manager.notify(notifyID, notification);
    }
}
