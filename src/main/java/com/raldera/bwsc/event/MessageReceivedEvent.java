package com.raldera.bwsc.event;

/**
 * Conversation refresh: type "1" reload the list, "2" refresh the open chat, "3" one
 * conversation (conversationId).
 */
public class MessageReceivedEvent {

    private final String msg;
    private String conversationId;

    public MessageReceivedEvent(String msg) {
        this.msg = msg;
    }

    public MessageReceivedEvent(String msg, String conversationId) {
        this.msg = msg;
        this.conversationId = conversationId;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return msg;
    }

    public String getConversationId() {
        return conversationId;
    }
}
