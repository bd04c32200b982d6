package com.raldera.bwsc.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.view.Home2Fragment;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H7: the audit home tab's barrage lists a gift that was just sent. */
@RunWith(RobolectricTestRunner.class)
public class Home2BarrageTest {

    @Test
    public void barrageShowsSentGift() {
        Session.login("13900000001");
        IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(SharedUtil.getToken(), new PurchaseBeforeSendMsgBody("hx103", 1)).blockingFirst();
        Home2Fragment fragment = Session.show(new Home2Fragment());
        RecyclerView barrage = fragment.requireView().findViewById(R.id.home_barrage_rv);
        Backend.await(() -> barrage.getAdapter().getItemCount() > 0);
        barrage.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        barrage.layout(0, 0, 720, 400);
        TextView text = barrage.getChildAt(0).findViewById(R.id.barrage_content);
        assertTrue(text.getText().toString().contains("玫瑰"));
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();   // stops its barrage timers
    }
}
