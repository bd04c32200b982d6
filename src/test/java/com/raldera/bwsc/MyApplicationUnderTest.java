package com.raldera.bwsc;

import android.app.AppOpsManager;
import android.os.Environment;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app in the tests and the start (robolectric.properties). The device is a phone's: its shared storage is
 * mounted, and the app has no all-files access until the user allows it in settings. After each test its windows
 * close, so answers and timers still on their way cannot lay out a finished test's screens (between tests, without
 * an application). Each test starts with a new EventBus: the main looper's messages are dropped between tests, and a
 * bus whose delivery message was dropped would never again deliver an event posted off the main thread (a chat
 * message's unread or call events).
 */
public class MyApplicationUnderTest extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, getApplicationInfo().uid,
                getPackageName(), AppOpsManager.MODE_DEFAULT);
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
