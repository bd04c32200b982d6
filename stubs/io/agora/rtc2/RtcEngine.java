// Stand-in for Agora RTC SDK's io.agora.rtc2.RtcEngine: no media device or network; joining and leaving a
// channel are reported to the event handler, every call answers ERR_OK.
package io.agora.rtc2;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine instance;

    private final RtcEngineConfig config;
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
        if (config.mEventHandler != null) {
            config.mEventHandler.onJoinChannelSuccess(channelId, localUid, 0);
        }
        return Constants.ERR_OK;
    }

    public int renewToken(String token) {
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        return leaveChannel(new LeaveChannelOptions());
    }

    public int leaveChannel(LeaveChannelOptions options) {
        if (channel != null) {
            channel = null;
            if (config.mEventHandler != null) {
                config.mEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        }
        return Constants.ERR_OK;
    }
}
