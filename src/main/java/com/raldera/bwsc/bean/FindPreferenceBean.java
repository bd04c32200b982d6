/*
 * Response bean whose data is eight boolean settings, from chatMessage to wxMessage. Each defaults
 * to false when unset and is read through an is-prefixed getter such as isSound().
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FindPreferenceBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private boolean chatMessage;
        private boolean note;
        private boolean officialMessage;
        private boolean praiseWarn;
        private boolean pushInform;
        private boolean sound;
        private boolean vibration;
        private boolean wxMessage;
    }
}
