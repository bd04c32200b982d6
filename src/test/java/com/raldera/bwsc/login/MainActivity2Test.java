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
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.LoginApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S9: the page from the intent, a red dot when a message comes in, and a chat logout back to the join screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void pagesUnreadDotAndLogout() {
        Backend.start();
        EMClient.getInstance().login("hx201", "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        Backend.await(() -> EMClient.getInstance().isLoggedIn());
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class,
                MainActivity2.starter(RuntimeEnvironment.getApplication(), 2, true)).setup().get();
        assertEquals(4, a.binding.tabLayout.getTabCount());
        assertEquals(2, a.binding.viewPager.getCurrentItem());
        Backend.fragment(a, MessageFragment.class);
        View dot = a.binding.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.redDot);
        assertEquals(View.GONE, dot.getVisibility());

        LoginApi login = IHttpClient.getInstance().getApi(LoginApi.class);   // another user greets 201
        AuthTokenBean other = login.pwdLogin("password", "password", "13800000003", "123456", null, "android", null, 48L,
                "3.1.0", null, null, null, null, null).blockingFirst();
        IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(other.getData().getAccess_token(), 201).blockingFirst();
        Backend.await(() -> dot.getVisibility() == View.VISIBLE);

        a.onNewIntent(MainActivity2.starter(a, 1, true));
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        EventBus.getDefault().post(new LogoutEvent("1"));
        assertEquals(JoinYueMianActivity.class.getName(), Backend.nextStarted(a));
        assertTrue(a.isFinishing());
    }
}
