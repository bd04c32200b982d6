// Stand-in for JShare's cn.jiguang.share.android.api.JShareInterface: no share app is installed here, so every
// share ends in onError (on the main thread) and nothing leaves the device.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    public static final int ERROR_APP_NOT_INSTALLED = 40009;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_SHARE,
                ERROR_APP_NOT_INSTALLED, new IllegalStateException(platformName + " client is not installed")));
    }
}
