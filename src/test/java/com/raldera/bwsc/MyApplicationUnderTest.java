package com.raldera.bwsc;

import android.view.WindowManagerGlobal;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app in the tests (robolectric.properties): after each test its windows close, so answers and timers still
 * on their way cannot lay out a finished test's screens (between tests, without an application).
 */
public class MyApplicationUnderTest extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
    }
}
