/*
 * Sets up a logged-in user 201 without going through the login screens. A password login's token
 * is saved, the SharedUtil fields are filled, and the chat client logs in directly. MainActivity2
 * is then built from its starter intent. Three things are checked: a greeting from another user
 * must show the red dot on the third tab, a new intent must switch the page, and a LogoutEvent
 * must open the join screen and finish the activity.
 */
package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.event.LogoutEvent;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page from the intent, a red dot when a message comes in, and a chat logout back to the join screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void pagesUnreadDotAndLogout() {
        Backend.start();
        // The token comes from a real password login so that requests made by the screen are
        // accepted.
        LoginApi login = IHttpClient.getInstance().getApi(LoginApi.class);   // 201 is logged in, as after a password login
        SharedUtil.saveAuthToken(login.pwdLogin("password", "password", "13900000001", "123456", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst());
        // These are the values a login leaves in SharedUtil for user 201.
        SharedUtil.setUserId("201");
        SharedUtil.setSex("1");
        SharedUtil.setHxId("hx201");
        EMClient.getInstance().login("hx201", "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        // Chat login is asynchronous, so the screen is built only once the client reports it is
        // logged in.
        Backend.await(() -> EMClient.getInstance().isLoggedIn());
        // The starter is given page 1, so the screen should open on the second of four tabs.
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class,
                MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, true)).setup().get();
        assertEquals(4, a.binding.tabLayout.getTabCount());
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        Backend.fragment(a, DiscoverFragment.class);
        // Tab index 2 carries the unread dot in its custom view, and the dot starts hidden.
        View dot = a.binding.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.redDot);
        assertEquals(View.GONE, dot.getVisibility());

        AuthTokenBean other = login.pwdLogin("password", "password", "13800000003", "123456", null, "android",
                null, 48L, "3.1.0", null, null, null, null, null).blockingFirst();
        // Another user greets 201 through the home API. The dot must become visible from that
        // alone, with no interaction on the screen.
        IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(other.getData().getAccess_token(), 201).blockingFirst();   // 103 greets 201
        Backend.await(() -> dot.getVisibility() == View.VISIBLE);

        // onNewIntent is called directly with page 0 because the activity is already running, and
        // the pager must follow.
        a.onNewIntent(MainActivity2.starter(a, 0, true));
        assertEquals(0, a.binding.viewPager.getCurrentItem());
        // Posting a LogoutEvent on the default EventBus is enough to send the screen to
        // JoinYueMianActivity and finish it.
        EventBus.getDefault().post(new LogoutEvent("1"));
        assertEquals(JoinYueMianActivity.class.getName(), Backend.nextStarted(a));
        assertTrue(a.isFinishing());
    }
}
