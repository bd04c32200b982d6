/*
 * Handles taps on chat bubbles in the gift row. It keeps the EaseUI base click handling and, for
 * CUSTOM messages flagged with "yuemian_message_gift", also writes a log line.
 */
package com.raldera.bwsc.easeim.custom;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatGiftViewHolder extends EaseChatRowViewHolder{

    private static final Logger log = LoggerFactory.getLogger(ChatGiftViewHolder.class);

    public ChatGiftViewHolder(@NonNull View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The base handling runs first, whatever the message type.
        super.onBubbleClick(message);
        EMMessage.Type messageType = message.getType();
        boolean openGift = message.getBooleanAttribute("yuemian_message_gift",false);
        // The flag defaults to false, so only custom messages that carry the flag as true reach
        // the log call.
        if (messageType == EMMessage.Type.CUSTOM && openGift){
            // Logged at error level; a gift tap triggers no other action here.
            log.error("--------我点击的是礼物-----------");
        }
    }
}
