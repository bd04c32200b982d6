package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindWeChatBody {
    private String appId;
    private String code;

    public BindWeChatBody() {
    }

    public BindWeChatBody(String appId, String code) {
        this.appId = appId;
        this.code = code;
    }
}
