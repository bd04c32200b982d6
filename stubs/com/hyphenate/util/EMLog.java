// Stands in for the Hyphenate chat SDK's EMLog: debug logging, on while the client is in debug mode.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static boolean debugMode;

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }
}
