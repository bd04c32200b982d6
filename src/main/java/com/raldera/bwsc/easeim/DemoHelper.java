/*
 * Process-wide helper around the Hyphenate chat SDK and the EaseIM UI kit. init stores the context
 * and initialises the SDK with fixed options and a settings provider that silences alerts. Only if
 * that init succeeds does it turn on debug mode, register the message row delegates, attach a
 * connection listener and set the user provider. The nested connection listener reacts to logouts
 * by posting a LogoutEvent on EventBus and showing a toast with the stored context. For every
 * error code except a removed user, it also calls logout from a new thread. removeListener
 * detaches that listener separately from logout.
 */
package com.raldera.bwsc.easeim;

import android.annotation.SuppressLint;
import android.content.Context;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseFileAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.provider.EaseSettingsProvider;
import com.hyphenate.util.EMLog;
import com.raldera.bwsc.easeim.custom.ChatGiftAdapterDelegate;
import com.raldera.bwsc.easeim.custom.ChatTipAdapterDelegate;
import com.raldera.bwsc.easeim.custom.ChatVideoCallAdapterDelegate;
import com.raldera.bwsc.easeim.custom.ChatVoiceCallAdapterDelegate;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.message.widget.MyUserProvider;
import org.greenrobot.eventbus.EventBus;
import com.raldera.bwsc.event.LogoutEvent;
import com.raldera.bwsc.utils.ToastUtil;

public class DemoHelper {

    private static final Logger log = LoggerFactory.getLogger(DemoHelper.class);

    /**
     * Created lazily by getInstance; the second null check inside the lock keeps two racing
     * threads from both constructing an instance.
     */
    private static DemoHelper mInstance;
    /**
     * Set in init before the listener is registered, so the toasts in MyConnectionListener have a
     * context; it stays null if init was never called.
     */
    private Context mContext;
    /**
     * Holds the result of the last EaseIM init and is public, so other code can read it.
     */
    public boolean isSDKInit;
    private MyConnectionListener myConnectionListener;
    /**
     * Cleared on each logout; clear, unlike dispose, leaves the container able to take new
     * subscriptions afterwards.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        if (mInstance == null) {
            synchronized (DemoHelper.class) {
                if (mInstance == null) {
                    mInstance = new DemoHelper();
                }
            }
        }
        return mInstance;
    }

    private EMOptions initChatOptions(Context context) {
        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // set if you need read ack
        options.setRequireAck(true);
        // set if you need delivery ack
        options.setRequireDeliveryAck(false);
        // set if auto transfer message attachments
        options.setAutoTransferMessageAttachments(true);
        // set if auto download thumbnail file
        options.setAutoDownloadThumbnail(true);
        // set if you need auto load empty conversation
        options.setLoadEmptyConversations(false);
        return options;
    }

    private boolean initSDK(Context context) {
        EMOptions options = initChatOptions(context);

        // The outcome is stored in isSDKInit and also returned; the settings provider below is
        // installed whether or not init succeeded.
        isSDKInit = EaseIM.getInstance().init(context, options);

        //设置通知消息和声音都不提示
        EaseSettingsProvider settingsProvider = new EaseSettingsProvider() {

            // Notification, sound and vibration are all refused for every message, while the
            // speaker is reported as on.
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return false;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        };
        EaseIM.getInstance().setSettingsProvider(settingsProvider);

        return isSDKInit;
    }

    private void registerConversationType() {
        // Registers the expression, custom gift, video call, voice call and tip delegates, then
        // the file, image, video and voice delegates, with the text delegate set as the default
        // type.
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(EaseExpressionAdapterDelegate.class)
                .addMessageType(ChatGiftAdapterDelegate.class)
                .addMessageType(ChatVideoCallAdapterDelegate.class)
                .addMessageType(ChatVoiceCallAdapterDelegate.class)
                .addMessageType(ChatTipAdapterDelegate.class)
                .addMessageType(EaseFileAdapterDelegate.class)
                .addMessageType(EaseImageAdapterDelegate.class)
                .addMessageType(EaseVideoAdapterDelegate.class)
                .addMessageType(EaseVoiceAdapterDelegate.class)
                .setDefaultMessageType(EaseTextAdapterDelegate.class);
    }

    @SuppressLint("CheckResult")
    private void setUserProvider() {
        EaseIM.getInstance().setUserProvider(MyUserProvider.create());
    }

    /**
     * set global listener
     */
    public void addConnectionListener() {
        // Each call stores a new listener in the field; removeListener detaches only the one
        // currently held.
        myConnectionListener = new MyConnectionListener();
        EMClient.getInstance().addConnectionListener(myConnectionListener);
    }

    /**
     * init helper
     */
    public void init(Context ctx) {
        mContext = ctx;
        // When initSDK returns false, the context is still stored, but debug mode, message types,
        // the connection listener and the user provider are all skipped.
        if (initSDK(ctx)) {
            EMClient.getInstance().setDebugMode(true);
            registerConversationType();
            addConnectionListener();
            setUserProvider();
        }
    }

    public void logout() {
        // Signs out of EMClient, then clears the helper's Rx subscriptions; the listener's logout
        // branches reach this method.
        EMClient.getInstance().logout(false);

        if (disposable != null) {
            disposable.clear();
        }
    }

    public void removeListener() {
        // Detaches the listener added by addConnectionListener and drops the reference; a later
        // addConnectionListener creates a fresh one.
        EMClient.getInstance().removeConnectionListener(myConnectionListener);
        myConnectionListener = null;
    }

    /*---------------------- 消息连接状态 begin ---------------------------*/

    /**
     * connect Listener
     */
    public class MyConnectionListener implements EMConnectionListener {

        /**
         * Private, so only the outer helper creates it, through addConnectionListener.
         */
        private MyConnectionListener() {
        }

        @Override
        public void onConnected() {
            EMLog.d("global listener", "onConnected");
        }

        @Override
        public void onDisconnected(int error) {
            EMLog.d("global listener", "onDisconnect" + error);
        }

        @Override
        public void onLogout(int errorCode) {
            EMLog.d("global listener", "onLogout errorCode" + errorCode);
            // The removed-account case runs on the callback's own thread and does not call
            // logout(); here the toast is shown before the LogoutEvent is posted.
            if (errorCode == EMError.USER_REMOVED) {
                log.error("用户被删除");
                ToastUtil.showToast(mContext, "账号已被删除");
                EventBus.getDefault().post(new LogoutEvent("1"));
            } else if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                // Logged in elsewhere: a new thread posts the LogoutEvent, then shows the toast,
                // then calls logout() so the client session and subscriptions are cleared.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        log.error("用户在其他设备登录");
                        EventBus.getDefault().post(new LogoutEvent("1"));
                        ToastUtil.showToast(mContext, "用户在其他设备登录");
                        logout();
                    }
                }).start();
            } else {
                // Any other error code takes the same path as the other-device case, with a
                // generic message.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        log.error("onLogout");
                        EventBus.getDefault().post(new LogoutEvent("1"));
                        ToastUtil.showToast(mContext, "聊天系统退出了");
                        logout();
                    }
                }).start();
            }
            // Runs the interface's default onLogout right away, without waiting for either
            // background thread to finish.
            EMConnectionListener.super.onLogout(errorCode);

        }
    }
    /*---------------------- 消息连接状态 end   ---------------------------*/

}
