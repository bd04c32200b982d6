/*
 * Response bean whose data holds a code string and a list of rule strings.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InviteCodeBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private String code;
        private List<String> rules;
    }
}
