package com.kk.io.util;

import android.util.Log;

import java.util.Locale;

/**
 * Logging with printf-style messages; ENABLE switches the debug and verbose lines on.
 */
public class Slog {

    public static boolean ENABLE = false;

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }

    public static void v(String tag, String format, Object... args) {
        if (ENABLE) {
            Log.v(tag, format(format, args));
        }
    }

    public static void d(String tag, String format, Object... args) {
        if (ENABLE) {
            Log.d(tag, format(format, args));
        }
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void w(String tag, Throwable e, String format, Object... args) {
        Log.w(tag, format(format, args), e);
    }

    public static void e(String tag, Throwable e, String format, Object... args) {
        Log.e(tag, format(format, args), e);
    }
}
