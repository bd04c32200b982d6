package com.raldera.bwsc.event;

/**
 * Result of a WeChat payment: the SDK's error code (0 paid) and a message.
 */
public class WXPayResultEvent {

    private final int code;
    private final String msg;

    public WXPayResultEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
