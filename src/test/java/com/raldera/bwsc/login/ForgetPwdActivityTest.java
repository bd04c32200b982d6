/*
 * Resets a password by SMS code, first in the normal forgot-password screen and then in the audit
 * set's. The texted code comes from Backend.smsCode, which reads the stub server's captured log.
 * Afterwards the first test logs in through LoginApi directly, and the second test logs in on the
 * audit login screen. Both tests share one server, so each uses its own phone and one reset cannot
 * affect the other.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.view.ForgetPwd2Activity;
import com.raldera.bwsc.audit.login.view.PwdLogin2Activity;
import com.raldera.bwsc.login.view.ForgetPwdActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password is reset with an SMS code; the new one logs in (normal and audit set). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void resetPasswordWithSmsCode() {
        Backend.start();
        ForgetPwdActivity a = Robolectric.setupActivity(ForgetPwdActivity.class);
        String phone = "13900000002";
        a.binding.forgetPwdCheck.performClick();
        a.binding.forgetInputNumber.setText(phone);
        a.binding.forgetSendCode.performClick();
        // msgId is set only once the send-code answer is back. Reading the code before then would
        // give null, or an older code for this phone.
        Backend.await(() -> a.msgId != null);
        a.binding.forgetInputCode.setText(Backend.smsCode(phone));
        a.binding.forgetNewPwd.setText("654321");
        a.binding.forgetConfirm.performClick();
        // Waits for the screen to finish after confirming, so that the password has changed before
        // the logins below.
        Backend.await(a::isFinishing);

        LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
        // 200 is the success code. The old password 123456 must now be refused with any other
        // code.
        assertEquals(200, (int) api.pwdLogin("password", "password", phone, "654321", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst().getCode());
        assertTrue(api.pwdLogin("password", "password", phone, "123456", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst().getCode() != 200);
    }

    @Test
    public void auditResetThenLogin() {
        Backend.start();
        PwdLogin2Activity login = Robolectric.setupActivity(PwdLogin2Activity.class);
        login.findViewById(R.id.pwd_login_forgetpwd).performClick();
        // Robolectric records the started intent but does not open the screen, so it is built here
        // from that intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPwd2Activity a = Robolectric.buildActivity(ForgetPwd2Activity.class, next).setup().get();
        String phone = "13800000003";
        a.findViewById(R.id.forget_pwd_check).performClick();
        ((TextView) a.findViewById(R.id.forget_input_number)).setText(phone);
        a.findViewById(R.id.forget_send_code).performClick();
        // This screen's message id is not read here; the success toast is what marks the code as
        // sent.
        Backend.await(() -> ShadowToast.showedToast(a.getString(R.string.send_code_success)));
        ((TextView) a.findViewById(R.id.forget_input_code)).setText(Backend.smsCode(phone));
        ((TextView) a.findViewById(R.id.forget_new_pwd)).setText("654321");
        a.findViewById(R.id.forget_confirm).performClick();
        Backend.await(a::isFinishing);

        // The first login screen is still open and is reused for the password login.
        login.findViewById(R.id.pwd_login_check).performClick();
        ((TextView) login.findViewById(R.id.pwd_login_input_number)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd_login_input_pwd)).setText("654321");
        login.findViewById(R.id.pwd_login_btn).performClick();
        // Waits for the next started screen, skipping intents that have no component, and expects
        // the main screen.
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(login));
    }
}
