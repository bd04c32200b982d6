/*
 * Request body pairing an Integer user id with a type string; the two-argument constructor fills
 * both, and the empty one leaves both null.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CallReceiverBodyBean {
    private Integer userId;
    private String type;

    public CallReceiverBodyBean() {
    }

    public CallReceiverBodyBean(Integer userId, String type) {
        this.userId = userId;
        this.type = type;
    }
}
