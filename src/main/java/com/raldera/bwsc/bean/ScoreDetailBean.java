/*
 * Response bean listing entries with a double amount, unlike the string amount in GoldOrdersBean,
 * plus a description, a createdTime and an int orientation.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScoreDetailBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private double amount;
        private String description;
        private String createdTime;
        private int orientation;
    }
}
