/*
 * Pairs a tag string with a check flag, which is read through isCheck() and is false unless set.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserSelectTagCheckBean {
    private String tag;
    private boolean check;

    public UserSelectTagCheckBean() {
    }

    public UserSelectTagCheckBean(String tag, boolean check) {
        this.tag = tag;
        this.check = check;
    }
}
