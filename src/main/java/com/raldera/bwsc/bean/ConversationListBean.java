/*
 * One row of a conversation list: the partner's chat id, name, avatar and city, the unread count,
 * the last EMMessage from the Hyphenate SDK and a long time, plus extField, check and online.
 */
package com.raldera.bwsc.bean;

import com.hyphenate.chat.EMMessage;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConversationListBean {
    private String hxId;
    private String nickName;
    private String avatar;
    private String city;
    private int unCount;
    private EMMessage lastMessage;
    private long time;
    private String extField;
    private boolean check;
    private boolean online;

    public ConversationListBean() {
    }

    /**
     * Leaves extField null and check and online false; Lombok names those boolean getters
     * isCheck() and isOnline().
     */
    public ConversationListBean(String hxId, String nickName, String avatar, String city, int unCount, EMMessage lastMessage, long time) {
        this.hxId = hxId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.city = city;
        this.unCount = unCount;
        this.lastMessage = lastMessage;
        this.time = time;
    }
}
