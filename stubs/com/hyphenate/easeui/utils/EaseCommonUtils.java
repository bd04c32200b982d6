// Stands in for the UI kit's EaseCommonUtils (the project's EaseIMKit fork): network state, units, view ids.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class EaseCommonUtils {
    private static final Map<String, Integer> KIT_IDS = new HashMap<>();

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The kit's view and menu ids live in the app's resources (the app compares them with its R.id): looked
     * up by name; a name the app does not declare gets an id of the kit's own.
     */
    public static synchronized int getId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : KIT_IDS.computeIfAbsent(name, key -> View.generateViewId());
    }
}
