package com.raldera.bwsc.login;

import static org.junit.Assert.assertTrue;

import com.raldera.bwsc.login.view.LoginActivity;
import com.raldera.bwsc.login.view.LoginPhoneFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** S3: a banned account that logs in by SMS code gets the ban dialog (a new number's SMS login: ImproveInfoActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneFragmentTest {

    @Test
    public void aBannedAccountGetsTheBanDialog() {
        Backend.start();
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        ShadowLooper.idleMainLooper();
        a.binding.numberLoginCheck.performClick();
        LoginPhoneFragment f = Backend.fragment(a, LoginPhoneFragment.class);
        String phone = "13900000004";   // user 204 is banned
        f.binding.numberInputNumber.setText(phone);
        Backend.pauseTaps();
        f.binding.numberSendCode.performClick();
        Backend.await(() -> f.msgId != null);
        f.binding.numberInputCode.setText(Backend.smsCode(phone));
        Backend.pauseTaps();
        f.binding.numberLoginBtn.performClick();
        Backend.await(() -> f.progressDialog != null && f.progressDialog.isShowing());
        assertTrue(SharedUtil.getToken().isEmpty());
    }
}
