package com.raldera.bwsc;

import android.view.WindowManagerGlobal;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app in the tests (robolectric.properties): after each test its windows close, so answers and timers still
 * on their way cannot lay out a finished test's screens (between tests, without an application). Each test starts with
 * a new EventBus: the main looper's messages are dropped between tests, and a bus whose delivery message was dropped
 * would never again deliver an event posted off the main thread (a chat message's unread or call events).
 */
public class MyApplicationUnderTest extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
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
