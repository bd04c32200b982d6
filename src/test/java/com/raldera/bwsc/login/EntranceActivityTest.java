package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldera.bwsc.R;
import com.raldera.bwsc.login.view.EntranceActivity;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.utils.PrivacyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S1: the first start asks for privacy consent, then checks the version and, with nobody logged in, opens the join screen. */
@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest {

    @Test
    public void consentThenVersionCheckThenJoin() {
        Backend.start();
        EntranceActivity a = Robolectric.setupActivity(EntranceActivity.class);
        assertTrue(a.privacyDialog.isShowing());
        assertNull(a.updateDialog);

        a.privacyDialog.findViewById(R.id.sure_policy_btn).performClick();
        assertTrue(PrivacyUtils.isAccepted(a));
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JoinYueMianActivity.class.getName(), next.getComponent().getClassName());
        assertNull(a.updateDialog);   // the server's version is the app's own: no update offered
        assertTrue(a.isFinishing());
    }
}
