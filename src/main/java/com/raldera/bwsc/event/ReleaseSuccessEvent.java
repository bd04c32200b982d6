package com.raldera.bwsc.event;

/**
 * Posted after a post was published.
 */
public class ReleaseSuccessEvent {

    private final String msg;

    public ReleaseSuccessEvent(String msg) {
        this.msg = msg;
    }
}
