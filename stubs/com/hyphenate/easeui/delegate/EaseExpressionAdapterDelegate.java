// Stands in for the UI kit's EaseExpressionAdapterDelegate (the project's EaseIMKit fork): big-expression
// messages, which this stand-in's input menu never makes, so it takes no message.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseExpressionAdapterDelegate extends EaseTextAdapterDelegate {
    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return false;
    }
}
