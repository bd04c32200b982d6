/*
 * Response bean summarizing posts with an int count, bbsNum, and a list of photo entries, each
 * holding photo, thumbnail and cover strings and an int accessoryType.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DynamicPreviewBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private int bbsNum;
        private List<BbsPhotoListDTO> bbsPhotoList;

        @Getter
        @Setter
        public static class BbsPhotoListDTO {
            private String photo;
            private String photoThumbnail;
            private String cover;
            private int accessoryType;
        }
    }
}
