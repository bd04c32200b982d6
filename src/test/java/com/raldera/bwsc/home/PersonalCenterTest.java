/*
 * Tests another user's page by building the page activity directly from an intent with the user id
 * and type "Other". The normal page also gets the user as JSON text; the page reached from a
 * barrage name gets no JSON. Each test waits for the server's answer to fill the name before
 * acting. Data the page should show is first created through API calls under the owner's login,
 * and then the session switches to the viewer. A block is confirmed by searching the blocked
 * nickname as the viewer until the search comes back empty.
 */
package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.Screenshots;
import com.raldera.bwsc.audit.message.view.ChatVideoCallSent2Activity;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.home.view.PersonalCenterActivity;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.home.weidget.ChatUnlockWxDialog;
import com.raldera.bwsc.home.weidget.ReportBlockDialog;
import com.raldera.bwsc.home.weidget.ReportBlockNormalDialog;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** Another user's page shows their info and tabs; a Weimi user's chat asks to unlock; block hides them. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * A brand-new user views the page, so this viewer is not VIP and has not yet blocked anyone.
     */
    @Test
    public void showsUserThenUnlockDialogThenBlocks() {
        Session.use(Session.signUp(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterNormalActivity.class).putExtra("userId", "103").putExtra("type", "Other")
                .putExtra("userDetailInfo", "{\"userId\":103}");   // the list rows send their user as JSON text
        PersonalCenterNormalActivity page = Robolectric.buildActivity(PersonalCenterNormalActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        // The name fills in only after the page's request returns, so it is polled.
        Backend.await(() -> "橘子汽水".contentEquals(name.getText()));
        // The page's pager is expected to hold four tabs.
        assertEquals(4, ((ViewPager) page.findViewById(R.id.my_atlas_vp2)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_copy_wx).getVisibility());   // a Weimi user: WeChat instead of call

        page.findViewById(R.id.ll_personal_chat).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ChatUnlockWxDialog);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.not_vip_btn).isShown());   // not VIP: only that panel
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.vip_have_btn).isShown() || ShadowDialog.getLatestDialog().findViewById(R.id.run_out_btn).isShown());

        page.findViewById(R.id.personal_center_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportBlockNormalDialog);
        // Block in the report menu, then confirm, which brings up the block confirmation dialog
        // checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_block_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SureBlockDialog);
        // The block lands asynchronously; once it does, searching the nickname as this viewer
        // returns nothing.
        Backend.await(() -> IHttpClient.getInstance().getApi(HomeApi.class).findUserByNickName(SharedUtil.getToken(), 0, 10, "橘子汽水")
                .blockingFirst().getData().isEmpty());
    }

    /** The voice signature's row carries its play icon and length, on the screen. */
    @Test
    public void voiceSignatureRowShowsItsLength() {
        Session.login("13800000002");   // 小鹿 records a 7 s voice signature
        // Stores a 7-second voice signature under the owner's login, with a URL built from the
        // bwsc.server.url system property.
        IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfoVoice(SharedUtil.getToken(), "voiceSignatures",
                System.getProperty("bwsc.server.url") + "voice/102.mp3", 7).blockingFirst();
        // The session switches to the viewer before the page opens.
        Session.login("13900000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterNormalActivity.class).putExtra("userId", "102").putExtra("type", "Other")
                .putExtra("userDetailInfo", "{\"userId\":102}");
        PersonalCenterNormalActivity page = Robolectric.buildActivity(PersonalCenterNormalActivity.class, intent).setup().get();
        TextView length = page.findViewById(R.id.tv_personal_voice);
        // The length shows as the seconds, a space and a double quote.
        Backend.await(() -> "7 \"".contentEquals(length.getText()));
        View row = page.findViewById(R.id.rl_personal_voice);
        int[] at = new int[2];
        length.getLocationInWindow(at);
        // The label must be a direct child of the shown row, have a height, and end within the
        // window's decor height, so it is neither collapsed nor pushed off screen.
        assertTrue(row.isShown() && length.getParent() == row && length.getHeight() > 0 && at[1] + length.getHeight() <= page.getWindow().getDecorView().getHeight());
        // The play icon sits in the same row.
        assertTrue(page.findViewById(R.id.iv_personal_voice).getParent() == row);
    }

    /** The Moments tab of a user with a text and a video post shows its rows on the screen, under the header; no cell of her Album and Videos tabs is marked as failing review or shows a delete check. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void momentsAlbumAndVideosTabsShowTheirCells() throws Exception {
        Session.login("13800000001");   // 晚风 is verified: her video passes review at once
        // Adds a video under her own login before the viewer switches in, giving her Videos tab a
        // cell.
        IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(SharedUtil.getToken(), "6",
                new AddVideoBodyBean(System.getProperty("bwsc.server.url") + "video/101.mp4")).blockingFirst();
        Session.login("13900000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterNormalActivity.class).putExtra("userId", "101").putExtra("type", "Other")
                .putExtra("userDetailInfo", "{\"userId\":101}");
        PersonalCenterNormalActivity page = Robolectric.buildActivity(PersonalCenterNormalActivity.class, intent).setup().get();
        ArrayList<View> tab = new ArrayList<>();
        // The tab is found by its text; FIND_VIEWS_WITH_TEXT matches text that contains the search
        // string, ignoring case.
        page.findViewById(R.id.user_atlas_tab).findViewsWithText(tab, "Moments", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        // A second of idling lets the pager slide to the tapped tab.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView rows = page.findViewById(R.id.my_dynamic_rv);
        // Her two posts, one text and one video, must both be loaded.
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        Screenshots.write(page, "personal-center-moments");   // a frame drawn a second after the tap: the pager has slid to the tab
        Rect seen = new Rect();
        for (int i = 0; i < 2; i++) {
            int row = i;
            // Each row is scrolled into view first, since the second may start below the visible
            // area, and its holder is awaited before being read.
            rows.scrollToPosition(row);
            Backend.await(() -> rows.findViewHolderForLayoutPosition(row) != null);
            View shown = rows.findViewHolderForLayoutPosition(row).itemView;
            // getGlobalVisibleRect returns true only when some part of the view is visible, and
            // the height check rules out a zero-height slice.
            assertTrue(shown.getHeight() > 0 && shown.getGlobalVisibleRect(seen) && seen.height() > 0);   // on the screen
        }
        // Album and Videos get the same check, each tab's label picked from its recycler's id.
        for (int t : new int[]{R.id.fm_image_rc, R.id.fm_video_rc}) {
            tab.clear();
            page.findViewById(R.id.user_atlas_tab).findViewsWithText(tab, t == R.id.fm_image_rc ? "Album" : "Videos", View.FIND_VIEWS_WITH_TEXT);
            tab.get(0).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView cells = page.findViewById(t);
            // Cells load after the tab switch, so a non-empty list is awaited.
            Backend.await(() -> cells.getChildCount() > 0);
            for (int i = 0; i < cells.getChildCount(); i++) {
                assertTrue(cells.getChildAt(i).isShown() && !cells.getChildAt(i).findViewById(R.id.item_photo_fail).isShown()
                        && !cells.getChildAt(i).findViewById(R.id.img_check).isShown());   // approved, not hers to delete: no review panel, no check
            }
        }
    }

    /** Call, then voice: with the overlay and call permissions allowed, the call's floating window (a service) starts. */
    @Test
    public void callThenVoiceStartsCall() {
        Session.login("13900000001");   // a verified man
        Backend.gold(201, 100);
        // Storage, audio and camera permissions are all granted, so no permission prompt stops the
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Allowing overlays lets the call's floating window start.
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterNormalActivity.class).putExtra("userId", "102").putExtra("type", "Other")
                .putExtra("userDetailInfo", "{\"userId\":102}");
        PersonalCenterNormalActivity page = Robolectric.buildActivity(PersonalCenterNormalActivity.class, intent).setup().get();
        Backend.await(() -> "小鹿".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText()));
        page.findViewById(R.id.ll_personal_call).performClick();
        // Chooses voice in the call-type dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_voice_call).performClick();
        // Robolectric records started services rather than running them, so the test polls for one
        // to appear.
        Backend.await(() -> shadowOf(page).peekNextStartedService() != null);
        Intent call = shadowOf(page).getNextStartedService();
        assertEquals(ChatVideoCallSentActivity.class.getName(), call.getComponent().getClassName());
        // The voice choice is passed as the callType extra.
        assertEquals("single_voice_call", call.getStringExtra("callType"));
    }

    /** On the page a barrage name opens, block asks to confirm and stays open until the user does. */
    @Test
    public void blockOnBarragePageAsksToConfirm() {
        Session.use(Session.signUp(1));
        // This page is opened with no user JSON, only the id and type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", "103").putExtra("type", "Other");
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        Backend.await(() -> "橘子汽水".contentEquals(((TextView) page.findViewById(R.id.tv_one_title)).getText()));
        page.findViewById(R.id.personal_center_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportBlockDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_block).performClick();
        // After the block tap, the confirmation dialog is the latest one and stays showing until
        // confirmed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SureBlockDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_block_btn).performClick();
        // The same nickname search confirms the block.
        Backend.await(() -> IHttpClient.getInstance().getApi(HomeApi.class).findUserByNickName(SharedUtil.getToken(), 0, 10, "橘子汽水")
                .blockingFirst().getData().isEmpty());
    }

    /** On a device whose locale writes a decimal comma, calling from the page a barrage name opens starts the call. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void callFromBarragePageWithDecimalComma() {
        Session.login("13900000001");   // a man with enough gold for a voice call
        Backend.gold(201, 100);
        // Only audio and camera permissions are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", "102").putExtra("type", "Other");
        // The page opened from a barrage name, under a locale that writes decimals with a comma.
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        Backend.await(() -> "小鹿".contentEquals(((TextView) page.findViewById(R.id.tv_one_title)).getText()));
        page.findViewById(R.id.ll_personal_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_voice_call).performClick();
        // The audit call screen must be the next activity started, despite the decimal-comma
        // locale.
        assertEquals(ChatVideoCallSent2Activity.class.getName(), Backend.nextStarted(page));
    }
}
