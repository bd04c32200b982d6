/*
 * Response bean whose data holds a score balance and a withdrawal cost as doubles, an int
 * withdrawRatio and two flags read through isNameAuthentication() and isPersonAuthentication().
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetScoreNumBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private double scoreNum;
        private double withdrawCost;
        private int withdrawRatio;
        private boolean nameAuthentication;
        private boolean personAuthentication;
    }
}
