/*
 * Covers greeting from the recommended list: the first greeting is recorded, and a second tap on a
 * greeted user opens the chat. When the user has no gold left, the recharge dialog appears
 * instead. The helpers find a user's row by id and simulate a tap on that row's greet button
 * through the adapter's child-click listener. In the second test, gold and free greetings are used
 * up through direct API calls before the list is shown.
 */
package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.HomeRecommendFragment;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Greeting a user from the recommended list, then chat; without gold the recharge dialog. */
@RunWith(RobolectricTestRunner.class)
public class GreetTest {

    /**
     * Linear search over the adapter's data by user id, giving -1 when the user is absent. Callers
     * wait for a non-negative result first, because the list loads asynchronously.
     */
    private static int row(HomeRecommendFragment f, int userId) {
        for (int i = 0; i < f.adapter.getData().size(); i++) if (f.adapter.getItem(i).getDataDTO().getUserId() == userId) return i;
        return -1;
    }

    /**
     * The child-click listener tells the buttons apart by view id, so a bare, unattached View
     * carrying the greet button's id stands in for the tap; the position comes from row().
     */
    private static void tapGreet(HomeRecommendFragment f, int userId) {
        View button = new View(f.requireContext());
        button.setId(R.id.iv_say_hi);
        f.adapter.getOnItemChildClickListener().onItemChildClick(f.adapter, button, row(f, userId));
    }

    @Test
    public void greetingIsRecordedThenChatOpens() {
        Session.use(Session.signUp(1));
        HomeRecommendFragment f = Session.show(new HomeRecommendFragment());
        Backend.await(() -> row(f, 102) >= 0);
        tapGreet(f, 102);
        // The row's greeted flag changes first, locally, after the tap.
        Backend.await(() -> f.adapter.getItem(row(f, 102)).getDataDTO().isGreetings());
        f.onRefresh();   // the server's answer, not only the row, now says greeted
        // Both conditions are polled together: the refresh replaces the adapter's data, so the row
        // can be briefly missing before the server's greeted flag shows.
        Backend.await(() -> row(f, 102) >= 0 && f.adapter.getItem(row(f, 102)).getDataDTO().isGreetings());
        // A second tap on a row that is already greeted starts the chat screen instead of greeting
        // again.
        tapGreet(f, 102);
        assertEquals("com.raldera.bwsc.message.view.ChatActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutGoldTheRechargeDialogShows() {
        // The first sign-up is the user who will be greeted; its id is kept, and then the session
        // switches to a second new user.
        int newcomer = Session.use(Session.signUp(2));
        Session.use(Session.signUp(1));   // its 10 gold (profile task) go on five paid messages, then the free greetings
        for (int i = 0; i < 5; i++) IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(SharedUtil.getToken(), new PurchaseBeforeSendMsgBody("hx101", null)).blockingFirst();
        HomeApi home = IHttpClient.getInstance().getApi(HomeApi.class);
        // blockingFirst waits for each answer, so all the spending has landed before the list
        // opens.
        for (int id : new int[]{101, 102, 103}) home.homeGreetings(SharedUtil.getToken(), id).blockingFirst();
        HomeRecommendFragment f = Session.show(new HomeRecommendFragment());
        Backend.await(() -> row(f, newcomer) >= 0);
        tapGreet(f, newcomer);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof GreetingNotGoldsDialog);
        // The dialog's recharge button should start the voucher-center activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_coins_call_recharge).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("VoucherCenterNormalActivity"));
    }
}
