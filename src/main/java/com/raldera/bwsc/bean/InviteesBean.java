/*
 * Response bean whose data lists people by nickname, avatar and createdTime, all of them kept as
 * strings.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InviteesBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private String nickname;
        private String avatar;
        private String createdTime;
    }
}
