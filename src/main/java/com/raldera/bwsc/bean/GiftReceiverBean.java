/*
 * Response bean whose data lists gifts by name and photo with an int count, giftNum, which
 * defaults to 0.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GiftReceiverBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private String giftName;
        private String giftPhoto;
        private int giftNum;
    }
}
