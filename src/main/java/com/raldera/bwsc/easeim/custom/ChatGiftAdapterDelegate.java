/*
 * Hooks gift messages into the EaseUI chat list. isForViewType claims CUSTOM messages whose
 * "yuemian_message_gift" attribute is true. getEaseChatRow builds a ChatRowGift, sender-sided or
 * not, for the row view, and createViewHolder wraps that view in a ChatGiftViewHolder that handles
 * bubble clicks.
 */
package com.raldera.bwsc.easeim.custom;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatGiftAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        EMMessage.Type messageType = item.getType();
        // A missing attribute reads as false, so custom messages without the flag are not claimed
        // here.
        Boolean openGift = item.getBooleanAttribute("yuemian_message_gift",false);
        // Both conditions must hold: a non-custom message with the flag set is still rejected.
        return messageType == EMMessage.Type.CUSTOM
                && openGift;
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatGiftViewHolder(view,itemClickListener);
    }

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup viewGroup, boolean isSender) {
        return new ChatRowGift(viewGroup.getContext(),isSender);
    }
}
