/*
 * Response bean whose data holds one notice: an int id, a title and content, and a popupFlag read
 * through isPopupFlag().
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private int noticeId;
        private boolean popupFlag;
        private String title;
        private String content;
    }
}
