package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.home.weidget.ChatUnlockWxDialog;
import com.raldera.bwsc.home.weidget.ReportBlockNormalDialog;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** H8: another user's page shows their info and tabs; a Weimi user's chat asks to unlock; block hides them. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Test
    public void showsUserThenUnlockDialogThenBlocks() {
        Session.use(Session.signUp(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterNormalActivity.class).putExtra("userId", "103").putExtra("type", "Other")
                .putExtra("userDetailInfo", "{\"userId\":103}");   // the list rows send their user as JSON text
        PersonalCenterNormalActivity page = Robolectric.buildActivity(PersonalCenterNormalActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        Backend.await(() -> "橘子汽水".contentEquals(name.getText()));
        assertEquals(4, ((ViewPager) page.findViewById(R.id.my_atlas_vp2)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_copy_wx).getVisibility());   // a Weimi user: WeChat instead of call

        page.findViewById(R.id.ll_personal_chat).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ChatUnlockWxDialog);

        page.findViewById(R.id.personal_center_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportBlockNormalDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_block_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SureBlockDialog);
        Backend.await(() -> IHttpClient.getInstance().getApi(HomeApi.class).findUserByNickName(SharedUtil.getToken(), 0, 10, "橘子汽水")
                .blockingFirst().getData().isEmpty());
    }
}
