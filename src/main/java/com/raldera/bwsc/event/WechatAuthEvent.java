package com.raldera.bwsc.event;

/**
 * The result of a WeChat sign-in: the authorization code (empty when refused).
 */
public class WechatAuthEvent {

    private final String code;

    public WechatAuthEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
