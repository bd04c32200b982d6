/*
 * Response bean whose data holds a channel name, a token and two ints, call and uid, which default
 * to 0 when unset.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CallTokenBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private int call;
        private String channel;
        private String token;
        private int uid;
    }
}
