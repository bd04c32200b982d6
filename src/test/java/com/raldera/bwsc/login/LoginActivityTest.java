/*
 * Covers guest login from LoginActivity. The guest button yields a server account tied to the
 * stored device id, a user id in SharedUtil, and a chat login named hx plus that id. The second
 * test closes such an account through ProfileApi, then taps guest again on the same device to
 * reach AccountCloseActivity. Each test uses its own device id so their guest accounts stay apart.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.login.view.AccountCloseActivity;
import com.raldera.bwsc.login.view.LoginActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A guest gets an account of its own, is logged in to chat and reaches the main screen; a closed one lands on AccountCloseActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void guestLogin() {
        Backend.start();
        SharedUtil.setDeviceId(DeviceUtil.getDeviceId(RuntimeEnvironment.getApplication()));   // as the launch screen stores it
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.findViewById(R.id.tv_login_guest).performClick();
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(a));
        // A non-empty user id shows the login response was stored.
        assertFalse(SharedUtil.getUserId().isEmpty());
        // The chat user name is the user id with an hx prefix; for example, user 201 becomes
        // hx201.
        assertEquals("hx" + SharedUtil.getUserId(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void aClosedGuestAccountLandsOnAccountClose() {
        Backend.start();
        SharedUtil.setDeviceId("another-device");   // not the other test's guest
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        a.findViewById(R.id.tv_login_guest).performClick();
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(a));
        // Code 200 from unsubscribe confirms the account is closed on the server before the second
        // attempt.
        assertEquals(200, (int) IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(SharedUtil.getToken())
                .blockingFirst().getCode());   // deleted from settings

        // A fresh LoginActivity with the same device id asks again for that same, now closed,
        // guest account.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        again.findViewById(R.id.tv_login_guest).performClick();
        assertEquals(AccountCloseActivity.class.getName(), Backend.nextStarted(again));
    }
}
