/*
 * Response bean whose data wraps a list of avatar strings under the avatar field.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReadUserAvatarBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private List<String> avatar;
    }
}
