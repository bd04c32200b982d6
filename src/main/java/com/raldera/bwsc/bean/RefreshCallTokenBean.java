/*
 * Response bean whose data holds a token, an endAt string and boxed remainMinutes and remainGold
 * values, which stay null when absent.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefreshCallTokenBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String token;
        private String endAt;
        private Integer remainMinutes;
        private Double remainGold;
    }
}
