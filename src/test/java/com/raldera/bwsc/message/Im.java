/*
 * Test helper that logs the app user into the stub server and the IM SDK. It also reads and writes
 * the server's JSON endpoints over OkHttp, on behalf of both the app user and the other user.
 * login must run first, because it sets base, token and peerToken, which every other call builds
 * its URLs from. send injects a chat message from another user into the app user's conversation.
 * peerInbox and get read back what the app sent.
 */
package com.raldera.bwsc.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import server.StubServer;

/** The app user (201, male, hx201) logged in against stubs/server, and the other user (102) acting through it. */
final class Im {
    /**
     * IM ids of the app user and of the other user.
     */
    static final String ME = "hx201", PEER = "hx102";
    private static final OkHttpClient http = new OkHttpClient();
    /**
     * Set by login; base is the stub server's URL with a trailing path separator assumed by every
     * concatenation here.
     */
    static StubServer server;
    static String base, token, peerToken;

    private Im() {
    }

    /**
     * Starts the stub server, fetches tokens for both phone numbers, gives user 201 gold, stores
     * the app user's session in SharedUtil, then logs into the SDK unless already logged in.
     */
    static void login() {
        server = Backend.start();
        base = server.url();
        token = token("13900000001");
        peerToken = token("13800000002");
        Backend.gold(201, 2000);   // calls, gifts and messages are paid
        SharedUtil.setToken(token);
        SharedUtil.setUserId("201");
        SharedUtil.setHxId(ME);
        SharedUtil.setGender("1");
        SharedUtil.setAuthenticationType("2");
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final. When the SDK is already logged in, the flag starts true and
        // no login is made.
        boolean[] done = {EMClient.getInstance().isLoggedIn()};
        if (!done[0]) {
            EMClient.getInstance().login(ME, "YOUR_IM_PASSWORD", new EMCallBack() {
                @Override
                public void onSuccess() {
                    done[0] = true;
                }

                @Override
                public void onError(int code, String error) {
                }
            });
        }
        Backend.await(() -> done[0]);
    }

    /**
     * Password-grant login for the given phone; it reads data.access_token from the JSON answer.
     */
    private static String token(String phone) {
        return call(new Request.Builder().url(base + "oauth/token").post(new FormBody.Builder().add("grant_type", "password")
                .add("login_type", "password").add("username", phone).add("password", "123456").build()))
                .getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
    }

    /** The other user sends a chat message to the app user, as their client would. */
    static void send(String type, JsonObject body, JsonObject attributes) {
        send(PEER, type, body, attributes, System.currentTimeMillis());
    }

    /**
     * Builds a one-to-one chat message addressed to the app user and posts it to im/send. The time
     * is caller-chosen, so a message can be dated in the past. The msgId is "t" followed by the
     * nanosecond clock, and null attributes become an empty object.
     */
    static void send(String from, String type, JsonObject body, JsonObject attributes, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", "t" + System.nanoTime());
        m.addProperty("from", from);
        m.addProperty("to", ME);
        m.addProperty("chatType", "Chat");
        m.addProperty("type", type);
        m.add("body", body);
        m.add("attributes", attributes == null ? new JsonObject() : attributes);
        m.addProperty("time", time);
        post("im/send", m);
    }

    static JsonObject text(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        return body;
    }

    static JsonElement post(String path, JsonObject json) {
        return call(new Request.Builder().url(base + path).post(RequestBody.create(json.toString(), MediaType.get("application/json"))));
    }

    static JsonElement get(String pathAndQuery) {
        return call(new Request.Builder().url(base + pathAndQuery));
    }

    /** What the server holds for the other user (its client's poll). */
    static JsonArray peerInbox() {
        return get("im/poll?user=" + PEER).getAsJsonArray();
    }

    static double gold() {
        // Reads data.gold of the app user as a double.
        return get("user/getUserGold?access_token=" + token).getAsJsonObject().getAsJsonObject("data").get("gold").getAsDouble();
    }

    /**
     * Runs the request synchronously and parses the body as JSON. try-with-resources closes the
     * response, and an IOException becomes an AssertionError so the calling test fails without
     * declaring a checked exception.
     */
    private static JsonElement call(Request.Builder request) {
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
