package com.raldera.bwsc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.audit.message.view.ChatVideoCallSent2Activity;
import com.raldera.bwsc.databinding.ActivityChatVideoCallSent2Binding;
import com.raldera.bwsc.databinding.ChatVideoCallReceiverBinding;
import com.raldera.bwsc.easeim.EMMessageHelper;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.message.view.ChatVideoCallReceiverActivity;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;
import com.raldera.bwsc.message.view.SetPermissionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** Voice and video calls; the other user's client acts through stubs/server and the RTC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private static final String TALKING = "与小鹿通话中...";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<? extends Service> running;
    private RtcEngine peer;
    private boolean peerLost;   // the other client's engine lost its connection
    private String call;   // the call's path on stubs/server

    @Before
    public void login() {
        Im.login();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The system destroys a service that stopped itself (its engine goes at once); the other client leaves. */
    private void end() {
        if (running != null) running.destroy();
        ShadowLooper.idleMainLooper();
        if (peer != null) peer.leaveChannel();
    }

    /** The other client reports the end too, as its app does. */
    @After
    public void ended() {
        end();
        if (call != null) Im.post(call + "on-end?access_token=" + Im.peerToken, new JsonObject());
    }

    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    /** CMD messages with this action that the other user's client has received. */
    private static List<JsonObject> peerCmds(String action) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement m : Im.peerInbox()) {
            JsonObject o = m.getAsJsonObject();
            if ("CMD".equals(o.get("type").getAsString()) && action.equals(o.getAsJsonObject("body").get("action").getAsString())) found.add(o);
        }
        return found;
    }

    /** The other user's client joins the call's RTC channel with what stubs/server gave it. */
    private void join(JsonObject rtc) {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onConnectionLost() {
                peerLost = true;
            }
        };
        peer = RtcEngine.create(config);
        peer.joinChannel(rtc.get("token").getAsString(), rtc.get("channel").getAsString(), rtc.get("uid").getAsInt(), new ChannelMediaOptions());
    }

    private static EMMessage last() {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(Im.PEER);
        return c == null ? null : c.getLastMessage();
    }

    /** The state of the call record that follows prior in the conversation with the other user. */
    private static String record(EMMessage prior) {
        Backend.await(() -> last() != prior);
        return ((EMCustomMessageBody) last().getBody()).getParams().get("callState");
    }

    private static Intent next(Supplier<Intent> started) {
        Intent[] next = {null};
        Backend.await(() -> (next[0] = started.get()) != null);
        return next[0];
    }

    /** The call is started; the other user's client takes its invite. */
    private void invited(Runnable start) {
        int before = peerCmds("invite").size();
        start.run();
        Backend.await(() -> peerCmds("invite").size() > before);
        call = "call/" + peerCmds("invite").get(before).getAsJsonObject("attributes").get("callId").getAsString() + "/";
    }

    /** The other user's client accepts and joins the channel. */
    private void accept() {
        JsonObject rtc = Im.post(call + "on-incoming-call?access_token=" + Im.peerToken, obj()).getAsJsonObject().getAsJsonObject("data");
        Im.post(call + "pre-connected?access_token=" + Im.peerToken, obj());
        join(rtc);
    }

    private ChatVideoCallSentActivity placed(Intent intent) {
        invited(() -> running = Robolectric.buildService(ChatVideoCallSentActivity.class, intent).create().startCommand(0, 1));
        return (ChatVideoCallSentActivity) running.get();
    }

    /** The app user calls; the other user's client accepts; the app has reported the call connected (its first minute is paid). */
    private ChatVideoCallSentActivity answered(Intent intent) {
        double gold = Im.gold();
        ChatVideoCallSentActivity caller = placed(intent);
        accept();
        Backend.await(() -> TALKING.equals(caller.binding.callStatusText.getText().toString()) && Im.gold() < gold);
        return caller;
    }

    @Test
    public void aPlacedCallIsAnsweredChargedAndRecorded() {
        double gold = Im.gold();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("conversationId", Im.PEER)).setup().get();
        Backend.await(() -> chat.userMessageBean != null);
        chat.startCallIfConnected("single_voice_call");   // the voice call item: price preview, permissions, the call
        ChatVideoCallSentActivity caller = answered(next(shadowOf(app)::getNextStartedService));
        Backend.await(() -> Im.gold() == gold - 20);   // the first minute of a voice call
        ReflectionHelpers.setStaticField(ChatVideoCallSentActivity.class, "endAtStr", null);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);   // the RTC token nears its end: refreshed
        Backend.await(() -> ReflectionHelpers.getStaticField(ChatVideoCallSentActivity.class, "endAtStr") != null);
        assertEquals(gold - 20, Im.gold(), 0);   // a minute is charged once
        int before = peerCmds("hangUp").size();
        EMMessage prior = last();
        caller.binding.hangUpButton.performClick();
        Backend.await(() -> peerCmds("hangUp").size() > before);
        assertEquals("hangUp", record(prior));
    }

    /** The other client never renews its RTC token: at its expiry it is dropped from the call, and the app's side ends too. */
    @Test
    public void aCallWhoseTokenIsNotRenewedEnds() {
        ChatVideoCallSentActivity caller = answered(new Intent(app, ChatVideoCallSentActivity.class).putExtra("conversationId", Im.PEER)
                .putExtra("userId", "102").putExtra("name", "小鹿").putExtra("callType", "single_voice_call"));
        ReflectionHelpers.setStaticField(ChatVideoCallSentActivity.class, "endAtStr", null);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);   // both tokens near their end; the app renews its own
        Backend.await(() -> ReflectionHelpers.getStaticField(ChatVideoCallSentActivity.class, "endAtStr") != null);
        EMMessage prior = last();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(peerLost);
        assertEquals("hangUp", record(prior));
        assertTrue(shadowOf(caller).isStoppedBySelf());
    }

    /** Cancelled, unanswered for 60 s, refused, busy: the call ends and is recorded; a cancel reaches the peer and the server. */
    @Test
    public void anUnansweredCallEnds() {
        String[] ends = {"cancelCall", "cancelCall", "confirmCalleeRefuse", "confirmCalleeBusy"};
        for (int way = 0; way < 4; way++) {
            ChatVideoCallSentActivity caller = placed(new Intent(app, ChatVideoCallSentActivity.class).putExtra("conversationId", Im.PEER)
                    .putExtra("userId", "102").putExtra("name", "小鹿").putExtra("callType", "single_voice_call"));
            int cancels = peerCmds(ends[0]).size();
            EMMessage prior = last();
            if (way == 0) caller.binding.cancelCallButton.performClick();
            else if (way == 1) ReflectionHelpers.setField(caller, "timeCountOut", 59);   // the timer's next tick is the 60th second
            else Im.send("CMD", obj("action", ends[way]), obj("ym_cmd_type", "ym_cmd_type_call"));
            assertEquals(ends[way], record(prior));
            assertTrue(shadowOf(caller).isStoppedBySelf());
            if (way < 2) Backend.await(() -> peerCmds(ends[0]).size() > cancels
                    && Im.post(call + "pre-connected?access_token=" + Im.peerToken, obj()).toString().contains("4030"));
            ended();
        }
    }

    /** A: the audit chat screen's call is answered, its speaker label follows the speaker, hang-up records it; once the
     * unreported call's token has run out unrefreshed, the next call connects. */
    @Test
    public void twoAuditCallsInARowConnect() {
        Chat2Activity chat = Robolectric.buildActivity(Chat2Activity.class,
                new Intent(app, Chat2Activity.class).putExtra("conversationId", Im.PEER)).setup().get();
        Backend.await(() -> chat.mByHxIdBean != null);
        for (int n = 0; n < 2; n++) {
            ActivityController<?>[] screen = {null};
            invited(() -> {
                chat.getCallToken("single_voice_call");   // Chat2Fragment's voice call item
                screen[0] = Robolectric.buildActivity(ChatVideoCallSent2Activity.class, shadowOf(chat).getNextStartedActivity()).setup();
            });
            ActivityChatVideoCallSent2Binding caller = ReflectionHelpers.getField(screen[0].get(), "binding");
            accept();
            Backend.await(() -> caller.rlAnswer.getVisibility() == View.VISIBLE);
            caller.ivAnswerCallHf.performClick();
            caller.ivAnswerCallHf.performClick();
            assertEquals("扬声器已开 true", caller.tvAnswerCallHf.getText() + " " + app.getSystemService(AudioManager.class).isSpeakerphoneOn());
            EMMessage prior = last();
            caller.ivAnswerCallRefuse.performClick();
            assertEquals("hangUp", record(prior));
            screen[0].destroy();
            peer.leaveChannel();   // neither side reports the end: 90 s on, the call's newest token has expired
            for (Object c : (List<?>) ReflectionHelpers.getField(Im.server.state(), "calls")) {
                ReflectionHelpers.setField(c, "tokenExpiry", (long) ReflectionHelpers.getField(c, "tokenExpiry") - 90);
            }
        }
    }

    /** A: a user who never allowed the camera places an audit voice call; the call screen asks, and once allowed the invite goes out. */
    @Test
    public void anAuditCallStartsOnceItsPermissionsAreGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Chat2Activity chat = Robolectric.buildActivity(Chat2Activity.class,
                new Intent(app, Chat2Activity.class).putExtra("conversationId", Im.PEER)).setup().get();
        Backend.await(() -> chat.mByHxIdBean != null);
        ActivityController<?>[] screen = {null};
        invited(() -> {
            chat.getCallToken("single_voice_call");   // Chat2Fragment's voice call item
            screen[0] = Robolectric.buildActivity(ChatVideoCallSent2Activity.class, shadowOf(chat).getNextStartedActivity()).setup();
            Activity caller = (Activity) screen[0].get();
            Backend.await(() -> shadowOf(caller).getLastRequestedPermission() != null);
            ShadowActivity.PermissionsRequest asked = shadowOf(caller).getLastRequestedPermission();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            caller.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        });
        screen[0].destroy();
    }

    /** Where the balance is written with a decimal comma (German), the voice call item still places the call. */
    @Test
    public void aCallStartsWhereTheBalanceHasADecimalComma() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                    new Intent(app, ChatActivity.class).putExtra("conversationId", Im.PEER)).setup().get();
            Backend.await(() -> chat.userMessageBean != null);
            chat.startCallIfConnected("single_voice_call");
            placed(next(shadowOf(app)::getNextStartedService));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** With 30 gold, a 20-gold-a-minute voice call's price dialog offers 1 minute. */
    @Test
    public void thePriceDialogReadsTheMinutesTheGoldBuys() {
        Backend.gold(201, 30);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("conversationId", Im.PEER)).setup().get();
        Backend.await(() -> chat.userMessageBean != null);
        chat.startCallIfConnected("single_voice_call");
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_coins_call_content) != null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_coins_call_content);
        assertEquals("您当前金币余额为30.00，可支持语音聊天1分钟，请及时充值。", text.getText().toString());
    }

    /** The other user's client places a call, joins its channel and sends the invite: the receiver starts. */
    private ChatVideoCallReceiverBinding ringing(boolean overlay) {
        ShadowSettings.setCanDrawOverlays(overlay);
        // the helper keeps the first application it was given; Robolectric makes one per test
        ReflectionHelpers.setStaticField(EMMessageHelper.class, "context", app);
        JsonObject[] placed = {null};
        Backend.await(() -> (placed[0] = Im.post("call?access_token=" + Im.peerToken, obj("userId", "201", "type", "voice"))
                .getAsJsonObject()).has("data"));
        join(placed[0].getAsJsonObject("data"));
        String id = placed[0].getAsJsonObject("data").get("call").getAsString();
        call = "call/" + id + "/";
        Im.send("CMD", obj("action", "invite"), obj("ym_cmd_type", "ym_cmd_type_call", "callId", id, "callType", "single_voice_call",
                "sendUser", "{\"nickName\":\"小鹿\",\"avatarThumbnail\":\"u102.png\",\"city\":\"杭州市\"}"));
        if (!overlay) {   // the permission screen asks for the overlay first
            SetPermissionActivity screen = Robolectric.buildActivity(SetPermissionActivity.class, next(shadowOf(app)::getNextStartedActivity)).setup().get();
            Intent setting = shadowOf(screen).getNextStartedActivityForResult().intent;
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(screen).receiveResult(setting, Activity.RESULT_OK, null);
        }
        Intent intent = next(shadowOf(app)::getNextStartedService);
        assertEquals(ChatVideoCallReceiverActivity.class.getName(), intent.getComponent().getClassName());
        running = Robolectric.buildService(ChatVideoCallReceiverActivity.class, intent).create().startCommand(0, 1);
        return ReflectionHelpers.getField(running.get(), "binding");
    }

    @Test
    public void anIncomingCallIsRefusedOrAccepted() {
        int before = peerCmds("confirmCalleeRefuse").size();
        ringing(false).rejectButton.performClick();
        Backend.await(() -> peerCmds("confirmCalleeRefuse").size() > before
                && Im.post(call + "pre-connected?access_token=" + Im.peerToken, obj()).toString().contains("4030"));
        end();
        ChatVideoCallReceiverBinding callee = ringing(true);   // the refused call is over on stubs/server
        callee.acceptButton.performClick();
        Backend.await(() -> TALKING.equals(callee.inCallText.getText().toString()));
        EMMessage prior = last();
        Im.send("CMD", obj("action", "hangUp"), obj("ym_cmd_type", "ym_cmd_type_call"));
        assertEquals("hangUp", record(prior));
    }

    @Test
    public void inCallControlsAndAGift() {
        ChatVideoCallSentActivity caller = answered(new Intent(app, ChatVideoCallSentActivity.class).putExtra("conversationId", Im.PEER)
                .putExtra("userId", "102").putExtra("name", "小鹿").putExtra("callType", "single_video_call"));
        caller.binding.switchCameraButton.performClick();
        caller.binding.videoToVoiceButton.performClick();
        Backend.await(() -> peerCmds("videoToVoice").size() > 0);
        caller.binding.muteButton.performClick();
        caller.binding.handsfreeButton.performClick();
        assertEquals("麦克风已关 扬声器已关", caller.binding.muteText.getText() + " " + caller.binding.handsfreeText.getText());
        caller.binding.giftButton.performClick();
        Backend.await(() -> caller.binding.giftPanel.giftPager.getAdapter() != null);
        GridView page = (GridView) ((ChatVideoCallSentActivity.GiftPagerAdapter) caller.binding.giftPanel.giftPager.getAdapter()).pages.get(0);
        View gift = page.getAdapter().getView(0, null, page);
        String price = ((TextView) gift.findViewById(R.id.tv_gift_coin)).getText().toString().replace("金币", "");
        gift.findViewById(R.id.rl_gift_give).performClick();
        Backend.await(() -> Im.peerInbox().toString().contains("yuemian_message_gift_2"));
        JsonObject charged = Im.get("gold/orders?type=2&access_token=" + Im.token).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(price + " 赠送小鹿礼物：玫瑰", charged.get("amount").getAsString() + " " + charged.get("description").getAsString());
        caller.binding.minimizeButton.performClick();   // a small floating window
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.3), caller.binding.getRoot().getLayoutParams().width);
        caller.binding.hangUpButton.performClick();
    }
}
