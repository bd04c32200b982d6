package com.raldera.bwsc.event;

/**
 * A post changed at a list position: type 1 praised, 2 deleted.
 */
public class NewestDynamicEvent {

    private final int type;
    private final int pos;

    public NewestDynamicEvent(int type, int pos) {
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
