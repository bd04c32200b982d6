package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * An answer carrying success, message and typed data.
 */
@Getter
@Setter
public class ResponseWrapper<T> {
    private boolean success;
    private String message;
    private T data;
}
