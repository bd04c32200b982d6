/*
 * Registers a new phone number with an invite code through RegisterActivity. A known user's invite
 * code is fetched from the server first. A made-up code must then be refused by toast, and the
 * real code must carry the registration on to ImproveInfoActivity with that code prefilled. The
 * shared finish helper from ImproveInfoActivityTest completes the profile.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.login.view.ImproveInfoActivity;
import com.raldera.bwsc.login.view.RegisterActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wrong invite code is refused, the friend's code then registers the account; the first profile shows the friend as inviter and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerRecoversFromAWrongInviteCode() {
        Backend.start();
        // The friend logs in by password only to get a token for reading its invite code.
        AuthTokenBean friend = IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", "13800000002",
                "123456", null, "android", null, 48L, "3.1.0", null, null, null, null, null).blockingFirst();
        String inviteCode = IHttpClient.getInstance().getApi(ProfileApi.class).inviteCode(friend.getData().getAccess_token())
                .blockingFirst().getData().getCode();

        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        String phone = "13900000601";
        a.binding.agreementCheck.performClick();
        a.binding.phoneEdit.setText(phone);
        Backend.pauseTaps();
        a.binding.sendCodeButton.performClick();
        // msgId is set once the SMS code request returns, so the code is looked up only after
        // that.
        Backend.await(() -> a.msgId != null);
        a.binding.codeEdit.setText(Backend.smsCode(phone));
        // No user has the code ZZZZZZ, so it is refused and the screen stays open for another try.
        a.binding.inviteCodeEdit.setText("ZZZZZZ");
        Backend.pauseTaps();
        a.binding.loginButton.performClick();
        Backend.await(() -> ShadowToast.showedToast("邀请码不存在"));

        // The same screen, phone and SMS code are reused; only the invite code changes.
        a.binding.inviteCodeEdit.setText(inviteCode);
        Backend.pauseTaps();
        a.binding.loginButton.performClick();
        ImproveInfoActivity info = Backend.opened(ImproveInfoActivity.class);
        // The inviter's code arrives prefilled on the first-profile screen.
        assertEquals(inviteCode, ((TextView) info.findViewById(R.id.et_improve_invote_code)).getText().toString());
        ImproveInfoActivityTest.finish(info);
    }
}
