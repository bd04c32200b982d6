/*
 * Response envelope of success flag, code, message and a DataDTO with gold amounts, free
 * connections, authentication type, price and VIP flag.
 */
package com.raldera.bwsc.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class UserFreeConnectionBean {

    private Boolean success;
    private Integer code;
    private DataDTO data;
    private String message;

    @NoArgsConstructor
    @Data
    public static class DataDTO {
        /**
         * Primitive doubles read 0.0 when unset, while the boxed fields read null.
         */
        private double userGold;
        private Integer freeConnection;
        private double loseGold;
        private Integer authenticationType;
        private double commodityPrice;
        private Boolean isVip;


    }

}
