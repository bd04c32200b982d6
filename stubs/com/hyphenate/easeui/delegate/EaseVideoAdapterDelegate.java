// Stands in for the UI kit's EaseVideoAdapterDelegate (the project's EaseIMKit fork): video messages.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseVideoAdapterDelegate extends EaseTextAdapterDelegate {
    public EaseVideoAdapterDelegate() {
        super(EMMessage.Type.VIDEO);
    }
}
