package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindPhoneBodyBean {
    private String msgId;
    private String code;
    private String password;

    public BindPhoneBodyBean() {
    }

    public BindPhoneBodyBean(String msgId, String code, String password) {
        this.msgId = msgId;
        this.code = code;
        this.password = password;
    }
}
