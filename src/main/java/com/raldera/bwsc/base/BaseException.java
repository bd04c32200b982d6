package com.raldera.bwsc.base;

/**
 * A failure carrying the short message that BaseObserver hands to onError(String).
 */
public class BaseException extends RuntimeException {

    private final String errorMsg;

    public BaseException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public BaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
