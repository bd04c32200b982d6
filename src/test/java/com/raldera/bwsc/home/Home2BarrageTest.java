package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.home.view.PersonalCenterActivity;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The audit home tab's barrage lists a gift that was just sent, as a gift, and its sender's name opens their page. */
@RunWith(RobolectricTestRunner.class)
public class Home2BarrageTest {

    /** The audit set's main screen, on its home tab; destroyed at the end, which stops the barrage's timers. */
    private static ActivityController<MainActivity2> auditMain() {
        return Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 0, false)).setup();
    }

    @Test
    public void barrageShowsSentGift() {
        Session.login("13900000001");
        Backend.gold(201, 100);
        IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(SharedUtil.getToken(), new PurchaseBeforeSendMsgBody("hx103", 1)).blockingFirst();
        ActivityController<MainActivity2> controller = auditMain();
        MainActivity2 main = controller.get();
        RecyclerView barrage = main.findViewById(R.id.home_barrage_rv);
        Backend.await(() -> barrage.getChildCount() > 0);
        TextView text = barrage.getChildAt(0).findViewById(R.id.barrage_content);
        assertEquals("阿杰给橘子汽水送了玫瑰", text.getText().toString());
        ((Spanned) text.getText()).getSpans(0, 2, ClickableSpan.class)[0].onClick(text);   // the sender's name
        assertEquals(PersonalCenterActivity.class.getName(), Backend.nextStarted(main));
        controller.destroy();
    }

    /** With no gift to show, the barrage's step timer still runs while the user is on another tab. */
    @Test
    public void otherTabWhileBarrageSteps() throws InterruptedException {
        Session.login("13900000001");
        ActivityController<MainActivity2> controller = auditMain();
        MainActivity2 main = controller.get();
        main.binding.tabLayout.getTabAt(2).select();
        for (long end = System.currentTimeMillis() + 6000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);   // frames too: the pager scrolls away from home
        }
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        controller.destroy();
    }

    /** In the audit set, a new user who has shared no place opens a recommended user's page from the audit home's list, and sees how far away they are. */
    @Test
    public void newUserWithoutPlaceSeesDistanceOnUsersPage() {
        Session.use(Session.signUp(1));
        ActivityController<MainActivity2> controller = auditMain();
        RecyclerView list = controller.get().findViewById(R.id.home_recommend_rv);
        Backend.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        TextView distance = Backend.opened(PersonalCenter2Activity.class).findViewById(R.id.tv_personal_distance);
        Backend.await(() -> distance.length() > 0);
        assertTrue(distance.getText().toString().startsWith("距离您"));
        controller.destroy();
    }
}
