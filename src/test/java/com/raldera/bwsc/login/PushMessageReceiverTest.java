/*
 * Passes notification extras as JSON to PushMessageReceiver.onNotifyMessageOpened and checks which
 * activity it starts and with which page extra. The helper takes the started intent from the
 * application's shadow, so each call sees the intent its own tap produced.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.jpush.PushMessageReceiver;
import com.raldera.bwsc.message.view.OfficialNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped notification opens the screen its type names; no type opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    /**
     * Builds a NotificationMessage with only its extras set, opens it as on a tap, and returns the
     * intent that was started.
     */
    private Intent tap(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras;
        new PushMessageReceiver().onNotifyMessageOpened(app, m);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapRoutesByType() {
        assertEquals(OfficialNewsActivity.class.getName(), tap("{\"type\":\"official-message\"}").getComponent().getClassName());
        Intent discover = tap("{\"type\":\"bbs-list\"}");
        assertEquals(MainActivity2.class.getName(), discover.getComponent().getClassName());
        // bbs-list opens the main screen on page 1.
        assertEquals(1, discover.getIntExtra("page", 0));
        // Empty extras still start an intent with page 0, rather than the -1 default given here.
        assertEquals(0, tap("{}").getIntExtra("page", -1));
    }

    /** Extras that name no type open the main screen too. */
    @Test
    public void tapWithoutTypeOpensMain() {
        assertEquals(MainActivity2.class.getName(), tap("{\"userId\":102}").getComponent().getClassName());
    }
}
