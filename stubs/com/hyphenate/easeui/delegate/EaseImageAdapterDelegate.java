// Stands in for the UI kit's EaseImageAdapterDelegate (the project's EaseIMKit fork): image messages.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseImageAdapterDelegate extends EaseTextAdapterDelegate {
    public EaseImageAdapterDelegate() {
        super(EMMessage.Type.IMAGE);
    }
}
