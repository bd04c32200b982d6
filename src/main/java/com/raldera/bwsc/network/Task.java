package com.raldera.bwsc.network;

import org.jdeferred2.android.AndroidDeferredManager;

/**
 * Background work with its result delivered on the main thread (jdeferred).
 */
public class Task {

    private static final AndroidDeferredManager gDM = new AndroidDeferredManager();

    public static AndroidDeferredManager defer() {
        return gDM;
    }
}
