// Stand-in for Agora RTC SDK's io.agora.rtc2.RtcEngine: no media device or network; engines of this process
// in one channel see each other join and leave, a token's expiry (its second field) is announced 30 s ahead and,
// unless a renewed token came, enforced: the engine is dropped from the channel and asks for a token.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static RtcEngine instance;

    private final RtcEngineConfig config;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private String channel;
    private int localUid;

    private RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        instance = new RtcEngine(config);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
        }
        instance = null;
    }

    public int setChannelProfile(int profile) {
        return Constants.ERR_OK;
    }

    public int setClientRole(int role) {
        return Constants.ERR_OK;
    }

    public int enableVideo() {
        return Constants.ERR_OK;
    }

    public int disableVideo() {
        return Constants.ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return Constants.ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return Constants.ERR_OK;
    }

    public int startPreview() {
        return Constants.ERR_OK;
    }

    public int stopPreview() {
        return Constants.ERR_OK;
    }

    public int switchCamera() {
        return Constants.ERR_OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        return Constants.ERR_OK;
    }

    /** Joins at once; uid 0 gets an id assigned, as the service does. */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        channel = channelId;
        localUid = uid != 0 ? uid : (int) (System.nanoTime() & 0x7fffffff) | 1;
        handler().onJoinChannelSuccess(channelId, localUid, 0);
        List<RtcEngine> others;
        synchronized (channels) {
            others = new ArrayList<>(channels.computeIfAbsent(channelId, c -> new ArrayList<>()));
            channels.get(channelId).add(this);
        }
        for (RtcEngine other : others) {
            other.handler().onUserJoined(localUid, 0);
            handler().onUserJoined(other.localUid, 0);
        }
        return renewToken(token);
    }

    public int renewToken(String token) {
        clock.removeCallbacksAndMessages(null);
        String[] fields = token == null ? new String[0] : token.split("-");
        if (channel != null && fields.length > 2 && fields[1].matches("\\d+")) {
            long left = Long.parseLong(fields[1]) * 1000 - System.currentTimeMillis();
            clock.postDelayed(() -> handler().onTokenPrivilegeWillExpire(token), left - 30_000);
            clock.postDelayed(this::expire, left);
        }
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        return leaveChannel(new LeaveChannelOptions());
    }

    public int leaveChannel(LeaveChannelOptions options) {
        if (channel != null) {
            drop(0);   // USER_OFFLINE_QUIT
            handler().onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return Constants.ERR_OK;
    }

    /** The token ran out unrenewed: the service drops the user (USER_OFFLINE_DROPPED), who loses the connection. */
    private void expire() {
        drop(1);
        handler().onRequestToken();
        handler().onConnectionLost();
    }

    /** Out of the channel; the other engines in it see the user go offline for this reason. */
    private void drop(int reason) {
        List<RtcEngine> others;
        synchronized (channels) {
            others = channels.get(channel);
            others.remove(this);
            if (others.isEmpty()) channels.remove(channel);
            others = new ArrayList<>(others);
        }
        channel = null;
        clock.removeCallbacksAndMessages(null);
        for (RtcEngine other : others) {
            other.handler().onUserOffline(localUid, reason);
        }
    }

    private IRtcEngineEventHandler handler() {
        return config.mEventHandler != null ? config.mEventHandler : new IRtcEngineEventHandler() {
        };
    }
}
