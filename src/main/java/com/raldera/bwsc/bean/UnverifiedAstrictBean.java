/*
 * Response bean whose data holds one sendFlag boolean, read through isSendFlag() and false by
 * default.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UnverifiedAstrictBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private boolean sendFlag;
    }
}
