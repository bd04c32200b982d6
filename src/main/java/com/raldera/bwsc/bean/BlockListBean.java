/*
 * Response bean whose data field is a list of entries, each holding an Integer user id, an avatar
 * and a nick name, all read through Lombok accessors.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BlockListBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private Integer userId;
        private String avatar;
        private String nickName;
    }
}
