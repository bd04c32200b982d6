package com.raldera.bwsc.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar colour, icon brightness and height.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** dark true: dark icons on a light bar. */
    public static void setStatusBarLightMode(Context context, boolean dark) {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Keeps the content above the soft keyboard (AndroidBug5497Workaround). */
    public static void apply(View content) {
        AndroidBug5497Workaround.assistActivity(content);
    }
}
