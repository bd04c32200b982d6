// Stands in for the UI kit's EaseConstant (the project's EaseIMKit fork): keys the kit reads.
package com.hyphenate.easeui.constants;

public interface EaseConstant {
    String EXTRA_CONVERSATION_ID = "conversationId";
}
