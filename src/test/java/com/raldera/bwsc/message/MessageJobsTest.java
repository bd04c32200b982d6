package com.raldera.bwsc.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.R;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatSettingNormalActivity;
import com.raldera.bwsc.message.view.LookMineActivity;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.message.view.OfficialNewsActivity;
import com.raldera.bwsc.profile.view.setting.ClearConversationActivity;
import com.raldera.bwsc.utils.SharedUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs M1, M4 to M8: message tab, chat settings, system notices, visitors, incoming messages, clearing by age. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void login() {
        Im.login();
    }

    @Test
    public void m1_conversationStartedByAnotherUserIsListed() {
        Im.send("TXT", Im.text("你好呀"), null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Backend.await(() -> tab.adapter.getData().stream().anyMatch(c -> Im.PEER.equals(c.getHxId()) && c.getUnCount() > 0));
    }

    @Test
    public void m4_settingsPinAndMuteTheConversation() {
        EMClient.getInstance().chatManager().getConversation(Im.PEER, EMConversation.EMConversationType.Chat, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingNormalActivity.class)
                .putExtra("conversationId", Im.PEER).putExtra("userId", "102").putExtra("name", "小鹿");
        ChatSettingNormalActivity screen = Robolectric.buildActivity(ChatSettingNormalActivity.class, intent).setup().get();
        screen.binding.ivSettingTopping.performClick();
        screen.binding.ivMessageImmunity.performClick();
        String ext = EMClient.getInstance().chatManager().getConversation(Im.PEER).getExtField();
        assertTrue(ext.contains("top") && ext.contains("messageimmunity"));
        assertTrue(SharedUtil.getTopConversationIds().contains(Im.PEER));
    }

    @Test
    public void m5_systemNoticeIsShown() {
        JsonObject report = new JsonObject();
        report.addProperty("informedId", "102");
        Im.post("inform/report?access_token=" + Im.token, report);
        OfficialNewsActivity screen = Robolectric.buildActivity(OfficialNewsActivity.class).setup().get();
        Backend.await(() -> !screen.adapter.getData().isEmpty());
    }

    @Test
    public void m6_visitorIsListed() {
        Im.get("user/getUserMessage?access_token=" + Im.peerToken + "&userId=201");
        LookMineActivity screen = Robolectric.buildActivity(LookMineActivity.class).setup().get();
        Backend.await(() -> screen.adapter.getData().stream().anyMatch(v -> Integer.valueOf(102).equals(v.getUserId())));
    }

    @Test
    public void m7_incomingMessageCachesTheSender() {
        JsonObject ext = new JsonObject();
        ext.addProperty("sendUser", "{\"nickName\":\"小鹿\",\"avatarThumbnail\":\"a.png\",\"city\":\"杭州\"}");
        Im.send("TXT", Im.text("在吗"), ext);
        // off the main thread: Room refuses queries there (the test thread is Robolectric's main thread)
        Backend.await(() -> DaoManager.getInstance(RuntimeEnvironment.getApplication()).queryUsers(List.of(Im.PEER))
                .subscribeOn(Schedulers.io()).blockingGet().stream().anyMatch(u -> "小鹿".equals(u.getNickName())));
    }

    @Test
    public void m8_clearsConversationsOlderThanTheAgePicked() {
        Im.send("hx101", "TXT", Im.text("好久不见"), null, System.currentTimeMillis() - 8 * 86_400_000L);
        Im.send("hx103", "TXT", Im.text("在吗"), null, System.currentTimeMillis());
        EMChatManager chats = EMClient.getInstance().chatManager();
        Backend.await(() -> chats.getConversation("hx101") != null && chats.getConversation("hx103") != null);
        ClearConversationActivity screen = Robolectric.buildActivity(ClearConversationActivity.class).setup().get();
        screen.findViewById(R.id.radiobutton2).performClick();   // older than 7 days
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.ck_select_all).performClick();
        screen.findViewById(R.id.tv_del).performClick();
        Backend.await(() -> chats.getConversation("hx101") == null && screen.isFinishing());
        assertTrue(chats.getConversation("hx103") != null);
    }
}
