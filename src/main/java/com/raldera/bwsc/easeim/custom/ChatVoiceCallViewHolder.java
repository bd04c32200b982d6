/*
 * View holder for voice-call rows whose bubble click does only what the EaseUI base holder does.
 * It gives the voice-call delegate its own holder type.
 */
package com.raldera.bwsc.easeim.custom;

import android.view.View;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVoiceCallViewHolder extends EaseChatRowViewHolder {

    private static final Logger log = LoggerFactory.getLogger(ChatVoiceCallViewHolder.class);

    public ChatVoiceCallViewHolder(@NonNull View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The click is passed straight to the base class, with no voice-specific handling.
        super.onBubbleClick(message);
    }
}
