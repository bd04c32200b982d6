/*
 * Request body with an Integer cashId and number and name strings; the no-argument constructor
 * leaves all three null.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WithdrawBodyBean {
    private Integer cashId;
    private String number;
    private String name;

    public WithdrawBodyBean() {
    }

    public WithdrawBodyBean(Integer cashId, String number, String name) {
        this.cashId = cashId;
        this.number = number;
        this.name = name;
    }
}
