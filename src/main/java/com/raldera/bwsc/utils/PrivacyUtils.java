package com.raldera.bwsc.utils;

import android.content.Context;

/**
 * Whether the user accepted the privacy policy and user agreement: SharedUtil.setLoginState("1")
 * on the launch screen.
 */
public class PrivacyUtils {

    public static boolean isAccepted(Context context) {
        return "1".equals(context.getSharedPreferences("app", Context.MODE_PRIVATE).getString("loginState", ""));
    }

    public static boolean isAgreed(Context context) {
        return isAccepted(context);
    }
}
