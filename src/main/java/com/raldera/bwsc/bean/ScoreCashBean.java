/*
 * Response bean listing options with int id, receive and cost values and a purchaseLimited flag
 * read through isPurchaseLimited().
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScoreCashBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private int id;
        private int receive;
        private int cost;
        private boolean purchaseLimited;
    }
}
