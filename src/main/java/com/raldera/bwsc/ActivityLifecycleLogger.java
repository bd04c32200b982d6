/*
 * Writes a debug log line with the activity's class name when the Application reports an activity
 * being created, resumed, paused or destroyed. The started, stopped and save-instance-state
 * callbacks are left empty and log nothing. The instance only receives events once it is
 * registered with an Application through registerActivityLifecycleCallbacks.
 */
package com.raldera.bwsc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    private final static Logger log = LoggerFactory.getLogger(ActivityLifecycleLogger.class);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass().getName() gives the fully qualified class name, so two open activities of the
        // same type produce identical lines.
        log.debug("activity {} created", activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        log.debug("activity {} resumed", activity.getClass().getName());

    }

    @Override
    public void onActivityPaused(Activity activity) {
        log.debug("activity {} paused", activity.getClass().getName());

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log.debug("activity {} destroyed", activity.getClass().getName());

    }
}
