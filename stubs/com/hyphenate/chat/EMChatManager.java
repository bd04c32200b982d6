// Stands in for the Hyphenate chat SDK's EMChatManager: conversations kept in memory, sending through
// POST /im/send and receiving through GET /im/poll of stubs/server, message listeners.
package com.hyphenate.chat;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "em-send");
        thread.setDaemon(true);
        return thread;
    });
    private final Object pollLock = new Object();
    private String sessionUser;
    private long lastSeq;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Conversations and the poll position belong to one user on one server: another login starts afresh. */
    void startSession(String user) {
        String session = user + "@" + client.url("");
        synchronized (pollLock) {
            if (!session.equals(sessionUser)) {
                sessionUser = session;
                lastSeq = 0;
                synchronized (this) {
                    conversations.clear();
                }
            }
        }
    }

    /** A listener already added is not added again. */
    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Null when there is no such conversation. */
    public synchronized EMConversation getConversation(String conversationId) {
        return conversations.get(conversationId);
    }

    public synchronized EMConversation getConversation(String conversationId, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(conversationId);
        if (conversation == null && createIfNotExists && conversationId != null) {
            conversation = new EMConversation(conversationId);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    /** A copy, keyed by conversation id; empty conversations only if the options ask for them. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new HashMap<>();
        for (EMConversation conversation : conversations.values()) {
            if (client.getOptions().isLoadEmptyConversations() || !conversation.isEmpty()) {
                all.put(conversation.conversationId(), conversation);
            }
        }
        return all;
    }

    /** Newest last message first. */
    public List<EMConversation> getAllConversationsBySort() {
        List<EMConversation> sorted = new ArrayList<>(getAllConversations().values());
        sorted.sort(Comparator.comparingLong(EMChatManager::lastMessageTime).reversed());
        return sorted;
    }

    private static long lastMessageTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /** Fetches what the server holds for the user: on the main thread in the background, else at once. */
    public void loadAllConversations() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(this::poll, "em-load").start();
        } else {
            poll();
        }
    }

    public void asyncFetchConversationsFromServer(int pageSize, String cursor,
                                                  EMValueCallBack<EMCursorResult<EMConversation>> callback) {
        new Thread(() -> {
            if (!poll()) {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "fetching conversations failed");
                return;
            }
            List<EMConversation> all = getAllConversationsBySort();
            int start = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), all.size());
            int end = Math.min(start + pageSize, all.size());
            callback.onSuccess(new EMCursorResult<>(new ArrayList<>(all.subList(start, end)),
                    end < all.size() ? String.valueOf(end) : ""));
        }, "em-fetch").start();
    }

    public synchronized boolean deleteConversation(String conversationId, boolean deleteMessages) {
        return conversations.remove(conversationId) != null;
    }

    /** The server keeps no conversations of its own: this removes the local one. */
    public void deleteConversationFromServer(String conversationId, EMConversation.EMConversationType type,
                                             boolean isDeleteServerMessages, EMCallBack callback) {
        new Thread(() -> {
            deleteConversation(conversationId, true);
            callback.onSuccess();
        }, "em-delete").start();
    }

    /** Stores a message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.getUserName(), EMConversation.EMConversationType.Chat, true);
        if (conversation != null) {
            conversation.insertMessage(message);
        }
    }

    /** Sends on the SDK's send thread; the message's status callback is called there. CMD messages are not stored. */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        if (message.getType() != EMMessage.Type.CMD) {
            saveMessage(message);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        sender.execute(() -> {
            EMCallBack callback = message.callback;
            try {
                if (!client.isLoggedIn()) {
                    throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
                }
                client.postJson("im/send", message.toJson());
                message.setStatus(EMMessage.Status.SUCCESS);
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (HyphenateException e) {
                message.setStatus(EMMessage.Status.FAIL);
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the messages sent to the logged-in user since the last poll, files them into their
     * conversations and hands them to the listeners on this thread. False when the server did not answer.
     */
    boolean poll() {
        synchronized (pollLock) {
            String user = client.getCurrentUser();
            if (user == null) {
                return false;
            }
            JsonElement answer;
            try {
                answer = client.get(client.url("im/poll").newBuilder()
                        .addQueryParameter("user", user).addQueryParameter("after", String.valueOf(lastSeq))
                        .addQueryParameter("session", client.session()).build());
            } catch (HyphenateException e) {
                if (e.getErrorCode() == EMError.USER_LOGIN_ANOTHER_DEVICE) client.loggedInElsewhere();
                else client.setConnected(false);
                return false;
            }
            client.setConnected(true);
            List<EMMessage> messages = new ArrayList<>();
            List<EMMessage> cmdMessages = new ArrayList<>();
            for (JsonElement element : answer.getAsJsonArray()) {
                lastSeq = Math.max(lastSeq, element.getAsJsonObject().get("seq").getAsLong());
                EMMessage message = EMMessage.fromJson(element.getAsJsonObject());
                if (message.getType() == EMMessage.Type.CMD) {
                    cmdMessages.add(message);
                } else {
                    saveMessage(message);
                    messages.add(message);
                }
            }
            for (EMMessageListener listener : messageListeners) {
                if (!messages.isEmpty()) {
                    listener.onMessageReceived(messages);
                }
                if (!cmdMessages.isEmpty()) {
                    listener.onCmdMessageReceived(cmdMessages);
                }
            }
            return true;
        }
    }
}
