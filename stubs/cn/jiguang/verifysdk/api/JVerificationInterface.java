// Stand-in for JVerification's cn.jiguang.verifysdk.api.JVerificationInterface: there is no carrier network
// here, so one-tap login is unavailable: the number can't be fetched (not 7000) and login answers 6001, which
// sends the app to SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int CODE_LOGIN_FAILED = 6001;
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_PRELOGIN_FAILED, "one-tap login unavailable: no carrier network");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_LOGIN_FAILED, "one-tap login unavailable: no carrier network", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
