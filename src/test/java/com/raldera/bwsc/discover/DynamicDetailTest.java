/*
 * Drives the detail screens of posts, normal and audit, against the stub backend. Sessions come
 * from Session, posts, likes and deletes are made directly through the Retrofit APIs, and
 * Backend.await and Backend.opened wait for loads and started activities. newestAuditPost opens
 * the audit feed's top post for a fresh user and can change the server between the feed load and
 * the tap. greetThenChat checks the shared greet-then-chat button, so the two greet tests differ
 * only in the screen and the chat class.
 */
package com.raldera.bwsc.discover;

import static com.raldera.bwsc.discover.DiscoverFeedTest.rowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.NotificationMessage;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.discover.view.Discover2Fragment;
import com.raldera.bwsc.audit.discover.view.DynamicDetail2Activity;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.discover.view.DiscoverReleaseActivity;
import com.raldera.bwsc.discover.view.DynamicDetailActivity;
import com.raldera.bwsc.discover.view.normal.DynamicDetailNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.home.view.UserDynamicActivity;
import com.raldera.bwsc.jpush.PushMessageReceiver;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post's detail opened from the feed: a video post, a one-image post and its likers; the audit detail of one's own post, of another's (greet, then chat) and of a deleted one; greet then chat from another's post list; one's own post deleted from its notification's detail. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void videoAndOneImagePostsThenLike() {
        // A seeded account whose feed holds the video post and the book post used below.
        Session.login("13900000001");
        DiscoverFragment f = DiscoverFeedTest.feed();
        rowView(f, "周末有人一起爬山吗").performClick();
        DynamicDetailNormalActivity video = Backend.opened(DynamicDetailNormalActivity.class);
        // The detail binds asynchronously; the stop icon becoming visible marks the video layout
        // as bound, so the content check after it does not race the load.
        Backend.await(() -> video.findViewById(R.id.iv_dynamic_dt_stop).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_dynamic_dt_content).getVisibility());

        rowView(f, "新买的书到了").performClick();
        DynamicDetailNormalActivity detail = Backend.opened(DynamicDetailNormalActivity.class);
        TextView text = detail.findViewById(R.id.tv_dynamic_dt_content);
        // Non-empty text marks the one-image detail as loaded before its image row is checked.
        Backend.await(() -> text.getText().length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_dynamic_dt_image).getVisibility());
        detail.findViewById(R.id.ll_discover_praise).performClick();
        RecyclerView likers = detail.findViewById(R.id.dynamic_dt_praise_rv);
        // Waits for the single liker row that the tap above adds.
        Backend.await(() -> likers.getChildCount() == 1);
    }

    @Test
    public void auditDetailOfOwnPost() {
        // A fresh user, so the newest post in the feed is the one released below.
        Session.use(Session.signUp(1));
        // With false the main screen holds the audit Discover2Fragment; DiscoverFeedTest's feed()
        // passes true for DiscoverFragment.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, false)).setup().visible().get();
        Backend.fragment(main, Discover2Fragment.class).requireView().findViewById(R.id.dis_btn).performClick();
        DiscoverReleaseActivity release = Backend.opened(DiscoverReleaseActivity.class);
        ((EditText) release.findViewById(R.id.ed_release_content)).setText("审核版的新动态");
        release.findViewById(R.id.title_btn_complete).performClick();
        // The release screen finishes only after the post is sent, so the newest-post lookup below
        // finds it.
        Backend.await(release::isFinishing);
        // Signs in a second seeded account through the API only for its token; the app's session
        // stays the new user's.
        String other = IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", "13800000001", "123456", null, "android", "test", 1L, "3.1.0", "test", null, null, null, null)
                .blockingFirst().getData().getAccess_token();
        DiscoverApi api = IHttpClient.getInstance().getApi(DiscoverApi.class);
        // Page size 1 returns just the newest post, the one released above, which the other
        // account then likes so the detail has one liker.
        api.bbsPraise(other, api.bbsNewestDynamic(SharedUtil.getToken(), 0, 1).blockingFirst().getData().get(0).getBbs().getBbsId()).blockingFirst();

        // A new main screen makes the feed load again and include the new post and its like.
        main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, false)).setup().visible().get();
        RecyclerView feed = Backend.fragment(main, Discover2Fragment.class).requireView().findViewById(R.id.discover_rv);
        Backend.await(() -> feed.findViewHolderForLayoutPosition(0) != null);
        feed.findViewHolderForLayoutPosition(0).itemView.performClick();   // the newest post, one's own
        DynamicDetail2Activity detail = Backend.opened(DynamicDetail2Activity.class);
        TextView place = detail.findViewById(R.id.dynamic_dt_splicing);
        Backend.await(() -> place.getText().length() > 0);
        // The assertion's message is the text itself, so a failure shows what was displayed; a
        // "null" would mean a missing value was joined into it.
        assertFalse(place.getText().toString(), place.getText().toString().contains("null"));
        RecyclerView likers = detail.findViewById(R.id.dynamic_dt_praise_rv);
        Backend.await(() -> likers.getChildCount() == 1);
    }

    /** A new man opens the audit feed's newest post; before is run between the feed showing it and the tap. */
    private static DynamicDetail2Activity newestAuditPost(Runnable before) {
        // Each call signs up a new user, so the feed's top post is someone else's, as the greet
        // and delete tests need.
        Session.use(Session.signUp(1));
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 1, false)).setup().visible().get();
        RecyclerView feed = Backend.fragment(main, Discover2Fragment.class).requireView().findViewById(R.id.discover_rv);
        Backend.await(() -> feed.findViewHolderForLayoutPosition(0) != null);
        // Runs after the feed row exists but before the tap, so a server change made here is
        // missed by the feed but met by the detail.
        before.run();
        feed.findViewHolderForLayoutPosition(0).itemView.performClick();
        return Backend.opened(DynamicDetail2Activity.class);
    }

    /** Another's post in the audit feed: a greeting, then the same button opens the chat. */
    @Test
    public void auditDetailGreetThenChat() {
        // The string from signUp serves as the author's token for the API without switching the
        // app's session to the author.
        String author = Session.signUp(2);
        IHttpClient.getInstance().getApi(DiscoverApi.class).bbsIssue(author, new ReleaseBodyBean("打个招呼吧", null, null, 0.0, 0.0, 0.0)).blockingFirst();
        // An empty runnable: nothing changes between the feed load and the tap.
        greetThenChat(newestAuditPost(() -> { }), Chat2Activity.class);
    }

    /** The same from another's post list (not the audit screens). */
    @Test
    public void userPostDetailGreetThenChat() {
        Session.use(Session.signUp(1));
        // The detail of the seeded user 101's first post, reached through the normal user-posts
        // screen instead of the audit feed.
        UserDynamicActivity posts = Robolectric.buildActivity(UserDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDynamicActivity.class).putExtra("userId", "101").putExtra("userName", "晚风")).setup().visible().get();
        RecyclerView list = posts.findViewById(R.id.user_dynamic_rv);
        Backend.await(() -> list.findViewHolderForLayoutPosition(0) != null);
        list.findViewHolderForLayoutPosition(0).itemView.performClick();
        greetThenChat(Backend.opened(DynamicDetailActivity.class), ChatActivity.class);
    }

    /** Once the detail shows the greet icon: greet, then the same button opens the chat. */
    private static void greetThenChat(Activity detail, Class<?> chat) {
        ImageView msg = detail.findViewById(R.id.iv_dynamic_dt_msg);
        // The icon's resource tells the two states apart: the greet icon before greeting, the
        // message icon after.
        Backend.await(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.mipmap.page_dis_hello);
        msg.performClick();
        Backend.await(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.mipmap.page_dis_msg);
        msg.performClick();
        // The second tap must start the given chat screen from this detail.
        assertEquals(chat.getName(), Backend.nextStarted(detail));
    }

    /** Another's post deleted after the feed showed it: its detail never loads, and the avatar and report taps do nothing. */
    @Test
    public void auditDetailOfDeletedPostIgnoresTaps() {
        String author = Session.signUp(2);
        DiscoverApi api = IHttpClient.getInstance().getApi(DiscoverApi.class);
        api.bbsIssue(author, new ReleaseBodyBean("马上删掉", null, null, 0.0, 0.0, 0.0)).blockingFirst();
        // The post is deleted inside before, so the feed already showed it but the detail's load
        // finds it gone.
        DynamicDetail2Activity detail = newestAuditPost(() -> api.deleteDynamic(author, "" + api.bbsNewestDynamic(author, 0, 1).blockingFirst().getData().get(0).getBbs().getBbsId()).blockingFirst());
        // The detail reports the missing post with a toast instead of loading.
        Backend.await(() -> ShadowToast.showedToast("动态不存在或已删除"));
        detail.findViewById(R.id.dynamic_dt_head).performClick();
        detail.findViewById(R.id.ll_dynamic_dt_report).performClick();
        // null means neither tap started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** One's own post opened from its notification (no feed row) and deleted there: the screen closes. */
    @Test
    public void ownPostOpenedFromNotificationClosesOnDelete() {
        Session.login("13900000001");
        DiscoverApi api = IHttpClient.getInstance().getApi(DiscoverApi.class);
        api.bbsIssue(SharedUtil.getAccessToken(), new ReleaseBodyBean("通知里删掉的动态", null, null, 0.0, 0.0, 0.0)).blockingFirst();
        // Page size 1 gives the post just issued; its id goes into the notification extras.
        int bbsId = api.bbsNewestDynamic(SharedUtil.getToken(), 0, 1).blockingFirst().getData().get(0).getBbs().getBbsId();
        NotificationMessage m = new NotificationMessage();
        // JSON extras with a type and the post id, the shape onNotifyMessageOpened is given here.
        m.notificationExtras = "{\"type\":\"bbs-detail\",\"bbsId\":" + bbsId + "}";
        // Calling the receiver's open callback directly makes it start the detail as an opened
        // notification would.
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), m);
        DynamicDetailNormalActivity detail = Backend.opened(DynamicDetailNormalActivity.class);
        TextView text = detail.findViewById(R.id.tv_dynamic_dt_content);
        Backend.await(() -> "通知里删掉的动态".contentEquals(text.getText()));   // loaded: a delete sends nothing before
        detail.findViewById(R.id.iv_discover_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dynamic_cancel).performClick();
        // Closing the screen is the expected result, since there is no feed row to return to.
        Backend.await(detail::isFinishing);
    }
}
