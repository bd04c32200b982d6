/*
 * Plain holder of a type string and two Integer ids, userId and bbsId.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class JPushExtrasBean {
    private String type;
    private Integer userId;
    private Integer bbsId;
}
