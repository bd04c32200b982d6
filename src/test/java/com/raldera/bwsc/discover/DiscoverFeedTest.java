package com.raldera.bwsc.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.discover.view.Discover2Fragment;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.audit.home.view.UserDynamic2Activity;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.discover.adapter.DiscoverAdapter;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The newest-posts feed in the main screen's discover tab: like another user's post, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {

    /** The main screen opened on its discover tab, as the logged-in user sees it. */
    static DiscoverFragment feed() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, true)).setup().visible().get();
        return Backend.fragment(main, DiscoverFragment.class);
    }

    static int row(DiscoverFragment f, String text) {
        for (int i = 0; i < f.adapter.getData().size(); i++) if (text.equals(f.adapter.getItem(i).getDataDTO().getBbs().getText())) return i;
        return -1;
    }

    /** The laid-out row of the post with this text, scrolled to. */
    static View rowView(DiscoverFragment f, String text) {
        Backend.await(() -> row(f, text) >= 0);
        RecyclerView list = f.requireView().findViewById(R.id.discover_rv);
        list.scrollToPosition(row(f, text));
        Backend.await(() -> list.findViewHolderForLayoutPosition(row(f, text)) != null);
        return list.findViewHolderForLayoutPosition(row(f, text)).itemView;
    }

    /** Taps the view that reads exactly this text. */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) v.performClick();
    }

    static boolean serverSays(String text, java.util.function.Predicate<BbsNewestDynamicBean.DataDTO> p) {
        for (BbsNewestDynamicBean.DataDTO d : IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(SharedUtil.getToken(), 0, 50).blockingFirst().getData())
            if (text.equals(d.getBbs().getText())) return p.test(d);
        return false;
    }

    @Test
    public void likeOthersPostAndDeleteOwn() {
        Session.use(Session.signUp(1));
        IHttpClient.getInstance().getApi(DiscoverApi.class).bbsIssue(SharedUtil.getToken(), new ReleaseBodyBean("新人的新动态", null, null, 0.0, 0.0, 0.0)).blockingFirst();
        DiscoverFragment f = feed();

        rowView(f, "新买的书到了").findViewById(R.id.ll_discover_praise).performClick();
        Backend.await(() -> f.adapter.getItem(row(f, "新买的书到了")).getDataDTO().isPraiseFlag());
        Backend.await(() -> serverSays("新买的书到了", BbsNewestDynamicBean.DataDTO::isPraiseFlag));

        Backend.pauseTaps();
        rowView(f, "新人的新动态").findViewById(R.id.iv_discover_delete).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        Backend.await(() -> row(f, "新人的新动态") < 0);
        Backend.await(() -> !serverSays("新人的新动态", d -> true));
    }

    /** In the audit set, the audit feed lays out the seed video post, and so does its author's posts page, reached from the post's avatar. */
    @Test
    public void auditFeedAndAuthorsPostsShowTheVideoPost() {
        Session.login("13900000001");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, false)).setup().visible().get();
        videoRow(Backend.fragment(main, Discover2Fragment.class).requireView().findViewById(R.id.discover_rv)).findViewById(R.id.discover_head).performClick();
        PersonalCenter2Activity page = Backend.opened(PersonalCenter2Activity.class);
        Backend.await(() -> ((TextView) page.findViewById(R.id.tv_one_title)).length() > 0);   // the author's details arrived
        page.findViewById(R.id.rl_personal_center_dy).performClick();
        videoRow(Backend.opened(UserDynamic2Activity.class).findViewById(R.id.user_dynamic_rv));
    }

    /** In the audit set, the avatar of the seed video post's author (晚风, who has a voice signature) in the logged-in user's feed. */
    static View authorsAvatar() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, false)).setup().visible().get();
        return videoRow(Backend.fragment(main, Discover2Fragment.class).requireView().findViewById(R.id.discover_rv)).findViewById(R.id.discover_head);
    }

    /** The page the avatar opens, kept by its controller so that the user can leave it. */
    static ActivityController<PersonalCenter2Activity> authorsPage(View avatar) {
        avatar.performClick();
        return Robolectric.buildActivity(PersonalCenter2Activity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible();
    }

    /** The address of her voice signature, once her details have arrived. */
    static String voiceOf(PersonalCenter2Activity page) {
        Backend.await(() -> ReflectionHelpers.getField(page, "mDetailInfoBean") != null);
        return ReflectionHelpers.<UserDetailInfoBean>getField(page, "mDetailInfoBean").getData().getUserMessage().getVoiceSignatures();
    }

    /** On a slow network, her voice signature starts without holding up her page; he stops it and leaves the page. */
    @Test
    public void authorsVoiceSignatureStartsStopsAndThePageCloses() {
        Session.login("13900000001");
        ActivityController<PersonalCenter2Activity> page = authorsPage(authorsAvatar());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceOf(page.get())), new ShadowMediaPlayer.MediaInfo(6000, 3000));   // 3 s to load
        ShadowMediaPlayer[] player = {null};
        ShadowMediaPlayer.setCreateListener((p, shadow) -> (player[0] = shadow).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));   // as a device's player
        View voice = page.get().findViewById(R.id.rl_personal_voice);
        long tapped = SystemClock.uptimeMillis();
        voice.performClick();
        assertTrue(SystemClock.uptimeMillis() - tapped < 1000);   // the tap did not wait for the source
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        voice.performClick();
        page.pause().stop().destroy();
    }

    /** When her voice signature fails to load, the play icon comes back and a tap tries again; no player is stopped before it has started. */
    @Test
    public void authorsVoiceSignatureThatFailsShowsPlayAgain() {
        Session.login("13900000001");
        ActivityController<PersonalCenter2Activity> page = authorsPage(authorsAvatar());
        ShadowMediaPlayer.addException(DataSource.toDataSource(voiceOf(page.get())), new IOException("network down"));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));   // a call the player refuses fails
        ImageView icon = page.get().findViewById(R.id.iv_personal_voice);
        for (int tap = 0; tap < 2; tap++) {
            page.get().findViewById(R.id.rl_personal_voice).performClick();
            assertEquals(R.mipmap.page_personal_voice_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** She blocks a new user after his feed has loaded: her page gets no details, and its buttons do nothing. */
    @Test
    public void pageOfAnAuthorWhoBlockedHimIgnoresItsButtons() {
        String him = Session.signUp(1);
        int himId = Session.use(him);
        View avatar = authorsAvatar();
        Session.login("13800000001");
        IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(SharedUtil.getToken(), himId).blockingFirst();
        Session.use(him);
        PersonalCenter2Activity page = authorsPage(avatar).get();
        Backend.await(() -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        for (int id : new int[]{R.id.rl_personal_center_dy, R.id.rl_personal_hellomsg, R.id.rl_personal_voice, R.id.ll_personal_chat, R.id.ll_personal_call}) {
            if (page.findViewById(id).isShown()) page.findViewById(id).performClick();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());   // no call choice that would read her missing details
    }

    /** The laid-out row of the seed video post in an audit list, scrolled to. */
    static View videoRow(RecyclerView list) {
        DiscoverAdapter adapter = (DiscoverAdapter) list.getAdapter();
        int[] at = {-1};
        Backend.await(() -> {
            for (int i = 0; i < adapter.getData().size(); i++) if ("周末有人一起爬山吗".equals(adapter.getItem(i).getDataDTO().getBbs().getText())) at[0] = i;
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        Backend.await(() -> list.findViewHolderForLayoutPosition(at[0]) != null);
        return list.findViewHolderForLayoutPosition(at[0]).itemView;
    }
}
