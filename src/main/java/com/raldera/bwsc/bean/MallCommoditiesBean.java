/*
 * Response bean listing items with an int id, a title, a boxed Double price that may be null, int
 * gold and unlock values and a checked flag read through isChecked().
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MallCommoditiesBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private int id;
        private String title;
        private Double price;
        private int gold;
        private int unlock;
        private boolean checked;
    }
}
