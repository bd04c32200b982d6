package com.raldera.bwsc.event;

/**
 * Posted when the unread message count changed; the count is given as text.
 */
public class UnreadMessageCountEvent {

    private final String count;

    public UnreadMessageCountEvent(String count) {
        this.count = count;
    }

    public int getCount() {
        return Integer.parseInt(count);
    }
}
