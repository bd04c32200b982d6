/*
 * Checks two guards on the join button: the agreement tick and an emulator check. Each is verified
 * by the toast it shows and by the absence of any started activity.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** "join" needs the agreement ticked and a device that is not an emulator; then the login screen opens and the join screen closes. */
@RunWith(RobolectricTestRunner.class)
public class JoinYueMianActivityTest {

    @Test
    public void joinWaitsForTheAgreementTick() {
        JoinYueMianActivity a = Robolectric.setupActivity(JoinYueMianActivity.class);
        a.binding.joinBtn.performClick();
        // Without the tick, no activity starts, the agreement toast is the latest one, and the
        // screen stays open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(com.raldera.bwsc.R.string.please_agreement), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // rlCheckClick sets the tick, and the second join tap then opens LoginActivity.
        a.binding.rlCheckClick.performClick();
        a.binding.joinBtn.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinIsRefusedOnAnEmulator() {
        ShadowBuild.setHardware("ranchu");   // the Android emulator's board, as its Build reads
        JoinYueMianActivity a = Robolectric.setupActivity(JoinYueMianActivity.class);
        // The agreement is ticked first, so the emulator check rather than the missing tick is
        // what refuses the join.
        a.binding.rlCheckClick.performClick();
        a.binding.joinBtn.performClick();
        assertEquals("不能在模拟器上使用！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
