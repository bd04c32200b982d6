// Stand-in for YCStatusBar's com.yc.statusbar.bar.StateAppBar: colours the status bar.
package com.yc.statusbar.bar;

import android.app.Activity;
import android.view.WindowManager;

public class StateAppBar {
    public static void setStatusBarColor(Activity activity, int color) {
        // Unlike the library, no Android version check: setStatusBarColor needs API 21.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
