// Stand-in for AntiFaker's com.snail.antifake.jni.EmulatorDetectUtil: no native probe here; not an emulator.
package com.snail.antifake.jni;

import android.content.Context;

public class EmulatorDetectUtil {
    public static boolean isEmulatorFromAll(Context context) {
        return false;
    }
}
