package com.github.talrolor.common.util;

import android.content.Context;

public class UserHandleCompat {

    /** Range of uids allocated for each user */
    private static final int PER_USER_RANGE = 100000;

    /**
     * Returns the user id of the current application
     * @return userId of the current application
     */
    public static int myUserId(Context context) {
        return getUserId(context.getApplicationInfo().uid);
    }

    /**
     * Returns the user id for a given uid.
     */
    public static int getUserId(int uid) {
        // Each user owns a block of 100000 uids. For example, uid 1010123 gives user 10 and uid
        // 10045 gives user 0.
        return uid / PER_USER_RANGE;
    }
}
