// Stand-in for Agora RTC SDK's io.agora.rtc2.Constants: the constants the app reads (published API values).
package io.agora.rtc2;

public class Constants {
    public static final int ERR_OK = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_RECONNECTING = 4;
    public static final int NETWORK_TYPE_DISCONNECTED = 0;
    public static final int RENDER_MODE_HIDDEN = 1;
}
