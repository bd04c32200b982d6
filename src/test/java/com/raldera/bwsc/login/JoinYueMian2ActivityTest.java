package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.view.ImproveInfo2Activity;
import com.raldera.bwsc.audit.login.view.JoinYueMian2Activity;
import com.raldera.bwsc.audit.login.view.NumberLogin2Activity;
import com.raldera.bwsc.login.view.EntranceActivity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** In the audit set: one-tap login is unavailable here, so "join" leads to number login, whose SMS code opens the audit main screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinYueMian2ActivityTest {

    @Test
    public void joinFallsBackToSmsLogin() {
        Backend.start();
        NumberLogin2Activity a = numberLogin("13800000001");
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("normal", true));
    }

    /** After the chat server ends the session (the account logged in on another phone), a new number logs in and finishes the first profile. */
    @Test
    public void chatSessionEndedElsewhereThenNewNumberFinishesFirstProfile() throws IOException {
        Backend.start();
        EntranceActivity launcher = Robolectric.setupActivity(EntranceActivity.class);   // sets up the chat SDK and its listener
        launcher.privacyDialog.findViewById(R.id.sure_policy_btn).performClick();
        Backend.nextStarted(launcher);
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(numberLogin("13800000002")));
        Backend.await(() -> EMClient.getInstance().isConnected());
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("bwsc.server.url") + "im/login").post(new FormBody.Builder()
                .add("username", EMClient.getInstance().getCurrentUser()).add("password", "x").build()).build()).execute().close();   // the account logs in on another phone
        Backend.await(() -> !EMClient.getInstance().isLoggedIn());

        NumberLogin2Activity again = numberLogin("13900000803");
        Backend.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        ImproveInfo2Activity a = Robolectric.buildActivity(ImproveInfo2Activity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.rl_improve_man).performClick();
        a.findViewById(R.id.rl_improve_random_name).performClick();
        Backend.await(() -> ((TextView) a.findViewById(R.id.et_improve_name_input)).length() > 0);
        a.findViewById(R.id.rl_improve_age).performClick();
        a.findViewById(R.id.tv_finish).performClick();
        a.findViewById(R.id.rl_improve_btn).performClick();
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(a));
    }

    /** Join, then number login with this phone and the texted code; answers the number login screen after the tap. */
    private static NumberLogin2Activity numberLogin(String phone) {
        JoinYueMian2Activity join = Robolectric.setupActivity(JoinYueMian2Activity.class);
        join.findViewById(R.id.join_check).performClick();
        join.findViewById(R.id.join_btn).performClick();
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(NumberLogin2Activity.class.getName(), next.getComponent().getClassName());

        NumberLogin2Activity a = Robolectric.buildActivity(NumberLogin2Activity.class, next).setup().get();
        a.findViewById(R.id.number_login_check).performClick();
        ((TextView) a.findViewById(R.id.number_input_number)).setText(phone);
        ShadowToast.reset();   // the toast of this screen's code, not an earlier one
        a.findViewById(R.id.number_send_code).performClick();
        Backend.await(() -> ShadowToast.showedToast(a.getString(R.string.send_code_success)));
        ((TextView) a.findViewById(R.id.number_input_code)).setText(Backend.smsCode(phone));
        a.findViewById(R.id.number_login_btn).performClick();
        return a;
    }
}
