/*
 * Response bean whose data holds six strings: app id, partner id, prepay id, nonce, timestamp and
 * sign, with the timestamp also kept as text.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WeChatPayBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonce;
        private String timestamp;
        private String sign;
    }
}
