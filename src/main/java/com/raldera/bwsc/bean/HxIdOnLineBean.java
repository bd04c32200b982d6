/*
 * Response bean whose data maps string keys to Boolean values; get on an absent key returns null.
 */
package com.raldera.bwsc.bean;

import java.util.Map;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HxIdOnLineBean extends BaseResponseBean {
    private Map<String, Boolean> data;
}
