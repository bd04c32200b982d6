// Stands in for the UI kit's EaseChatExtendMenu (the project's EaseIMKit fork): the grid of extra actions
// (picture, video, call, gift ...) under the chat input, built in code.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.GridLayout;

import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;

public class EaseChatExtendMenu extends GridLayout {
    private ChatInputMenuListener listener;

    public EaseChatExtendMenu(Context context) {
        super(context);
        setColumnCount(4);
    }

    void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void registerMenuItem(String name, int itemId) {
        Button item = new Button(getContext());
        item.setText(name);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChatExtendMenuItemClick(itemId, v);
            }
        });
        addView(item);
    }
}
