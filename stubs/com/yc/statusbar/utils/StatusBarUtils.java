// Stand-in for YCStatusBar's com.yc.statusbar.utils.StatusBarUtils: dark status bar icons and the bar height.
package com.yc.statusbar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class StatusBarUtils {
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
