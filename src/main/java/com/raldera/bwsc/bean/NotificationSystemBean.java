/*
 * Response bean listing entries with a type, an Integer visitorId that may be null, a file and its
 * thumbnail, text content and a creation-time string.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotificationSystemBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private String type;
        private Integer visitorId;
        private String notificationFile;
        private String notificationFileThumbnail;
        private String notificationContent;
        private String createdTime;
    }
}
