/*
 * Response bean whose data holds msg_id, which Lombok exposes as getMsg_id() and setMsg_id().
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SendCodeBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String msg_id;
    }
}
