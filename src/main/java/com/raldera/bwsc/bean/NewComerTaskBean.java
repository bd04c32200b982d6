/*
 * Response bean listing tasks with a string id, title and remark and int doneSteps and
 * requiredSteps, both 0 when unset.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NewComerTaskBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private String id;
        private String title;
        private String remark;
        private int doneSteps;
        private int requiredSteps;
    }
}
