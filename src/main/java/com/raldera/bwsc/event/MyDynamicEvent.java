package com.raldera.bwsc.event;

/**
 * A post changed at a list position: type 1 praised, 2 deleted.
 */
public class MyDynamicEvent {

    private final int type;
    private final int pos;

    public MyDynamicEvent(int type, int pos) {
        this.type = type;
        this.pos = pos;
    }
}
