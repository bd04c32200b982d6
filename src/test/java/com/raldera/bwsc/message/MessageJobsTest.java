/*
 * Tests the message tab, chat settings, system notices, visitors, incoming-message caching and
 * clearing conversations by age, in both the normal and the audit screen sets. Every test starts
 * from Im.login. Server-side events are then injected through Im, such as a message from another
 * user, a profile visit or a report. The screens are built with Robolectric, and the test checks
 * what they list or what the IM SDK and SharedUtil hold afterwards. Activities that a click starts
 * are not launched by Robolectric, so the tests build them from the started intent.
 */
package com.raldera.bwsc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.audit.message.view.Chat2Fragment;
import com.raldera.bwsc.audit.message.view.LookMine2Activity;
import com.raldera.bwsc.audit.message.view.Message2Fragment;
import com.raldera.bwsc.audit.message.view.OfficialNews2Activity;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatSettingActivity;
import com.raldera.bwsc.message.view.ChatSettingNormalActivity;
import com.raldera.bwsc.message.view.LookMineActivity;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.message.view.OfficialNewsActivity;
import com.raldera.bwsc.profile.view.ProfileFragment;
import com.raldera.bwsc.profile.view.setting.ClearConversationActivity;
import com.raldera.bwsc.profile.view.setting.UserSettingNormalActivity;
import com.raldera.bwsc.utils.SharedUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Message tab, chat settings, system notices, visitors, incoming messages, clearing by age. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void login() {
        Im.login();
    }

    @Test
    public void conversationStartedByAnotherUserIsListed() {
        // The other user opens the conversation, so it arrives unread.
        Im.send("TXT", Im.text("你好呀"), null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = new MessageFragment();
        // commitNow attaches the fragment synchronously, so its adapter exists before the check
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The listed row must be the other user's conversation and must carry an unread count.
        Backend.await(() -> tab.adapter.getData().stream().anyMatch(c -> Im.PEER.equals(c.getHxId()) && c.getUnCount() > 0));
    }

    /** A: the audit tab lists the conversation and opens its chat (with the gift picker; a text goes once typed), settings, notices and visitors. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")   // a phone-sized screen: the default 470dp one has no room for the list under the header cards
    public void auditTabOpensChatSettingsNoticesAndVisitors() {
        Im.send("TXT", Im.text("你好呀"), null);
        Im.get("user/getUserMessage?access_token=" + Im.peerToken + "&userId=201");   // 102 visits 201
        // The SDK must hold the conversation before the tab is built, or the list has nothing to
        // show.
        Backend.await(() -> EMClient.getInstance().chatManager().getConversation(Im.PEER) != null);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 2, false)).setup().get();
        View tab = Backend.fragment(main, Message2Fragment.class).requireView();
        RecyclerView rows = tab.findViewById(R.id.custom_rv);
        Backend.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // Robolectric only records the intent the row click started; the chat is built from that
        // intent.
        Chat2Activity chat = Robolectric.buildActivity(Chat2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> chat.mByHxIdBean != null && chat.userGold > 0
                && org.robolectric.util.ReflectionHelpers.getField(chat, "mGiftListBean") != null);   // the gifts are in
        // Calls the extend-menu handler directly with the gift item's id; the view argument is
        // null.
        Backend.fragment(chat, Chat2Fragment.class).onChatExtendMenuItemClick(null, R.id.extend_item_gift);
        Dialog gifts = ShadowDialog.getLatestDialog();
        Backend.await(() -> gifts.findViewById(R.id.rl_gift_give) != null);
        gifts.findViewById(R.id.rl_gift_give).performClick();   // the first gift: a rose
        Backend.await(() -> Im.peerInbox().toString().contains("玫瑰"));
        ArrayList<View> send = new ArrayList<>();
        Backend.fragment(chat, Chat2Fragment.class).chatLayout.getChatInputMenu().findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();   // nothing typed: nothing goes
        ((EditText) ((ViewGroup) send.get(0).getParent()).getChildAt(0)).setText("在吗");
        send.get(0).performClick();
        Backend.await(() -> Im.peerInbox().toString().contains("在吗"));
        // No empty text message reached the other user, so the click with nothing typed sent
        // nothing.
        assertFalse(Im.peerInbox().toString().contains("\"text\":\"\""));
        chat.findViewById(R.id.rl_chat_more).performClick();
        // The settings screen opened from the chat's more button must build without failing.
        Robolectric.buildActivity(ChatSettingActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        tab.findViewById(R.id.card_same_city).performClick();
        Robolectric.buildActivity(OfficialNews2Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        tab.findViewById(R.id.card_look_me).performClick();
        // The visitors screen lists the visit made at the start of this test.
        RecyclerView visitors = Robolectric.buildActivity(LookMine2Activity.class, shadowOf(main).getNextStartedActivity()).setup()
                .get().findViewById(R.id.mine_rv);
        Backend.await(() -> visitors.getChildCount() > 0);
    }

    @Test
    public void settingsPinAndMuteTheConversation() {
        // The true flag creates the conversation in the SDK if it is missing, so the settings
        // screen has one to mark.
        EMClient.getInstance().chatManager().getConversation(Im.PEER, EMConversation.EMConversationType.Chat, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingNormalActivity.class)
                .putExtra("conversationId", Im.PEER).putExtra("userId", "102").putExtra("name", "小鹿");
        ChatSettingNormalActivity screen = Robolectric.buildActivity(ChatSettingNormalActivity.class, intent).setup().get();
        screen.binding.ivSettingTopping.performClick();
        screen.binding.ivMessageImmunity.performClick();
        // No waiting here: the asserts depend on the two clicks writing the conversation's ext
        // field and the stored top list at once.
        String ext = EMClient.getInstance().chatManager().getConversation(Im.PEER).getExtField();
        assertTrue(ext.contains("top") && ext.contains("messageimmunity"));
        assertTrue(SharedUtil.getTopConversationIds().contains(Im.PEER));
    }

    /** The audit chat's settings pin the conversation, then unpin it: it leaves the top list and shows unpinned again. */
    @Test
    public void auditSettingsPinAndUnpinTheConversation() {
        EMClient.getInstance().chatManager().getConversation(Im.PEER, EMConversation.EMConversationType.Chat, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class)
                .putExtra("conversationId", Im.PEER).putExtra("userId", "102").putExtra("name", "小鹿");
        ChatSettingActivity screen = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        screen.findViewById(R.id.iv_setting_topping).performClick();
        assertTrue(SharedUtil.getTopConversationIds().contains(Im.PEER));
        screen.findViewById(R.id.iv_setting_topping).performClick();
        // The second click clears both the ext marker and the stored top id.
        assertFalse(EMClient.getInstance().chatManager().getConversation(Im.PEER).getExtField().contains("top"));
        assertFalse(SharedUtil.getTopConversationIds().contains(Im.PEER));
        // A fresh screen with the same intent reads the state back and must show the toggle
        // unselected.
        screen = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        assertFalse(screen.findViewById(R.id.iv_setting_topping).isSelected());
    }

    @Test
    public void systemNoticeIsShown() {
        JsonObject report = new JsonObject();
        report.addProperty("informedId", "102");
        // The app user reports user 102, which gives the notices screen something to list.
        Im.post("inform/report?access_token=" + Im.token, report);
        OfficialNewsActivity screen = Robolectric.buildActivity(OfficialNewsActivity.class).setup().get();
        Backend.await(() -> !screen.adapter.getData().isEmpty());
    }

    @Test
    public void visitorIsListed() {
        Im.get("user/getUserMessage?access_token=" + Im.peerToken + "&userId=201");
        LookMineActivity screen = Robolectric.buildActivity(LookMineActivity.class).setup().get();
        // Integer.equals keeps the match false, rather than throwing, if a row's user id is null.
        Backend.await(() -> screen.adapter.getData().stream().anyMatch(v -> Integer.valueOf(102).equals(v.getUserId())));
    }

    @Test
    public void incomingMessageCachesTheSender() {
        JsonObject ext = new JsonObject();
        // sendUser is a JSON object serialized into a string value, not a nested object.
        ext.addProperty("sendUser", "{\"nickName\":\"小鹿\",\"avatarThumbnail\":\"a.png\",\"city\":\"杭州\"}");
        Im.send("TXT", Im.text("在吗"), ext);
        // off the main thread: Room refuses queries there (the test thread is Robolectric's main thread)
        Backend.await(() -> DaoManager.getInstance(RuntimeEnvironment.getApplication()).queryUsers(List.of(Im.PEER))
                .subscribeOn(Schedulers.io()).blockingGet().stream().anyMatch(u -> "小鹿".equals(u.getNickName())));
    }

    @Test
    public void clearsConversationsOlderThanTheAgePicked() {
        // 8 days is 8 × 86,400,000 = 691,200,000 ms before now, past the 7-day age, while hx103's
        // message is dated now.
        Im.send("hx101", "TXT", Im.text("好久不见"), null, System.currentTimeMillis() - 8 * 86_400_000L);
        Im.send("hx103", "TXT", Im.text("在吗"), null, System.currentTimeMillis());
        EMChatManager chats = EMClient.getInstance().chatManager();
        Backend.await(() -> chats.getConversation("hx101") != null && chats.getConversation("hx103") != null);
        ClearConversationActivity screen = Robolectric.buildActivity(ClearConversationActivity.class).setup().get();
        screen.findViewById(R.id.radiobutton2).performClick();   // older than 7 days
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Only hx101 is old enough to be listed.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.ck_select_all).performClick();
        screen.findViewById(R.id.tv_del).performClick();
        // Deletion removes hx101 and finishes the screen.
        Backend.await(() -> chats.getConversation("hx101") == null && screen.isFinishing());
        // The recent conversation survives.
        assertTrue(chats.getConversation("hx103") != null);
    }

    /** From the me tab's settings: checked in one age, then an age with none: delete takes nothing hidden, says so and closes its waiting dialog. */
    @Test
    public void deleteInAnEmptyAgeKeepsTheChecked() {
        Im.send("hx101", "TXT", Im.text("好久不见"), null, System.currentTimeMillis() - 8 * 86_400_000L);
        Backend.await(() -> EMClient.getInstance().chatManager().getConversation("hx101") != null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileFragment tab = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.pronew_setting).performClick();
        // Settings is reached from the me tab's settings button, and its clear row opens the
        // clearing screen.
        Backend.opened(UserSettingNormalActivity.class).binding.rlClearConversation.performClick();
        ClearConversationActivity screen = Backend.opened(ClearConversationActivity.class);
        screen.findViewById(R.id.radiobutton2).performClick();   // older than 7 days
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // hx101 is listed under the 7-day age and checked by select-all before the age changes.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.ck_select_all).performClick();
        screen.findViewById(R.id.radiobutton4).performClick();   // older than 3 months: none
        screen.findViewById(R.id.tv_del).performClick();
        // The delete finds nothing checked in the visible age and asks the user to choose.
        assertEquals("请选择要删除的会话", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The conversation checked under the earlier age is not deleted.
        assertTrue(EMClient.getInstance().chatManager().getConversation("hx101") != null);
    }
}
