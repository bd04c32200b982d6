package com.raldera.bwsc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatSettingNormalActivity;
import com.raldera.bwsc.message.view.LookMineActivity;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.message.view.OfficialNewsActivity;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs M1, M4 to M7: message tab, chat settings, system notices, visitors, incoming messages. */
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
}
