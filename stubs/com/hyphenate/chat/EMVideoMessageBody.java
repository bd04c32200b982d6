// Stands in for the Hyphenate chat SDK's EMVideoMessageBody: a video attachment with its length in seconds.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final int duration;

    public EMVideoMessageBody(String localUrl, int duration) {
        super(localUrl);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
