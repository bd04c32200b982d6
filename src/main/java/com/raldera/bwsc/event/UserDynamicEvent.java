package com.raldera.bwsc.event;

/**
 * A post changed at a list position: type 1 praised, 2 deleted.
 */
public class UserDynamicEvent {

    private final int type;
    private final int pos;

    public UserDynamicEvent(int type, int pos) {
        this.type = type;
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }
}
