/*
 * Runs the callee side of a one-to-one voice or video call as a service whose screen is a
 * full-screen overlay window. initData reads the call from the Intent, creates the RTC engine and
 * starts the ring, a one-second answer-timeout timer and a phone-state listener; accepting
 * pre-connects through the presenter and then joins the channel, and onUserJoined marks the call
 * connected and starts a duration thread. Ending paths generally leave the channel, write chat
 * records, remove the overlay and stop the service. While connected, token refreshes reschedule an
 * end-of-call timer, and a paged gift panel sends gift messages after gold checks.
 */
package com.raldera.bwsc.message.view;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DensityUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseService;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.easeim.event.CallReceiverEvent;
import com.raldera.bwsc.easeim.event.ReceiveGiftEvent;
import com.raldera.bwsc.easeim.event.SendGiftEvent;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.message.presenter.ChatVideoCallReceiverPresenter;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;

import io.agora.capture.video.camera.VideoModule;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IMediaExtensionObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.LeaveChannelOptions;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import org.greenrobot.eventbus.EventBus;
import androidx.room.rxjava3.EmptyResultSetException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.HelperUtils;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.message.widget.MaleCallNotGoldsDialog;
import com.raldera.bwsc.message.widget.SentGiftNotGoldsDialog;
import com.raldera.bwsc.databinding.ChatVideoCallReceiverBinding;
import androidx.viewpager.widget.PagerAdapter;
import com.raldera.bwsc.event.ResetFloatViewEvent;
import com.raldera.bwsc.event.RefreshTokenEvent;
import com.raldera.bwsc.event.MessageReceivedEvent;

/**
 * 音视频来电接听
 */
public class ChatVideoCallReceiverActivity extends BaseService<ChatVideoCallReceiverPresenter> implements MaleCallNotGoldsDialog.OnClickListener {

    /**
     * Serves both as the id of the channel created in initData and as the channel id set on the
     * builder in getNotification, so the foreground notification targets the channel created just
     * before it; the two uses must stay equal.
     */
    private static final String NOTIFICATION_ID = "channedId";
    private static final String NOTIFICATION_NAME = "channedId";
    private final static Logger log = LoggerFactory.getLogger(ChatVideoCallReceiverActivity.class);
    /**
     * Holds the latest end time string from a token refresh; it is parsed at once into the delay
     * before the end-of-call message.
     */
    private static String endAtStr;
    private RtcEngine mRtcEngine;
    /**
     * Answer-timeout timer from startTime. It is cancelled when the peer joins, when the caller
     * cancels, when the timeout fires and in destroy.
     */
    private Timer timer;
    /**
     * One-shot timer that posts handler_605 at the server's end time. Each new end time cancels
     * and replaces it, so at most one is pending.
     */
    private Timer endAtTimer;
    private MediaPlayer mediaPlayer;
    private String conversationId;
    private String appId;
    /**
     * Static, and copied into SharedUtil in initData. The handler and the RTC callbacks read the
     * room id back from SharedUtil, while click and event paths use this field, so both must hold
     * the same value.
     */
    private static int callId;
    private String callType;
    private String accessToken;
    /**
     * Seconds spent ringing, counted on the timer's thread; startTime turns a count of 65 or more
     * into a timeout.
     */
    private int timeCountOut;
    private ChatVideoCallReceiverBinding binding;
    private boolean isCameraFront;
    SurfaceView surfaceViewLocal;
    SurfaceView surfaceViewRemote;
    private boolean isHandsfreeState;
    private String channelName;
    private String token;
    /**
     * Local user id from the Intent, 0 when absent; used both for the local VideoCanvas and for
     * joinChannel.
     */
    private int uid;
    private ChannelMediaOptions options;
    private String avatarThumbnail;
    private String nickName;
    /**
     * From the Intent, 0 when absent. A hang-up tap writes the local call record only when this is
     * above 0.
     */
    private int callVersion;
    private String gender;
    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
    private PersonalNotAuthDialog authDialog;
    /**
     * Cached gold balance, set by getUserGoldResponse and purchaseBeforeSendMsgResponse;
     * Event(SendGiftEvent) compares it with the gift price before any purchase request.
     */
    private double userGold;
    ScheduledExecutorService mService;
    /**
     * Seconds the call has been connected. The duration thread increments it while the main thread
     * reads it for call records, so it is volatile to make each write visible there.
     */
    private volatile int timeCount;
    /**
     * Message code for a duration tick; 0x101 is 257, which keeps it apart from the 200, 404 and
     * 605 codes sharing myHandler.
     */
    private final int TIME_COUNT = 0x101;
    private Thread timeThread;
    /**
     * Starts at 1 and is replaced by joinChannel's return code; it is only logged and compared
     * with ERR_OK.
     */
    private int joined = 1;
    /**
     * Set true in onUserJoined and false in leaveChannelCancel. Most ending paths check it first,
     * so once one path has left the channel the others skip their work.
     */
    private boolean connected = false;
    private EMMUser emmUser;
    private String city;
    private WindowManager.LayoutParams floatLp;
    /**
     * True when the remote video fills the big container; tapping the small container calls
     * resetview with its opposite to swap the two videos.
     */
    boolean showBig = false;
    /**
     * Set by the minimize buttons; while true, resetAnserView keeps the camera switch and both
     * call layouts hidden on a video call when the overlay grows back.
     */
    private boolean showMh = false;
    /**
     * True keeps the duration loop in onUserJoined running; destroy sets it false so the loop
     * exits within one sleep of one second.
     */
    private volatile boolean timeThreadStop = true;
    //用来判断是否在通话过程中有来电
    PhoneStateListener listener = new PhoneStateListener() {// 用PhoneStateListener来监听电话的装置
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {// 覆写onCallStateChanged()这个方法是来返回状态
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Only a connected call is ended; going off-hook while still ringing leaves
                    // the incoming call on screen.
                    if (connected) {
                        myToast("通话被打断");
                        // Leaving first clears connected, so hang-up events that arrive afterwards
                        // skip their work. The peer then gets a hang-up command with reason 601
                        // and a local record is written before reporting the end to the presenter.
                        leaveChannelCancel();
                        sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_601);
                        sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_601);
                        mPresenter.reportCallEnd(accessToken, callId + "");
                        windowManager.removeView(floatView);
                        stopSelf();
                    }
                    break;
            }
        }
    };
    private boolean isMuteState = false;
    private int layoutType;

    public static final int handler_200 = 200;
    public static final int handler_404 = 404;
    public static final int handler_605 = 605;

    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case handler_200:
                    log.error("my handle 200");
                    // When HelperUtils.isFastClick reports a repeat, the connected report is
                    // skipped, so two close join callbacks send reportCallConnected once.
                    if (HelperUtils.isFastClick()) {
                        return;
                    }
                    // The room id comes from SharedUtil, which initData fills with callId.
                    String roomId = SharedUtil.getCallId();
                    //上报通话已连接
                    mPresenter.reportCallConnected(accessToken, roomId);
                    break;

                case TIME_COUNT:
                    // The duration thread boxes timeCount into msg.obj. Seconds are turned into
                    // milliseconds for formatDuration, so 75 becomes 75000.
                    int data = (int) msg.obj;//通话时间
                    binding.callTimeText.setText(HelperUtils.formatDuration(data * 1000));
                    break;

                case handler_404:
                    myToast("对方无响应");
                    // The timer keeps ticking past 65 and would post another 404 each second, so
                    // it is cancelled before anything else.
                    timer.cancel();
                    log.error("------404-------");
                    stopPlayRing();
                    leaveChannelCancel();
                    // timeCount is still 0 here, because the duration thread starts only in
                    // onUserJoined, which also cancels the timeout timer.
                    sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, timeCount + "", true, YueMianMsgUtils.reasonId_0);
                    windowManager.removeView(floatView);
                    stopSelf();//离开通话后结束了自己Service
                    break;

                case handler_605: {
                    //连接后断开
                    if (connected) {
                        log.error("------------605");
                        leaveChannelCancel();
                        sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_605);
                        sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_605);
                        String endRoomId = SharedUtil.getCallId();
                        mPresenter.reportCallEnd(accessToken, endRoomId);
                        if ("1".equals(SharedUtil.getGender())) {
                            myToast("金币不足，已挂断");
                        } else {
                            myToast("对方金币不足，已挂断");
                        }
                        // The end timer is cancelled so no further 605 is queued after this call
                        // has ended.
                        if (endAtTimer != null) {
                            endAtTimer.cancel();
                        }
                        windowManager.removeView(floatView);
                        stopSelf();//离开通话后结束了自己Service
                    }
                    break;
                }
            }
        }
    };

    /**
     * Fills the sendUser and receiveUser attributes of a message with avatar, nick name and city.
     * The local user comes from SharedUtil and the peer from the Intent fields; an empty city
     * becomes "未知". With isSend true the local user is the sender, otherwise the peer is;
     * sendCallAfterMessage passes the opposite of its own flag, so a locally saved record names
     * the peer as sender.
     */
    private void addMsgExt(EMMessage message, boolean isSend) {
        String personalNoticeAudioCity = "";
        String personalNoticeAudioNickName = "";
        String personalNoticeAudioAvatarThumbnail = "";
        String otherNoticeAudioCity = "";
        String otherNoticeAudioNickName = "";
        String otherNoticeAudioAvatarThumbnail = "";
        if (!TextUtils.isEmpty(SharedUtil.getCity())) {
            personalNoticeAudioCity = SharedUtil.getCity();
        } else {
            personalNoticeAudioCity = "未知";
        }
        personalNoticeAudioNickName = SharedUtil.getNickName();
        personalNoticeAudioAvatarThumbnail = SharedUtil.getAvatarThumbnail();
        if (!TextUtils.isEmpty(city)) {
            otherNoticeAudioCity = city;
        } else {
            otherNoticeAudioCity = "未知";
        }
        otherNoticeAudioNickName = nickName;
        otherNoticeAudioAvatarThumbnail = avatarThumbnail;
        // selfMap describes the local user and peerMap the peer.
        Map<String, Object> selfMap = new HashMap<String, Object>();
        selfMap.put("avatarThumbnail", personalNoticeAudioAvatarThumbnail);
        selfMap.put("nickName", personalNoticeAudioNickName);
        selfMap.put("city", personalNoticeAudioCity);
        Map<String, Object> peerMap = new HashMap<String, Object>();
        peerMap.put("avatarThumbnail", otherNoticeAudioAvatarThumbnail);
        peerMap.put("nickName", otherNoticeAudioNickName);
        peerMap.put("city", otherNoticeAudioCity);
        if (isSend) {
            message.setAttribute("sendUser", new JSONObject(selfMap));
            message.setAttribute("receiveUser", new JSONObject(peerMap));
        } else {
            message.setAttribute("sendUser", new JSONObject(peerMap));
            message.setAttribute("receiveUser", new JSONObject(selfMap));
        }
    }


    /**
     * 切换前后置摄像头
     */
    private void changeCameraDirection(boolean isCameraFront) {
        // switchCamera only flips the camera, so the flag must follow the real camera; a request
        // for the current direction does nothing. initializeAndJoinChannel sets it true for video
        // calls.
        if (this.isCameraFront != isCameraFront) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
            this.isCameraFront = isCameraFront;
        }
    }

    /**
     * 利用系统API 发送通知，提高优先级
     */
    private Notification getNotification() {
        // Built once for startForeground in initData, with the channel id that initData registers
        // just before.
        Notification.Builder builder = new Notification.Builder(ChatVideoCallReceiverActivity.this).setSmallIcon(R.mipmap.icon).
                setContentTitle(getApplicationContext().getResources().getString(io.agora.rtc.R.string.app_name)).setContentText("有新的信息");
        //设置Notification的ChannelID,否则不能正常显示
        builder.setChannelId(NOTIFICATION_ID);
        return builder.build();
    }

    /**
     * 创建引擎并初始化本地视频
     */
    private void initializeAndJoinChannel() {
        // Any exception while creating the engine is rethrown as a RuntimeException, so initData
        // stops before the ring or timers start.
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            /**
             * The context of Android Activity
             */
            config.mContext = getApplicationContext();
            /**
             * The App ID issued to you by Agora.
             */
            config.mAppId = appId;
            // Registers the named video processing extension with the engine; the observer below
            // receives its events and ignores all of them.
            config.addExtension("agora_video_process_extension");
            //extension event
            config.mExtensionObserver = new IMediaExtensionObserver() {
                @Override
                public void onEvent(String provider, String extension, String key, String value) {
                }

                @Override
                public void onStarted(String provider, String extension) {
                }

                @Override
                public void onStopped(String provider, String extension) {
                }

                @Override
                public void onError(String provider, String extension, int error, String message) {

                }
            };
            /**
             * IRtcEngineEventHandler is an abstract class providing default implementation.
             * The SDK uses this class to report to the app on SDK runtime events.
             */
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }

        // The options are only stored here; joinChannel uses them in preConnectedResponse, so the
        // channel is joined only after the callee accepts, while the engine already exists for the
        // local preview during ringing.
        options = new ChannelMediaOptions();
        //设置用户角色，CLIENT_ROLE_BROADCASTER：主播，一对一场景只有主播
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        //设置订阅远端音视频
        options.autoSubscribeVideo = options.autoSubscribeAudio = Boolean.TRUE;
        // The speaker is enabled for both call types from the start, before any hands-free tap.
        openSpeakerOn();
        // Video calls enable video and start the local preview into the big container; voice calls
        // disable video so no camera is opened.
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            isCameraFront = true;//设置前置摄像头，点击切换后再切换
            setupLocalVideo();
        } else {
            mRtcEngine.disableVideo();
        }
    }

    //离开频道
    private void leaveChannelCancel() {
        // Clearing connected first is what makes the other ending paths skip later. Preview,
        // camera channels and the channel itself are stopped only when the engine exists, while
        // the in-call flag is always cleared; destroy calls this again after an ending path has
        // already run it.
        connected = false;
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            if (VideoModule.instance().hasInitialized()) {
                VideoModule.instance().stopAllChannels();
            }
            LeaveChannelOptions leaveChannelOptions = new LeaveChannelOptions();
            leaveChannelOptions.stopAllEffect=true;
            leaveChannelOptions.stopAudioMixing=true;
            leaveChannelOptions.stopMicrophoneRecording=true;
            mRtcEngine.leaveChannel(leaveChannelOptions);
        }
        //离开频道后此次通话结束，设定通话状态
        SharedUtil.setInCall(false);
    }


    private void myToast(String msg) {
        ToastUtil.show(mContext, msg);
    }

    /**
     * Creates a new player each time and loops the raw ring resource through its file descriptor,
     * offset and length. Any failure is only printed, so the call goes on without a ring; the
     * player is released only in destroy.
     */
    private void playRing() {
        // 播放铃声
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file
                    .getLength());
            file.close();
            mediaPlayer.prepare();
            // 循环播放
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * (单聊)发送CMD类型消息
     *
     * @param message 消息
     */
    private void sendCmdMessage(String message, int reasonID) {
        EMMessage sendMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        sendMessage.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody(message);
        sendMessage.addBody(cmdMessageBody);
        sendMessage.setTo(conversationId);
        sendMessage.setAttribute(YueMianMsgUtils.CALL_REASON, reasonID);
        sendMessage.setAttribute(YueMianMsgUtils.CALL_VERSION, 62);
        sendMessage.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        // 发送CMD
        EMClient.getInstance().chatManager().sendMessage(sendMessage);
    }

    /**
     * Puts a new local SurfaceView into the big container and starts the preview before any
     * channel is joined, so the callee sees their own camera while ringing.
     */
    private void setupLocalVideo() {
        binding.bigVideoContainer.setVisibility(View.VISIBLE);
        surfaceViewLocal = new SurfaceView(this);
        binding.bigVideoContainer.addView(surfaceViewLocal);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewLocal, Constants.RENDER_MODE_HIDDEN, uid));
        mRtcEngine.startPreview();
    }

    /**
     * Gives the remote video the full big container and moves the local view into the small one.
     * The local view must be detached first, which removeAllViews does, because a view that still
     * has a parent cannot be added again. With a 1080 by 1920 screen the small view is 1080*17/54
     * = 340 wide and 340*1920/1080 = 604 tall, keeping the screen's aspect ratio.
     */
    private void setupRemoteVideo(int uid) {
        showBig = true;
        binding.bigVideoContainer.removeAllViews();
        binding.bigVideoContainer.setVisibility(View.VISIBLE);
        surfaceViewRemote = new SurfaceView(this);
        binding.bigVideoContainer.addView(surfaceViewRemote, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceViewRemote, Constants.RENDER_MODE_HIDDEN, uid));
        binding.smallVideoContainer.setVisibility(View.VISIBLE);
        binding.smallVideoContainer.removeAllViews();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        lp.width = width * 17 / 54;
        lp.height = (lp.width * height) / width;
        surfaceViewLocal.setLayoutParams(lp);
        surfaceViewLocal.setZOrderMediaOverlay(true);
        binding.smallVideoContainer.addView(surfaceViewLocal);
    }

    /**
     * The reverse layout of setupRemoteVideo: the remote view goes small on top, with the same
     * 17/54 width rule, and the local view fills the big container.
     */
    private void setupRemoteVideoInSmallWindow(int uid) {
        showBig = false;
        binding.smallVideoContainer.setVisibility(View.VISIBLE);
        surfaceViewRemote = new SurfaceView(this);
        surfaceViewRemote.setZOrderMediaOverlay(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        lp.width = width * 17 / 54;
        lp.height = (lp.width * height) / width;
        surfaceViewRemote.setLayoutParams(lp);
        binding.smallVideoContainer.removeAllViews();
        binding.smallVideoContainer.addView(surfaceViewRemote);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceViewRemote, Constants.RENDER_MODE_HIDDEN, uid));
        binding.bigVideoContainer.setVisibility(View.VISIBLE);
        binding.bigVideoContainer.removeAllViews();
        binding.bigVideoContainer.addView(surfaceViewLocal, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Stops only a playing player; it is not released here, so playRing and destroy still find it
     * non-null.
     */
    private void stopPlayRing() {
        // 关闭铃声
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public ChatVideoCallReceiverPresenter getmPresenterInstance() {
        return new ChatVideoCallReceiverPresenter();
    }

    /**
     * Shows the low-balance dialog only when the gold is 200 or less and the stored gender is "1".
     * The local userGold hides the field, so the cached balance is not changed; 150.5 gold is
     * shown as "150.50".
     */
    public void callPreviewResponse(CallPreviewBean callPreviewBean) {
        if (callPreviewBean.getData() != null) {
            int seconds = callPreviewBean.getData().getDuration();
            double userGold = callPreviewBean.getData().getGold();
            if (userGold <= 200) {
                if ("1".equals(SharedUtil.getGender())) {
                    initMaleCallNotGoldsDialog(String.format(Locale.getDefault(), "%.2f", userGold), seconds + "");
                }
            }
        }
    }

    public void callRefreshTokenError(String message) {
        myToast("通话过程中刷新声网 失败");
    }

    /**
     * A 400 code on a connected call ends it with reason 605 and a record message naming the room
     * id and the server message; any other code, or a call not yet connected, only shows the
     * toast.
     */
    public void callRefreshTokenError400(RefreshCallTokenBean refreshTokenBean) {
        if (refreshTokenBean.getCode() == 400) {
            myToast(refreshTokenBean.getMessage());
            if (connected) {
                leaveChannelCancel();
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_605, ("通话" + SharedUtil.getCallId() + "金币不足:" + refreshTokenBean.getMessage()));
                mPresenter.reportCallEnd(accessToken, callId + "");
                windowManager.removeView(floatView);
                stopSelf();//离开通话后结束了自己Service
            }
        } else {
            myToast(refreshTokenBean.getMessage());
        }
    }

    /**
     * Same shape as the 400 case, but for code 409 and with reason 606 in the local record.
     */
    public void callRefreshTokenError409(RefreshCallTokenBean refreshTokenBean) {
        if (refreshTokenBean.getCode() == 409) {
            myToast(refreshTokenBean.getMessage());
            if (connected) {
                leaveChannelCancel();
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_606, ("通话" + SharedUtil.getCallId() + "刷新token 失败:" + refreshTokenBean.getMessage()));
                mPresenter.reportCallEnd(accessToken, callId + "");
                windowManager.removeView(floatView);
                stopSelf();//离开通话后结束了自己Service
            }
        } else {
            myToast(refreshTokenBean.getMessage());
        }
    }

    /**
     * Renews the engine token, then, when remaining minutes are present, shows the low-balance
     * dialog at 200 gold or less for gender "1". An end time replaces any pending end: with an end
     * at 10:05:00 and now 10:04:30, t is 30000 ms and a 605 arrives 30 seconds later; an end
     * already past posts 605 at once.
     */
    public void callRefreshTokenResponse(RefreshCallTokenBean refreshTokenBean) {
        if (refreshTokenBean.getData() != null) {
            log.error("---------通话过程中刷新声网-----joined-------：" + joined);
            int code = mRtcEngine.renewToken(refreshTokenBean.getData().getToken());
            log.error("---------通话过程中刷新声网------------" + code);
            if (code != Constants.ERR_OK) {
                initErrorDialog(code, "刷新token时，调用renewToken失败");
            }

            if (refreshTokenBean.getData().getRemainMinutes() != null) {
                int seconds = refreshTokenBean.getData().getRemainMinutes();
                // The remaining gold is truncated by intValue before being widened, so 150.7
                // becomes 150 and is shown as "150.0".
                double userGold = refreshTokenBean.getData().getRemainGold().intValue();
                if (userGold <= 200) {
                    if ("1".equals(SharedUtil.getGender())) {
                        initMaleCallNotGoldsDialog(userGold + "", seconds + "", refreshTokenBean.getData().getEndAt());
                    }
                }
            }
            if (refreshTokenBean.getData().getEndAt() != null) {
                endAtStr = refreshTokenBean.getData().getEndAt();
                long currentTime = System.currentTimeMillis();
                long endTime = HelperUtils.parseDate(endAtStr).getTime();
                long t = endTime - currentTime;
                log.error("---------结束的时间戳-------------" + endTime);
                log.error("---------当前的时间戳------------" + currentTime);
                log.error("---------当前的时间戳------------" + t);
                // The queued 605 and the old timer are both cleared so only the new end time can
                // end the call.
                if (myHandler.hasMessages(handler_605)) {
                    myHandler.removeMessages(handler_605);
                }
                if (endAtTimer != null) {
                    endAtTimer.cancel();
                }
                if (t > 0) {
                    endAtTimer = new Timer();
                    endAtTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            myHandler.sendEmptyMessage(handler_605);
                        }
                    }, t);
                } else {
                    myHandler.sendEmptyMessage(handler_605);
                }
            }
        }
    }

    public void initMaleCallNotGoldsDialog(String money, String seconds) {
        initMaleCallNotGoldsDialog(money, seconds, null);
    }

    /**
     * Any open dialog is dismissed first so only one is on screen. The overlay window type lets
     * the dialog show from this service, and its buttons call back into onMaleCallCancel and
     * onMaleCallToRecharge.
     */
    public void initMaleCallNotGoldsDialog(String money, String seconds, String endAt) {
        maleCallNotGoldsDialogCancel();
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, money, seconds, endAt);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    /**
     * (单聊 消息）发送end 类型消息
     */
    public void sendCallAfterMessage(String callMsgType, String ringTime, boolean isSend, int reasonId) {
        sendCallAfterMessage(callMsgType, ringTime, isSend, reasonId, "");
    }

    /**
     * Builds a custom message whose params hold the call state, the time string, the reason id and
     * msg, tagged as a video or voice record by callType. With isSend true it is saved locally as
     * received from the peer; otherwise it is sent. Every call in this class passes true, and each
     * one also posts MessageReceivedEvent("2").
     */
    public void sendCallAfterMessage(String callMsgType, String ringTime, boolean isSend, int reasonId, String msg) {
        String type = "";
        String mesType = "";
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            type = "videoCall";
            mesType = "yuemian_message_video";
        } else {
            type = "voiceCall";
            mesType = "yuemian_message_voice";
        }
        EMMessage message;
        // A receive message with setFrom(conversationId) lets the saved record appear in the
        // peer's conversation as coming from the peer.
        message = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(type);
        Map<String, String> params = new HashMap<String, String>();
        params.put("callState", callMsgType);
        params.put("callTime", ringTime);
        params.put("reasonId", reasonId + "");
        params.put("msg", msg);
        body.setParams(params);
        message.addBody(body);
        message.setAttribute(mesType, true);
        message.setFrom(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        message.setAttribute(YueMianMsgUtils.CALL_REASON, reasonId);
        //设置消息的回调状态
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onError(int code, String error) {
                log.error("消息发送失败" + code + error);
            }

            @Override
            public void onSuccess() {
                log.error("消息发送成功");
            }
        });
        if (isSend) {
            addMsgExt(message, false);
            EMClient.getInstance().chatManager().saveMessage(message);
        } else {
            addMsgExt(message, true);
            //发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
        }

        MessageReceivedEvent chatRefreshEvent = new MessageReceivedEvent("2");
        EventBus.getDefault().post(chatRefreshEvent);
    }

    /**
     * The four flags are checked one after another. A cancel runs even before connect; because
     * leaveChannelCancel clears connected, an event with both cancel and hang-up set skips the
     * hang-up branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallReceiverEvent callReceiverEvent) {
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isCancelCall());
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isHangUp());
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isVideoToVoice());
        log.error("----CallReceiverEvent----CallReceiverEvent" + callReceiverEvent.isSystemError());
        if (callReceiverEvent.isCancelCall()) {
            stopPlayRing();//关闭铃声
            myToast("对方已取消！");
            if (timer != null) {
                timer.cancel();
            }
            // Cancelling the timer stops new timeout ticks and removing queued 404 messages stops
            // one already posted from ending the call a second time.
            myHandler.removeMessages(handler_404);
            leaveChannelCancel();
            windowManager.removeView(floatView);//移除悬浮窗
            stopSelf();//离开通话后结束了自己Service
        }
        if (callReceiverEvent.isHangUp() && connected) {
            // Reason 601 only shows a toast and writes no record; 605 and 607 write a record with
            // their own reason, and any other reason writes one with the reason it carries.
            if (callReceiverEvent.getReasonID() == YueMianMsgUtils.reasonId_601) {
                myToast("通话被打断");
            } else if (callReceiverEvent.getReasonID() == YueMianMsgUtils.reasonId_605) {
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_605);
                if ("1".equals(SharedUtil.getGender())) {
                    myToast("金币不足，已挂断");
                } else {
                    myToast("对方金币不足，已挂断");
                }
            } else if (callReceiverEvent.getReasonID() == YueMianMsgUtils.reasonId_607) {
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_607);
            } else {
                myToast("对方已挂断");
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, callReceiverEvent.getReasonID());
            }
            leaveChannelCancel();
            mPresenter.reportCallEnd(accessToken, callId + "");
            windowManager.removeView(floatView);//移除悬浮窗
            stopSelf();//离开通话后结束了自己Service
        }
        // The peer switched to voice: the preview stops, the video containers hide and the voice
        // layout shows the avatar loaded in initData when one was found. isHandsfreeState becomes
        // true to match the speaker left on since start, so the next hands-free tap turns it off.
        if (callReceiverEvent.isVideoToVoice()) {
            mRtcEngine.stopPreview();
            binding.bigVideoContainer.setVisibility(View.GONE);
            binding.smallVideoContainer.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            if (emmUser != null) {
                UploadFileUtil.loadImage(mContext, emmUser.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.voiceAvatarImage);
            }
            binding.handsFreeLayout.setVisibility(View.VISIBLE);
            binding.muteLayout.setVisibility(View.VISIBLE);
            binding.switchCameraButton.setVisibility(View.GONE);
            binding.videoToVoiceLayout.setVisibility(View.GONE);
            isHandsfreeState = true;
        }
        if (callReceiverEvent.isSystemError() && connected) {
            myToast("内容出错");
            leaveChannelCancel();
            windowManager.removeView(floatView);//移除悬浮窗
            stopSelf();//离开通话后结束了自己Service
        }
    }


    public void closeSpeakerOn() {
        mRtcEngine.setEnableSpeakerphone(false);
    }

    /**
     * Ends the duration loop and the scheduler, unregisters from EventBus and the phone listener,
     * cancels both timers, leaves the channel, dismisses dialogs and releases the player.
     * RtcEngine.destroy is posted to myHandler, so it runs after the message being handled rather
     * than inside it.
     */
    @Override
    public void destroy() {
        if (mService != null && !mService.isShutdown()) {
            mService.shutdown();
        }
        timeThreadStop = false;
        timeCount = 0;
        EventBus.getDefault().unregister(this);//注销EventBus
        if (timer != null) {
            timer.cancel();
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        if (endAtTimer != null) {
            endAtTimer.cancel();
        }
        leaveChannelCancel();
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
            maleCallNotGoldsDialog = null;
        }
        if (authDialog != null) {
            authDialog.dismiss();
            authDialog = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        myHandler.post(RtcEngine::destroy);
    }

    private GiftListBean mGiftListBean;
    private SentGiftNotGoldsDialog giftNotGoldsDialog;

    /**
     * Last step of the gift chain started by a gift tap: loadUserGold, then getUserGoldResponse,
     * then loadGiftList, then this, which opens the panel with the gold cached along the way.
     */
    public void getGiftListResponse(GiftListBean mGiftListBean) {
        this.mGiftListBean = mGiftListBean;
        giftDialogShow(userGold);
    }

    /**
     * Inflates the layout, makes this service the click listener of every button and adds the root
     * as a full-screen overlay. FLAG_NOT_FOCUSABLE keeps key focus away from the overlay, and
     * initData relies on binding existing by the time it runs.
     */
    @Override
    public void getLayoutID() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binding = ChatVideoCallReceiverBinding.inflate((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        floatView = binding.getRoot();
        binding.acceptButton.setOnClickListener(this);
        binding.rejectButton.setOnClickListener(this);
        binding.hangUpButton.setOnClickListener(this);
        binding.videoToVoiceButton.setOnClickListener(this);
        binding.handsFreeButton.setOnClickListener(this);
        binding.muteButton.setOnClickListener(this);
        binding.minimizeButton.setOnClickListener(this);
        binding.minimizeSmallButton.setOnClickListener(this);
        binding.switchCameraButton.setOnClickListener(this);
        binding.incomingGiftButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.giftDialog.closeButton.setOnClickListener(this);
        binding.shrinkButton.setOnClickListener(this);
        binding.dialogCloseButton.setOnClickListener(this);
        binding.smallVideoContainer.setOnClickListener(this);
        layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        floatLp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, layoutType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        floatLp.x = 0; // 悬浮窗位置
        floatLp.y = 0;
        windowManager.addView(floatView, floatLp);
    }

    /**
     * A null response counts as 0 gold; the gift list is requested either way, so the panel still
     * opens.
     */
    public void getUserGoldResponse(GetUserGoldBean userGoldBean) {
        if (userGoldBean != null) {
            userGold = userGoldBean.getData().getGold();
        } else {
            userGold = 0;
        }
        mPresenter.loadGiftList(SharedUtil.getAccessToken(), 0, 300);
    }

    /**
     * Pages hold 10 gifts in a 5-column grid, and the page count is the ceiling of size/10, so 23
     * gifts give 3 pages of 10, 10 and 3. The recharge button's listener is set again each time
     * the panel opens.
     */
    public void giftDialogShow(double mGold) {
        binding.giftDialog.getRoot().setVisibility(View.VISIBLE);
        binding.giftDialog.goldText.setText(mGold + "");
        binding.giftDialog.rechargeButton.setOnClickListener(this);
        int sizePage = (int) Math.ceil(mGiftListBean.getData().size() / 10.0);
        log.error("--------sizePage---------" + sizePage);
        log.error("--------mGold---------" + mGold);
        List<View> viewList = new ArrayList<>();
        // 每页一个网格，每行5个，每页10个
        for (int k = 0; k < sizePage; k++) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(5);
            List<ChatGiftCheckBean> ddsNameList = new ArrayList<>();
            for (int i = k * 10; i < k * 10 + 10; i++) {
                if (i < mGiftListBean.getData().size()) {
                    ChatGiftCheckBean giftCheckBean = new ChatGiftCheckBean(mGiftListBean.getData().get(i), false);
                    ddsNameList.add(giftCheckBean);
                }
            }
            GiftAdapter adapter = new GiftAdapter(ddsNameList);
            gridView.setAdapter(adapter);
            // 该GridView中点击选项的事件处理
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                GiftAdapter gAdapter = (GiftAdapter) gridView.getAdapter();
                for (int i = 0; i < gAdapter.getItems().size(); i++) {
                    if (i == position) {
                        gAdapter.setItem(i, new ChatGiftCheckBean(adapter.getItems().get(i).getDataDTO(), true));
                    } else {
                        gAdapter.setItem(i, new ChatGiftCheckBean(adapter.getItems().get(i).getDataDTO(), false));
                    }
                }
                gAdapter.notifyDataSetChanged();
            });
            viewList.add(gridView);
        }
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(viewList);
        //绑定适配器
        binding.giftDialog.giftPager.setAdapter(pagerAdapter);
    }

    public void giftNotGoldsDialogCancel() {
        giftNotGoldsDialog.dismiss();
    }

    /**
     * The foreground notification is shown and removed after 100 ms on a one-thread scheduler. The
     * room id is copied into SharedUtil so the handler and engine callbacks read the same value as
     * callId; a non-numeric callId extra makes parseInt throw here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData(Intent intent) {
        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_HIGH);
        nManager.createNotificationChannel(mChannel);
        startForeground(1, getNotification());
        //通知栏延时隐藏
        mService = Executors.newScheduledThreadPool(1);
        mService.schedule(() -> {
            stopForeground(true);
        }, 100, TimeUnit.MILLISECONDS);
        //注册EventBus消息
        EventBus.getDefault().register(this);
        // A null Intent stops the service right after EventBus registration, before any engine,
        // ring or timer exists.
        if (intent == null) {
            stopSelf();
            return;
        }
        conversationId = intent.getStringExtra("conversationId");
        String strCallId = intent.getStringExtra("callId");
        callId = Integer.parseInt(strCallId);
        callType = intent.getStringExtra("callType");
        callVersion = intent.getIntExtra("callVersion", 0);
        log.error("tttcallVersion:" + callVersion);
        accessToken = SharedUtil.getAccessToken();
        gender = SharedUtil.getGender();
        //设定通话中状态
        SharedUtil.setInCall(true);
        appId = intent.getStringExtra("appId");
        channelName = intent.getStringExtra("channelName");
        token = intent.getStringExtra("token");
        uid = intent.getIntExtra("uid", 0);
        avatarThumbnail = intent.getStringExtra("avatarThumbnail");
        nickName = intent.getStringExtra("nickName");
        city = intent.getStringExtra("city");
        SharedUtil.setCallId(callId + "");
        // Looks up the peer in the local database off the main thread and, on the main thread,
        // shows their avatar and nick name; a voice call also fills the voice avatar.
        if (mPresenter.getDisposables() != null)
            mPresenter.getDisposables().add(DaoManager.getInstance(mContext).queryUser(conversationId).onErrorResumeNext(throwable -> {
                        if (throwable instanceof EmptyResultSetException) {
                            return Single.just(null);
                        } else {
                            return Single.error(throwable);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                            (
                                    user -> {
                                        if (user != null) {
                                            emmUser = user;
                                            RequestOptions myOptions = new RequestOptions().
                                                    transform(new CenterCrop(), new RoundedCorners(10));
                                            UploadFileUtil.loadImageWithOptions(mContext, user.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.avatarImage, myOptions);
                                            binding.nickNameText.setText(user.getNickName());
                                            if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                                                UploadFileUtil.loadImageWithOptions(mContext, user.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.voiceAvatarImage, myOptions);

                                            }
                                        }
                                    }, throwable -> {

                                    }
                            ));
        // The engine is created before the ring starts; only gender "1" asks for a call preview,
        // whose reply may open the low-balance dialog.
        initializeAndJoinChannel();
        if (gender.equals("1")) {
            String type = null;
            if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL))
                type = "video";
            else if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL))
                type = "voice";
            mPresenter.loadCallPreview(accessToken, type);
        }
        // A callType that is neither constant sets no layout and leaves the inflated defaults.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            binding.callStatusText.setText("邀请你语音通话..");
            binding.acceptButton.setImageResource(R.mipmap.page_voice_accept);
            binding.bigVideoContainer.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            binding.handsFreeLayout.setVisibility(View.VISIBLE);
            binding.muteLayout.setVisibility(View.VISIBLE);
            binding.videoToVoiceLayout.setVisibility(View.GONE);
            binding.spacerLayout.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            binding.incomingGiftButton.setVisibility(View.GONE);
            binding.giftButton.setVisibility(View.GONE);
            binding.callTypeIcon.setImageResource(R.mipmap.ic_liwu2);

        } else if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            binding.callStatusText.setText("邀请你视频通话..");
            binding.acceptButton.setImageResource(R.mipmap.page_video_accept);
            binding.bigVideoContainer.setVisibility(View.VISIBLE);
            binding.voiceLayout.setVisibility(View.GONE);
            binding.handsFreeLayout.setVisibility(View.GONE);
            binding.muteLayout.setVisibility(View.GONE);
            binding.videoToVoiceLayout.setVisibility(View.GONE);
            binding.spacerLayout.setVisibility(View.INVISIBLE);
            binding.switchCameraButton.setVisibility(View.VISIBLE);
            binding.incomingGiftButton.setVisibility(View.VISIBLE);
            binding.giftButton.setVisibility(View.GONE);
            binding.callTypeIcon.setImageResource(R.mipmap.ic_liwu);
            isHandsfreeState = true;
        }
        playRing();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);//开始监听状态
        // Starts the answer timeout last, after the ring and the phone listener are running.
        startTime();//开始呼叫超时计时
    }

    /**
     * The recharge button starts the recharge screen from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK outside an Activity, then closes the dialog and shrinks a full-screen
     * overlay so that screen stays visible.
     */
    public void initGiftNotGoldsDialog(String totalPrice, String gold, String title) {
        log.error("initGiftNotGoldsDialoginitGiftNotGoldsDialoginitGiftNotGoldsDialog");
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext, totalPrice, gold, title);
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        //监听事件
        giftNotGoldsDialog.setDialogListener(() -> {
            Intent rechargeIntent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
            rechargeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(rechargeIntent);
            if (giftNotGoldsDialog != null && giftNotGoldsDialog.isShowing()) {
                giftNotGoldsDialogCancel();
            }
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = !floatViewBig;
            }
        });
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
    }

    /**
     * Same flow as the gift dialog, but the button opens the authentication screen.
     */
    public void initPersonalNotAuthDialog() {
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        //监听事件
        authDialog.setDialogListener(() -> {
            startActivity(new Intent(getApplicationContext(), AuthenticationCenterNormalActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            notAuthDialogCancel();
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = !floatViewBig;
            }
        });
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void maleCallNotGoldsDialogCancel() {
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
        }
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel_call_reject) {//拒绝
            stopPlayRing();
            sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, YueMianMsgUtils.reasonId_0);
            leaveChannelCancel();
            mPresenter.reportCallRefused(accessToken, callId + "");
            windowManager.removeView(floatView);
            stopSelf();
        } else if (id == R.id.iv_not_answer_call_accept) {//接受
            // Accept is disabled until preConnectedResponse or preConnectedError enables it again,
            // so a second tap cannot send a second preConnectCall.
            binding.acceptButton.setClickable(false);
            mPresenter.preConnectCall(accessToken, callId + "");
        } else if (id == R.id.iv_not_answer_call_hang_up) {//挂断
            // Hang-up leaves first, then tells the peer with reason 0; the local record is written
            // only for a positive callVersion before the end is reported.
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_0);
            log.error("callVersion---callVersion" + callVersion);
            if (callVersion > 0) {
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_0);
            }
            mPresenter.reportCallEnd(accessToken, callId + "");
            windowManager.removeView(floatView);
            stopSelf();//离开通话后结束了自己Service
        } else if (id == R.id.iv_call_switch_camera_small) {//切换前后置摄像头
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_call_switch_camera_big) {//切换前后置摄像头
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_call_hands_free) {//扬声器
            // Toggles the speaker and its icon and label; the flag tracks what the speaker
            // currently is.
            if (isHandsfreeState) {
                binding.handsFreeButton.setImageResource(R.mipmap.page_voice_close_hf);
                binding.handsFreeText.setText("扬声器已关");
                closeSpeakerOn();
                isHandsfreeState = false;
            } else {
                binding.handsFreeButton.setImageResource(R.mipmap.page_voice_open_hf);
                binding.handsFreeText.setText("扬声器已开");
                openSpeakerOn();
                isHandsfreeState = true;
            }
        } else if (id == R.id.iv_call_video_to_voice) {//切换语音视频
            // A local switch to voice stops the preview and shows the voice controls, then tells
            // the peer with a CMD message; the hands-free flag is left as it is.
            mRtcEngine.stopPreview();
            binding.bigVideoContainer.setVisibility(View.GONE);
            binding.smallVideoContainer.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            binding.handsFreeLayout.setVisibility(View.VISIBLE);
            binding.muteLayout.setVisibility(View.VISIBLE);
            binding.videoToVoiceLayout.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE, YueMianMsgUtils.reasonId_0);
        } else if (id == R.id.iv_call_mute) {//静音
            if (isMuteState) {
                binding.muteButton.setImageResource(R.mipmap.page_voice_open_micro);
                binding.muteText.setText("麦克风已开");
                mRtcEngine.muteLocalAudioStream(false);
                isMuteState = false;
            } else {
                binding.muteButton.setImageResource(R.mipmap.page_voice_close_micro);
                binding.muteText.setText("麦克风已关");
                mRtcEngine.muteLocalAudioStream(true);
                isMuteState = true;
            }
        } else if (id == R.id.iv_call_small) {//最小化
            // Both minimize buttons hide the controls. Once a video call is connected, the videos
            // also swap, with the local preview at full size and the remote video small.
            showMh = true;
            binding.shrinkButton.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            binding.incomingCallLayout.setVisibility(View.GONE);
            binding.inCallLayout.setVisibility(View.GONE);
            if (connected && callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                resetview(false);
            }
        } else if (id == R.id.iv_call_file) {//最小化
            showMh = true;
            binding.shrinkButton.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            binding.incomingCallLayout.setVisibility(View.GONE);
            binding.inCallLayout.setVisibility(View.GONE);
            if (connected && callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                resetview(false);
            }
        } else if (id == R.id.iv_call_take_photo || id == R.id.iv_call_gift) {//礼物
            mPresenter.loadUserGold(SharedUtil.getAccessToken());
        } else if (id == R.id.rl_call_big) {//切换大小屏幕
            resetview(!showBig);
        } else if (id == R.id.dialog_close_recharge_gold) {//关闭礼物面板
            binding.giftDialog.getRoot().setVisibility(View.GONE);
        } else if (id == R.id.iv_call_result_exit) {//缩小
            // The shrink button acts only while the overlay is full-screen; resetFloatView and
            // resetAnserView read the old flag, which is flipped afterwards.
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = !floatViewBig;
            }
        } else if (id == R.id.tv_dialog_gift_recharge) {//充值
            Intent rechargeIntent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
            rechargeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rechargeIntent);
            binding.giftDialog.getRoot().setVisibility(View.GONE);
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = !floatViewBig;
            }
        }

    }

    /**
     * A positive amount only closes the dialog. Otherwise the ring stops: a connected call with an
     * end time schedules handler_605 the same way a token refresh does, while an unanswered call
     * is refused as busy with reason 602 and the service stops. Non-numeric text in goldAmount
     * makes parseInt throw.
     */
    @Override
    public void onMaleCallCancel(String goldAmount, String endAt) {
        if (Integer.parseInt(goldAmount) > 0) {
            maleCallNotGoldsDialogCancel();
        } else {
            myToast("您的金币余额不足，不能接听电话");
            maleCallNotGoldsDialogCancel();
            stopPlayRing();
            if (connected) {
                if (!TextUtils.isEmpty(endAt)) {
                    long currentTime = System.currentTimeMillis();
                    long endTime = HelperUtils.parseDate(endAt).getTime();
                    long t = endTime - currentTime;
                    log.error("---------结束的时间戳-------------" + endTime);
                    log.error("---------当前的时间戳------------" + currentTime);
                    log.error("---------当前的时间戳------------" + t);
                    if (myHandler.hasMessages(handler_605)) {
                        myHandler.removeMessages(handler_605);
                    }
                    if (endAtTimer != null) {
                        endAtTimer.cancel();
                    }
                    if (t > 0) {
                        endAtTimer = new Timer();
                        endAtTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                myHandler.sendEmptyMessage(handler_605);
                            }
                        }, t);
                    } else {
                        myHandler.sendEmptyMessage(handler_605);
                    }
                }
            } else {
                sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, YueMianMsgUtils.reasonId_602);
                windowManager.removeView(floatView);
                stopSelf();
            }
        }
    }

    /**
     * Opens the recharge screen, closes the dialog and shrinks the overlay. The resets run without
     * checking floatViewBig, and the flag is set to false rather than toggled.
     */
    @Override
    public void onMaleCallToRecharge() {
        Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        maleCallNotGoldsDialogCancel();
        resetFloatView();
        resetAnserView();
        floatViewBig = false;
    }

    public void openSpeakerOn() {
        mRtcEngine.setEnableSpeakerphone(true);
    }

    /**
     * The pre-connect failed before any join, so the peer gets a busy command with reason 604 and
     * the channel is not left.
     */
    public void preConnectedError(String message) {
        binding.acceptButton.setClickable(true);
        myToast(message);
        stopPlayRing();
        sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, YueMianMsgUtils.reasonId_604);
        windowManager.removeView(floatView);
        stopSelf();//离开通话后结束了自己Service
    }

    /**
     * Joins with the token, channel and uid from the Intent. Success arrives in
     * onJoinChannelSuccess, which reports the connected call, and the peer's arrival in
     * onUserJoined, which sets connected.
     */
    public void preConnectedResponse(BaseResponseBean baseResponseBean) {
        binding.acceptButton.setClickable(true);
        binding.callStatusText.setText("连接中...");
        stopPlayRing();
        log.error("----iv_not_answer_call_accept---channelName:" + channelName + ",,+uid" + uid + ",,options" + options);
        joined = mRtcEngine.joinChannel(token, channelName, uid, options);
        if (joined != Constants.ERR_OK) {
            initErrorDialog(joined, "加入频道调用joinChannel失败");
        }
        log.error("----joined:" + joined);
    }


    private void initErrorDialog(int code, String message) {
    }

    /**
     * Updates the cached gold. A non-null cost opens the not-enough-gold dialog with the cost as
     * an integer and the gold to two decimals, and the gift is not sent. Otherwise a
     * RefreshTokenEvent is posted, which this class turns into a token refresh while connected,
     * and the gift message is sent.
     */
    public void purchaseBeforeSendMsgResponse(BeforeSendMessageBean beforeSendMessageBean, SendGiftEvent sendGiftEvent) {
        if (beforeSendMessageBean.getData() != null) {
            userGold = beforeSendMessageBean.getData().getGold();
            log.error("userGold:" + userGold + ",,," + beforeSendMessageBean.getData().getCost());
            if (beforeSendMessageBean.getData().getCost() != null) {
                double userGold = beforeSendMessageBean.getData().getGold();
                initGiftNotGoldsDialog(beforeSendMessageBean.getData().getCost().intValue() + "", String.format(Locale.getDefault(), "%.2f", userGold), "消息");
                return;
            }
            EventBus.getDefault().post(new RefreshTokenEvent());
            //赠送礼物，发送给对方
            sendGiftMessageOnFragment(sendGiftEvent.getGiftId() + "", sendGiftEvent.getGiftName(), sendGiftEvent.getGiftPtoto(), sendGiftEvent.getGiftPrice() + "");
        }
    }

    public void reponseError(String message) {
        binding.acceptButton.setEnabled(true);
        myToast(message);
    }

    /**
     * Reads floatViewBig before callers flip it. True means the overlay is being shrunk: all
     * controls and panels hide, and a voice call shows the small voice layout. False means it is
     * growing back: controls return by call type, with minimize, connected and ringing choosing
     * between the camera switch, the incoming layout and the in-call layout.
     */
    public void resetAnserView() {
        if (floatViewBig) {//变大
            binding.voiceLayout.setVisibility(View.GONE);
            binding.switchCameraButton.setVisibility(View.GONE);
            binding.shrinkButton.setVisibility(View.GONE);
            binding.incomingCallLayout.setVisibility(View.GONE);
            binding.inCallLayout.setVisibility(View.GONE);
            binding.giftAnimLayout.setVisibility(View.GONE);
            binding.giftDialog.getRoot().setVisibility(View.GONE);
            if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                binding.floatVoiceLayout.setVisibility(View.VISIBLE);
            }
        } else {//缩小
            binding.shrinkButton.setVisibility(View.VISIBLE);
            if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                binding.switchCameraButton.setVisibility(View.VISIBLE);
                if (showMh) {
                    binding.switchCameraButton.setVisibility(View.GONE);
                    binding.incomingCallLayout.setVisibility(View.GONE);
                    binding.inCallLayout.setVisibility(View.GONE);
                } else if (connected) {
                    binding.switchCameraButton.setVisibility(View.VISIBLE);
                    binding.incomingCallLayout.setVisibility(View.GONE);
                    binding.inCallLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.switchCameraButton.setVisibility(View.VISIBLE);
                    binding.incomingCallLayout.setVisibility(View.VISIBLE);
                    binding.inCallLayout.setVisibility(View.GONE);
                }

            } else {
                if (connected) {
                    binding.incomingCallLayout.setVisibility(View.GONE);
                    binding.inCallLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.incomingCallLayout.setVisibility(View.VISIBLE);
                    binding.inCallLayout.setVisibility(View.GONE);
                }

                binding.voiceLayout.setVisibility(View.VISIBLE);
                binding.floatVoiceLayout.setVisibility(View.GONE);

            }
        }
    }


    /**
     * True while the overlay fills the screen; each caller of resetFloatView and resetAnserView
     * flips it after both have read the old value.
     */
    private boolean floatViewBig = true;

    /**
     * When full-screen, the overlay becomes 30% by 25% of the screen at 50,120 from the top left,
     * so a 1080 by 1920 screen gives 324 by 480; dragging is installed and the small container
     * stops taking clicks. Otherwise it goes back to full screen, dragging is removed and the
     * small container's click listener is restored.
     */
    public void resetFloatView() {
        if (floatViewBig) {
            floatLp = new WindowManager.LayoutParams((int) (width * 0.3), (int) (height * 0.25), layoutType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            floatLp.gravity = Gravity.TOP | Gravity.START;
            floatLp.x = 50; // 悬浮窗位置
            floatLp.y = 120;
            binding.smallVideoContainer.setClickable(false);
            setTouchListener();
        } else {
            floatLp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, layoutType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            floatLp.x = 0; // 悬浮窗位置
            floatLp.y = 0;
            floatView.setOnTouchListener(null);
            binding.smallVideoContainer.setClickable(true);
            binding.smallVideoContainer.setOnClickListener(this);
        }
        windowManager.updateViewLayout(floatView, floatLp);
    }

    /**
     * Both containers are emptied before adding, so each SurfaceView has no parent when it is
     * added. With isBig the remote fills the screen and the local view shrinks by the 17/54 width
     * rule; without it the local fills the screen and the remote is fixed at 120 by 214 dp.
     */
    public void resetview(boolean isBig) {
        binding.smallVideoContainer.setVisibility(View.VISIBLE);
        binding.smallVideoContainer.removeAllViews();
        binding.bigVideoContainer.setVisibility(View.VISIBLE);
        binding.bigVideoContainer.removeAllViews();
        if (isBig) {
            showBig = true;
            binding.bigVideoContainer.addView(surfaceViewRemote, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
            lp.width = width * 17 / 54;
            lp.height = (lp.width * height) / width;
            surfaceViewLocal.setLayoutParams(lp);
            surfaceViewLocal.setZOrderMediaOverlay(true);
            binding.smallVideoContainer.addView(surfaceViewLocal);
        } else {
            showBig = false;
            binding.bigVideoContainer.addView(surfaceViewLocal, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceViewRemote.getLayoutParams();
            lp.height = DensityUtil.dip2px(ChatVideoCallReceiverActivity.this, 214);
            lp.width = DensityUtil.dip2px(ChatVideoCallReceiverActivity.this, 120);
            surfaceViewRemote.setLayoutParams(lp);
            surfaceViewRemote.setZOrderMediaOverlay(true);
            binding.smallVideoContainer.addView(surfaceViewRemote);
        }
    }

    /**
     * Sends a custom gift message with id, name, picture and price. On success the animation is
     * posted to myHandler; the ReceiveGiftEvent posted right after sending is also handled by this
     * class, which starts the same animation. giftId and giftPrice must be integer strings for
     * parseInt.
     */
    public void sendGiftMessageOnFragment(String giftId, String giftName, String giftContent, String giftPrice) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody giftBody = new EMCustomMessageBody("gift");
        Map<String, String> giftParams = new HashMap<>();
        giftParams.put("giftId", giftId);
        giftParams.put("giftName", giftName);
        giftParams.put("giftContent", giftContent);
        giftParams.put("giftPrice", giftPrice);
        giftBody.setParams(giftParams);
        message.addBody(giftBody);
        message.setAttribute("yuemian_message_gift", true);
        message.setAttribute("yuemian_messag_type", "yuemian_message_gift_2");
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        addMsgExt(message, true);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                //更新礼物 视图数据
                myHandler.post(() -> {
                    showSendGift(giftContent);
                });
            }

            @Override
            public void onError(int i, String s) {

            }

        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Posted without waiting for the send result.
        ReceiveGiftEvent receiveGiftEvent = new ReceiveGiftEvent(Integer.parseInt(giftId), giftName, giftContent, Integer.parseInt(giftPrice));
        EventBus.getDefault().post(receiveGiftEvent);
    }

    /**
     * Drags the small overlay. The start position of the window and of the finger are recorded on
     * down, and each move adds the finger's offset: starting at x 50 with the finger at 200, a
     * move to 260 puts the window at 110. More than 5 move events count as a drag; a release
     * without one, while small, grows the overlay. Returning false lets child views still get the
     * touches.
     */
    public void setTouchListener() {
        floatView.setOnTouchListener(new View.OnTouchListener() {
            private double x;
            private double y;
            private double tranX;
            private double tranY;
            private int stepi = 0;
            private boolean dragging = false;
            // Captures the floatLp built by the resetFloatView call that installed this listener;
            // each shrink builds a new floatLp and installs a new listener, so the captured object
            // is the one in use.
            private final WindowManager.LayoutParams layoutParams = ChatVideoCallReceiverActivity.this.floatLp;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = false;
                        stepi = 0;
                        x = layoutParams.x;
                        y = layoutParams.y;
                        tranX = event.getRawX();
                        tranY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stepi++;
                        if (stepi > 5) {
                            dragging = true;
                        }
                        // 更新浮动窗口位置参数
                        layoutParams.x = (int) (x + event.getRawX() - tranX); // 新的悬浮窗 x 坐标
                        layoutParams.y = (int) (y + event.getRawY() - tranY); // 新的悬浮窗 y 坐标
                        windowManager.updateViewLayout(floatView, layoutParams); // 刷新显示
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!dragging && !floatViewBig) {
                            resetFloatView();
                            resetAnserView();
                            floatViewBig = !floatViewBig;
                        }
                        stepi = 0;
                        dragging = false;
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Shows the gift picture with the disappear animation. The end listener that hides the layout
     * is attached 3000 ms later on myHandler; an empty picture shows nothing.
     */
    public void showSendGift(String giftContent) {
        if (!TextUtils.isEmpty(giftContent)) {
            binding.giftAnimLayout.setVisibility(View.VISIBLE);
            UploadFileUtil.loadImage(this, giftContent, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.giftAnimImage);
            Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_disappear_gift);
            myAnimation.setFillEnabled(true);
            binding.giftAnimImage.setAnimation(myAnimation);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    myAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.giftAnimLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }, 3000);


        }
    }

    /**
     * Starts at once and runs each second, so the count reaches 65 on the tick near 64 seconds.
     * From then each tick posts a 404 until handler_404 or another path cancels the timer.
     */
    public void startTime() {
        //用来停止通话 响铃到对方接听
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCountOut++;
                if (timeCountOut >= 65) {
                    Message message = Message.obtain();
                    message.what = handler_404;
                    message.obj = timeCountOut;
                    myHandler.sendMessage(message);
                }
            }
        }, 0, 1000);
    }

    /**
     * With sendFlag the gift purchase goes ahead; without it the authentication dialog opens. Null
     * data does nothing.
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean unverifiedAstrictBean, SendGiftEvent sendGiftEvent) {
        if (unverifiedAstrictBean.getData() != null) {
            if (unverifiedAstrictBean.getData().isSendFlag()) {
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, sendGiftEvent.getGiftId());
                mPresenter.purchaseBeforeSendMessage(SharedUtil.getAccessToken(), body, sendGiftEvent);
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    /**
     * Closes the panel and checks the cached gold first. Gender "1" buys at once; gender "2" buys
     * when the auth status is "2" and otherwise checks the unverified limit; other genders do
     * nothing. With 50 gold and a gift costing 99, the dialog shows "99" and "50.00".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SendGiftEvent mSendGift) {
        binding.giftDialog.getRoot().setVisibility(View.GONE);
        if (userGold >= mSendGift.getGiftPrice()) {
            if (SharedUtil.getGender().equals("1")) {
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, mSendGift.getGiftId());
                mPresenter.purchaseBeforeSendMessage(SharedUtil.getAccessToken(), body, mSendGift);
            } else if (SharedUtil.getGender().equals("2")) {
                if (SharedUtil.getAuthStatus().equals("2")) {
                    PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, mSendGift.getGiftId());
                    mPresenter.purchaseBeforeSendMessage(SharedUtil.getAccessToken(), body, mSendGift);
                } else {
                    mPresenter.checkUnverifiedAstrict(SharedUtil.getAccessToken(), "2", SharedUtil.getUserId(), mSendGift);
                }
            }

        } else {
            initGiftNotGoldsDialog(mSendGift.getGiftPrice() + "", String.format(Locale.getDefault(), "%.2f", userGold), "礼物");
        }

    }

    /**
     * Plays the same gift animation as showSendGift for a received or just-sent gift; an empty
     * picture is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReceiveGiftEvent receiveGiftEvent) {
        if (!TextUtils.isEmpty(receiveGiftEvent.getGiftPtoto())) {
            binding.giftAnimLayout.setVisibility(View.VISIBLE);
            UploadFileUtil.loadImage(this, receiveGiftEvent.getGiftPtoto(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.giftAnimImage);
            Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_disappear_gift);
            myAnimation.setFillEnabled(true);
            binding.giftAnimImage.setAnimation(myAnimation);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    myAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.giftAnimLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }, 3000);

        }
    }

    /**
     * Shrinks the overlay when asked from elsewhere, only while it is full-screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ResetFloatViewEvent resetFloatViewEvent) {
        if (floatViewBig) {
            resetFloatView();
            resetAnserView();
            floatViewBig = !floatViewBig;
        }
    }

    /**
     * Refreshes only a connected call; the reply goes to callRefreshTokenResponse or one of the
     * callRefreshTokenError methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshTokenEvent refreshTokenEvent) {
        if (connected && myHandler != null) {
            myHandler.post(() -> {
                String roomId = SharedUtil.getCallId();
                mPresenter.refreshCallToken(accessToken, roomId);
            });
        }
    }

    /**
     * Engine callbacks; view work is wrapped in myHandler.post, and connected is read or written
     * directly.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // Showing the local tip also hides the peer tip, so the two are never visible together;
        // the ForSelf and OnChange versions do the same.
        private void showNetworkIcon() {
            if (binding.peerNetworkTip.getVisibility() == View.VISIBLE) {
                binding.peerNetworkTip.setVisibility(View.GONE);
            }
            binding.selfNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideNetworkIcon() {
            binding.selfNetworkTip.setVisibility(View.GONE);
        }

        private void showNetworkIconForSelf() {
            if (binding.peerNetworkTip.getVisibility() == View.VISIBLE) {
                binding.peerNetworkTip.setVisibility(View.GONE);
            }
            binding.selfNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideNetworkIconForSelf() {
            binding.selfNetworkTip.setVisibility(View.GONE);
        }

        private void showNetworkTip() {
            binding.peerNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideNetworkTip() {
            binding.peerNetworkTip.setVisibility(View.GONE);
        }

        private void hideNetworkIconOnChange() {
            binding.selfNetworkTip.setVisibility(View.GONE);
        }

        private void showNetworkIconOnChange() {
            if (binding.peerNetworkTip.getVisibility() == View.VISIBLE) {
                binding.peerNetworkTip.setVisibility(View.GONE);
            }
            binding.selfNetworkTip.setVisibility(View.VISIBLE);
        }

        // Both token helpers ask the presenter for a new token with the room id from SharedUtil;
        // its reply renews the engine token and reschedules the end.
        private void requestTokenRefresh() {
            String roomId = SharedUtil.getCallId();
            mPresenter.refreshCallToken(accessToken, roomId);
        }

        private void renewTokenBeforeExpire() {
            String roomId = SharedUtil.getCallId();
            mPresenter.refreshCallToken(accessToken, roomId);
        }

        // Only reason 1 on a connected call ends it, with reason 607; on a video call the remote
        // canvas is set to a null view and the small container emptied before reporting the end.
        private void handleRemoteUserOffline(int reason, int uid) {
            if (reason == 1 && connected) {
                myToast("对方掉线了");
                leaveChannelCancel();
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, timeCount + "", true, YueMianMsgUtils.reasonId_607);
                if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                    binding.smallVideoContainer.removeAllViews();
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, uid));
                }
                String roomId = SharedUtil.getCallId();
                mPresenter.reportCallEnd(accessToken, roomId);
                windowManager.removeView(floatView);
                stopSelf();//离开通话后结束了自己Service
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            log.error("-------onConnectionLost---------");
            myHandler.post(() -> {
                if (connected) {
                    myToast("连接异常");
                    leaveChannelCancel();
                    sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, timeCount + "", true, YueMianMsgUtils.reasonId_608);
                    String roomId = SharedUtil.getCallId();
                    mPresenter.reportCallEnd(accessToken, roomId);
                    windowManager.removeView(floatView);//移除悬浮窗
                    stopSelf();//离开通话后结束了自己Service
                }
            });
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            log.error("-------onConnectionStateChanged---------" + state + ",,," + reason);
            if (state == Constants.CONNECTION_STATE_RECONNECTING) {//重连中
                myHandler.post(this::showNetworkIcon);
            }
            if (state == Constants.CONNECTION_STATE_CONNECTED) {//已连接
                myHandler.post(this::hideNetworkIcon);
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            log.error("-------onError---------" + err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            log.error("-------onJoinChannelSuccess---------" + uid);
            super.onJoinChannelSuccess(channel, uid, elapsed);
            //加入频道成功，上报已连接
            myHandler.sendEmptyMessage(handler_200);
        }


        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            log.error("-------onLeaveChannel----离开频道-----" + stats.lastmileDelay);
        }


        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            log.error("Sned onNetworkQuality uid:" + uid + "-----txQuality:" + txQuality + "-----rxQuality:" + rxQuality);
            // The local user's own quality is recognised by uid 0 or by the uid matching the stored
            // user id. Quality values of 4 and above (bad, very bad, down) show the tip, and values 0
            // to 3 hide it. The peer's tip stays hidden while the local user's tip is visible.
            if (uid == 0 || String.valueOf(uid).equals(SharedUtil.getUserId())) { //监听自己网路
                if (txQuality < 4 && rxQuality < 4) {
                    myHandler.post(this::hideNetworkIconForSelf);
                } else {
                    myHandler.post(this::showNetworkIconForSelf);
                }
            } else {//监听对方网路
                if (binding.selfNetworkTip.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (txQuality < 4 && rxQuality < 4) {
                    myHandler.post(this::hideNetworkTip);
                } else {
                    myHandler.post(this::showNetworkTip);
                }
            }
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            log.error("-------onNetworkTypeChanged---------");
            //网络连接状态
            if (type == Constants.NETWORK_TYPE_DISCONNECTED) {//网络连接丢失
                myHandler.post(this::showNetworkIconOnChange);
            } else {
                myHandler.post(this::hideNetworkIconOnChange);
            }
        }

        @Override
        public void onRequestToken() {
            //onRequestToken 刷新token
            log.error("-------onRequestToken----刷新token-----");
            myHandler.post(this::requestTokenRefresh);
            super.onRequestToken();
        }


        @Override
        public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, code, missed, cached);
            log.error("-------onStreamMessageError---------" + uid + ",,," + streamId + ",," + code + ",,," + missed + ",," + cached);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            //onTokenPrivilegeWillExpire 刷新token
            log.error("-------onTokenPrivilegeWillExpire----刷新token-----");
            myHandler.post(this::renewTokenBeforeExpire);
            super.onTokenPrivilegeWillExpire(token);
        }


        @Override
        public void onUserJoined(int uid, int elapsed) {
            log.error("-------onUserJoined---------" + uid);
            connected = true;
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                        setupRemoteVideo(uid);
                        binding.incomingCallLayout.setVisibility(View.GONE);
                        binding.inCallLayout.setVisibility(View.VISIBLE);
                        binding.handsFreeLayout.setVisibility(View.GONE);
                        binding.muteLayout.setVisibility(View.GONE);
                        binding.videoToVoiceLayout.setVisibility(View.GONE);
                        binding.minimizeSmallButton.setVisibility(View.INVISIBLE);
                        binding.incomingGiftButton.setVisibility(View.GONE);
                        binding.videoInCallLayout.setVisibility(View.VISIBLE);
                        binding.switchCameraButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.handsFreeLayout.setVisibility(View.VISIBLE);
                        binding.muteLayout.setVisibility(View.VISIBLE);
                        binding.videoToVoiceLayout.setVisibility(View.GONE);
                        binding.minimizeSmallButton.setVisibility(View.GONE);
                        binding.incomingGiftButton.setVisibility(View.GONE);
                        binding.switchCameraButton.setVisibility(View.GONE);
                        binding.incomingCallLayout.setVisibility(View.GONE);
                        binding.videoInCallLayout.setVisibility(View.GONE);
                        binding.inCallLayout.setVisibility(View.VISIBLE);
                        isHandsfreeState = true;
                    }
                    binding.giftButton.setVisibility(View.VISIBLE);
                    binding.inCallText.setVisibility(View.VISIBLE);
                    binding.inCallText.setText("与" + nickName + "通话中...");
                    // The answer timer is cancelled here so no 404 can end a call that has been
                    // answered.
                    timer.cancel();
                    //关闭响铃
                    stopPlayRing();
                    //开始计时
                    timeThread = new Thread(() -> {
                        // Each pass increments timeCount, posts it as a TIME_COUNT message and
                        // sleeps one second; an interrupt is only printed and the loop carries on
                        // until timeThreadStop is false.
                        while (timeThreadStop) {
                            log.error("timeThread timeCount:" + timeCount);
                            timeCount++;
                            Message message = Message.obtain();
                            message.what = TIME_COUNT;
                            message.obj = timeCount;
                            myHandler.sendMessage(message);
                            //休眠1秒
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    //启动线程
                    timeThread.start();
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            log.error("-------onUserOffline----uid" + uid + ",,," + reason);
            // Offline handling runs on myHandler so the view changes in handleRemoteUserOffline
            // happen there.
            myHandler.post(() -> handleRemoteUserOffline(reason, uid));

        }
    };

    /**
     * Adapter for one gift page; items is the list built for that page, and setItem replaces a
     * bean in it so the grid's click handler can move the check mark.
     */
    public class GiftAdapter extends BaseAdapter {
        public List<ChatGiftCheckBean> items;

        public GiftAdapter(List<ChatGiftCheckBean> items) {
            this.items = items;
        }

        public List<ChatGiftCheckBean> getItems() {
            return items;
        }

        public void setItem(int position, ChatGiftCheckBean bean) {
            items.set(position, bean);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = View.inflate(ChatVideoCallReceiverActivity.this.mContext, R.layout.item_message_chat_gift, null);
            ChatGiftCheckBean giftBean = items.get(position);
            View normalLayout = itemView.findViewById(R.id.rl_gift_notcheck);
            View checkedLayout = itemView.findViewById(R.id.rl_gift_check);
            ImageView giftImage = (ImageView) itemView.findViewById(R.id.iv_gift_src);
            TextView giftNameText = (TextView) itemView.findViewById(R.id.tv_gift_content);
            TextView giftPriceText = (TextView) itemView.findViewById(R.id.tv_gift_coin);
            ImageView blurImage = (ImageView) itemView.findViewById(R.id.iv_gift_src2);
            TextView checkedPriceText = (TextView) itemView.findViewById(R.id.tv_gift_coin2);
            ((RelativeLayout) itemView.findViewById(R.id.rl_gift_give)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = giftBean.getDataDTO().getId();
                    String giftPhoto = giftBean.getDataDTO().getGiftPhoto();
                    String giftName = giftBean.getDataDTO().getGiftName();
                    int giftPrice = giftBean.getDataDTO().getGiftPrice();
                    EventBus.getDefault().post(new SendGiftEvent(id, giftName, giftPhoto, giftPrice));
                }
            });
            if (giftBean.isCheck()) {
                normalLayout.setVisibility(View.GONE);
                checkedLayout.setVisibility(View.VISIBLE);
            } else {
                normalLayout.setVisibility(View.VISIBLE);
                checkedLayout.setVisibility(View.GONE);
            }
            UploadFileUtil.loadImage(ChatVideoCallReceiverActivity.this.mContext, giftBean.getDataDTO().getGiftPhoto(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                    giftImage);
            // 选中状态的模糊背景
            Glide.with(ChatVideoCallReceiverActivity.this.mContext).load(giftBean.getDataDTO().getGiftPhoto())
                    .transform(new BlurTransformation(25, 1)).into(blurImage);
            giftNameText.setText(giftBean.getDataDTO().getGiftName());
            String priceText = giftBean.getDataDTO().getGiftPrice() + "金币";
            giftPriceText.setText(priceText);
            checkedPriceText.setText(priceText);
            return itemView;
        }
    }

    /**
     * Pager over the prebuilt grids, one per page; pages are added to the container at index 0
     * when shown and removed when destroyed, and a page matches its object by equals.
     */
    public class GiftPagerAdapter extends PagerAdapter {
        public List<View> views;

        public GiftPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

}
