// Stands in for the project's EaseIMKit fork's EaseChatNormalFragment: the normal-mode chat screen, whose input
// menu may live in the host's layout (setInputMenu) and whose extend menu has the normal-mode items.
package com.hyphenate.easeui.modules.chat;

import com.hyphenate.chat.EMMessage;

public class EaseChatNormalFragment extends EaseChatFragment {
    /** Call before the fragment is shown. */
    public void setInputMenu(EaseChatInputMenu inputMenu) {
        this.inputMenu = inputMenu;
    }

    @Override
    protected String[][] extendMenuItems() {
        return new String[][]{{"extend_item_take_pic", "拍照"}, {"extend_item_picture", "相册"},
                {"ease_chat_extend_menu_video0", "视频"}, {"ease_chat_extend_menu_voice_call", "语音通话"},
                {"ease_chat_extend_menu_video_call", "视频通话"}, {"ease_chat_extend_menu_example", "礼物"}};
    }

    /** A tap on a quoted message; this stand-in quotes none. True when handled. */
    public boolean onReferenceClick(EMMessage message) {
        return false;
    }
}
