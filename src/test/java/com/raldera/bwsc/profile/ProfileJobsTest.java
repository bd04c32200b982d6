/*
 * Tests the me tab and the screens reached from it against the stub server, in both the normal and
 * the audit sets. The screens covered include profile editing, voice signature, signature review,
 * nickname clashes, phone binding, real-name reading, authentication centre, greeting settings,
 * password change, block list, teenager mode and the web pages. Each test first logs in a seeded
 * user, signs up or enters as a guest through Session. It then clicks through screens as a user
 * would, and checks either what a screen shows or what the server holds, through Session.me,
 * Session.get or a fetched page.
 */
package com.raldera.bwsc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.Screenshots;
import com.raldera.bwsc.audit.profile.view.Profile2Fragment;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.profile.view.AuthenticationCenterActivity;
import com.raldera.bwsc.profile.view.PrivacyPolicyActivity;
import com.raldera.bwsc.profile.view.ProfileFragment;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;
import com.raldera.bwsc.profile.view.ShowHtmlActivity;
import com.raldera.bwsc.profile.view.UpdateNicknameActivity;
import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;
import com.raldera.bwsc.profile.view.authentication.RealNameAuthNormalActivity;
import com.raldera.bwsc.profile.view.personal.TeenagerModeActivity;
import com.raldera.bwsc.profile.view.setting.BlockListNormalActivity;
import com.raldera.bwsc.profile.view.setting.UpdatePwdNormalActivity;
import com.raldera.bwsc.profile.view.setting.UserSettingNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateNicknameNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateRecordVoiceNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateSettingHiNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateSignNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateUserSelectTagActivity;
import com.raldera.bwsc.utils.QRCodeUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

/** The me tab, editing the profile, authentication, greeting settings, settings, web pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * A bare activity taken through its whole lifecycle, used to host a fragment on its own.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void meTabsShowTheOwnCard() {
        // User 102's seeded nickname is 小鹿, which both tabs must show.
        Session.login("13800000002", "123456", "102");
        FragmentActivity host = host();
        ProfileFragment tab = new ProfileFragment();
        Profile2Fragment audit = new Profile2Fragment();
        // Both fragments go into the same container in one synchronous transaction, so both views
        // exist before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).add(android.R.id.content, audit).commitNow();
        Backend.await(() -> "小鹿".contentEquals(tab.binding.pronewNickname.getText())
                && "小鹿".contentEquals(((TextView) audit.getView().findViewById(R.id.pronew_nickname)).getText()));
        audit.getView().findViewById(R.id.ll_pronew_auth).performClick();
        // The audit tab leads to the audit authentication centre, not the normal one.
        assertEquals(AuthenticationCenterActivity.class.getName(), Backend.nextStarted(host));
    }

    /** In the audit set, under the scrolling header, the album, videos and moments tabs show one's own photos, clip and posts on the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void auditMeTabShowsOwnPhotosVideosAndPosts() throws Exception {
        Session.login("13800000001", "123456", "101");   // seed: 3 photos, 2 posts
        IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(Session.token, "8", new AddVideoBodyBean(Session.base + "bwsc/v101.mp4")).blockingFirst();   // as MyVideoFragment after its upload
        MainActivity2 main = Session.main(3, false);
        ViewPager2 pager = Session.view(main, R.id.my_atlas_vp2);
        int[] lists = {R.id.fm_image_rc, R.id.fm_video_rc, R.id.my_dynamic_rv};
        // Worked example: 3 photos plus the add tile give 4, and 1 clip plus the add tile gives 2.
        // The 2 posts have no add tile.
        int[] counts = {4, 2, 2};   // the grids start with an add tile
        // box holds the pager's visible rectangle and seen holds each cell's. A cell passes only
        // when it lies wholly inside the pager's visible area.
        Rect box = new Rect(), seen = new Rect();
        for (int i = 0; i < 3; i++) {
            ((TabLayout) Session.view(main, R.id.user_atlas_tab)).getTabAt(i).select();
            // Lets the tab change and the pager's page switch run before the pager is measured.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(pager.isShown() && pager.getHeight() > 0 && pager.getGlobalVisibleRect(box));
            RecyclerView rows = pager.findViewById(lists[i]);
            // n and at are copies because the lambdas can only capture effectively final locals.
            int n = counts[i];
            Backend.await(() -> rows.getAdapter().getItemCount() == n);
            // A screenshot is saved per tab, named audit-me-tab0 to audit-me-tab2.
            Screenshots.write(main, "audit-me-tab" + i);
            // Walks from the last item back to the first, skipping position 0 in the two grids
            // because that is the add tile. For the posts list, position 0 is a post and is
            // checked.
            for (int p = n - 1; p >= (i < 2 ? 1 : 0); p--) {   // one's own photos, clip and posts
                int at = p;
                rows.scrollToPosition(at);
                Backend.await(() -> rows.findViewHolderForLayoutPosition(at) != null);
                View cell = rows.findViewHolderForLayoutPosition(at).itemView;
                assertTrue(cell.isShown() && cell.getHeight() > 0 && cell.getGlobalVisibleRect(seen) && box.contains(seen));
            }
        }
    }

    @Test
    public void newUserRecordsAVoiceSignature() throws Exception {
        Session.signUp();
        UpdateUserInfoNormalActivity info = Session.editor();
        // Before recording, the voice row offers to record.
        Backend.await(() -> "去录制".contentEquals(((TextView) Session.view(info, R.id.tv_update_voice)).getText()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Session.view(info, R.id.rl_update_voice).performClick();
        UpdateRecordVoiceNormalActivity voice = Backend.opened(UpdateRecordVoiceNormalActivity.class);
        View record = Session.view(voice, R.id.iv_voice_record);
        // Pressing down on the record button starts recording, after which the recorder's file
        // path can be read.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        String clip = ReflectionHelpers.getField(voice, "filePath");
        Files.write(Paths.get(clip), new byte[4096]);   // what the microphone took, 6 s long
        // The shadow player reports 6,000 ms for that file with no preparation delay, which is
        // what the time label later shows.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Backend.await(() -> ReflectionHelpers.<Integer>getField(voice, "timeCount") > 4);   // held for 5 s
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));   // as a device's player
        View play = Session.view(voice, R.id.iv_voice_play);
        play.performClick();
        play.performClick();   // before the player has prepared
        // 6,000 ms is shown as 00:06 once playback reaches its end.
        Backend.await(() -> "00:06".contentEquals(((TextView) Session.view(voice, R.id.tv_voice_time)).getText()));   // played to its end
        Session.view(voice, R.id.iv_voice_save).performClick();
        // After saving, the profile holds a voice signature as a single JSON value.
        Backend.await(() -> Session.me().get("voiceSignatures").isJsonPrimitive());
    }

    @Test
    public void changedSignatureIsUnderReviewUntilItPasses() {
        Session.signUp();
        // A one-hour review window keeps the new signature under review for the first half of the
        // test.
        System.setProperty("bwsc.review.seconds", "3600");
        Session.meTab().binding.pronewHead.performClick();
        PersonalCenterNormalActivity page = Backend.opened(PersonalCenterNormalActivity.class);
        // The page's details must be loaded before its edit button is used.
        Backend.await(() -> ReflectionHelpers.getField(page, "mDetailInfoBean") != null);
        page.findViewById(R.id.personal_center_bianji).performClick();
        UpdateUserInfoNormalActivity info = Backend.opened(UpdateUserInfoNormalActivity.class);
        Backend.await(() -> ReflectionHelpers.getField(info, "mUserInfoBean") != null);
        Session.view(info, R.id.rl_update_sign).performClick();
        UpdateSignNormalActivity sign = Backend.opened(UpdateSignNormalActivity.class);
        ((EditText) Session.view(sign, R.id.et_update_sign_input)).setText("慢慢来");
        Session.view(sign, R.id.title_btn_complete).performClick();
        Backend.await(sign::isFinishing);
        page.findViewById(R.id.personal_center_bianji).performClick();
        UpdateUserInfoNormalActivity held = Backend.opened(UpdateUserInfoNormalActivity.class);
        // The editor shows the pending label next to the new signature.
        Backend.await(() -> "审核中".contentEquals(((TextView) Session.view(held, R.id.tv_update_sign)).getText())
                && "慢慢来".contentEquals(((TextView) Session.view(held, R.id.tv_update_sign_content)).getText()));
        Session.view(held, R.id.rl_update_sign).performClick();
        // While the signature is under review, tapping the row only shows a toast.
        assertEquals("个性签名正在审核中，暂不能修改~", ShadowToast.getTextOfLatestToast());
        System.setProperty("bwsc.review.seconds", "0");   // the review time has gone by
        page.findViewById(R.id.personal_center_bianji).performClick();
        UpdateUserInfoNormalActivity passed = Backend.opened(UpdateUserInfoNormalActivity.class);
        // Once review has passed, the pending label is gone and the new text stays.
        Backend.await(() -> "慢慢来".contentEquals(((TextView) Session.view(passed, R.id.tv_update_sign_content)).getText())
                && Session.view(passed, R.id.tv_update_sign).getVisibility() == View.GONE);
        Session.view(passed, R.id.rl_update_sign).performClick();
        // The signature row opens its editor again.
        Backend.opened(UpdateSignNormalActivity.class);
    }

    @Test
    public void editedProfileIsKeptByTheServer() {
        Session.login("13800000003", "123456", "103");
        UpdateNicknameNormalActivity screen = Robolectric.buildActivity(UpdateNicknameNormalActivity.class).setup().get();
        screen.binding.etUpdateNameInput.setText("柠檬汽水");
        screen.binding.updateNicknameTop.titleBtnComplete.performClick();
        UpdateSignNormalActivity sign = Robolectric.buildActivity(UpdateSignNormalActivity.class).setup().get();
        ((EditText) Session.view(sign, R.id.et_update_sign_input)).setText("慢慢来");
        Session.view(sign, R.id.title_btn_complete).performClick();
        // The tags are handed in through the displayTag extra and saved unchanged.
        Intent tags = new Intent(sign, UpdateUserSelectTagActivity.class).putExtra("displayTag", "旅行,摄影");
        Robolectric.buildActivity(UpdateUserSelectTagActivity.class, tags).setup().get().binding.titleBtnComplete.performClick();
        // The regex also fixes the order: nickName comes before signature, with displayTag
        // directly after signature.
        Backend.await(() -> Session.me().toString().matches(".*\"nickName\":\"柠檬汽水\".*\"signature\":\"慢慢来\",\"displayTag\":\"旅行,摄影\".*"));
    }

    /** A nickname someone else has is refused, and the audit nickname screen says why. */
    @Test
    public void auditTakenNicknameIsRefusedWithTheReason() {
        Session.login("13800000001", "123456", "101");
        Session.auditInfo().findViewById(R.id.rl_update_nickname).performClick();
        UpdateNicknameActivity screen = Backend.opened(UpdateNicknameActivity.class);
        ((EditText) Session.view(screen, R.id.et_update_name_input)).setText("小鹿");   // user 102's nickname
        Session.view(screen, R.id.title_btn_complete).performClick();
        // The refusal reaches the user as a toast, and the screen stays open for another try.
        Backend.await(() -> ShadowToast.showedToast("昵称已被使用"));
        assertFalse(screen.isFinishing());
    }

    /** The same on the normal nickname screen, opened from the profile editor. */
    @Test
    public void takenNicknameIsRefusedWithTheReason() {
        Session.signUp();
        UpdateUserInfoNormalActivity info = Session.editor();
        Backend.await(() -> ReflectionHelpers.getField(info, "mUserInfoBean") != null);
        Session.view(info, R.id.rl_update_nickname).performClick();
        UpdateNicknameNormalActivity screen = Backend.opened(UpdateNicknameNormalActivity.class);
        screen.binding.etUpdateNameInput.setText("小鹿");   // user 102's nickname
        screen.binding.updateNicknameTop.titleBtnComplete.performClick();
        Backend.await(() -> ShadowToast.showedToast("昵称已被使用"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void phoneIsBoundWithTheTextedCode() {
        Session.login("13900000002", "123456", "202");
        BindPhoneNormalActivity screen = Robolectric.buildActivity(BindPhoneNormalActivity.class).setup().get();
        screen.binding.edUpdatePwdMumber.setText("13700000077");
        screen.binding.tvUpdatePwdSendCode.performClick();
        // msgId is set once the code request has been answered.
        Backend.await(() -> screen.msgId != null);
        // The code the stub server sent to that number is typed in.
        screen.binding.edUpdatePwdCode.setText(Backend.smsCode("13700000077"));
        screen.binding.edUpdatePwdPwd.setText("abc12345");
        screen.binding.rlUpdatePwdBtn.performClick();
        // The server now holds the new number for this user.
        Backend.await(() -> "13700000077".equals(Session.me().get("phoneNumber").getAsString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the app uploads a real WebP
    public void realNameIsReadFromTheIdPhoto() throws Exception {
        Session.login("13800000003", "123456", "103");   // real-person verified, no name on record
        // The me tab's tile 1 opens the authentication centre, as the next line shows.
        Session.tile(Session.meTab(), 1);
        AuthenticationCenterNormalActivity centre = Backend.opened(AuthenticationCenterNormalActivity.class);
        Backend.await(() -> centre.userInfo != null);
        centre.binding.rlAuthCard.performClick();
        RealNameAuthNormalActivity screen = Backend.opened(RealNameAuthNormalActivity.class);
        screen.binding.idCardContainer.performClick();
        Session.pick(QRCodeUtils.createQRCode("陈橙\n310101199602200049", 300, 300, null));   // a photo whose QR code holds name and number
        Backend.await(() -> screen.ocrResult != null);   // uploaded and read by the server
        // The name field is filled from the code read off the photo.
        assertEquals("陈橙", screen.binding.nameInput.getText().toString());
        screen.binding.rlNameBtn.performClick();
        // Submitting marks real-name authentication as passed on the server.
        Backend.await(() -> "pass".equals(Session.me().get("realNameAuthStatus").getAsString()));
    }

    @Test
    public void guestOpensTheAuthenticationCentre() {
        Session.guest();
        Session.tile(Session.meTab(), 1);
        AuthenticationCenterNormalActivity centre = Backend.opened(AuthenticationCenterNormalActivity.class);
        Backend.await(() -> centre.userInfo != null);
        // For a guest, the phone row offers to authenticate.
        assertEquals("去认证", centre.binding.tvPhoneNum.getText().toString());
    }

    /** This build's channel greets with text only: the image and voice greeting controls stay hidden with their rows; saved empty, greetings say the default. */
    @Test
    public void greetingScreenShowsJustTheText() {
        Session.signUp();
        Session.tile(Session.meTab(), 6);
        UpdateSettingHiNormalActivity screen = Backend.opened(UpdateSettingHiNormalActivity.class);
        assertTrue(Session.view(screen, R.id.et_update_setting_hi_input).isShown());
        // Every image and voice control stays hidden.
        for (int id : new int[] {R.id.img_photo, R.id.img_close, R.id.iv_voice_record, R.id.iv_voice_play, R.id.iv_voice_again, R.id.iv_voice_save, R.id.tv_voice_time})
            assertFalse(Session.view(screen, id).isShown());
        Session.view(screen, R.id.title_btn_complete).performClick();   // saved with the text left empty
        Backend.await(screen::isFinishing);
        // Triggers greetings to user 202 with the app user's token, so the greeting lands in
        // hx202's inbox.
        IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(SharedUtil.getToken(), 202).blockingFirst();
        // Session.page's text starts with the status code and a space, as the regex in
        // everyWebPageShowsText shows; substring(4) drops "200 " to leave the JSON.
        JsonArray inbox = JsonParser.parseString(Session.page(Session.base + "im/poll?user=hx202").substring(4)).getAsJsonArray();
        // The last message in the inbox is the greeting just sent.
        JsonObject greeting = inbox.get(inbox.size() - 1).getAsJsonObject();
        assertEquals("hx" + SharedUtil.getUserId(), greeting.get("from").getAsString());
        assertEquals("你好呀，很高兴认识你~", greeting.getAsJsonObject("body").get("text").getAsString());
    }

    @Test
    public void changedPasswordLogsIn() {
        Session.login("13900000003", "123456", "203");
        UpdatePwdNormalActivity screen = Robolectric.buildActivity(UpdatePwdNormalActivity.class).setup().get();
        Session.view(screen, R.id.tv_update_pwd_send_code).performClick();
        Backend.await(() -> org.robolectric.util.ReflectionHelpers.getField(screen, "msg_id") != null);   // the code's answer is in
        ((EditText) Session.view(screen, R.id.ed_update_pwd_code)).setText(Backend.smsCode("13900000003"));
        ((EditText) Session.view(screen, R.id.ed_update_pwd_new_pwd)).setText("new12345");
        ((EditText) Session.view(screen, R.id.ed_update_pwd_sure_pwd)).setText("new12345");
        // The code and the two matching new passwords are submitted together.
        Session.view(screen, R.id.rl_update_pwd_btn).performClick();
        Backend.await(screen::isFinishing);
        // The login with the new password is the check.
        Session.login("13900000003", "new12345", "203");
    }

    @Test
    public void unblockedUserLeavesTheBlockList() {
        Session.login("13800000001", "123456", "101");
        // User 101 blocks user 201, which gives the block list one row.
        Session.post("dislike?access_token=" + Session.token + "&userId=201");
        BlockListNormalActivity screen = Robolectric.buildActivity(BlockListNormalActivity.class).setup().get();
        RecyclerView list = Session.view(screen, R.id.block_list_rv);
        Backend.await(() -> list.getChildCount() == 1);
        // The activity's lookup finds the cancel button of the only row.
        Session.view(screen, R.id.item_block_cancel).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Opens teenager mode from the settings, taps the button with the password; answers the server's state once it replied. */
    private static String teenage(UserSettingNormalActivity settings, int button, String password) {
        // Each call reopens teenager mode from the same settings screen.
        settings.binding.rlOpenTeenageMode.performClick();
        TeenagerModeActivity screen = Backend.opened(TeenagerModeActivity.class);
        ((EditText) Session.view(screen, R.id.et_teenage_pwd)).setText(password);
        // Clearing earlier toasts makes the wait below depend on a toast from this click.
        ShadowToast.reset();
        Session.view(screen, button).performClick();
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        // Reads the teenage field of the login user from the server, as text.
        return Session.get("user/getLoginUser?access_token=" + Session.token).getAsJsonObject("data").get("teenage").getAsString();
    }

    @Test
    public void teenagerModeTurnsOnAndOff() {
        Session.login("13800000002", "123456", "102");
        Session.meTab().binding.pronewSetting.performClick();
        UserSettingNormalActivity settings = Backend.opened(UserSettingNormalActivity.class);
        // The first call turns the mode on with 2580; only that password turns it off again.
        assertEquals("true", teenage(settings, R.id.tv_open_teenage, "2580"));
        assertEquals("true", teenage(settings, R.id.tv_close_teenage, "1111"));   // a wrong password leaves it on
        assertEquals("false", teenage(settings, R.id.tv_close_teenage, "2580"));
    }

    @Test
    public void everyWebPageShowsText() {
        Session.login("13800000001", "123456", "101");
        MainActivity2 main = Session.main(3, true);
        Backend.fragment(main, ProfileFragment.class).binding.pronewSetting.performClick();
        UserSettingNormalActivity settings = Backend.opened(UserSettingNormalActivity.class);
        // Each row opens ShowHtmlActivity on one page.
        int[] rows = {R.id.rl_setting_common_problem, R.id.rl_setting_privacy, R.id.rl_setting_user_agreement};
        for (int i = 0; i < rows.length; i++) {
            Session.view(settings, rows[i]).performClick();
            ShowHtmlActivity page = Backend.opened(ShowHtmlActivity.class);
            // The loaded URL is fetched again. It must answer 200 with one of the three titles and
            // a paragraph that is not empty.
            assertTrue(Session.page(shadowOf(page.binding.problemWeb).getLastLoadedUrl()).matches("200 .*<h1>(常见问题|隐私政策|用户协议)</h1><p>[^<]+</p>.*"));
        }
        // Tab 2 holds the message tab; idling the looper lets it attach before its view is used.
        main.binding.tabLayout.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        Backend.fragment(main, MessageFragment.class).getView().findViewById(R.id.rl_customer_service).performClick();
        ClientServiceNormalActivity service = Backend.opened(ClientServiceNormalActivity.class);
        // The customer service page must answer in the same way, with its own title.
        assertTrue(Session.page(shadowOf(service.binding.clientServiceWeb).getLastLoadedUrl()).matches("200 .*<h1>在线客服</h1><p>[^<]+</p>.*"));
    }
}
