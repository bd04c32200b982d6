package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChargeStandardBean extends BaseResponseBean {
    private DataDTO data;

    /** Gold charged per chat message, per minute of voice call and per minute of video call. */
    @Getter
    @Setter
    public static class DataDTO {
        private Integer chatCost;
        private Integer voiceCallPrice;
        private Integer videoCallPrice;
    }
}
