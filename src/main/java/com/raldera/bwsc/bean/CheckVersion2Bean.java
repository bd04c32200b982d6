/*
 * Response bean whose data carries a Boolean updateFlag, which is null rather than false when
 * unset, plus isMust, packageUrl and updateText strings; Lombok exposes isMust as getIsMust().
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckVersion2Bean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private Boolean updateFlag;
        private String isMust;
        private String packageUrl;
        private String updateText;
    }
}
