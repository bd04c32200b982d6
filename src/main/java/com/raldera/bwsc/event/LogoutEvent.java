package com.raldera.bwsc.event;

/**
 * Posted when the chat server ends the session ("1"): the user must log in again.
 */
public class LogoutEvent {

    private final String type;

    public LogoutEvent(String type) {
        this.type = type;
    }
}
