package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The server's answer envelope: code (200 = done), message, success. Responses with data extend it.
 */
@Getter
@Setter
public class BaseResponseBean {
    private Integer code;
    private String message;
    private Boolean success;
}
