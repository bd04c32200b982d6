/*
 * Response bean whose data holds gold and score as doubles and rate as a string.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConverRateBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private double gold;
        private double score;
        private String rate;
    }
}
