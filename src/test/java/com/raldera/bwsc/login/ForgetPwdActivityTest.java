package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldera.bwsc.login.view.ForgetPwdActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S7: a forgotten password is reset with an SMS code; the new one logs in. */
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
        Backend.await(() -> a.msgId != null);
        a.binding.forgetInputCode.setText(Backend.smsCode(phone));
        a.binding.forgetNewPwd.setText("654321");
        a.binding.forgetConfirm.performClick();
        Backend.await(a::isFinishing);

        LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
        assertEquals(200, (int) api.pwdLogin("password", "password", phone, "654321", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst().getCode());
        assertTrue(api.pwdLogin("password", "password", phone, "123456", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst().getCode() != 200);
    }
}
