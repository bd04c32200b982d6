// Stands in for the UI kit's ChatInputMenuListener (the project's EaseIMKit fork): what the chat input menu reports.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface ChatInputMenuListener {
    void onTyping(CharSequence s, int start, int before, int count);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void onSendMessage(String content);

    /** A reply to replyMsg. */
    void onSendMessage(String content, EMMessage replyMsg);

    void onExpressionClicked(Object emojicon);

    boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

    void onChatExtendMenuItemClick(int itemId, View view);
}
