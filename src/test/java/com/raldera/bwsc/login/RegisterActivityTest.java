package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;

import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.login.view.ImproveInfoActivity;
import com.raldera.bwsc.login.view.RegisterActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S6: registering with phone, SMS code and a friend's invite code makes the account and opens the first profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerWithInviteCode() {
        Backend.start();
        LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
        AuthTokenBean friend = api.pwdLogin("password", "password", "13800000002", "123456", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst();
        String inviteCode = api.getLoginUser(friend.getData().getAccess_token()).blockingFirst().getData().getInviteCode();

        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        String phone = "13900000601";
        a.binding.agreementCheck.performClick();
        a.binding.phoneEdit.setText(phone);
        Backend.pauseTaps();
        a.binding.sendCodeButton.performClick();
        Backend.await(() -> a.msgId != null);
        a.binding.codeEdit.setText(Backend.smsCode(phone));
        a.binding.inviteCodeEdit.setText(inviteCode);
        Backend.pauseTaps();
        a.binding.loginButton.performClick();
        assertEquals(ImproveInfoActivity.class.getName(), Backend.nextStarted(a));
    }
}
