/*
 * Drives ChatActivity as the app user against the stub server. Each test then checks the other
 * user's inbox on that server to confirm that a typed text, a held voice note or a gift arrived.
 * The gift test also reads the gold ledger. openChat logs in through Im and opens the chat with
 * the other user before every test, and peerGot is the inbox check that each test hands to
 * Backend.await.
 */
package com.raldera.bwsc.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldera.bwsc.R;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chatting with another user and sending a gift, through ChatActivity and easeim.ChatFragment. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The activity under test, rebuilt by openChat for each test.
     */
    private ChatActivity chat;

    @Before
    public void openChat() {
        // Login comes first: it fills the stored token, ids and gold that the activity reads as it
        // starts.
        Im.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("conversationId", Im.PEER);
        // setup() takes the activity through create, start and resume, so its chat fragment exists
        // before any test touches it.
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The user bean and a positive balance show that the activity's loads have answered;
        // Im.login seeds 2000 gold for user 201.
        Backend.await(() -> chat.userMessageBean != null && chat.userGold > 0);
    }

    /**
     * A message counts when its type matches exactly and the needle appears anywhere in its JSON
     * text, body or attributes alike. An empty inbox gives false.
     */
    private boolean peerGot(String type, String needle) {
        for (JsonElement m : Im.peerInbox()) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("type").getAsString().equals(type) && o.toString().contains(needle)) return true;
        }
        return false;
    }

    @Test
    public void replyWithTextReachesTheOtherUser() {
        chat.chatFragment.chatLayout.sendTextMessage("晚上好");
        Backend.await(() -> peerGot("TXT", "晚上好"));
    }

    @Test
    public void aHeldVoiceMessageReachesTheOtherUserWithItsLength() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ArrayList<View> found = new ArrayList<>();
        chat.chatFragment.chatLayout.getChatInputMenu().findViewsWithText(found, "按住 说话", View.FIND_VIEWS_WITH_TEXT);
        // Both events share this down time. The up event's time is 3,400 ms later, which sets how
        // long the button was held.
        long down = SystemClock.uptimeMillis();
        found.get(0).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        found.get(0).dispatchTouchEvent(MotionEvent.obtain(down, down + 3_400, MotionEvent.ACTION_UP, 0, 0, 0));
        // The duration is matched as text in the serialized message.
        Backend.await(() -> peerGot("VOICE", "\"duration\":3"));
    }

    @Test
    public void giftCostsItsPriceOnTheServer() {
        chat.requestCallPreview();   // the gift button: loads the gifts, then opens the gift picker
        Backend.await(() -> chat.goldDialog != null && chat.goldDialog.findViewById(R.id.rl_gift_give) != null);
        chat.goldDialog.findViewById(R.id.rl_gift_give).performClick();   // the first gift: a rose, 10 gold
        // The gift goes out as a CUSTOM message whose JSON names the rose.
        Backend.await(() -> peerGot("CUSTOM", "玫瑰"));
        // the ledger, not the balance: the day's first gift also pays the daily task's reward
        assertTrue(Im.get("gold/orders?access_token=" + Im.token + "&type=2").toString().contains("\"amount\":10,\"description\":\"赠送"));
    }
}
