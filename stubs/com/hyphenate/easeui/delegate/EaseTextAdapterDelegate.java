// Stands in for the UI kit's EaseTextAdapterDelegate (the project's EaseIMKit fork): text messages; the kit's
// other standard delegates are this one for their message type.
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

public class EaseTextAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {
    private final EMMessage.Type type;

    public EaseTextAdapterDelegate() {
        this(EMMessage.Type.TXT);
    }

    protected EaseTextAdapterDelegate(EMMessage.Type type) {
        this.type = type;
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == type;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowText(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseChatRowViewHolder(view, itemClickListener);
    }
}
