// Stand-in for Agora RTC SDK's io.agora.rtc2.IRtcEngineEventHandler: engine events, empty by default.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /**
     * RtcStats holds only lastmileDelay here; the SDK's class also carries duration, byte, bitrate
     * and user-count figures.
     */
    public static class RtcStats {
        public int lastmileDelay;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onRequestToken() {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }
}
