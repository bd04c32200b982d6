// Stands in for the UI kit's EaseConversationInfo (the project's EaseIMKit fork): one item of the conversation list.
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {
    private final Object info;

    public EaseConversationInfo(Object info) {
        this.info = info;
    }

    /** The EMConversation shown. */
    public Object getInfo() {
        return info;
    }
}
