// Stands in for the UI kit's OnChatLayoutListener (the project's EaseIMKit fork): what the chat layout reports
// and asks before it sends or shows a message menu.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;

public interface OnChatLayoutListener {
    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onChatExtendMenuItemClick(View view, int itemId);

    void onChatError(int code, String errorMsg);

    /** Last changes to a message before it goes; it goes once the callback allows it. */
    void addMsgAttrsBeforeSend(EMMessage message, OnHaveGoldCallBack onHaveGoldCallBack);

    /** Before the message menu shows: items may be hidden. */
    void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v);
}
