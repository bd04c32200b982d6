/*
 * Response bean listing entries whose amount and createdTime are strings rather than numbers, plus
 * a description and an int orientation.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GoldOrdersBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private String amount;
        private String description;
        private String createdTime;
        private int orientation;
    }
}
