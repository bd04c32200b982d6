/*
 * Places an outgoing one-to-one voice or video call. Opening the screen asks the presenter for a
 * call token, creates the Agora engine, and starts a 60-second no-answer timer. Once the token
 * arrives and both microphone and camera are granted, it joins the channel and sends an invite
 * command through the Hyphenate chat SDK. When the callee joins, the layout switches to the
 * in-call panel and a thread counts call seconds for the handler. Every path that ends the call
 * leaves the channel, usually sends a custom summary message to the same conversation, and
 * finishes; releaseResources then tears down the timer, thread, engine and audio mode.
 */
package com.raldera.bwsc.audit.message.view;

import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_CANCEL;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_HANG_UP;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_ID;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_INVITE;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_TYPE;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.CALL_VIDEO_TO_VOICE;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.SINGLE_VIDEO_CALL;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.SINGLE_VOICE_CALL;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.YM_CMD_TYPE;
import static com.raldera.bwsc.easeim.util.YueMianMsgUtils.YM_CMD_TYPE_CALL;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.message.persenter.ChatVideoCallSent2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.CallReceiverBodyBean;
import com.raldera.bwsc.bean.CallTokenBean;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.databinding.ActivityChatVideoCallSent2Binding;
import com.raldera.bwsc.easeim.event.CallSentEvent;
import com.raldera.bwsc.message.widget.MaleCallNotGoldsDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the dialog listener so the recharge and cancel buttons of MaleCallNotGoldsDialog call
 * back into this activity.
 */
public class ChatVideoCallSent2Activity extends BaseActivity<ChatVideoCallSent2Presenter> implements MaleCallNotGoldsDialog.OnClickListener {
    private final static Logger log = LoggerFactory.getLogger(ChatVideoCallSent2Activity.class);
    /**
     * Inflated in createContentView; every view in this class is reached through it.
     */
    private ActivityChatVideoCallSent2Binding binding;
    /**
     * Built in initializeRtcEngine with the live-broadcast profile and broadcaster role, and
     * passed to the initial joinChannel calls.
     */
    private ChannelMediaOptions options;
    /**
     * Request code that onRequestPermissionsResult matches before retrying the join.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Index 0 is audio and index 1 is camera, and other methods use them by position; both are
     * requested even for voice calls, because checkSelfPermission always requests the whole array.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * Created once in initializeRtcEngine and destroyed through RtcEngine.destroy in
     * releaseResources.
     */
    private RtcEngine mRtcEngine;
    /**
     * channelName comes from the token response; accessToken comes from SharedUtil and is passed
     * to every presenter request.
     */
    private String channelName, accessToken;
    /**
     * Kept so the permission callback can join later; while it is still null, that callback does
     * not join.
     */
    private String callToken;
    private Integer mUserId;
    /**
     * Server-assigned id set by getCallTokenResponse; setupLocalVideo runs earlier, in initData,
     * so the local canvas receives this field's default of 0.
     */
    private int uid;
    /**
     * Static, so it is shared by every instance of this activity in the process; it goes into the
     * CALL_ID attribute and into token refresh requests as a string.
     */
    private static int callId;
    /**
     * Tracks the current camera so changeCameraDirection only calls switchCamera when the
     * requested side differs.
     */
    private boolean isCameraFront;
    /**
     * Read from the intent or from saved state in initView; conversationId is the recipient of
     * every message, and bodyType is derived from callType.
     */
    private String conversationId, avatar, name, callType, bodyType, userCity, userId;
    /**
     * No-answer timer; it is cancelled when the callee joins, when the timeout fires, or in
     * releaseResources.
     */
    private Timer timer;
    /**
     * timeCount is the number of seconds in the call and is reported as the call length on
     * hang-up; timeCountOut counts seconds spent waiting for an answer.
     */
    private int timeCount, timeCountOut;

    /**
     * Started in onUserJoined and interrupted in releaseResources.
     */
    private Thread timeThread;
    /**
     * Only assigned for voice calls or after a switch to voice, so during a plain video call it
     * stays null.
     */
    protected AudioManager audioManager;
    /**
     * Handler message code for the per-second call time update.
     */
    private final int TIME_COUNT = 257;
    /**
     * Holds the last joinChannel return value. It starts at 1 until the first join returns, so a
     * refresh before then joins the channel instead of renewing. A return of 0 means joined, after
     * which refreshes call renewToken.
     */
    private int joined = 1;
    /**
     * Set by playRing and released by stopPlayRing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Button states; isHandsfreeState starts false but is set true for video calls and on answer,
     * so the first tap on the hands-free button turns the speaker off.
     */
    private boolean isHandsfreeState, isMuteState = false;

    /**
     * Packs the six strings under the same keys that initView and onSaveInstanceState use.
     * callType must not be null because initData calls equals on it.
     */
    public static void StartActivity(Context context, String conversationId, String userId, String avatar, String name, String callType, String userCity) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        bundle.putString("callType", callType);
        bundle.putString("userCity", userCity);
        Intent intent = new Intent(context, ChatVideoCallSent2Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Returns true when the permission is already granted; otherwise it requests both permissions
     * at once and returns false. Callers chain two calls with &&, so a missing audio permission
     * skips the camera check, but the single request still covers both.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks both permissions instead of reading grantResults, and requires callToken, so
        // the join happens only after the token response. If the user denies, nothing happens and
        // the no-answer timer ends the call.
        if (requestCode == PERMISSION_REQ_ID && callToken != null
                && ContextCompat.checkSelfPermission(this, REQUESTED_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, REQUESTED_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
            // joinChannel returns 0 on success; callRefreshTokenResponse uses this value to choose
            // between rejoining and renewing.
            joined = mRtcEngine.joinChannel(callToken, channelName, uid, options);
            sendCmdMessage(CALL_INVITE);//透传消息
        }
    }

    /**
     * All seven buttons route to onClick, which branches on the view id.
     */
    @Override
    public View createContentView() {
        binding = ActivityChatVideoCallSent2Binding.inflate(getLayoutInflater());
        binding.ivCallRefuse.setOnClickListener(this);
        binding.ivAnswerCallRefuse.setOnClickListener(this);
        binding.ivCallFlip.setOnClickListener(this);
        binding.ivAnswerCallFlip.setOnClickListener(this);
        binding.ivAnswerCallTurn.setOnClickListener(this);
        binding.ivAnswerCallHf.setOnClickListener(this);
        binding.ivAnswerCallMicro.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Saves the same six keys as StartActivity so a recreated activity restores them in initView;
     * call progress such as tokens and counters is not saved.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("conversationId", conversationId);
        outState.putString("userId", userId);
        outState.putString("avatar", avatar);
        outState.putString("name", name);
        outState.putString("callType", callType);
        outState.putString("userCity", userCity);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Saved state is preferred, because it exists only when the activity is being recreated.
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("conversationId");
            avatar = savedInstanceState.getString("avatar");
            name = savedInstanceState.getString("name");
            callType = savedInstanceState.getString("callType");
            userCity = savedInstanceState.getString("userCity");
            userId = savedInstanceState.getString("userId");
        } else {
            conversationId = getIntent().getStringExtra("conversationId");
            avatar = getIntent().getStringExtra("avatar");
            name = getIntent().getStringExtra("name");
            callType = getIntent().getStringExtra("callType");
            userCity = getIntent().getStringExtra("userCity");
            userId = getIntent().getStringExtra("userId");

        }
    }

    /**
     * Order matters: EventBus registers first so callee events are not missed, the token request
     * goes out next, and the engine is created before anything uses mRtcEngine.
     */
    @Override
    public void initData() {
        //注册eventbus
        EventBus.getDefault().register(this);
        accessToken = SharedUtil.getAccessToken();
        // Left null when no user id is stored; parseInt throws on a non-numeric value.
        if (!TextUtils.isEmpty(SharedUtil.getUserId()))
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        // Maps the call constant to the body type the token request expects; any other value
        // leaves bodyType null.
        if (SINGLE_VIDEO_CALL.equals(callType)) {
            bodyType = "video";
        } else if (SINGLE_VOICE_CALL.equals(callType)) {
            bodyType = "voice";
        }
        //获取token
        if (!TextUtils.isEmpty(userId)) {
            int id = Integer.parseInt(userId);
            CallReceiverBodyBean bean = new CallReceiverBodyBean(id, bodyType);
            mPresenter.getCallToken(accessToken, bean);
        }
        initializeRtcEngine();
        // Centre-crops the avatar and rounds its corners with a 10-pixel radius; the same options
        // are used for the voice background image.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(mContext, avatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivCallHead, requestOptions);
        binding.tvCallName.setText(name);
        // Sets up the ringing layout for each call type; a video call shows the flip buttons and
        // the local preview, while a voice call shows the avatar background and the speaker and
        // microphone buttons.
        if (callType.equals(SINGLE_VOICE_CALL)) {
            binding.ivCallFlip.setVisibility(View.GONE);
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            UploadFileUtil.glideImage(mContext, avatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivVoiceBg, requestOptions);
        } else if (callType.equals(SINGLE_VIDEO_CALL)) {
            binding.ivCallFlip.setVisibility(View.VISIBLE);
            binding.localVideoViewContainer.setVisibility(View.VISIBLE);
            binding.rlVoiceBg.setVisibility(View.GONE);
            binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
            binding.rlAnswerCallHf.setVisibility(View.GONE);
            binding.rlAnswerCallMicro.setVisibility(View.GONE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            isHandsfreeState = true;
        }

        //计时，60秒无应答则取消
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCountOut++;
                if (timeCountOut >= 60) {
                    Message message = Message.obtain();
                    message.what = 404;
                    message.obj = timeCountOut;
                    myHandler.sendMessage(message);
                }
            }
        }, 0, 1000);
    }

    /**
     * Called by BaseActivity to supply mPresenter.
     */
    @Override
    public ChatVideoCallSent2Presenter createPresenter() {
        return new ChatVideoCallSent2Presenter();
    }

    /**
     * Clears queued messages and interrupts the timing thread, then nulls myHandler so that
     * thread's loop also stops on its next pass. After that it unregisters, stops the timer,
     * leaves the channel and destroys the engine, and restores the normal audio mode if a voice
     * mode was set.
     */
    @Override
    public void releaseResources() {
        myHandler.removeCallbacksAndMessages(null);
        if (timeThread != null) {
            timeThread.interrupt();
        }
        myHandler = null;
        EventBus.getDefault().unregister(this);
        timer.cancel();
        mRtcEngine.stopPreview();
        mRtcEngine.leaveChannel();
        RtcEngine.destroy();
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Any creation failure is rethrown as an unchecked exception with a generic message, dropping
     * the cause. Broadcaster role in the live profile lets this side both publish and receive;
     * voice calls disable video and set the ringtone audio mode.
     */
    private void initializeRtcEngine() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = "YOUR_AGORA_APP_ID";
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new RuntimeException("Check the error.");
        }
        options = new ChannelMediaOptions();
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        if (callType.equals(SINGLE_VIDEO_CALL)) {
            mRtcEngine.enableVideo();
            isCameraFront = true;
            setupLocalVideo();
        } else {
            mRtcEngine.disableVideo();
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_RINGTONE);
        }
    }

    /**
     * Each call adds a new SurfaceView to the container; hidden render mode crops the video to
     * fill the view.
     */
    private void setupLocalVideo() {
        binding.localVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = new SurfaceView(this);
        binding.localVideoViewContainer.addView(surfaceView);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        mRtcEngine.startPreview();
    }

    /**
     * The uid parameter shadows the field and is the remote user's id from onUserJoined; the media
     * overlay z-order puts this surface above the local preview surface.
     */
    private void setupRemoteVideo(int uid) {
        binding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.setZOrderMediaOverlay(true);
        binding.remoteVideoViewContainer.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel before an answer sends a CALL_CANCEL command so the callee stops ringing,
        // plus a summary with a null call time.
        if (id == R.id.iv_call_refuse) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            sendCmdMessage(CALL_CANCEL);
            sendCallAfterMessage(CALL_CANCEL, null);
            finish();
        } else if (id == R.id.iv_answer_call_refuse) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            sendCallAfterMessage(CALL_HANG_UP, timeCount + "");
            finish();
        } else if (id == R.id.iv_answer_call_flip) {
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_call_flip) {
            changeCameraDirection(!isCameraFront);
        } else if (id == R.id.iv_answer_call_turn) {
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
            sendCmdMessage(CALL_VIDEO_TO_VOICE);

        } else if (id == R.id.iv_answer_call_micro) {
            // muteLocalAudioStream stops or resumes publishing the microphone; the icon and label
            // follow isMuteState.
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

        } else if (id == R.id.iv_answer_call_hf) {
            // Speaker toggle; both branches also leave the ringtone audio mode, because the
            // speaker helpers set the communication mode.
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
        }
    }

    /**
     * 打开扬声器
     */
    protected void openSpeakerOn() {
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭扬声器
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

    /**
     * switchCamera toggles between front and back; the flag is updated even when the engine is
     * null.
     */
    private void changeCameraDirection(boolean isFront) {
        if (isCameraFront != isFront) {
            if (mRtcEngine != null) {
                mRtcEngine.switchCamera();
            }
            isCameraFront = isFront;
        }
    }

    /**
     * The server response supplies channel, token, uid and call id. The channel is joined and the
     * invite sent once both permissions are granted, here or in the permission result. Null data
     * does nothing, and the timeout ends the call.
     */
    public void getCallTokenResponse(CallTokenBean tokenBean) {
        if (tokenBean.getData() != null) {
            channelName = tokenBean.getData().getChannel();
            String token = tokenBean.getData().getToken();
            callToken = token;
            uid = tokenBean.getData().getUid();
            // Stored in the static field and sent with every later command and token refresh.
            callId = tokenBean.getData().getCall();//拨号通话Id
            log.error("------callId-----------" + callId);
            // If audio is missing, the request goes out and the camera check is skipped;
            // onRequestPermissionsResult completes the join and invite.
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                    checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                // The invite is sent only after joinChannel is called, so the callee is signalled
                // once this side is entering the channel.
                joined = mRtcEngine.joinChannel(token, channelName, uid, options);
                sendCmdMessage(CALL_INVITE);//透传消息
            }
        }
    }

    /**
     * Closes the screen without sending any message, since no invite has gone out yet.
     */
    public void getCallTokenError(String error) {
        myToast(error);
        finish();
    }

    /**
     * Null data is ignored. When joined is not 0, for instance after onRequestToken set it to 1,
     * it joins again with the new token. The local options shadow the field, so this rejoin uses
     * default ChannelMediaOptions; otherwise the token is renewed in place.
     */
    public void callRefreshTokenResponse(RefreshCallTokenBean tokenBean) {
        if (tokenBean.getData() != null) {
            if (joined != 0) {
                ChannelMediaOptions options = new ChannelMediaOptions();
                joined = mRtcEngine.joinChannel(tokenBean.getData().getToken(), channelName, uid, options);
            } else {
                mRtcEngine.renewToken(tokenBean.getData().getToken());
            }
        }
    }

    /**
     * Signalling message for the callee's app: the command body carries the action, and the
     * attributes carry the call type, the call id as text, and the marker identifying call
     * commands.
     */
    private void sendCmdMessage(String action) {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setChatType(EMMessage.ChatType.Chat);
        //透传消息体
        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
        cmdMsg.addBody(cmdBody);
        //接受方
        cmdMsg.setTo(conversationId);
        cmdMsg.setAttribute(CALL_TYPE, callType);
        cmdMsg.setAttribute(CALL_ID, "" + callId);
        cmdMsg.setAttribute(YM_CMD_TYPE, YM_CMD_TYPE_CALL);
        addMsgExt(cmdMsg);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
        log.error("---------------发送---透传消息--------------------");
    }

    /**
     * Adds sender details from SharedUtil and receiver details from this screen's fields as JSON
     * attributes; an empty city on either side falls back to the fixed placeholder text.
     */
    private void addMsgExt(EMMessage cmdMsg) {
        //发送方
        String currentCity = "未知";
        if (!TextUtils.isEmpty(SharedUtil.getCity()))
            currentCity = SharedUtil.getCity();
        String nickname = SharedUtil.getNickname();
        String avatar = SharedUtil.getHeadImage();
        Map<String, String> senderUser = new HashMap<>();
        senderUser.put("avatarThumbnail", avatar);
        senderUser.put("nickName", nickname);
        senderUser.put("city", currentCity);
        //接受方
        String receiveNickname = name;//昵称
        // Uses this.avatar because the local avatar above holds the sender's image.
        String receiveAvatar = this.avatar;//头像
        String city = "未知";
        if (!TextUtils.isEmpty(userCity)) {
            city = userCity;
        }

        Map<String, String> receiveUser = new HashMap<>();
        receiveUser.put("avatarThumbnail", receiveAvatar);
        receiveUser.put("nickName", receiveNickname);
        receiveUser.put("city", city);
        cmdMsg.setAttribute("sendUser", new JSONObject(senderUser));
        cmdMsg.setAttribute("receiveUser", new JSONObject(receiveUser));
    }

    /**
     * Runs on the main thread. The flags are checked one by one rather than with else-if, so every
     * flag that is set runs its block in the same call, even after an earlier block called finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CallSentEvent event) {
        log.error("-------Event--------" + event.toString());
        if (event.isBusy()) {
            myToast("用户正忙");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            // Tells the conversation the callee was busy, with no call time.
            sendCallAfterMessage(CALL_CONFIRM_CALLEE_BUSY, null);
            finish();
        }

        if (event.isRefuse()) {
            myToast("对方已拒绝");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            // finish only schedules the close, so the refusal summary below is still sent.
            finish();
            sendCallAfterMessage(CALL_CONFIRM_CALLEE_REFUSE, null);
        }
        if (event.isHangUp()) {
            myToast("对方已挂断");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            // The peer hung up, so the summary carries the elapsed seconds.
            sendCallAfterMessage(CALL_HANG_UP, timeCount + "");
            finish();
        }
        // The peer switched to voice. The same voice layout is shown, but the background image has
        // no rounded corners and the audio mode is left unchanged.
        if (event.isVideoToVoice()) {//把视频状态切换为语音状态
            mRtcEngine.stopPreview();
            binding.localVideoViewContainer.setVisibility(View.GONE);
            binding.remoteVideoViewContainer.setVisibility(View.GONE);
            binding.rlVoiceBg.setVisibility(View.VISIBLE);
            UploadFileUtil.glideImage(mContext, avatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivVoiceBg);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            binding.rlAnswerCallFlip.setVisibility(View.GONE);
            binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
            binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
            binding.rlAnswerCallTurn.setVisibility(View.GONE);
            isHandsfreeState = true;
        }
        // Leaves the channel and closes the screen without sending a summary.
        if (event.isSystemError()) {
            myToast("内容出错");
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
            finish();
        }
    }

    //通话结束后发送自定义消息
    public void sendCallAfterMessage(String callState, String callTime) {
        String key, customEvent;
        // Any call type other than video is labelled as voice.
        if (callType.equals(SINGLE_VIDEO_CALL)) {
            key = "yuemian_message_video";
            customEvent = "videoCall";
        } else {
            key = "yuemian_message_voice";
            customEvent = "voiceCall";
        }
        EMMessage eMMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customMessageBody = new EMCustomMessageBody(customEvent);
        Map<String, String> params = new HashMap<>();
        params.put("callState", callState);
        // callTime is null for cancel, busy and refused outcomes, and a seconds string after an
        // answered call.
        params.put("callTime", callTime);
        customMessageBody.setParams(params);
        eMMessage.addBody(customMessageBody);
        //自定义扩展消息
        eMMessage.setAttribute(key, true);
        eMMessage.setTo(conversationId);
        eMMessage.setChatType(EMMessage.ChatType.Chat);
        addMsgExt(eMMessage);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(eMMessage);
    }

    /**
     * 播放铃声
     */
    private void playRing() {
        // Loops the raw ring resource until stopPlayRing; if setup fails, the error is printed and
        // the player is left unstarted.
        log.error("------playRing-------");
        mediaPlayer = new MediaPlayer();
        try {
            //使用StartOffset获取选取音乐的开始位置
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.ring);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Closed once setDataSource has taken its descriptor and range.
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopPlayRing() {
        // Requires playRing to have run first; after release this player cannot be reused, so the
        // next playRing creates a new one.
        log.error("------stopPlayRing-------");
        mediaPlayer.stop();
        mediaPlayer.release();
    }


    //Handler
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Posted by onUserJoined; it is only debounced here, and the UI work runs in that
            // callback.
            if (msg.what == 200) {//对方加入频道
                if (HelperUtils.isFastDoubleClick()) {
                    return;
                }
            } else if (msg.what == TIME_COUNT) {//通话计时
                // Formats whole seconds as milliseconds; for example, 75 becomes 75000 for
                // timeParse.
                int count = (int) msg.obj;
                binding.tvAnswerTime.setText(HelperUtils.timeParse(count * 1000L));
            } else if (msg.what == 404) {
                // Posted by the no-answer timer. It cancels the timer, then cancels the call both
                // through a command and through the summary message.
                myToast("对方暂时无应答，请稍后再试");
                timer.cancel();
                log.error("------404-------");
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
                sendCmdMessage(CALL_CANCEL);
                sendCallAfterMessage(CALL_CANCEL, null);
                finish();
            } else if (msg.what == 400) {//对方已挂断
                if (HelperUtils.isFastDoubleClick()) {
                    return;
                }
                log.error("---------对方已挂断-----上报通话已结束事件----");

            } else if (msg.what == 605) {//主动挂断
                mRtcEngine.stopPreview();
                mRtcEngine.leaveChannel();
                sendCallAfterMessage(CALL_HANG_UP, timeCount + "");
                finish();
            }
        }
    };

    /**
     * Agora calls these methods off the UI thread, so view work goes through runOnUiThread or
     * myHandler.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            myHandler.sendEmptyMessage(200);
            runOnUiThread(() -> {
                if (callType.equals(SINGLE_VIDEO_CALL)) {
                    setupRemoteVideo(uid);
                    binding.rlAnswerCallFlip.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallHf.setVisibility(View.GONE);
                    binding.rlAnswerCallMicro.setVisibility(View.GONE);
                    binding.rlAnswerCallTurn.setVisibility(View.GONE);
                } else if (callType.equals(SINGLE_VOICE_CALL)) {
                    binding.rlAnswerCallFlip.setVisibility(View.GONE);
                    binding.rlAnswerCallHf.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallMicro.setVisibility(View.VISIBLE);
                    binding.rlAnswerCallTurn.setVisibility(View.GONE);
                    isHandsfreeState = true;
                }
                timer.cancel();
                // Each pass increments timeCount and posts it, then sleeps one second. The loop
                // ends once myHandler is null or when it is interrupted while sleeping; it reads
                // the field into a local so the null check and the send use the same value.
                timeThread = new Thread(() -> {
                    while (true) {
                        timeCount++;
                        Message message = Message.obtain();
                        message.what = TIME_COUNT;
                        message.obj = timeCount;
                        Handler handler = myHandler;
                        //页面已销毁则停止计时
                        if (handler == null) {
                            break;
                        }
                        handler.sendMessage(message);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                });
                timeThread.start();
                //通话中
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
                sendCallAfterMessage(CALL_HANG_UP, timeCount + "");
                finish();
            });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            mPresenter.callRefreshToken(accessToken, callId + "");
            super.onTokenPrivilegeWillExpire(token);
        }

        @Override
        public void onRequestToken() {
            joined = 1;
            mPresenter.callRefreshToken(accessToken, callId + "");
            super.onRequestToken();
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
        }
    };

    /**
     * Back does nothing, so the screen closes only through its buttons, call events, or the
     * timeout.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Consumes every key-up event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    //初始化男士拨号进行的提示框
    public void initMaleCallNotGoldsDialog(String message, String type) {
        maleCallNotGoldsDialog = new MaleCallNotGoldsDialog(mContext, message, type);
        maleCallNotGoldsDialog.setCanceledOnTouchOutside(true);
        maleCallNotGoldsDialog.setDialogListener(this);
        maleCallNotGoldsDialog.setCancelable(true);
        maleCallNotGoldsDialog.show();
    }

    private MaleCallNotGoldsDialog maleCallNotGoldsDialog;

    /**
     * 取消男士拨号进行时的提示框
     */
    public void maleCallNotGoldsDialogCancel() {
        maleCallNotGoldsDialog.dismiss();
    }

    @Override
    public void onMaleCallToRecharge() {
        VoucherCenterActivity.start(this);
        maleCallNotGoldsDialogCancel();
    }

    @Override
    public void onMaleCallCancel(String type, String endAt) {
        maleCallNotGoldsDialogCancel();
    }
}
