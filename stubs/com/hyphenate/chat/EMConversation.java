// Stands in for the Hyphenate chat SDK's EMConversation: a one-to-one conversation kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Messages live in memory only, kept in time order; insertMessage skips a message object that is
 * already present.
 */
public class EMConversation {
    public enum EMConversationType { Chat }

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();
    private volatile String extField = "";

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /** Never null: "" until set. */
    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField == null ? "" : extField;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized boolean removeMessage(String msgId) {
        return messages.removeIf(message -> message.getMsgId().equals(msgId));
    }

    synchronized void insertMessage(EMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
            messages.sort(Comparator.comparingLong(EMMessage::getMsgTime));
        }
    }

    synchronized boolean isEmpty() {
        return messages.isEmpty();
    }
}
