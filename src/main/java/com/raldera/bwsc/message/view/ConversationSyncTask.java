/*
 * Builds the rows for one page on a worker thread once the stored user records for its
 * conversation ids have arrived. Each conversation is paired with its user record and handed to
 * the fragment's addConversation. It then posts message 201, and the main-thread handler sorts and
 * shows the list. Conversations without a matching record fall back to parsing the last message's
 * ext data. Only that fallback path saves the parsed user records.
 */
package com.raldera.bwsc.message.view;

import android.os.Handler;

import com.hyphenate.chat.EMConversation;

import java.util.Hashtable;
import java.util.List;

import com.raldera.bwsc.dao.EMMUser;

public class ConversationSyncTask implements Runnable {
    private final MessageFragment fragment;
    private final List users;
    private final List conversationIds;
    private final Hashtable conversationMap;

    public ConversationSyncTask(MessageFragment fragment, List users, List conversationIds, Hashtable conversationMap) {
        this.fragment = fragment;
        this.users = users;
        this.conversationIds = conversationIds;
        this.conversationMap = conversationMap;
    }

    @Override
    public void run() {
        MessageFragment.LOG.error("-----kkkk:开始");
        // Equal counts are taken to mean every id has a record. The users are walked directly, and
        // each record's id selects its conversation, so the order of users need not match the
        // order of ids.
        if (users.size() == conversationIds.size()) {
            for (int i = 0; i < users.size(); i++) {
                EMMUser userEntity = (EMMUser) users.get(i);
                String conversationId = userEntity.getHxId();
                EMConversation conversation = (EMConversation) conversationMap.get(conversationId);
                fragment.addConversation(conversation, true, conversationId, userEntity);
            }
        } else {
            for (int i = 0; i < conversationIds.size(); i++) {
                String conversationId = (String) conversationIds.get(i);
                boolean findNull = false;
                // Every id is scanned against all users. findNull becomes true once at least one
                // record matches, and only ids with no matching record take the ext-parsing
                // fallback below.
                for (int j = 0; j < users.size(); j++) {
                    if (conversationId.equals(((EMMUser) users.get(j)).getHxId())) {
                        EMMUser userEntity = (EMMUser) users.get(j);
                        EMConversation conversation = (EMConversation) conversationMap.get(conversationId);
                        fragment.addConversation(conversation, true, conversationId, userEntity);
                        findNull = true;
                    }
                }
                if (!findNull) {
                    EMConversation conversation = (EMConversation) conversationMap.get(conversationId);
                    fragment.addConversation(conversation, false, null, null);
                }
            }
            fragment.saveUserInfos();
        }
        MessageFragment.LOG.error("-----kkkk:结束");
        // 页面销毁后handler为null
        Handler handler = fragment.handler;
        // Reading the field once into a local means the null check and the send use the same
        // reference.
        if (handler != null) {
            handler.sendEmptyMessage(201);
        }
    }
}
