/*
 * Response bean whose data holds app, channel and token strings and an int uid, which is 0 when
 * unset.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IncomingCallBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String app;
        private String channel;
        private String token;
        private int uid;
    }
}
