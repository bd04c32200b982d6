/*
 * Runs an outgoing one-to-one voice or video call as a service that draws its own full-screen
 * overlay window. initData reads the peer from the intent and asks the presenter for a call token.
 * getCallTokenResponse then builds the RtcEngine, joins the channel, sends the invite command and
 * starts the ring, while a one-second Timer gives the peer 60 seconds to answer. onUserJoined sets
 * connected, stops the ring and starts a seconds counter. Every path that ends the call leaves the
 * channel, removes the overlay and calls stopSelf, and most of them also record the outcome as a
 * chat message and report it to the presenter.
 */
package com.raldera.bwsc.message.view;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.DensityUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseService;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.CallReceiverBodyBean;
import com.raldera.bwsc.bean.CallTokenBean;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.easeim.event.CallSentEvent;
import com.raldera.bwsc.easeim.event.ReceiveGiftEvent;
import com.raldera.bwsc.easeim.event.SendGiftEvent;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.message.presenter.ChatVideoCallSentPresenter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.databinding.ChatVideoCallSentBinding;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.message.widget.SentGiftNotGoldsDialog;
import com.bumptech.glide.request.RequestOptions;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import com.raldera.bwsc.message.widget.MaleCallNotGoldsDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import androidx.viewpager.widget.PagerAdapter;
import com.raldera.bwsc.event.RefreshTokenEvent;
import com.raldera.bwsc.event.ResetFloatViewEvent;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements MaleCallNotGoldsDialog.OnClickListener so initMaleCallNotGoldsDialog can register
 * this service as the low-balance dialog's listener. The same instance is also the click listener
 * for every overlay button, and all those clicks are routed through onClick.
 */
public class ChatVideoCallSentActivity extends BaseService<ChatVideoCallSentPresenter>
        implements MaleCallNotGoldsDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallSentActivity.class);
    /**
     * Message codes handled by myHandler: handler_200 is sent when the peer joins, handler_404
     * when the 60-second answer wait runs out, and handler_605 when the end moment from a token
     * refresh arrives. They must stay distinct from each other and from TIME_COUNT, because one
     * switch dispatches all four.
     */
    public static final int handler_200 = 200;
    public static final int handler_404 = 404;
    public static final int handler_605 = 605;
    /**
     * Call id from the latest token response. Being static, it is shared by all instances in the
     * process and keeps its value after the service stops, until the next token response
     * overwrites it. Command messages carry it as CALL_ID, and the cancel, timeout and end reports
     * send it to the presenter.
     */
    private static int callId;
    public ChatVideoCallSentBinding binding;
    private RtcEngine mRtcEngine;
    /**
     * Message code for the once-per-second update that the counting thread sends, with the elapsed
     * seconds in msg.obj.
     */
    private final int TIME_COUNT = 257;
    /**
     * surfaceView renders the remote user and surfaceViewLocal the local camera. The layout
     * methods move the two views between largeVideoContainer and smallVideoContainer, so both must
     * already exist. surfaceViewLocal is created only for video calls, and surfaceView only once
     * the peer joins.
     */
    SurfaceView surfaceView, surfaceViewLocal;
    /**
     * Starts at 1 and then receives joinChannel's return code; a nonzero result is handed to
     * initErrorDialog.
     */
    private int joined = 1;
    private boolean isMuteState;//是否静音状态
    private boolean isHandsfreeState;//是否免提状态
    /**
     * Seconds counted since the peer joined. The counting thread increments it, and the main
     * thread reads it as callTime for the end messages. It is reset to 0 only in destroy.
     */
    private int timeCount;
    /**
     * Answer-wait timer created by startTime. onUserJoined cancels it when the call is answered,
     * and the handler_404 branch cancels it when the wait runs out.
     */
    private Timer timer;
    /**
     * One-shot timer that sends handler_605 at the end time from the latest token refresh. Each
     * refresh cancels the previous timer before scheduling a new one.
     */
    private Timer endAtTimer;
    /**
     * Seconds waited for an answer, incremented by TimeTask; once it reaches 60 the call is
     * treated as unanswered.
     */
    private int timeCountOut;
    private Thread timeThread;
    /**
     * The counting loop keeps running while this is true. destroy sets it to false, which ends the
     * thread after its current one-second sleep.
     */
    private boolean timeThreadStop = true;
    /**
     * True from onUserJoined until leaveChannelCancel. Hang-up, 605, phone interruption,
     * connection loss and peer-offline handling all check it before acting. leaveChannelCancel
     * clears it first, so a second end signal for the same call is ignored by those paths.
     */
    private boolean connected = false;
    /**
     * Local RTC user id taken from the token response and passed to joinChannel.
     */
    private int uid;
    /**
     * Join options set up in initializeRtcEngine: the live-broadcasting profile with the
     * broadcaster role.
     */
    private ChannelMediaOptions options;
    private String channelName;
    /**
     * showBig is true while the remote video fills the large container, and resetview flips it.
     * isCameraFront mirrors the camera facing, because switchCamera only toggles.
     */
    private boolean showBig = false, isCameraFront;
    private MediaPlayer mediaPlayer;
    /**
     * Chat id of the called user; every command, call-result and gift message is addressed to it.
     */
    private String conversationId;
    /**
     * Peer details from the starting intent. They are shown in the overlay and copied into the
     * receiveUser extension of each outgoing message.
     */
    private String avatar, name;
    private String userCity;
    /**
     * Peer id parsed from the intent. It goes into the token request and is compared with the uid
     * of network-quality reports to tell the peer's reports from all others.
     */
    private int userId;
    /**
     * Call type from the intent, compared against SINGLE_VIDEO_CALL and SINGLE_VOICE_CALL. It
     * selects the initial layout, whether video is enabled, and the labels on outgoing messages.
     */
    private String callType;
    /**
     * Layout params of the overlay window. resetFloatView replaces this object, and
     * setTouchListener captures whichever instance is current when it is installed.
     */
    private WindowManager.LayoutParams floatLp;
    private int layoutType;
    /**
     * "video" or "voice", sent with the token request.
     */
    private String bodyType;
    /**
     * Latest token response, kept so the handler_200 branch can report the call id it holds.
     */
    private static CallTokenBean mCallTokenBean;
    /**
     * Local balance used to decide whether a gift is affordable before asking the server. It is
     * updated from the gold lookup and from purchase-check responses.
     */
    private double userGold;
    private GiftListBean mGiftListBean;
    private SentGiftNotGoldsDialog giftNotGoldsDialog;
    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
    private PersonalNotAuthDialog authDialog;
    /**
     * Latest end-time string from a token refresh, parsed into the countdown for handler_605.
     */
    private static String endAtStr;

    /**
     * Receives call signals from the peer on the main thread. Busy, refuse and system error end
     * the call whether or not it was connected, without a presenter report. Hang-up acts only
     * while connected and reports the end. Video-to-voice changes the layout but keeps the call
     * running. The flags are checked by independent ifs, so an event with several flags set is
     * handled for each in turn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallSentEvent event) {
        log.error("----CallSentEvent----CallSentEvent" + event.isBusy());
        log.error("----CallSentEvent----CallSentEvent" + event.isRefuse());
        log.error("----CallSentEvent----CallSentEvent" + event.isHangUp());
        log.error("----CallSentEvent----CallSentEvent" + event.isVideoToVoice());
        log.error("----CallSentEvent----CallSentEvent" + event.isSystemError());
        if (event.isBusy()) {
            // reasonId_604 marks a balance refusal, and the toast wording depends on whether the
            // stored gender is "1". Any other reason gets the generic busy toast.
            if (event.getReasonID() == YueMianMsgUtils.reasonId_604) {
                if ("1".equals(SharedUtil.getGender())) {
                    myToast("金币不足，无法接听");
                } else {
                    myToast("对方金币不足，无法接听");
                }

            } else {
                myToast("用户正忙");
            }
            // The busy outcome is sent to the peer with a null callTime because no time was
            // counted.
            leaveChannelCancel();
            sendCallAfterMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY, null, false, event.getReasonID());
            // The overlay is removed before stopSelf on every ending path, because destroy does
            // not remove it.
            windowManager.removeView(floatView);
            stopSelf();
        }

        if (event.isRefuse()) {
            myToast("对方已拒绝");
            leaveChannelCancel();
            windowManager.removeView(floatView);
            sendCallAfterMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, null, false, event.getReasonID());
            stopSelf();
        }

        if (event.isHangUp()) {
            if (connected) {
                // reasonId_605 marks a hang-up for lack of balance; the toast again depends on the
                // stored gender.
                if (event.getReasonID() == YueMianMsgUtils.reasonId_605) {
                    if ("1".equals(SharedUtil.getGender())) {
                        myToast("金币不足，已挂断");
                    } else {
                        myToast("对方金币不足，已挂断");
                    }
                } else {
                    myToast("对方已挂断");
                }

                // Leaving the channel clears connected but keeps timeCount, so the end message
                // still carries the elapsed seconds, e.g. "95" after 95 counted seconds.
                leaveChannelCancel();
                // A positive call version from the peer selects saveMessage true, so the result is
                // only written to the local store. With version 0 the result message is sent to
                // the peer.
                if (event.getCallVersion() > 0) {
                    sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, event.getReasonID());
                } else {
                    sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, false, event.getReasonID());
                }

                mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                windowManager.removeView(floatView);
                stopSelf();
            }
        }

        // Only the local view changes: the preview stops, both video containers hide and the voice
        // avatar shows. The channel, the counter and connected stay as they are, and
        // isHandsfreeState is set to true without touching the speaker.
        if (event.isVideoToVoice()) {
            mRtcEngine.stopPreview();
            binding.largeVideoContainer.setVisibility(View.GONE);
            binding.smallVideoContainer.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            UploadFileUtil.loadImage(mContext, avatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.voiceAvatarImage);
            binding.muteLayout.setVisibility(View.VISIBLE);
            binding.handsfreeLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);
            binding.videoGiftButton.setVisibility(View.GONE);
            isHandsfreeState = true;
        }
        // A system error ends the call with a toast only; no result message and no presenter
        // report are sent.
        if (event.isSystemError()) {
            myToast("内容出错");
            leaveChannelCancel();
            windowManager.removeView(floatView);
            stopSelf();
        }
    }


    /**
     * Created when the service object is constructed, so it is bound to the main looper. Timers,
     * the counting thread and RTC callbacks send or post here so that view changes happen on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_COUNT:
                    // msg.obj holds the seconds as an Integer. formatDuration is given
                    // milliseconds, so 65 seconds becomes 65000.
                    int time = (int) msg.obj;
                    binding.callTimeText.setText(HelperUtils.formatDuration(time * 1000));
                    break;
                case handler_200:
                    // When HelperUtils.isFastClick reports true, this message is dropped, so the
                    // ring is not stopped and the connection is not reported from here.
                    if (HelperUtils.isFastClick()) return;
                    stopPlayRing();
                    // Uses the call id inside mCallTokenBean rather than the callId field; both
                    // come from the same token response.
                    mPresenter.reportCallConnected(SharedUtil.getToken(), "" + mCallTokenBean.getData().getCall());
                    break;
                case handler_404:
                    myToast("对方暂时无应答，请稍后再试");
                    // Cancelling the timer stops TimeTask, which would otherwise send this message
                    // again every second once its count is at 60 or more.
                    timer.cancel();
                    log.error("------404-------");
                    leaveChannelCancel();
                    // The unanswered call goes to the peer both as a cancel command and as a
                    // cancel result message with no call time. It is then reported to the server
                    // as a timeout.
                    sendCmdMessage(YueMianMsgUtils.CALL_CANCEL, YueMianMsgUtils.reasonId_0);
                    sendCallAfterMessage(YueMianMsgUtils.CALL_CANCEL, null, false, YueMianMsgUtils.reasonId_0);
                    mPresenter.reportCallTimeout(SharedUtil.getToken(), "" + callId);
                    windowManager.removeView(floatView);
                    stopSelf();
                    break;
                case handler_605:
                    // Runs only while connected, so a 605 arriving after another path has ended
                    // the call does nothing.
                    if (connected) {
                        log.error("------605-------");
                        leaveChannelCancel();
                        sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_605);
                        // The result is saved locally only, with reasonId_605, and the end timer
                        // is cancelled so no further 605 is scheduled.
                        sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, YueMianMsgUtils.reasonId_605);
                        mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                        if (endAtTimer != null) {
                            endAtTimer.cancel();
                        }
                        windowManager.removeView(floatView);
                        stopSelf();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shortcut that adds no extra text: the msg parameter of the result message is an empty
     * string.
     */
    public void sendCallAfterMessage(String callState, String callTime, boolean saveMessage, int reasonID) {
        sendCallAfterMessage(callState, callTime, saveMessage, reasonID, "");
    }

    /**
     * Supplies the presenter held in mPresenter; all server requests and reports in this class go
     * through it.
     */
    @Override
    public ChatVideoCallSentPresenter getmPresenterInstance() {
        return new ChatVideoCallSentPresenter();
    }

    /**
     * Writes the call outcome into the conversation as a custom message. The video or voice
     * attribute key tells the chat list how to show it. callTime is null for cancel, busy and
     * refuse, and holds the elapsed seconds otherwise. With saveMessage true the message goes only
     * to the local store; otherwise it is sent to the peer. Either way MessageReceivedEvent("2") is
     * posted so the chat screen reloads.
     */
    public void sendCallAfterMessage(String callState, String callTime, boolean saveMessage, int reasonID, String Extended) {
        String messageId;
        String messageType;
        // Any call type other than SINGLE_VIDEO_CALL is labelled as a voice call.
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            messageId = "yuemian_message_video";
            messageType = "videoCall";
        } else {
            messageId = "yuemian_message_voice";
            messageType = "voiceCall";
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(messageType);
        Map<String, String> params = new HashMap<>();
        params.put("callState", callState);
        // callTime is null here for busy, refuse and cancel results, and the map stores it as
        // given.
        params.put("callTime", callTime);
        params.put("reasonId", "" + reasonID);
        params.put("msg", Extended);
        body.setParams(params);
        message.addBody(body);
        // The video or voice key is set as a boolean attribute. The reason is set again as a
        // message attribute, alongside its copy in the body params.
        message.setAttribute(messageId, true);
        message.setAttribute(YueMianMsgUtils.CALL_REASON, reasonID);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        // Adds both users' avatar, nickname and city as JSON attributes.
        addMsgExt(message);
        // The status callback only logs success or failure; a failed send does not change the call
        // flow.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                log.error("mmm消息发送成功");
            }

            @Override
            public void onError(int code, String error) {
                log.error("mmm消息发送失败" + code + ",,," + error);
            }
        });
        // saveMessage true writes to the local store only; false hands the message to the SDK to
        // send to conversationId.
        if (saveMessage) {
            EMClient.getInstance().chatManager().saveMessage(message);
        } else {
            EMClient.getInstance().chatManager().sendMessage(message);
        }

        EventBus.getDefault().post(new MessageReceivedEvent("2"));
    }

    /**
     * Handles a gift tapped in the panel, which is hidden first in every case. The local balance
     * is checked before anything else. If it covers the price, gender "1" goes straight to the
     * server purchase check. Gender "2" does so only with auth status "2"; otherwise it first asks
     * whether an unverified user may send. Any other gender value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SendGiftEvent event) {
        binding.giftPanel.getRoot().setVisibility(View.GONE);
        if (userGold >= event.getGiftPrice()) {
            if (SharedUtil.getGender().equals("1")) {
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, event.getGiftId());
                mPresenter.purchaseBeforeSendMessage(SharedUtil.getToken(), body, event);
            } else if (SharedUtil.getGender().equals("2")) {
                if (SharedUtil.getAuthStatus().equals("2")) {
                    PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, event.getGiftId());
                    mPresenter.purchaseBeforeSendMessage(SharedUtil.getToken(), body, event);
                } else {
                    mPresenter.requestUnverifiedAstrict(SharedUtil.getToken(), "2", SharedUtil.getUserId(), event);
                }
            }
        } else {
            // Not enough local balance: the dialog gets the price and the balance with two
            // decimals in the default locale, e.g. price 50 and balance 12.345 give "50" and
            // "12.35".
            initGiftNotGoldsDialog(event.getGiftPrice() + "", String.format(Locale.getDefault(), "%.2f", userGold), "礼物");
        }
    }

    /**
     * Plays the gift overlay for a received gift. It also runs for a gift this side sends, because
     * sendGiftMessageOnFragment posts the same event. Nothing shows for an empty photo URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReceiveGiftEvent event) {
        if (!TextUtils.isEmpty(event.getGiftPtoto())) {
            binding.giftAnimLayout.setVisibility(View.VISIBLE);
            UploadFileUtil.loadImage(this, event.getGiftPtoto(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.giftAnimImage);
            // The fade animation keeps its final state. After 3000 ms a listener is attached, and
            // it hides the whole gift layout when the animation reports its end.
            Animation fadeAniomation = AnimationUtils.loadAnimation(this, R.anim.anim_disappear_gift);
            fadeAniomation.setFillEnabled(true);
            binding.giftAnimImage.setAnimation(fadeAniomation);
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeAniomation.setAnimationListener(new Animation.AnimationListener() {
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
     * Lets other screens ask the overlay to shrink; nothing happens if it is already the small
     * window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ResetFloatViewEvent event) {
        if (floatViewBig) {
            resetFloatView();
            resetAnserView();
            floatViewBig = false;
        }
    }

    /**
     * Asks for a new call token only while connected, using the call id that getCallTokenResponse
     * saved. The reply arrives in callRefreshTokenResponse or one of the refresh error callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshTokenEvent event) {
        if (connected) {
            String roomId = SharedUtil.getCallId();
            mPresenter.refreshCallToken(SharedUtil.getToken(), roomId);
        }
    }

    /**
     * Public no-argument constructor, needed for the system to instantiate the service.
     */
    public ChatVideoCallSentActivity() {
    }

    /**
     * Builds the overlay: it inflates the binding, wires every button to onClick and adds the root
     * to the WindowManager as a full-screen window. It must run before initData, which writes into
     * binding.
     */
    @Override
    public void getLayoutID() {
        windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        binding = ChatVideoCallSentBinding.inflate((LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE));
        floatView = binding.getRoot();
        binding.cancelCallButton.setOnClickListener(this);
        binding.hangUpButton.setOnClickListener(this);
        binding.topSwitchCameraButton.setOnClickListener(this);
        binding.switchCameraButton.setOnClickListener(this);
        binding.videoToVoiceButton.setOnClickListener(this);
        binding.handsfreeButton.setOnClickListener(this);
        binding.muteButton.setOnClickListener(this);
        binding.hideControlsButton.setOnClickListener(this);
        binding.collapseControlsButton.setOnClickListener(this);
        binding.videoGiftButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.giftPanel.closeArea.setOnClickListener(this);
        binding.minimizeButton.setOnClickListener(this);

        // TYPE_APPLICATION_OVERLAY draws above other apps, needs the draw-over-other-apps
        // permission and exists from Android 8.0 on.
        layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        // FLAG_NOT_FOCUSABLE keeps key input with the windows behind this overlay.
        // PixelFormat.TRANSPARENT lets the layout's transparent areas show through.
        floatLp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);
        floatLp.x = 0;
        floatLp.y = 0;
        windowManager.addView(floatView, floatLp);
    }

    /**
     * Reads the peer from the intent, requests the call token and starts the 60-second answer
     * timer at once, before the token arrives. The rest of call setup happens in
     * getCallTokenResponse when the presenter answers.
     */
    @Override
    public void initData(Intent intent) {
        // Registered here so the CallSentEvent, gift and refresh handlers receive events; destroy
        // unregisters.
        EventBus.getDefault().register(this);
        conversationId = intent.getStringExtra("conversationId");
        avatar = intent.getStringExtra("avatar");
        name = intent.getStringExtra("name");
        callType = intent.getStringExtra("callType");
        userCity = intent.getStringExtra("userCity");
        // Integer.parseInt throws NumberFormatException when the userId extra is missing or not a
        // number, so the caller must pass a numeric string.
        userId = Integer.parseInt(intent.getStringExtra("userId"));
        // For a call type that matches neither constant, bodyType stays null and is sent as null.
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            bodyType = "video";
        } else {
            if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                bodyType = "voice";
            }
        }
        // The token request carries the peer id and call type; its reply drives
        // getCallTokenResponse or getCallTokenError.
        CallReceiverBodyBean callReceiverBodyBean = new CallReceiverBodyBean(userId, bodyType);
        mPresenter.fetchCallToken(SharedUtil.getToken(), callReceiverBodyBean);

        //设置图片圆角角度
        RoundedCorners roundedCornersTransformation = new RoundedCorners(10);
        RequestOptions mRequestOptions = new RequestOptions().transform
                (new CenterCrop(), roundedCornersTransformation);

        UploadFileUtil.loadImageWithOptions(mContext, avatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.avatarImage, mRequestOptions);

        binding.nameText.setText(name);
        // Voice layout: the video containers and video controls are hidden, and the voice avatar
        // plus the mute and speaker controls are shown. The speaker is marked on to match
        // openSpeakerOn in initializeRtcEngine.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {//语音

            binding.largeVideoContainer.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            binding.muteLayout.setVisibility(View.VISIBLE);
            binding.handsfreeLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);
            binding.spacerView.setVisibility(View.GONE);
            binding.videoControlsLayout.setVisibility(View.GONE);
            binding.videoGiftButton.setVisibility(View.GONE);
            binding.giftButton.setVisibility(View.GONE);
            UploadFileUtil.loadImage(mContext, avatar, R.mipmap.page_iv_head_placeholder,
                    R.mipmap.page_iv_head_placeholder, binding.voiceAvatarImage);
            binding.callTypeIcon.setImageResource(R.mipmap.ic_liwu2);
            isHandsfreeState = true;
        } else if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {//视频
            binding.topSwitchCameraButton.setVisibility(View.VISIBLE);
            binding.largeVideoContainer.setVisibility(View.VISIBLE);
            binding.voiceLayout.setVisibility(View.GONE);
            binding.muteLayout.setVisibility(View.GONE);
            binding.handsfreeLayout.setVisibility(View.GONE);
            binding.extraLayout.setVisibility(View.GONE);
            binding.spacerView.setVisibility(View.INVISIBLE);
            binding.videoControlsLayout.setVisibility(View.VISIBLE);
            binding.videoGiftButton.setVisibility(View.VISIBLE);
            binding.giftButton.setVisibility(View.GONE);
            binding.callTypeIcon.setImageResource(R.mipmap.ic_liwu);
            isHandsfreeState = true;
        }
        // Watches the phone's call state so that answering a cellular call ends this one; destroy
        // stops listening with LISTEN_NONE.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        startTime();//启动计时器，监控请求发送后等待对方应答时长
    }

    /**
     * Only CALL_STATE_OFFHOOK is handled, and only while connected. The call then ends with
     * reasonId_601, the result is sent to the peer and the end is reported. Ringing and idle are
     * ignored, as is any state before the peer joins.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (connected) {
                        myToast("通话被打断");
                        leaveChannelCancel();
                        sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_601);
                        sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, false, YueMianMsgUtils.reasonId_601);
                        mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                        windowManager.removeView(floatView);
                        stopSelf();
                    }
                    break;
            }
        }
    };

    /**
     * Attaches the sender's details from SharedUtil and the receiver's from the intent as two JSON
     * attributes. An empty city is replaced on both sides by a fixed placeholder text; avatar and
     * nickname go in as they are.
     */
    private void addMsgExt(EMMessage message) {
        String city = !TextUtils.isEmpty(SharedUtil.getCity()) ? SharedUtil.getCity() : "未知";
        String nickName = SharedUtil.getNickName();
        String avatarThumbnail = SharedUtil.getAvatar();
        Map<String, String> sendUser = new HashMap<>();
        sendUser.put("avatarThumbnail", avatarThumbnail);
        sendUser.put("nickName", nickName);
        sendUser.put("city", city);
        String receiveCity = !TextUtils.isEmpty(userCity) ? userCity : "未知";
        Map<String, String> receiveUser = new HashMap<>();
        receiveUser.put("avatarThumbnail", avatar);
        receiveUser.put("nickName", name);
        receiveUser.put("city", receiveCity);
        message.setAttribute("sendUser", new JSONObject(sendUser));
        message.setAttribute("receiveUser", new JSONObject(receiveUser));
    }

    /**
     * Creates a new MediaPlayer on each call and loops the ring resource until stopPlayRing. Any
     * failure while opening or preparing is printed and swallowed, so the call goes on without
     * sound.
     */
    private void playRing() {
        log.error("------playRing-------");
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopPlayRing() {
        log.error("------stopPlayRing-------");
        // Stops only a player that is playing; the player itself is released in destroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    private void initErrorDialog(int code, String message) {
    }

    /**
     * Creates the engine with mRtcEventHandler as the callback target, builds the join options and
     * turns the speaker on. Video calls enable video and start the local preview; voice calls
     * disable video. It must run before joinChannel, which is the order getCallTokenResponse uses.
     */
    private void initializeRtcEngine() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.addExtension("agora_video_process_extension");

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
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            // Any failure in engine creation becomes an unchecked exception. The rest of this
            // method and of getCallTokenResponse then does not run.
            throw new RuntimeException("Check the error.");
        }
        options = new ChannelMediaOptions();
        // With the broadcaster role in the live-broadcasting profile, this side publishes its
        // streams.
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        // The speaker starts on, matching the isHandsfreeState true set in initData.
        openSpeakerOn();
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            isCameraFront = true;
            setupLocalVideo();
        } else {
            mRtcEngine.disableVideo();
        }
    }

    /**
     * Turns the loudspeaker off (closeSpeakerOn) or on (openSpeakerOn) through the engine. Both
     * need mRtcEngine, which exists only after the token response.
     */
    public void closeSpeakerOn() {
        mRtcEngine.setEnableSpeakerphone(false);
    }

    public void openSpeakerOn() {
        mRtcEngine.setEnableSpeakerphone(true);
    }

    /**
     * Shared teardown for every ending path and for destroy. connected is cleared first, so any
     * later check sees the call as over. The engine null checks let it run before a token response
     * has created the engine, e.g. when the user cancels early. Timers, the counting thread and
     * the overlay are left to the caller.
     */
    private void leaveChannelCancel() {
        connected = false;
        // The VideoModule capture channels are stopped only when that module has been initialized.
        if (VideoModule.instance() != null && VideoModule.instance().hasInitialized()) {
            VideoModule.instance().stopAllChannels();
        }
        if (mRtcEngine != null) mRtcEngine.stopPreview();
        // Leaving also stops sound effects, audio mixing and microphone recording.
        LeaveChannelOptions leaveChannelOptions = new LeaveChannelOptions();
        leaveChannelOptions.stopAllEffect = true;
        leaveChannelOptions.stopAudioMixing = true;
        leaveChannelOptions.stopMicrophoneRecording = true;
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel(leaveChannelOptions);
        }
        stopPlayRing();
        // Clears the in-call flag that onJoinChannelSuccess set.
        SharedUtil.setInCall(false);

    }

    /**
     * Engine callbacks. View changes and ending logic are posted to myHandler to run on the main
     * thread. onUserJoined sets connected and queues handler_200 from its own thread, and
     * onRequestToken calls the presenter from its own thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // Ends the call only while connected. The peer gets a hang-up command with reasonId_608,
        // but the local record is a CALL_DISCONNECT result that is only saved locally.
        private void handleConnectionLost() {
            if (connected) {
                myToast("连接中断");
                leaveChannelCancel();
                sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_608);
                sendCallAfterMessage(YueMianMsgUtils.CALL_DISCONNECT, "" + timeCount, true, YueMianMsgUtils.reasonId_608);
                mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                windowManager.removeView(floatView);
                stopSelf();
            }
        }

        // The local network tip has priority: showing it hides the remote tip. Reconnecting, poor
        // local quality and a lost network all use the same localNetworkTip.
        private void showConnectingOverlay() {
            if (binding.remoteNetworkTip.getVisibility() == View.VISIBLE) {
                binding.remoteNetworkTip.setVisibility(View.GONE);
            }
            binding.localNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideConnectingOverlay() {
            binding.localNetworkTip.setVisibility(View.GONE);
        }

        private void showLocalNetworkOverlay() {
            if (binding.remoteNetworkTip.getVisibility() == View.VISIBLE) {
                binding.remoteNetworkTip.setVisibility(View.GONE);
            }
            binding.localNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideLocalNetworkOverlay() {
            binding.localNetworkTip.setVisibility(View.GONE);
        }

        private void showRemoteNetworkOverlay() {
            binding.remoteNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideRemoteNetworkOverlay() {
            binding.remoteNetworkTip.setVisibility(View.GONE);
        }

        private void showNetworkLostOverlay() {
            if (binding.remoteNetworkTip.getVisibility() == View.VISIBLE) {
                binding.remoteNetworkTip.setVisibility(View.GONE);
            }
            binding.localNetworkTip.setVisibility(View.VISIBLE);
        }

        private void hideNetworkLostOverlay() {
            binding.localNetworkTip.setVisibility(View.GONE);
        }

        // Requests a new token for the call id that getCallTokenResponse stored in SharedUtil.
        private void requestTokenRenewal() {
            String roomId = SharedUtil.getCallId();
            mPresenter.refreshCallToken(SharedUtil.getToken(), roomId);
        }

        private void handleRemoteUserOffline(int reason, int uid) {
            // reason 1: the remote user dropped offline
            if (reason == 1 && connected) {
                myToast("对方掉线了");
                // The result is saved before leaving the channel, while timeCount still holds the
                // elapsed seconds, with reasonId_607.
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, YueMianMsgUtils.reasonId_607);
                leaveChannelCancel();
                mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                // For video, the small container is cleared and the remote canvas for that uid is
                // unbound by passing a null view.
                if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                    binding.smallVideoContainer.removeAllViews();
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                }
                windowManager.removeView(floatView);
                stopSelf();
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            log.error("----routing-------" + routing);
            super.onAudioRouteChanged(routing);
        }

        // Sets the in-call flag once this side has joined; leaveChannelCancel clears it.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            log.error("----onJoinChannelSuccess-------");
            super.onJoinChannelSuccess(channel, uid, elapsed);
            SharedUtil.setInCall(true);
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            log.error("-------onConnectionLost---------");
            // Posted so the teardown and the view removal run on the main thread.
            myHandler.post(() -> handleConnectionLost());
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            log.error("-------onConnectionStateChanged---------" + state + ",,," + reason);
            // 4: reconnecting
            if (state == 4) {
                myHandler.post(() -> showConnectingOverlay());
            }
            // 3: connected
            if (state == 3) {
                myHandler.post(() -> hideConnectingOverlay());
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            log.error("-------onError---------" + err);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            log.error("-------onLeaveChannel----离开频道-----" + stats.lastmileDelay);
        }


        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            log.error("-------onNetworkTypeChanged---------");
            // Type 0 shows the local network tip; any other type hides it.
            if (type == 0) {
                myHandler.post(() -> showNetworkLostOverlay());
            } else {
                myHandler.post(() -> hideNetworkLostOverlay());
            }
        }

        // Reports whose uid equals userId drive remoteNetworkTip; all others drive
        // localNetworkTip. The remote tip is not touched while the local tip is showing.
        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            // quality values of 4 and above mean a poor or worse network
            if (userId == uid) {
                if (binding.localNetworkTip.getVisibility() == View.VISIBLE)
                    return;
                // Both directions must be below 4 to hide the tip, e.g. tx 2 with rx 4 still shows
                // the peer's tip.
                if (txQuality < 4 && rxQuality < 4) {
                    myHandler.post(() -> hideRemoteNetworkOverlay());
                } else {
                    myHandler.post(() -> showRemoteNetworkOverlay());
                }
            } else {
                // Reports for any uid other than userId drive the local tip by the same rule.
                if (txQuality < 4 && rxQuality < 4) {
                    myHandler.post(() -> hideLocalNetworkOverlay());
                } else {
                    myHandler.post(() -> showLocalNetworkOverlay());
                }
            }
        }

        // Called when the engine needs a token. The refresh request goes out from this callback's
        // thread without posting to myHandler, and the reply goes to callRefreshTokenResponse.
        @Override
        public void onRequestToken() {
            log.error("----onRequestToken-------");
            String roomId = SharedUtil.getCallId();
            mPresenter.refreshCallToken(SharedUtil.getToken(), roomId);
            super.onRequestToken();
        }

        // Asks for a new token before the current one lapses, posted to the main thread.
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            log.error("-----onTokenPrivilegeWillExpire----");
            myHandler.post(() -> requestTokenRenewal());
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, code, missed, cached);
            log.error("-------onStreamMessageError---------" + uid + ",,," + streamId + ",," + code + ",,," + missed + ",," + cached);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            log.error("-------onUserOffline---------" + uid + ",," + reason);
            // Posts the handling with this callback's reason and uid; only reason 1 while
            // connected ends the call.
            myHandler.post(() -> handleRemoteUserOffline(reason, uid));
        }

        // The peer joined, so the call is answered. handler_200 is queued first, then connected is
        // set on this callback's thread, so later checks see the call as live. The view changes,
        // the stop of the answer timer and the start of the counting thread are posted to the main
        // thread.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            log.error("----onUserJoined-------");
            myHandler.sendEmptyMessage(handler_200);
            connected = true;
            myHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {//视频
                        // Video: the remote video fills the large container with the local preview
                        // in the small one. Dragging the overlay is disabled, and tapping the
                        // small container swaps the views.
                        setupRemoteVideo(uid);
                        floatView.setOnTouchListener(null);
                        binding.smallVideoContainer.setClickable(true);
                        binding.smallVideoContainer.setOnClickListener(ChatVideoCallSentActivity.this);
                        binding.callingLayout.setVisibility(View.GONE);
                        binding.connectedLayout.setVisibility(View.VISIBLE);
                        binding.muteLayout.setVisibility(View.GONE);
                        binding.handsfreeLayout.setVisibility(View.GONE);
                        binding.extraLayout.setVisibility(View.GONE);
                        binding.collapseControlsButton.setVisibility(View.INVISIBLE);
                        binding.videoGiftButton.setVisibility(View.VISIBLE);
                        // While the overlay is the small floating window, the status and control
                        // layouts stay hidden and only the video shows.
                        if (!floatViewBig) {
                            binding.connectedLayout.setVisibility(View.GONE);
                            binding.videoControlsLayout.setVisibility(View.GONE);
                            binding.callingLayout.setVisibility(View.GONE);
                        }
                    } else if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {//语音
                        binding.muteLayout.setVisibility(View.VISIBLE);
                        binding.handsfreeLayout.setVisibility(View.VISIBLE);
                        binding.extraLayout.setVisibility(View.GONE);
                        binding.collapseControlsButton.setVisibility(View.GONE);
                        binding.giftButton.setVisibility(View.GONE);
                        binding.videoGiftButton.setVisibility(View.GONE);
                        binding.callingLayout.setVisibility(View.GONE);
                        binding.connectedLayout.setVisibility(View.VISIBLE);
                        binding.videoOnlyLayout.setVisibility(View.GONE);
                        isHandsfreeState = true;
                        // Voice while small: the status layouts stay hidden as well.
                        if (!floatViewBig) {
                            binding.connectedLayout.setVisibility(View.GONE);
                            binding.callingLayout.setVisibility(View.GONE);
                        }
                    }
                    // These run after either branch, so the gift button ends up visible for both
                    // voice and video calls, and the status text names the peer.
                    binding.giftButton.setVisibility(View.VISIBLE);
                    binding.callStatusText.setVisibility(View.VISIBLE);
                    binding.callStatusText.setText("与" + name + "通话中...");
                    stopPlayRing();
                    // Stops the 60-second answer wait so handler_404 is not sent for an answered
                    // call.
                    timer.cancel();
                    // A new thread is started for this join; its loop runs until destroy clears
                    // timeThreadStop.
                    timeThread = new Thread(() -> runTimeLoop());
                    timeThread.start();
                }

                // Counts loop passes rather than wall-clock time. Each pass adds one, sends the
                // value to myHandler and sleeps one second, so after three passes the display
                // shows 3 seconds. An interrupted sleep is printed and the loop goes on.
                private void runTimeLoop() {
                    while (timeThreadStop) {
                        log.error("timeCount::" + timeCount);
                        timeCount++;
                        Message message = Message.obtain();
                        message.what = TIME_COUNT;
                        message.obj = timeCount;
                        myHandler.sendMessage(message);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    };

    /**
     * Puts the remote video full size in the large container and moves the local preview into the
     * small container. The small width is width*17/54, and the height keeps the width-to-height
     * ratio, in integer math: width 1080 and height 2340 give 340 by 736. This needs
     * surfaceViewLocal, so it applies to video calls only.
     */
    private void setupRemoteVideo(int uid) {
        showBig = true;
        binding.largeVideoContainer.setVisibility(View.VISIBLE);
        surfaceView = new SurfaceView(this);
        binding.largeVideoContainer.removeAllViews();
        binding.largeVideoContainer.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        binding.smallVideoContainer.setVisibility(View.VISIBLE);
        binding.smallVideoContainer.removeAllViews();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        params.width = width * 17 / 54;
        params.height = params.width * height / width;
        // setZOrderMediaOverlay places the local surface above the remote surface, so the small
        // preview draws on top.
        surfaceViewLocal.setZOrderMediaOverlay(true);
        surfaceViewLocal.setLayoutParams(params);
        binding.smallVideoContainer.addView(surfaceViewLocal);
    }

    /**
     * The opposite arrangement to setupRemoteVideo: the remote video goes into the small container
     * using surfaceViewLocal's layout params, the local preview fills the large one, and showBig
     * becomes false.
     */
    private void setupRemoteVideoInSmallWindow(int uid) {
        showBig = false;
        binding.smallVideoContainer.setVisibility(View.VISIBLE);
        surfaceView = new SurfaceView(this);
        surfaceView.setZOrderMediaOverlay(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
        params.width = width * 17 / 54;
        params.height = params.width * height / width;
        surfaceView.setLayoutParams(params);
        binding.smallVideoContainer.removeAllViews();
        binding.smallVideoContainer.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        binding.largeVideoContainer.setVisibility(View.VISIBLE);
        binding.largeVideoContainer.removeAllViews();
        binding.largeVideoContainer.addView(surfaceViewLocal, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * All user-facing messages in this class go through this toast helper.
     */
    private void myToast(String msg) {
        ToastUtil.show(mContext, msg);
    }

    /**
     * Server answers other than 200 while placing the call; the 60 s timeout still ends the attempt.
     */
    public void getCallTokenError(String message) {
        myToast(message);
    }

    /**
     * Generic presenter failure: only a toast is shown, and the call state is not changed.
     */
    @Override
    public void reponseError(String message) {
        myToast(message);
    }

    /**
     * Dispatches every overlay click by view id.
     */
    @Override
    public void onClick(View v) {
        // Cancel before answer: the cancel goes to the peer as both a command and a result message
        // with no call time, and is reported to the server as canceled.
        if (v.getId() == R.id.rl_topii_call_reject) {
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_CANCEL, YueMianMsgUtils.reasonId_0);
            sendCallAfterMessage(YueMianMsgUtils.CALL_CANCEL, null, false, YueMianMsgUtils.reasonId_0);
            mPresenter.reportCallCanceled(SharedUtil.getToken(), "" + callId);
            windowManager.removeView(floatView);
            stopSelf();
        } else if (v.getId() == R.id.rl_topii_hang_up_call) {
            leaveChannelCancel();
            sendCmdMessage(YueMianMsgUtils.CALL_HANG_UP, YueMianMsgUtils.reasonId_0);
            sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, YueMianMsgUtils.reasonId_0);
            mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
            windowManager.removeView(floatView);
            stopSelf();
        } else if (v.getId() == R.id.call_btn_cut) {
            changeCameraDirection(!isCameraFront);
        } else if (v.getId() == R.id.topii_cut) {
            changeCameraDirection(!isCameraFront);
        } else if (v.getId() == R.id.call_btn_camera) {
            if (mRtcEngine != null) mRtcEngine.stopPreview();
            binding.largeVideoContainer.setVisibility(View.GONE);
            binding.smallVideoContainer.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
            binding.muteLayout.setVisibility(View.VISIBLE);
            binding.handsfreeLayout.setVisibility(View.VISIBLE);
            binding.extraLayout.setVisibility(View.GONE);
            binding.videoGiftButton.setVisibility(View.GONE);
            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE, YueMianMsgUtils.reasonId_0);
        } else if (v.getId() == R.id.call_btn_mute) {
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
        } else if (v.getId() == R.id.call_btn_handsfree) {
            if (isHandsfreeState) {
                binding.handsfreeButton.setImageResource(R.mipmap.page_voice_close_hf);
                binding.handsfreeText.setText("扬声器已关");
                closeSpeakerOn();
                isHandsfreeState = false;
            } else {
                binding.handsfreeButton.setImageResource(R.mipmap.page_voice_open_hf);
                binding.handsfreeText.setText("扬声器已开");
                openSpeakerOn();
                isHandsfreeState = true;
            }
        } else if (v.getId() == R.id.topii_hand_free) {
            binding.minimizeButton.setVisibility(View.GONE);
            binding.videoControlsLayout.setVisibility(View.GONE);
            binding.callingLayout.setVisibility(View.GONE);
            binding.connectedLayout.setVisibility(View.GONE);
            if (connected) {
                resetview(false);
            }
        } else if (v.getId() == R.id.call_btn_toanswer) {

            binding.minimizeButton.setVisibility(View.GONE);
            binding.videoControlsLayout.setVisibility(View.GONE);
            binding.callingLayout.setVisibility(View.GONE);
            binding.connectedLayout.setVisibility(View.GONE);
            if (connected) {
                resetview(false);
            }
        } else if (v.getId() == R.id.call_btn_toanswer1 || v.getId() == R.id.call_btn_toanswer2) {

            mPresenter.fetchUserGold(SharedUtil.getToken());
        } else if (v.getId() == R.id.remote_video_view_container) {
            // small video window: swap the large and small views
            resetview(!showBig);
        } else if (v.getId() == R.id.gift_pagelayout) {
            binding.giftPanel.getRoot().setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_auth_cancel) {
            // Shrinks the overlay to the small window if it is full size.
            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }
        } else if (v.getId() == R.id.gift_not_golds_recharge_to_vip) {

            // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK. After the recharge
            // screen opens, the panel is hidden and a full-size overlay is shrunk.
            Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            binding.giftPanel.getRoot().setVisibility(View.GONE);

            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }

        }
    }

    /**
     * Fills the gift pager with pages of 10 gifts in 5 columns. The division is done in double so
     * a partial page still counts, e.g. 23 gifts give ceil(2.3) = 3 pages. mGiftListBean must be
     * set before this runs, which getGiftListResponse does.
     */
    public void giftDialogShow(double userGold) {
        binding.giftPanel.getRoot().setVisibility(View.VISIBLE);
        binding.giftPanel.goldText.setText(userGold + "");
        // The recharge button inside the panel is routed to onClick like the other buttons.
        binding.giftPanel.rechargeButton.setOnClickListener(this);

        double sizePage1 = mGiftListBean.getData().size();
        int sizePage = (int) Math.ceil(sizePage1 / 10);

        log.error("--------sizePage---------" + sizePage);

        log.error("--------mGold---------" + userGold);

        List<Object> gridViewList = new ArrayList<>();
        for (int m = 0; m < sizePage; m++) {
            GridView gridView = new GridView(mContext);
            gridView.setNumColumns(5);
            List<ChatGiftCheckBean> giftListBeans = new ArrayList<>();
            // Page m takes indices m*10 to m*10+9, and indices past the end of the list are
            // skipped, e.g. the third page of 23 gifts holds indices 20 to 22.
            for (int i = m * 10; i < m * 10 + 10; i++) {
                if (i < mGiftListBean.getData().size()) {
                    giftListBeans.add(new ChatGiftCheckBean(mGiftListBean.getData().get(i), false));
                }
            }
            GiftGridAdapter adapter = new GiftGridAdapter(giftListBeans);
            gridView.setAdapter(adapter);
            // Selecting a gift replaces every item on that page with a new bean, checked only at
            // the tapped position, then redraws the grid. At most one gift per page is shown as
            // selected, and other pages keep their own state.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                GiftGridAdapter giftGridAdapter = (GiftGridAdapter) gridView.getAdapter();
                for (int a = 0; a < giftGridAdapter.getItems().size(); a++) {
                    if (a == position) {
                        giftGridAdapter.setItem(a,
                                new ChatGiftCheckBean(((ChatGiftCheckBean) adapter.getItems().get(a)).getDataDTO(), true));
                    } else {
                        giftGridAdapter.setItem(a,
                                new ChatGiftCheckBean(((ChatGiftCheckBean) adapter.getItems().get(a)).getDataDTO(), false));
                    }
                }
                giftGridAdapter.notifyDataSetChanged();
            });
            gridViewList.add(gridView);
        }

        GiftPagerAdapter adapter = new GiftPagerAdapter(gridViewList);

        binding.giftPanel.giftPager.setAdapter(adapter);
    }

    /**
     * Grid adapter for one page of the gift panel; items holds ChatGiftCheckBean values in a raw
     * list.
     */
    public class GiftGridAdapter extends BaseAdapter {

        public List items;

        public GiftGridAdapter(List items) {
            this.items = items;
        }

        public List getItems() {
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
            // A fresh item view is inflated on every call.
            View child = View.inflate(mContext, R.layout.item_message_chat_gift, null);
            ChatGiftCheckBean bean = (ChatGiftCheckBean) items.get(position);
            RelativeLayout rl_normal = (RelativeLayout) child.findViewById(R.id.rl_gift_notcheck);
            RelativeLayout rl_check = (RelativeLayout) child.findViewById(R.id.rl_gift_check);
            ImageView icon = child.findViewById(R.id.iv_gift_src);
            TextView title = (TextView) child.findViewById(R.id.tv_gift_content);
            TextView diamond = (TextView) child.findViewById(R.id.tv_gift_coin);
            ImageView backgroundImage = (ImageView) child.findViewById(R.id.iv_gift_src2);
            TextView diamond_check = (TextView) child.findViewById(R.id.tv_gift_coin2);
            RelativeLayout rl_gift_layout = (RelativeLayout) child.findViewById(R.id.rl_gift_give);

            // Tapping the give area posts a SendGiftEvent, which this same service receives in its
            // SendGiftEvent handler to check the balance and buy the gift.
            rl_gift_layout.setOnClickListener(view -> {
                sendGift(bean, view);
            });

            // The checked state chooses which of the two item layouts is visible. Both price
            // labels get the same text: the price followed by a fixed currency word.
            if (bean.isCheck()) {
                rl_normal.setVisibility(View.GONE);
                rl_check.setVisibility(View.VISIBLE);
            } else {
                rl_normal.setVisibility(View.VISIBLE);
                rl_check.setVisibility(View.GONE);
            }

            UploadFileUtil.loadImage(mContext, bean.getDataDTO().getGiftPhoto(), R.mipmap.page_iv_head_placeholder,
                    R.mipmap.page_iv_head_placeholder, icon);
            // The blurred copy of the gift image, with radius 25 and sampling 1, fills the item
            // background.
            Glide.with(mContext)
                    .load(bean.getDataDTO().getGiftPhoto())
                    .transform(new BlurTransformation(25, 1)).into(backgroundImage);

            title.setText(bean.getDataDTO().getGiftName());
            String textStr = bean.getDataDTO().getGiftPrice() + "金币";
            diamond.setText(textStr);
            diamond_check.setText(textStr);
            return child;
        }

        /**
         * Copies the gift's id, name, photo and price into the event.
         */
        public void sendGift(ChatGiftCheckBean bean, View view) {
            int giftID = bean.getDataDTO().getId();
            String giftPhoto = bean.getDataDTO().getGiftPhoto();
            String giftName = bean.getDataDTO().getGiftName();
            int giftPrice = bean.getDataDTO().getGiftPrice();
            EventBus.getDefault().post(new SendGiftEvent(giftID, giftName, giftPhoto, giftPrice));
        }
    }

    /**
     * Pager adapter over the prebuilt GridView pages. Each page view is added and removed as it
     * scrolls in and out, and a page object is its own view.
     */
    public class GiftPagerAdapter extends PagerAdapter {

        public List pages;

        public GiftPagerAdapter(List pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return pages == null ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt page view is inserted at index 0 and returned as the page key.
            container.addView((View) pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

    /**
     * Sends the gift to the peer as a custom message with id, name, photo URL and price as
     * strings, plus the user extension. A successful send posts showSendGift to the main thread.
     * Separately, a ReceiveGiftEvent is posted right away, so the local animation plays without
     * waiting for the send result. giftID and giftPrice must be integer strings for
     * Integer.parseInt.
     */
    public void sendGiftMessageOnFragment(String giftID, String giftName, String giftPhoto, String giftPrice) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("gift");
        Map<String, String> params = new HashMap<>();
        params.put("giftId", giftID);
        params.put("giftName", giftName);
        params.put("giftContent", giftPhoto);
        params.put("giftPrice", giftPrice);
        body.setParams(params);
        message.addBody(body);
        message.setAttribute("yuemian_message_gift", true);
        message.setAttribute("yuemian_messag_type", "yuemian_message_gift_2");
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {

                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showSendGift(giftPhoto);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        addMsgExt(message);
        EMClient.getInstance().chatManager().sendMessage(message);

        EventBus.getDefault().post(new ReceiveGiftEvent(Integer.parseInt(giftID), giftName, giftPhoto, Integer.parseInt(giftPrice)));
    }


    /**
     * Shows the gift photo with the fade animation in the same way as the ReceiveGiftEvent
     * handler; an empty URL shows nothing.
     */
    public void showSendGift(String giftPhoto) {

        if (!TextUtils.isEmpty(giftPhoto)) {

            binding.giftAnimLayout.setVisibility(View.VISIBLE);
            UploadFileUtil.loadImage(this, giftPhoto, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.giftAnimImage);
            Animation fadeAniomation = AnimationUtils.loadAnimation(this, R.anim.anim_disappear_gift);
            fadeAniomation.setFillEnabled(true);
            binding.giftAnimImage.setAnimation(fadeAniomation);

            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeAniomation.setAnimationListener(new Animation.AnimationListener() {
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
     * Server answer to the purchase check; the returned balance replaces userGold. A non-null cost
     * means the gift is not sent, and the shortfall dialog shows the cost truncated to an integer,
     * e.g. 30.9 shows "30". Otherwise a RefreshTokenEvent is posted and the gift message is sent.
     * Null data does nothing.
     */
    public void purchaseBeforeSendMsgResponse(BeforeSendMessageBean mData, SendGiftEvent event) {

        if (mData.getData() != null) {
            userGold = mData.getData().getGold();
            if (mData.getData().getCost() != null) {
                double mGold = mData.getData().getGold();
                initGiftNotGoldsDialog(mData.getData().getCost().intValue() + "", String.format(Locale.getDefault(), "%.2f", mGold), "消息");
            } else {
                EventBus.getDefault().post(new RefreshTokenEvent());
                // The event's int id and price are turned into strings here, so the parseInt calls
                // in sendGiftMessageOnFragment read them back.
                sendGiftMessageOnFragment("" + event.getGiftId(),
                        event.getGiftName(), event.getGiftPtoto(), "" + event.getGiftPrice());
            }
        }
    }

    /**
     * Answer to the unverified-user check: a true send flag continues to the purchase check, and
     * false opens the verification dialog. Null data does nothing.
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean mData, SendGiftEvent event) {

        if (mData.getData() != null) {
            if (mData.getData().isSendFlag()) {
                PurchaseBeforeSendMsgBody body = new PurchaseBeforeSendMsgBody(conversationId, event.getGiftId());
                mPresenter.purchaseBeforeSendMessage(SharedUtil.getToken(), body, event);
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }


    /**
     * A null response counts as a zero balance. Either way the gift list is then requested with
     * the arguments 0 and 300.
     */
    public void getUserGoldResponse(GetUserGoldBean bean) {
        if (bean != null) {
            userGold = bean.getData().getGold();
        } else {
            userGold = 0.0;
        }
        mPresenter.fetchGiftList(SharedUtil.getToken(), 0, 300);
    }

    //获取礼品列表
    public void getGiftListResponse(GiftListBean bean) {
        // Stored for giftDialogShow, which reads it to build the pages.
        mGiftListBean = bean;

        giftDialogShow(userGold);
    }

    /**
     * The dialog is shown from the service, so its window is set to the overlay type. Confirming
     * opens the verification screen, dismisses the dialog and shrinks the overlay if it is full
     * size.
     */
    public void initPersonalNotAuthDialog() {
        authDialog = new PersonalNotAuthDialog(mContext);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        authDialog.setDialogListener(() -> {
            startActivity(new Intent(getApplicationContext(), AuthenticationCenterNormalActivity.class));
            notAuthDialogCancel();

            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }
        });
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    /**
     * Any earlier low-balance dialog is dismissed first, so repeated token refreshes replace the
     * dialog rather than stack it.
     */
    public void initMaleCallNotGoldsDialog(String golds, String minutes) {
        maleCallNotGoldsDialogCancel();
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, golds, minutes);

        maleCallNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();

    }

    public void maleCallNotGoldsDialogCancel() {
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
        }
    }

    /**
     * Opens the recharge screen and dismisses the dialog. The overlay is then resized according to
     * the current floatViewBig before the flag is set to false.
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

    @Override
    public void onMaleCallCancel(String golds, String minutes) {
        maleCallNotGoldsDialogCancel();
    }

    /**
     * Runs on the Timer thread once a second from the moment startTime schedules it. The first run
     * at 0 ms makes the count 1, so the 60th run, about 59 seconds in, sends handler_404. It sends
     * that again on every later run until the timer is cancelled.
     */
    public class TimeTask extends TimerTask {
        @Override
        public void run() {
            timeCountOut++;
            if (timeCountOut >= 60) {//60s后自动断开
                Message message = Message.obtain();
                message.what = handler_404;
                message.obj = timeCountOut;
                myHandler.sendMessage(message);
            }
        }
    }

    /**
     * Schedules TimeTask at a fixed one-second period, starting immediately.
     */
    public void startTime() {
        timer = new Timer();
        timer.schedule(new TimeTask(), 0, 1000);
    }

    /**
     * Swaps the two video surfaces. true puts the remote video full size and the local preview
     * small at width*17/54. false puts the local preview full size and the remote video small at a
     * fixed 120 by 214 dp. Both surfaces must exist, so this only applies to video calls after the
     * peer has joined.
     */
    public void resetview(boolean isSmallView) {
        binding.smallVideoContainer.setVisibility(View.VISIBLE);
        binding.smallVideoContainer.removeAllViews();
        binding.largeVideoContainer.setVisibility(View.VISIBLE);
        binding.largeVideoContainer.removeAllViews();
        if (isSmallView) {
            showBig = true;
            binding.largeVideoContainer.addView(surfaceView, new
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceViewLocal.getLayoutParams();
            params.width = width * 17 / 54;
            params.height = params.width * height / width;
            surfaceViewLocal.setZOrderMediaOverlay(true);
            surfaceViewLocal.setLayoutParams(params);
            binding.smallVideoContainer.addView(surfaceViewLocal);
        } else {
            showBig = false;
            binding.largeVideoContainer.addView(surfaceViewLocal, new
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            // dip2px converts dp to pixels for this screen's density, e.g. 120 dp becomes 360 px
            // at density 3.
            params.height = DensityUtil.dip2px(this, 214);
            params.width = DensityUtil.dip2px(this, 120);
            surfaceView.setLayoutParams(params);
            surfaceView.setZOrderMediaOverlay(true);
            binding.smallVideoContainer.addView(surfaceView);
        }
    }

    /**
     * Sends a command message to the peer with the action type, call type, callId as text, the
     * reason and a call version, plus the user extension. Send failures are only logged.
     */
    private void sendCmdMessage(String type, int reason) {
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(type);
        cmdMessage.addBody(cmdBody);
        cmdMessage.setTo(conversationId);
        cmdMessage.setAttribute(YueMianMsgUtils.CALL_TYPE, callType);
        cmdMessage.setAttribute(YueMianMsgUtils.CALL_ID, callId + "");
        cmdMessage.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        cmdMessage.setAttribute(YueMianMsgUtils.CALL_REASON, reason);
        // This side always sends version 62. The CallSentEvent handler compares a received version
        // with 0 to choose whether hang-up results are only saved locally.
        cmdMessage.setAttribute(YueMianMsgUtils.CALL_VERSION, 62);
        addMsgExt(cmdMessage);
        cmdMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                log.error("---------------消息发送成功");
            }

            @Override
            public void onError(int code, String error) {
                log.error("---------------消息发送失败" + code + error);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
        log.error("---------------发送---透传消息--------------------");
    }

    /**
     * switchCamera only toggles, so isCameraFront must track it. Asking for the facing already in
     * use returns without switching.
     */
    private void changeCameraDirection(boolean isFront) {
        if (isCameraFront == isFront) {
            return;
        }

        if (mRtcEngine != null) mRtcEngine.switchCamera();

        isCameraFront = isFront;
    }

    /**
     * Creates the local surface in the large container, binds the local canvas with the current
     * uid and starts the preview. It is called from initializeRtcEngine for video calls.
     */
    private void setupLocalVideo() {
        binding.largeVideoContainer.setVisibility(View.VISIBLE);
        surfaceViewLocal = new SurfaceView(this);
        binding.largeVideoContainer.addView(surfaceViewLocal);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewLocal, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        mRtcEngine.startPreview();
    }

    /**
     * Continues call setup once the token arrives. The engine is created first because joinChannel
     * needs it. Then the call id is stored here and in SharedUtil, the channel is joined, the
     * invite command is sent and the ring starts. With null data nothing happens, and the answer
     * timer ends the attempt after 60 seconds.
     */
    public void getCallTokenResponse(CallTokenBean mData) {
        mCallTokenBean = mData;
        if (mData.getData() != null) {
            initializeRtcEngine();
            channelName = mData.getData().getChannel();

            String token = mData.getData().getToken();

            uid = mData.getData().getUid();
            callId = mData.getData().getCall();
            // The text copy in SharedUtil is what RefreshTokenEvent, requestTokenRenewal and
            // onRequestToken use for refresh requests.
            SharedUtil.setCallId(mData.getData().getCall() + "");
            log.error("------callId-----------" + callId);
            // joinChannel returns 0 on success. A nonzero code goes to initErrorDialog, but the
            // invite and the ring still follow.
            joined = mRtcEngine.joinChannel(token, channelName, uid, options);
            if (joined != 0) {
                initErrorDialog(joined, "加入频道调用joinChannel失败");
            }
            sendCmdMessage(YueMianMsgUtils.CALL_INVITE, YueMianMsgUtils.reasonId_0);
            playRing();
        }
    }

    /**
     * A failed token refresh shows a toast only, and the call keeps its current token.
     */
    public void callRefreshTokenError(String message) {
        myToast("通话过程中刷新声网 失败");
    }

    /**
     * A 400 reply ends a connected call with reasonId_605, saved locally only, with extra text
     * holding the call id and the server message. Any other code only shows the message.
     */
    public void callRefreshTokenError400(RefreshCallTokenBean mData) {
        if (mData.getCode() == 400) {
            myToast(mData.getMessage());
            if (connected) {
                leaveChannelCancel();
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, YueMianMsgUtils.reasonId_605, "通话" + SharedUtil.getCallId() + "金币不足:" + mData.getMessage());
                mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                windowManager.removeView(floatView);
                stopSelf();
            }
        } else {
            myToast(mData.getMessage());
        }
    }

    /**
     * Same as the 400 case but for a 409 reply, ending with reasonId_606.
     */
    public void callRefreshTokenError409(RefreshCallTokenBean mData) {
        if (mData.getCode() == 409) {
            myToast(mData.getMessage());
            if (connected) {
                leaveChannelCancel();
                sendCallAfterMessage(YueMianMsgUtils.CALL_HANG_UP, "" + timeCount, true, YueMianMsgUtils.reasonId_606, "通话" + SharedUtil.getCallId() + "刷新token 失败:" + mData.getMessage());
                mPresenter.reportCallEnded(SharedUtil.getToken(), "" + callId);
                windowManager.removeView(floatView);
                stopSelf();
            }
        } else {
            myToast(mData.getMessage());
        }
    }

    /**
     * Applies a refreshed token and its balance data; a nonzero renewToken code goes to
     * initErrorDialog. With remaining minutes present, the remaining gold is truncated and
     * compared with 200: 200.7 becomes 200, so for gender "1" the dialog opens with "200.0".
     */
    public void callRefreshTokenResponse(RefreshCallTokenBean mData) {
        if (mData.getData() != null) {
            String token = mData.getData().getToken();
            int joined = mRtcEngine.renewToken(token);
            log.error("---------通话过程中刷新声网------------" + joined);
            if (joined != 0) {
                initErrorDialog(joined, "刷新token时，调用renewToken失败");
            }
            if (mData.getData().getRemainMinutes() != null) {
                int remainMinuted = mData.getData().getRemainMinutes();
                double remainGold = mData.getData().getRemainGold().intValue();
                if (remainGold <= 200) {
                    if ("1".equals(SharedUtil.getGender())) {
                        initMaleCallNotGoldsDialog(remainGold + "", remainMinuted + "");
                    }
                }
            }
            // A new end time replaces any pending one: queued 605 messages and the old timer are
            // dropped, and a one-shot timer is set for the difference from now. An end 90 s ahead
            // gives 90000 ms; an end already past sends handler_605 at once.
            if (mData.getData().getEndAt() != null) {
                endAtStr = mData.getData().getEndAt();
                long currentTimestamp = System.currentTimeMillis();
                long endTimestamp = HelperUtils.parseDate(endAtStr).getTime();
                long countdownTime = endTimestamp - currentTimestamp;

                log.error("---------结束的时间戳-------------" + endTimestamp);
                log.error("---------当前的时间戳------------" + currentTimestamp);
                log.error("---------当前的时间戳------------" + countdownTime);

                if (myHandler.hasMessages(handler_605)) {
                    myHandler.removeMessages(handler_605);
                }
                if (endAtTimer != null) {
                    endAtTimer.cancel();
                }
                if (countdownTime > 0) {
                    endAtTimer = new Timer();
                    endAtTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            myHandler.sendEmptyMessage(handler_605);
                        }
                    }, countdownTime);
                } else {
                    myHandler.sendEmptyMessage(handler_605);
                }
            }
        }
    }

    /**
     * Dismisses the gift shortfall dialog, which initGiftNotGoldsDialog must have created first.
     */
    public void giftNotGoldsDialogCancel() {
        giftNotGoldsDialog.dismiss();
    }

    /**
     * Builds the shortfall dialog with the cost, the balance and a label passed through; its
     * window uses the overlay type because it is shown from a service. Confirming opens recharge,
     * dismisses the dialog and shrinks the overlay if it is full size.
     */
    public void initGiftNotGoldsDialog(String mCost, String mGold, String type) {
        giftNotGoldsDialog = new SentGiftNotGoldsDialog(mContext, mCost, mGold, type);
        giftNotGoldsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        giftNotGoldsDialog.setCanceledOnTouchOutside(true);
        giftNotGoldsDialog.setDialogListener(() -> {
            Intent intent = new Intent(getApplicationContext(), VoucherCenterNormalActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            if (giftNotGoldsDialog != null && giftNotGoldsDialog.isShowing()) {
                giftNotGoldsDialogCancel();
            }

            if (floatViewBig) {
                resetFloatView();
                resetAnserView();
                floatViewBig = false;
            }


        });
        giftNotGoldsDialog.setCancelable(true);
        giftNotGoldsDialog.show();
    }

    /**
     * True while the overlay fills the screen, as it does after getLayoutID. resetFloatView and
     * resetAnserView read it before their callers flip it.
     */
    private boolean floatViewBig = true;

    /**
     * Makes the small window draggable. The captured params object is the floatLp current when
     * this runs, which resetFloatView has just replaced. The handler returns false, so it does not
     * consume the events.
     */
    public void setTouchListener() {
        floatView.setOnTouchListener(new View.OnTouchListener() {
            final WindowManager.LayoutParams params = floatLp;
            double startX;
            double startY;
            double touchDownRawX;
            double touchDownRawY;
            boolean moved = false;
            int moveCount = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moved = false;
                        moveCount = 0;
                        startX = params.x;
                        startY = params.y;
                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveCount++;
                        // More than 10 move events mark the gesture as a drag; fewer still count
                        // as a tap on release.
                        if (moveCount > 10) {
                            moved = true;
                        }
                        // The window follows the finger from where it was at touch-down, e.g. a
                        // start at (50,120) plus a move of 40 right and 60 down gives (90,180).
                        params.x = (int) (startX + event.getRawX() - touchDownRawX);
                        params.y = (int) (startY + event.getRawY() - touchDownRawY);
                        windowManager.updateViewLayout(floatView, params);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap on the small window expands it back to full screen; drags and
                        // touches on the full window do nothing here.
                        if (moved || floatViewBig) {
                        } else {
                            resetFloatView();
                            resetAnserView();
                            // floatViewBig flips to true after the two reset calls, which read the
                            // old value.
                            floatViewBig = !floatViewBig;
                        }
                        moved = false;
                        moveCount = 0;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Resizes the overlay according to floatViewBig, before the caller flips it. From full size it
     * becomes a draggable window 30% of width by 25% of height, placed at (50,120) from the
     * top-left, e.g. 324 by 585 for 1080 by 2340. From small it becomes full screen again, with
     * the small video container tappable for swapping.
     */
    public void resetFloatView() {
        if (floatViewBig) {
            floatLp = new WindowManager.LayoutParams(
                    (int) (width * 0.3),
                    (int) (height * 0.25),
                    layoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
            floatLp.gravity = Gravity.TOP | Gravity.START;
            floatLp.x = 50;
            floatLp.y = 120;
            binding.smallVideoContainer.setClickable(false);
            setTouchListener();
        } else {
            floatLp = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
            floatLp.x = 0;
            floatLp.y = 0;
            floatView.setOnTouchListener(null);
            binding.smallVideoContainer.setClickable(true);
            binding.smallVideoContainer.setOnClickListener(this);
        }
        windowManager.updateViewLayout(floatView, floatLp);
    }

    /**
     * Matches the controls to the same size change, again reading floatViewBig before it flips.
     * Going small hides the controls, status layouts and gift UI, and voice calls show
     * voiceFloatLayout. Going full shows the minimize button and, depending on connected, either
     * the connected layout or the calling layout.
     */
    public void resetAnserView() {
        if (floatViewBig) {
            binding.voiceLayout.setVisibility(View.GONE);
            binding.videoControlsLayout.setVisibility(View.GONE);
            binding.minimizeButton.setVisibility(View.GONE);
            binding.callingLayout.setVisibility(View.GONE);
            binding.connectedLayout.setVisibility(View.GONE);
            binding.giftAnimLayout.setVisibility(View.GONE);
            binding.giftPanel.getRoot().setVisibility(View.GONE);
            if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                binding.voiceFloatLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.minimizeButton.setVisibility(View.VISIBLE);
            if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
                binding.videoControlsLayout.setVisibility(View.VISIBLE);
                if (connected) {
                    binding.videoControlsLayout.setVisibility(View.VISIBLE);
                    binding.callingLayout.setVisibility(View.GONE);
                    binding.connectedLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.videoControlsLayout.setVisibility(View.VISIBLE);
                    binding.callingLayout.setVisibility(View.VISIBLE);
                    binding.connectedLayout.setVisibility(View.GONE);
                }
            } else {
                if (connected) {
                    binding.callingLayout.setVisibility(View.GONE);
                    binding.connectedLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.callingLayout.setVisibility(View.VISIBLE);
                    binding.connectedLayout.setVisibility(View.GONE);
                }
                binding.voiceLayout.setVisibility(View.VISIBLE);
                binding.voiceFloatLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Final teardown: stops the counting loop, unregisters events and the phone listener, cancels
     * both timers, leaves the channel, releases the player and dismisses the dialogs.
     * RtcEngine.destroy is posted to myHandler, so it runs on a later main-loop pass after
     * leaveChannel has been issued.
     */
    @Override
    public void destroy() {
        timeThreadStop = false;
        // timeCount is reset here, after the ending path has already written its result message.
        timeCount = 0;
        EventBus.getDefault().unregister(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        timer.cancel();
        if (endAtTimer != null) {
            endAtTimer.cancel();
        }
        leaveChannelCancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (maleCallNotGoldsDialog != null) {
            maleCallNotGoldsDialog.dismiss();
            maleCallNotGoldsDialog = null;
        }
        if (authDialog != null) {
            authDialog.dismiss();
            authDialog = null;
        }
        myHandler.post(RtcEngine::destroy);
    }

}
