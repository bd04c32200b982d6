/*
 * Builds the rows for one page when looking up stored user records fails. Each conversation is
 * added from its own last-message data. The user records parsed along the way are then saved, and
 * message 201 is posted so the fragment shows the page on the main thread.
 */
package com.raldera.bwsc.message.view;

import android.os.Handler;

import com.hyphenate.chat.EMConversation;

import java.util.Hashtable;
import java.util.List;

public class ConversationFallbackTask implements Runnable {

    private final MessageFragment fragment;
    private final List conversationIds;
    private final Hashtable conversationMap;

    public ConversationFallbackTask(MessageFragment fragment, List conversationIds, Hashtable conversationMap) {
        this.fragment = fragment;
        this.conversationIds = conversationIds;
        this.conversationMap = conversationMap;
    }

    @Override
    public void run() {
        MessageFragment.LOG.error("-----MMMM:开始");
        for (int i = 0; i < conversationIds.size(); i++) {
            EMConversation conversation = (EMConversation) conversationMap.get(conversationIds.get(i));
            // Passing false makes addConversation build the row by parsing the last message's ext
            // data instead of using a stored user record.
            fragment.addConversation(conversation, false, null, null);
        }
        fragment.saveUserInfos();
        MessageFragment.LOG.error("-----MMMM:结束");
        // 页面销毁后handler为null
        Handler handler = fragment.handler;
        if (handler != null) {
            handler.sendEmptyMessage(201);
        }
    }
}
