package com.raldera.bwsc.discover;

import android.content.Intent;
import android.widget.EditText;

import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D5: reporting a post with a reason, a description and a contact; the screen closes once accepted. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void reportAPost() {
        Session.login("13900000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportOtherNormalActivity.class).putExtra("type", "2").putExtra("informedId", "1");
        ReportOtherNormalActivity screen = Robolectric.buildActivity(ReportOtherNormalActivity.class, intent).setup().get();
        screen.findViewById(R.id.report_iv_2).performClick();
        ((EditText) screen.findViewById(R.id.ed_report_content)).setText("广告骚扰");
        ((EditText) screen.findViewById(R.id.ed_report_phone)).setText("13900000001");
        screen.findViewById(R.id.report_btn).performClick();
        Backend.await(screen::isFinishing);
    }
}
