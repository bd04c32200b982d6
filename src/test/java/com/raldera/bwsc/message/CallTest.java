package com.raldera.bwsc.message;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldera.bwsc.easeim.EMMessageHelper;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.ChatVideoCallReceiverActivity;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Jobs C1 to C3: placing a call, receiving one, in-call controls. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        Im.login();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private int peerCmds(String action) {
        int n = 0;
        for (JsonElement m : Im.peerInbox()) {
            if (m.toString().contains("\"" + action + "\"") && "CMD".equals(m.getAsJsonObject().get("type").getAsString())) n++;
        }
        return n;
    }

    private ChatVideoCallSentActivity call() {
        Intent intent = new Intent(app, ChatVideoCallSentActivity.class).putExtra("conversationId", Im.PEER).putExtra("userId", "102")
                .putExtra("name", "小鹿").putExtra("callType", "single_voice_call").putExtra("avatar", "u102.png");
        ChatVideoCallSentActivity service = Robolectric.buildService(ChatVideoCallSentActivity.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    @Test
    public void c1_placingACallInvitesTheOtherUser() {
        int before = peerCmds("invite");
        ChatVideoCallSentActivity service = call();
        Backend.await(() -> peerCmds("invite") > before);
        service.binding.cancelCallButton.performClick();
    }

    @Test
    public void c2_incomingInviteStartsTheReceiver() {
        JsonObject body = new JsonObject();
        body.addProperty("userId", 201);
        body.addProperty("type", "voice");
        JsonObject[] placed = {null};
        Backend.await(() -> (placed[0] = Im.post("call?access_token=" + Im.peerToken, body).getAsJsonObject()).has("data")
                && placed[0].get("data").isJsonObject());
        JsonObject ext = new JsonObject();
        ext.addProperty("ym_cmd_type", "ym_cmd_type_call");
        ext.addProperty("callId", placed[0].getAsJsonObject("data").get("call").getAsString());
        ext.addProperty("callType", "single_voice_call");
        ext.addProperty("sendUser", "{\"nickName\":\"小鹿\",\"avatarThumbnail\":\"u102.png\",\"city\":\"杭州市\"}");
        ext.addProperty("receiveUser", "{\"nickName\":\"me\",\"avatarThumbnail\":\"\",\"city\":\"\"}");
        JsonObject cmd = new JsonObject();
        cmd.addProperty("action", "invite");
        Im.send("CMD", cmd, ext);
        // the helper keeps the context it was first made with (the first test's application)
        Application helperApp = (Application) ReflectionHelpers.getStaticField(EMMessageHelper.class, "context");
        shadowOf(helperApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Intent[] started = {null};
        Backend.await(() -> (started[0] = shadowOf(helperApp).getNextStartedService()) != null);
        assertEquals(ChatVideoCallReceiverActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void c3_muteButtonTogglesTheMicrophone() {
        int before = peerCmds("invite");
        ChatVideoCallSentActivity service = call();
        Backend.await(() -> peerCmds("invite") > before);
        service.binding.muteButton.performClick();
        assertEquals("麦克风已关", service.binding.muteText.getText().toString());
        service.binding.cancelCallButton.performClick();
    }
}
