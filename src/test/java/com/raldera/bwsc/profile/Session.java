package com.raldera.bwsc.profile;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.utils.SharedUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A seed user logged in against stubs/server (in-process on 127.0.0.1), and what the server holds for them. */
final class Session {
    private static final OkHttpClient http = new OkHttpClient();
    static String base, token;

    private Session() {
    }

    static void login(String phone, String password, String userId) {
        base = Backend.start().url();
        token = call(new Request.Builder().url(base + "oauth/token").post(new FormBody.Builder().add("grant_type", "password")
                .add("login_type", "password").add("username", phone).add("password", password).build()))
                .getAsJsonObject("data").get("access_token").getAsString();
        SharedUtil.setToken(token);
        SharedUtil.setUserId(userId);
    }

    /** The logged-in user as the server has them now. */
    static JsonObject me() {
        return get("user/getLoginUser?access_token=" + token).getAsJsonObject("data").getAsJsonObject("userMessage");
    }

    static JsonObject get(String path) {
        return call(new Request.Builder().url(base + path));
    }

    static JsonObject post(String path) {
        return call(new Request.Builder().url(base + path).post(okhttp3.RequestBody.create(new byte[0])));
    }

    private static JsonObject call(Request.Builder request) {
        try (okhttp3.Response r = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
