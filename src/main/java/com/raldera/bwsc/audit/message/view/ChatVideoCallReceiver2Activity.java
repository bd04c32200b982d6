/*
 * Shows the callee's screen for an incoming one-to-one voice or video call: it rings, fetches call
 * credentials from the server, and connects to a real-time channel once the user accepts. initView
 * reads the peer, call id and call type, and initData loads the caller's profile, sets up the
 * ringing layout and starts the ring. onResume asks the presenter for a token, and
 * incomingCallResponse then checks permissions and creates the engine. The accept button joins the
 * channel, and the engine callbacks switch to the in-call layout and start a one-second timer that
 * posts to myHandler. Button taps, engine callbacks and EventBus events end the call by finishing,
 * and releaseResources tears everything down.
 */
package com.raldera.bwsc.audit.message.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.room.rxjava3.EmptyResultSetException;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.message.persenter.ChatVideoCallReceiver2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.IncomingCallBean;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.databinding.ActivityChatVideoCallReceiver2Binding;
import com.raldera.bwsc.easeim.event.CallReceiverEvent;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.message.widget.MaleCallNotGoldsDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the low-balance dialog's listener so that dialog's two buttons call back into this
 * screen. onClick overrides a supertype method and is registered in createContentView as the
 * listener for the call buttons.
 */
public class ChatVideoCallReceiver2Activity extends BaseActivity<ChatVideoCallReceiver2Presenter> implements MaleCallNotGoldsDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallReceiver2Activity.class);
    private ActivityChatVideoCallReceiver2Binding binding;
    /**
     * appId, channelName and token are filled only by incomingCallResponse. conversationId is the
     * peer's chat user name; it is used for the local profile lookup and as the recipient of
     * command messages.
     */
    private String token, channelName, appId, conversationId, callType;
    /**
     * The local user id from the server response, used both for the local video canvas and for
     * every joinChannel call.
     */
    private int uid;
    /**
     * Stays null when SharedUtil holds no user id, because the parse is skipped in that case.
     */
    private Integer mUserId;

    /**
     * Static, so the value is shared by all instances. When neither the intent nor the saved state
     * carries a callId, it keeps the value left by an earlier screen.
     */
    private static int callId;
    private String accessToken;
    private EMMUser emmUser;

    private ChannelMediaOptions options;

    /**
     * Seconds since the remote user joined. Only the timer thread increments it, and each new
     * value is posted to myHandler under TIME_COUNT.
     */
    private int timeCount;
    private final int TIME_COUNT = 257;
    private Thread timeThread;
    /**
     * Return code of the last joinChannel call. It starts non-zero so that a refreshed token joins
     * the channel until a join returns 0; after that, callRefreshTokenResponse renews the token
     * instead.
     */
    private int joined = 1;

    /**
     * Request code handed to requestPermissions when either permission is missing.
     */
    private static final int PERMISSION_REQ_ID = 22;
    protected AudioManager audioManager;
    private MediaPlayer mediaPlayer;

    /**
     * Created with no Looper argument while the activity is constructed, so messages are handled
     * on the main thread; that is why the timer thread can update tvAnswerTime through it.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (HelperUtils.isFastDoubleClick()) {
                        return;
                    }
                    break;
                case TIME_COUNT:
                    int count = (int) msg.obj;
                    // count is widened to long before multiplying, so the millisecond value cannot
                    // overflow int. For example, a count of 90 becomes 90000 ms for timeParse.
                    binding.tvAnswerTime.setText(HelperUtils.timeParse((long) count * 1000));
                    break;
                case 605:
                    // Message 605 leaves the channel and closes the screen, the same steps the
                    // hang-up paths take.
                    mRtcEngine.stopPreview();
                    mRtcEngine.leaveChannel();
                    finish();
                    break;
            }
        }
    };

    /**
     * callId travels as a string; initView parses it with Integer.parseInt, so it must be numeric,
     * empty or null.
     */
    public static void StartActivity(Context context, String conversationId, String callId, String callType) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("callId", callId);
        bundle.putString("callType", callType);
        Intent intent = new Intent(context, ChatVideoCallReceiver2Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * True from initData until releaseResources, so other code can see that a call screen is open.
     */
    public static boolean isBusy = false;


    /**
     * Writes the same three keys that initView reads. callId is stored as a string so both restore
     * paths can parse it the same way.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("conversationId", conversationId);
        outState.putString("callId", callId + "");
        outState.putString("callType", callType);
        super.onSaveInstanceState(outState);
    }

    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * When the given permission is missing, returns false after requesting the whole
     * REQUESTED_PERMISSIONS array, not just the one that was checked.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public View createContentView() {
        // Listeners are attached once here, as the view is built, and all of these taps are routed
        // to onClick.
        binding = ActivityChatVideoCallReceiver2Binding.inflate(getLayoutInflater());
        binding.ivNotAnswerCallAccept.setOnClickListener(this);
        binding.ivNotAnswerCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallTurn.setOnClickListener(this);
        binding.ivAnswerCallFlip.setOnClickListener(this);
        binding.ivAnswerCallHf.setOnClickListener(this);
        binding.ivAnswerCallMicro.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Saved state takes priority over the intent, so a recreated screen keeps the same call.
        // An empty callId leaves the static field unchanged.
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("conversationId");
            if (!TextUtils.isEmpty(savedInstanceState.getString("callId"))) {
                callId = Integer.parseInt(savedInstanceState.getString("callId"));
            }
            callType = savedInstanceState.getString("callType");
        } else {
            conversationId = getIntent().getStringExtra("conversationId");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("callId"))) {
                callId = Integer.parseInt(getIntent().getStringExtra("callId"));
            }
            callType = getIntent().getStringExtra("callType");
        }
        accessToken = SharedUtil.getAccessToken();
        if (!TextUtils.isEmpty(SharedUtil.getUserId())) {
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        }
    }

    @Override
    public void initData() {
        // Registration lets Event receive CallReceiverEvent; releaseResources unregisters.
        EventBus.getDefault().register(this);
        isBusy = true;
        // The lookup runs only when the presenter exposes a CompositeDisposable, and adding it
        // there ties the subscription to that container.
        if (mPresenter.getCompositeDisposable() != null) {
            mPresenter.getCompositeDisposable().add(
                    DaoManager.getInstance(mContext).queryUserByUserName(conversationId)
                            .onErrorResumeNext(throwable -> {
                                // Room reports a missing row with EmptyResultSetException. This
                                // branch treats that case apart from other errors, which are
                                // re-emitted and reach the empty error consumer.
                                if (throwable instanceof EmptyResultSetException) {
                                    return Single.just(null);
                                }
                                return Single.error(throwable);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // With a profile row, shows the avatar cropped with 10-pixel
                                // rounded corners plus the nickname. For voice calls it also uses
                                // the avatar as the full background.
                                if (result != null) {
                                    emmUser = result;
                                    RequestOptions requestOptions = new RequestOptions().transform(
                                            new CenterCrop(), new RoundedCorners(10));
                                    UploadFileUtil.glideImage(mContext, emmUser.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivCallHead, requestOptions);
                                    binding.tvCallName.setText(emmUser.getNickName());
                                    if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
                                        UploadFileUtil.glideImage(mContext, emmUser.getAvatar(), R.mipmap.page_iv_head_placeholder,
                                                R.mipmap.page_iv_head_placeholder, binding.ivVoiceBg);
                                    }
                                }
                            }, e -> {

                            })
            );
        }
        // Picks the ringing layout. Voice calls hide the camera views and show the speaker and mic
        // controls; video calls show the local preview and flip control. Any other callType leaves
        // the layout as inflated.
        if (YueMianMsgUtils.SINGLE_VOICE_CALL.equals(callType)) {
            //语音通话
            binding.tvCallInviteTips.setText("邀请你语音通话..");
            binding.ivNotAnswerCallAccept.setImageResource(R.mipmap.page_voice_accept);
            binding.ivNotAnswerCallFlip.setVisibility(View.GONE);
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
        } else if (YueMianMsgUtils.SINGLE_VIDEO_CALL.equals(callType)) {
            //视频通话
            binding.tvCallInviteTips.setText("邀请你视频通话..");
            binding.ivNotAnswerCallAccept.setImageResource(R.mipmap.page_video_accept);
            binding.ivNotAnswerCallFlip.setVisibility(View.VISIBLE);
            binding.localVideoViewContainer.setVisibility(View.VISIBLE);
            binding.rlVoiceBg.setVisibility(View.GONE);
            binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
            binding.rlAnswerCallHf.setVisibility(View.GONE);
            binding.rlAnswerCallMicro.setVisibility(View.GONE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            // Starts as on, so the first press of the speaker button turns the speaker off.
            isHandsfreeState = true;
        }
        // The ring loops until stopPlayRing is called on accept, refuse, cancel or teardown.
        playRing();
    }

    @Override
    public ChatVideoCallReceiver2Presenter createPresenter() {
        return new ChatVideoCallReceiver2Presenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on resume until the engine has been created, so returning to the foreground during
        // a call does not request the token again. The answer comes back in incomingCallResponse
        // or incomingCallError.
        if (mRtcEngine == null) {
            mPresenter.incomingCallToken(accessToken, callId);
        }
    }

    @Override
    public void releaseResources() {
        // Tears down in order: stop events and ringing, interrupt the timer so its sleep throws
        // and the loop returns, then leave and destroy the engine, restore normal audio mode and
        // clear isBusy.
        EventBus.getDefault().unregister(this);
        stopPlayRing();
        if (timeThread != null) {
            timeThread.interrupt();
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            // Static destroy of the engine instance created in initializeAndJoinChannel.
            RtcEngine.destroy();
        }
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        isBusy = false;
    }

    private void myToast(String showMsg) {
        ToastUtil.showShort(mContext, showMsg);
    }

    @Override
    public void reponseError(String errorMeg) {
        myToast(errorMeg);
    }

    /**
     * Only creates the engine and the media options; the join itself waits for the accept button.
     * The same profile and role values are set on both the engine and the options, so the later
     * joinChannel uses matching settings.
     */
    private void initializeAndJoinChannel() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = appId;
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.setClientRole(1);
        } catch (Exception e) {
            // Any creation failure becomes an unchecked exception, so the screen never goes on
            // without an engine.
            throw new RuntimeException("Check the error.");
        }

        options = new ChannelMediaOptions();
        options.channelProfile = 1;
        options.clientRoleType = 1;
        // For video, the local camera preview starts during ringing, before the user accepts.
        // Voice calls switch the audio mode and turn video off in the engine.
        if (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            isCameraFront = true;
            setupLocalVideo();
        } else {
            //语音通话
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            mRtcEngine.disableVideo();
        }
    }

    /**
     * Adds a new SurfaceView on each call and binds it to the server-assigned uid.
     */
    private void setupLocalVideo() {
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        // Create a local render view
        SurfaceView surface = new SurfaceView(this);
        //添加UI
        binding.localVideoViewContainer.addView(surface);

        //这里是设置视频显示的视图
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        mRtcEngine.startPreview();
    }

    /**
     * The uid parameter is the remote user's id from onUserJoined. setZOrderMediaOverlay places
     * this surface above the local preview surface.
     */
    private void setupRemoteVideo(int uid) {
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView surface = new SurfaceView(this);
        surface.setZOrderMediaOverlay(true);
        binding.remoteVideoViewContainer.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * Engine callbacks arrive off the main thread, so every view change is posted with
     * runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            myHandler.sendEmptyMessage(200);
            runOnUiThread(() -> {
                if (YueMianMsgUtils.SINGLE_VIDEO_CALL.equals(callType)) {
                    setupRemoteVideo(uid);
                    binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallHf.setVisibility(View.GONE);
                    binding.rlAnswerCallMicro.setVisibility(View.GONE);
                    binding.rlAnswerCallTurn.setVisibility(View.GONE);
                } else {
                    binding.rlAnswerCallFlip.setVisibility(View.GONE);
                    binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallTurn.setVisibility(View.GONE);
                    isHandsfreeState = true;
                }
                // Posts 1 at once and then one more each second, so the counter reads seconds
                // since the join. The thread runs until releaseResources interrupts it.
                timeThread = new Thread(() -> {
                    while (true) {
                        timeCount++;
                        Message message = Message.obtain();
                        message.what = TIME_COUNT;
                        message.obj = timeCount;
                        myHandler.sendMessage(message);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                });
                timeThread.start();
                // Swaps the ringing panel for the in-call panel.
                binding.rlNotAnswered.setVisibility(View.GONE);
                binding.rlAnswer.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            myHandler.sendEmptyMessage(400);
            runOnUiThread(() -> {
                myToast("对方已挂断");
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
                finish();
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            mPresenter.callRefreshToken(accessToken, mUserId + "");
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onRequestToken() {
            // The token has already lapsed. Resetting joined to 1 makes callRefreshTokenResponse
            // rejoin with the new token instead of renewing it.
            joined = 1;
            mPresenter.callRefreshToken(accessToken, mUserId + "");
            super.onRequestToken();
        }

    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Refusing before answering notifies the caller through a command message. The engine can
        // still be null if the token response has not arrived, hence the null check.
        if (id == R.id.iv_not_answer_call_refuse) { //拒绝
            stopPlayRing();
            sendCmdMessage(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE);
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
            }
            finish();
        } else if (id == R.id.iv_not_answer_call_accept) { //接收
            stopPlayRing();
            // Needs the engine that incomingCallResponse created; the return code feeds the later
            // choice between rejoining and renewing the token.
            joined = mRtcEngine.joinChannel(token, channelName, uid, options);
        } else if (id == R.id.iv_answer_call_refuse) { //取消
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            finish();
        } else if (id == R.id.iv_not_answer_call_flip) { //切换摄像头
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_answer_call_flip) { //切换摄像头
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_answer_call_hf) { //开关扬声器
            if (isHandsfreeState) {
                binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_close_hf);
                binding.tvAnswerCallHf.setText("扬声器已关");
                closeSpeakerOn();
                isHandsfreeState = false;
            } else {
                binding.ivAnswerCallHf.setImageResource(R.mipmap.page_voice_open_hf);
                binding.tvAnswerCallHf.setText("扬声器已开");
                openSpeakerOn();
                isHandsfreeState = true;
            }
        } else if (id == R.id.iv_answer_call_turn) { //视频转语音
            mRtcEngine.stopPreview();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            //通知对方
            sendCmdMessage(YueMianMsgUtils.CALL_VIDEO_TO_VOICE);
        } else if (id == R.id.iv_answer_call_micro) { //开关麦克风
            // Mutes or unmutes only the outgoing audio; isMuteState starts false, so the first
            // press mutes.
            if (isMuteState) {
                binding.ivAnswerCallMicro.setImageResource(R.mipmap.page_voice_open_micro);
                binding.tvAnswerCallMicro.setText("麦克风已开");
                mRtcEngine.muteLocalAudioStream(false);
                isMuteState = false;
            } else {
                binding.ivAnswerCallMicro.setImageResource(R.mipmap.page_voice_close_micro);
                binding.tvAnswerCallMicro.setText("麦克风已关");
                mRtcEngine.muteLocalAudioStream(true);
                isMuteState = true;
            }
        }
    }

    private boolean isCameraFront;

    /**
     * switchCamera only toggles and takes no direction, so isCameraFront must track the real
     * camera. Callers pass !isCameraFront, so every press flips it.
     */
    private void changeCameraDirection(boolean isFront) {
        if (isCameraFront != isFront) {
            if (null != mRtcEngine) {
                mRtcEngine.switchCamera();
            }
            isCameraFront = isFront;
        }
    }


    // Turns the speakerphone on and switches to communication mode
    protected void openSpeakerOn() {
        try {
            // Video calls never fetch the AudioManager when the engine is created, so it is
            // fetched here on first use.
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the AudioManager has never been fetched; unlike openSpeakerOn it does not
     * fetch one. Failures are only printed.
     */
    protected void closeSpeakerOn() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RtcEngine mRtcEngine;
    private boolean isMuteState = false;
    private boolean isHandsfreeState;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * The token request failed, so the screen closes before any engine exists.
     */
    public void incomingCallError(String msg) {
        myToast(msg);
        finish();
    }

    /**
     * With null data nothing happens and the screen keeps ringing. The permission check
     * short-circuits: when audio is missing, camera is never checked, but both are requested.
     */
    public void incomingCallResponse(IncomingCallBean incomingCallBean) {
        if (incomingCallBean.getData() != null) {
            appId = incomingCallBean.getData().getApp();
            channelName = incomingCallBean.getData().getChannel();
            token = incomingCallBean.getData().getToken();
            uid = incomingCallBean.getData().getUid();
            if (!checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) ||
                    !checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                return;
            }

            // Here we continue only if all permissions are granted.
            // The permissions can also be granted in the system settings manually.
            initializeAndJoinChannel();
        }
    }

    public void callRefreshTokenResponse(RefreshCallTokenBean refreshTokenBean) {
        // A non-zero joined means this client is not in the channel (never joined, the join
        // failed, or the token lapsed), so it joins with the new token and fresh default options.
        // Zero means it is connected, so only the token is renewed.
        if (refreshTokenBean.getData() != null) {
            if (joined != 0) {
                ChannelMediaOptions option = new ChannelMediaOptions();
                joined = mRtcEngine.joinChannel(refreshTokenBean.getData().getToken(), channelName, uid, option);
            } else {
                mRtcEngine.renewToken(refreshTokenBean.getData().getToken());
            }
        }
    }

    /**
     * Builds a one-to-one command message to the peer, tagged with YM_CMD_TYPE so the receiving
     * side can tell call commands from other commands.
     */
    private void sendCmdMessage(String action) {
        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody(action);
        cmdMessage.addBody(cmdMessageBody);
        cmdMessage.setTo(conversationId);
        cmdMessage.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallReceiverEvent callReceiverEvent) {
        // The checks are independent ifs, so an event with several flags set runs every matching
        // branch. Only the cancel branch stops the ring, because hang-up happens after answering.
        if (callReceiverEvent.isCancelCall()) {
            //对方已取消
            stopPlayRing();
            myToast("对方已取消！");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            finish();
        }
        if (callReceiverEvent.isHangUp()) {
            //对方已挂断
            myToast("对方已挂断");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            finish();
        }
        if (callReceiverEvent.isVideoToVoice()) {
            //视频转语音
            mRtcEngine.stopPreview();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            if (emmUser != null) {
                UploadFileUtil.glideImage(mContext, emmUser.getAvatar(), R.mipmap.page_iv_head_placeholder,
                        R.mipmap.page_iv_head_placeholder, binding.ivVoiceBg);
            }
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            isHandsfreeState = true;
        }
        if (callReceiverEvent.isSystemError()) {
            myToast("内容出错");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        //禁用返回功能
    }

    /**
     * Plays the raw ring resource through its file descriptor. The descriptor can be closed right
     * after setDataSource, and prepare is synchronous. Failures are only printed, so the call
     * continues without a ring.
     */
    private void playRing() {
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the player only while it is playing, then nulls it, so later calls do nothing.
     */
    private void stopPlayRing() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Shows the low-balance dialog with the given cost and time strings; touching outside or
     * pressing Back dismisses it.
     */
    public void initMaleCallNotGoldsDialog(String maleCallLowCost, String maleCallLowTime) {
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, maleCallLowCost, maleCallLowTime);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    /**
     * Assumes initMaleCallNotGoldsDialog has already created the dialog.
     */
    public void maleCallNotGoldsDialogCancel() {
        maleCallNotGoldsDialog.dismiss();
    }

    @Override
    public void onMaleCallToRecharge() {
        // Opens the recharge screen and closes the dialog; the call screen stays open beneath it.
        VoucherCenterActivity.start(this);
        maleCallNotGoldsDialogCancel();
    }

    @Override
    public void onMaleCallCancel(String duration, String endAt) {
        // The remaining duration decides the outcome: "30" closes the dialog and the call goes on,
        // while "0" or a negative value shows a toast and closes the screen. A non-numeric value
        // throws NumberFormatException.
        if (Integer.parseInt(duration) > 0) {
            maleCallNotGoldsDialogCancel();
        } else {
            myToast("您的金币余额不足，不能接听电话");
            maleCallNotGoldsDialogCancel();
            finish();
        }
    }

    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;
}
