/*
 * Tells whether a Context is still usable for a request. It returns false when the context is, or
 * directly wraps, an Activity that is finishing or destroyed, and true otherwise.
 */
package com.raldera.bwsc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {


    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one wrapping level is unwrapped, so a wrapper around another wrapper returns
            // true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        // Application and other non-Activity contexts always pass.
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else if (activity.isFinishing()) {
            return true;
        } else
            return activity.isDestroyed();
    }


}
