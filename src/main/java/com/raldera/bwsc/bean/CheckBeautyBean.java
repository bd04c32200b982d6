/*
 * Response bean whose data is typed Object, so callers must cast or inspect it.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckBeautyBean extends BaseResponseBean {
    private Object data;
}
