package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.login.view.JoinYueMian2Activity;
import com.raldera.bwsc.audit.login.view.NumberLogin2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S10 (audit set): one-tap login is unavailable here, so "join" leads to number login, whose SMS code opens the audit main screen. */
@RunWith(RobolectricTestRunner.class)
public class JoinYueMian2ActivityTest {

    @Test
    public void joinFallsBackToSmsLogin() {
        Backend.start();
        JoinYueMian2Activity join = Robolectric.setupActivity(JoinYueMian2Activity.class);
        join.findViewById(R.id.join_check).performClick();
        join.findViewById(R.id.join_btn).performClick();
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(NumberLogin2Activity.class.getName(), next.getComponent().getClassName());

        NumberLogin2Activity a = Robolectric.buildActivity(NumberLogin2Activity.class, next).setup().get();
        String phone = "13800000001";
        a.findViewById(R.id.number_login_check).performClick();
        ((TextView) a.findViewById(R.id.number_input_number)).setText(phone);
        a.findViewById(R.id.number_send_code).performClick();
        Backend.await(() -> ShadowToast.showedToast(a.getString(R.string.send_code_success)));
        ((TextView) a.findViewById(R.id.number_input_code)).setText(Backend.smsCode(phone));
        a.findViewById(R.id.number_login_btn).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("normal", true));
    }
}
