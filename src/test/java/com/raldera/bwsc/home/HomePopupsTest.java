/*
 * Walks the home tab's popups in order for a guest: the daily notice, then the bind-phone
 * reminder, then a heart-beat match whose private-message button opens a chat. Next, the
 * reminder's bind button is used to bind a phone with an SMS code. After the last bind time is
 * moved back, a fresh home tab must not show the reminder. A recursive helper finds the button in
 * the heart-beat dialog by its visible text.
 */
package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.HomeFragment;
import com.raldera.bwsc.home.weidget.BindPhoneDialog;
import com.raldera.bwsc.home.weidget.HeartBeatDialog;
import com.raldera.bwsc.home.weidget.NoticeDialog;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.login.view.LoginActivity;
import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home tab's popups in turn: daily notice, bind-phone reminder, heart-beat match leading to a chat; once bound, no reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the given
     * string, or null if none matches; contentEquals compares a styled CharSequence without
     * converting it.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void noticeThenBindPhoneThenHeartBeatChat() {
        Backend.start();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_login_guest).performClick();   // a guest: notice not seen yet, no phone bound
        Backend.nextStarted(login);
        // The home fragment is shown on its own rather than through the screen the login started,
        // so its popups can be observed one by one.
        HomeFragment f = Session.show(new HomeFragment());
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("请文明交友，谨防诈骗。", ((TextView) notice.findViewById(R.id.tv_notice_content)).getText().toString());
        notice.findViewById(R.id.tv_notice_confirm).performClick();
        // Idling the main looper for a second lets the notice close and the next popup appear; all
        // shown dialogs are searched, because the reminder need not be the latest.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BindPhoneDialog && d.isShowing()));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof HeartBeatDialog);
        // The heart-beat dialog's private-message button is found by its label inside the dialog's
        // window.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "私信").performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("ChatActivity"));

        // The reminder is reached through the fragment's field, because the heart-beat dialog is
        // now the latest one.
        f.bindPhoneDialog.findViewById(R.id.tv_sure).performClick();   // the reminder's "bind": no reminder on the next start
        // The bind screen is built from the intent that the reminder's button started from the
        // fragment's activity.
        BindPhoneNormalActivity bind = Robolectric.buildActivity(BindPhoneNormalActivity.class,
                shadowOf(f.requireActivity()).getNextStartedActivity()).setup().get();
        bind.binding.edUpdatePwdMumber.setText("13700000078");
        bind.binding.tvUpdatePwdSendCode.performClick();
        // msgId is set once the send-code request is answered, and only then is the code entered.
        Backend.await(() -> bind.msgId != null);
        bind.binding.edUpdatePwdCode.setText(Backend.smsCode("13700000078"));
        bind.binding.edUpdatePwdPwd.setText("abc12345");
        bind.binding.rlUpdatePwdBtn.performClick();
        Backend.await(bind::isFinishing);
        SharedUtil.setLastBindPhoneTime(System.currentTimeMillis() - 300 * 1000);   // the next start, the reminder's 5 minutes on
        // A new HomeFragment stands for the next start.
        Session.show(new HomeFragment());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BindPhoneDialog && d.isShowing()));
    }
}
