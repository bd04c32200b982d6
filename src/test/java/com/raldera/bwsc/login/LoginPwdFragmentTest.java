/*
 * Logs user 201 in by phone and password through LoginPwdFragment. It checks that the main screen
 * starts and that SharedUtil holds the user id and the hx-prefixed chat name.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.login.view.LoginActivity;
import com.raldera.bwsc.login.view.LoginPwdFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Account and password log a known user in, to chat and to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginPwdFragmentTest {

    @Test
    public void passwordLogsInAKnownUser() {
        Backend.start();
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // Runs pending main-thread work so the screen's fragments are in place before the switch
        // is tapped.
        ShadowLooper.idleMainLooper();
        // numberLoginCheck switches the screen to the password fragment, which is then looked up
        // to reach its fields.
        a.binding.numberLoginCheck.performClick();
        LoginPwdFragment f = Backend.fragment(a, LoginPwdFragment.class);
        f.binding.pwdLoginInputNumber.setText("13900000001");
        f.binding.pwdLoginInputPwd.setText("123456");
        f.binding.pwdLoginBtn.performClick();
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(a));
        assertEquals("201", SharedUtil.getUserId());
        assertEquals("hx201", SharedUtil.getImUsername());
    }
}
