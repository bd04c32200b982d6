/*
 * Response bean listing items with an int id and amount, a double price and a purchaseLimited flag
 * read through isPurchaseLimited().
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GoldMallCommoditiesBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private int id;
        private int amount;
        private double price;
        private boolean purchaseLimited;
    }
}
