/*
 * Response bean listing users by Integer userId, nickName, avatar and createdTime; the id stays
 * null when absent.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectReadMyBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private Integer userId;
        private String nickName;
        private String avatar;
        private String createdTime;
    }
}
