// Stands in for the UI kit's EaseFileAdapterDelegate (the project's EaseIMKit fork): file messages.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseFileAdapterDelegate extends EaseTextAdapterDelegate {
    public EaseFileAdapterDelegate() {
        super(EMMessage.Type.FILE);
    }
}
