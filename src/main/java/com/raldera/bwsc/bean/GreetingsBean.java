/*
 * Response bean whose data holds an int cost and a double fromGold; both default to zero when
 * unset.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GreetingsBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private int cost;
        private double fromGold;
    }
}
