/*
 * Response bean whose data holds an int duration and a double gold; both default to zero when
 * unset.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CallPreviewBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private int duration;
        private double gold;
    }
}
