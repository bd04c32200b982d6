package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;
import unnamed.JsonName;

@Data
public class IdCardOcrResponse implements Serializable {
    @JsonName("id")
    private String id; // 身份证号码
    @JsonName("name")
    private String name; // 姓名
    @JsonName("url")
    private String url; //上传的身份证图像地址
    /**
     * This is a boxed Boolean, so it can be null. Unboxing a null value throws
     * NullPointerException.
     */
    @JsonName("isIdCard")
    private Boolean isIdCard; // 是否是身份证
}
