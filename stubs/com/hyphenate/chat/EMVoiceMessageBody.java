// Stands in for the Hyphenate chat SDK's EMVoiceMessageBody: a voice attachment with its length in seconds.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int duration;

    public EMVoiceMessageBody(String localUrl, int duration) {
        super(localUrl);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
