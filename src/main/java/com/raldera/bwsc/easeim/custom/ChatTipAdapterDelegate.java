/*
 * Routes custom tip messages to their own row type: the delegate claims a message, then supplies a
 * ChatRowTip view and a ChatTipViewHolder that wraps it.
 */
package com.raldera.bwsc.easeim.custom;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatTipAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    /**
     * Both conditions are needed; the attribute defaults to false, so custom messages without it
     * are left to other delegates.
     */
    @Override
    public boolean isForViewType(EMMessage item, int position) {// 判断消息类型
        //  情况一: EMMessage.Type.CUSTOM
        //  情况二: 自定义属性类型: yuemian_message_tip
        return item.getType() == EMMessage.Type.CUSTOM && item.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_TIP, false);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatTipViewHolder(view, itemClickListener);
    }

    @Override
    public EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // The row takes its Context from the parent view group.
        return new ChatRowTip(parent.getContext(), isSender);
    }

}
