/*
 * Hooks voice-call messages into the EaseUI chat list. isForViewType claims CUSTOM messages whose
 * "yuemian_message_voice" attribute is true. getEaseChatRow builds a ChatRowVoiceCall for the
 * sender or receiver side, and createViewHolder wraps the row view in a ChatVoiceCallViewHolder.
 */
package com.raldera.bwsc.easeim.custom;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatVoiceCallAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        EMMessage.Type messageType = item.getType();
        // A missing attribute reads as false, so unflagged custom messages are not claimed here.
        Boolean voice = item.getBooleanAttribute("yuemian_message_voice",false);
        // Both checks must pass: a non-custom message with the flag is rejected.
        return messageType == EMMessage.Type.CUSTOM
                && voice;
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatVoiceCallViewHolder(view,itemClickListener);
    }

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup viewGroup, boolean isSender) {
        return new ChatRowVoiceCall(viewGroup.getContext(),isSender);
    }
}
