// Stands in for the UI kit's EaseVoiceAdapterDelegate (the project's EaseIMKit fork): voice messages.
package com.hyphenate.easeui.delegate;

import com.hyphenate.chat.EMMessage;

public class EaseVoiceAdapterDelegate extends EaseTextAdapterDelegate {
    public EaseVoiceAdapterDelegate() {
        super(EMMessage.Type.VOICE);
    }
}
