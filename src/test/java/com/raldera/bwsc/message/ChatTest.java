package com.raldera.bwsc.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldera.bwsc.R;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs M2 and M3: chatting with another user and sending a gift, through ChatActivity and easeim.ChatFragment. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ChatActivity chat;

    @Before
    public void openChat() {
        Im.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("conversationId", Im.PEER);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Backend.await(() -> chat.userMessageBean != null && chat.userGold > 0);
    }

    private boolean peerGot(String type, String needle) {
        for (JsonElement m : Im.peerInbox()) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("type").getAsString().equals(type) && o.toString().contains(needle)) return true;
        }
        return false;
    }

    @Test
    public void m2_replyWithTextReachesTheOtherUser() {
        chat.chatFragment.chatLayout.sendTextMessage("晚上好");
        Backend.await(() -> peerGot("TXT", "晚上好"));
    }

    @Test
    public void m3_giftCostsItsPriceOnTheServer() {
        chat.requestCallPreview();   // the gift button: loads the gifts, then opens the gift picker
        Backend.await(() -> chat.goldDialog != null && chat.goldDialog.findViewById(R.id.rl_gift_give) != null);
        chat.goldDialog.findViewById(R.id.rl_gift_give).performClick();   // the first gift: a rose, 10 gold
        Backend.await(() -> peerGot("CUSTOM", "玫瑰"));
        // the ledger, not the balance: the day's first gift also pays the daily task's reward
        assertTrue(Im.get("gold/orders?access_token=" + Im.token + "&type=2").toString().contains("\"amount\":10,\"description\":\"赠送"));
    }
}
