// Stands in for the UI kit's EaseChatRowViewHolder (the project's EaseIMKit fork): holds one EaseChatRow and
// passes taps on its bubble and avatar to the message list's listener.
package com.hyphenate.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener listener;
    private EMMessage message;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        EaseChatRow row = (EaseChatRow) itemView;
        row.getBubbleLayout().setOnClickListener(v -> onBubbleClick(message));
        row.getBubbleLayout().setOnLongClickListener(v -> listener != null && listener.onBubbleLongClick(v, message));
        View avatar = row.getUserAvatarView();
        if (avatar != null && listener != null) {
            avatar.setOnClickListener(v -> listener.onUserAvatarClick(message.getFrom()));
            avatar.setOnLongClickListener(v -> {
                listener.onUserAvatarLongClick(message.getFrom());
                return true;
            });
        }
    }

    public void setData(EMMessage message, EMMessage previous, float itemTextSize) {
        this.message = message;
        ((EaseChatRow) itemView).setUpView(message, previous, itemTextSize);
    }

    public void onBubbleClick(EMMessage message) {
        if (listener != null) {
            listener.onBubbleClick(message);
        }
    }
}
