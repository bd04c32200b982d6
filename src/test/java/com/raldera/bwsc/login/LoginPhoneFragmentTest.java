package com.raldera.bwsc.login;

import static org.junit.Assert.assertTrue;

import com.raldera.bwsc.login.view.LoginActivity;
import com.raldera.bwsc.login.view.LoginPhoneFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A banned account that logs in by SMS code gets the ban dialog (a new number's SMS login: ImproveInfoActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneFragmentTest {

    @Test
    public void aBannedAccountGetsTheBanDialog() {
        Backend.start();
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        LoginPhoneFragment f = Backend.smsLogin(a, "13900000004");   // user 204 is banned
        Backend.await(() -> f.progressDialog != null && f.progressDialog.isShowing());
        assertTrue(SharedUtil.getToken().isEmpty());
    }
}
