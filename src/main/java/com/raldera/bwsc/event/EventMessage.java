package com.raldera.bwsc.event;

/**
 * Posted by the base activities on Back ("1").
 */
public class EventMessage {

    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }
}
