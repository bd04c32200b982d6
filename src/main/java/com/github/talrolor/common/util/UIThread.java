package com.github.talrolor.common.util;

import android.os.Handler;
import android.os.Looper;

public class UIThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Runs now when already on the main thread, else posts to it. */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
