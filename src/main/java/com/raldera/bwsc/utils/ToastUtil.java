/*
 * Shows toasts through one static Toast reference. Every show variant funnels into show(context,
 * text, duration), which hops to the main thread if needed, cancels the toast still showing and
 * shows a new one.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages on screen; a new one replaces the one still showing. Calls from other threads are shown on the main thread.
 */
public class ToastUtil {

    /**
     * The most recent toast; show only reads and writes it on the main thread.
     */
    private static Toast toast;

    public static void show(Context context, CharSequence text, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call to the main thread and returns, so the rest of the method
            // runs there.
            new Handler(Looper.getMainLooper()).post(() -> show(context, text, duration));
            return;
        }
        cancel();
        // The application context keeps the static Toast from holding an Activity.
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        // The string resource is resolved on the calling thread before any hop to the main thread.
        show(context, context.getString(resId));
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Cleared, so a second cancel does nothing.
            toast = null;
        }
    }
}
