/*
 * Response bean listing media items with photo, thumbnail, cover, video-time and audit-message
 * strings, int photoType and photoFlag values and a check flag.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserDepotBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private Integer photoId;
        private String photo;
        private String photoThumbnail;
        private String cover;
        private String videoTime;
        private String auditMessage;
        private int photoType;
        private int photoFlag;
        private boolean check;

        /**
         * Declared explicitly because adding the two-argument constructor removes the implicit
         * no-argument one.
         */
        public DataDTO() {
        }

        /**
         * Sets only the id and photo; the other strings stay null, the ints stay 0 and check stays
         * false.
         */
        public DataDTO(Integer photoId, String photo) {
            this.photoId = photoId;
            this.photo = photo;
        }
    }
}
