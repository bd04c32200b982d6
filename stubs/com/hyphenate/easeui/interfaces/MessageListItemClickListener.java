// Stands in for the UI kit's MessageListItemClickListener (the project's EaseIMKit fork): taps on message rows.
package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    /** True when handled. */
    boolean onBubbleClick(EMMessage message);

    /** True when handled; otherwise the kit shows its message menu. */
    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);
}
