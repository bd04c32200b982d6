// Stands in for the Hyphenate chat SDK's EMClient: login/logout against the IM part of stubs/server
// (base URL from system property bwsc.server.url), connection state and the message poller.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps the login state in memory only: login posts a form to im/login on its own thread and keeps
 * the returned session, then a daemon thread calls chatManager.poll and sleeps a second until
 * logout or loggedInElsewhere clears poller. HTTP failures become HyphenateException codes: 401 as
 * authentication failed, 409 as logged in on another device, other non-2xx answers or an ok:false
 * body as a general error, and I/O or parse errors as server not reachable.
 */
public class EMClient {
    private static final long POLL_INTERVAL_MS = 1000;
    private static final EMClient INSTANCE = new EMClient();

    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private EMOptions options = new EMOptions();
    private volatile String currentUser, session;
    private volatile boolean connected;
    private volatile Thread poller;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored; only the options are kept.
     */
    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /**
     * True only while this process is logged in, unlike the SDK's, which also remembers a login
     * from an earlier run.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null && connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Runs on a background thread; the callback is called there, as the real SDK does. */
    public void login(String username, String password, EMCallBack callback) {
        new Thread(() -> {
            if (currentUser != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "User is already logged in");
                return;
            }
            RequestBody form = new FormBody.Builder().add("username", username).add("password", password).build();
            try {
                session = call(new Request.Builder().url(url("im/login")).post(form).build()).getAsJsonObject().get("session").getAsString();
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getMessage());
                return;
            }
            chatManager.startSession(username);
            currentUser = username;
            setConnected(true);
            startPolling();
            callback.onSuccess();
        }, "em-login").start();
    }

    /**
     * unbindToken is ignored; interrupting the poll thread ends its sleep at once.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
        Thread running = poller;
        poller = null;
        if (running != null) {
            running.interrupt();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        new Thread(() -> {
            logout(unbindToken);
            callback.onSuccess();
        }, "em-logout").start();
    }

    private void startPolling() {
        Thread thread = new Thread(() -> {
            while (poller == Thread.currentThread()) {
                try {
                    chatManager.poll();
                } catch (RuntimeException e) {
                    Log.e("EMClient", "poll", e);
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "em-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    String session() {
        return session;
    }

    /** The server ended this session (the account logged in elsewhere): polling stops and the listeners are told. */
    void loggedInElsewhere() {
        connected = false;
        poller = null;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onLogout(EMError.USER_LOGIN_ANOTHER_DEVICE);
        }
    }

    /** Tells the connection listeners when the server stops or starts answering. */
    void setConnected(boolean nowConnected) {
        if (connected == nowConnected || currentUser == null) {
            return;
        }
        connected = nowConnected;
        for (EMConnectionListener listener : connectionListeners) {
            if (nowConnected) {
                listener.onConnected();
            } else {
                listener.onDisconnected(EMError.SERVER_NOT_REACHABLE);
            }
        }
    }

    JsonElement get(HttpUrl url) throws HyphenateException {
        return call(new Request.Builder().url(url).build());
    }

    JsonElement postJson(String path, JsonElement body) throws HyphenateException {
        RequestBody json = RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
        return call(new Request.Builder().url(url(path)).post(json).build());
    }

    private JsonElement call(Request request) throws HyphenateException {
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HyphenateException(response.code() == 401 ? EMError.USER_AUTHENTICATION_FAILED
                        : response.code() == 409 ? EMError.USER_LOGIN_ANOTHER_DEVICE : EMError.GENERAL_ERROR,
                        request.url().encodedPath() + ": HTTP " + response.code());
            }
            JsonElement answer = JsonParser.parseString(response.body().string());
            JsonElement ok = answer.isJsonObject() ? answer.getAsJsonObject().get("ok") : null;
            if (ok != null && !ok.getAsBoolean()) {
                throw new HyphenateException(EMError.GENERAL_ERROR, request.url().encodedPath() + ": " + answer);
            }
            return answer;
        } catch (IOException | RuntimeException e) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, e.toString());
        }
    }

    HttpUrl url(String path) {
        return HttpUrl.get(System.getProperty("bwsc.server.url", "http://127.0.0.1:8086/")).resolve(path);
    }
}
