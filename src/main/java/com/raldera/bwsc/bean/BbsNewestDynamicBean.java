package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BbsNewestDynamicBean extends BaseResponseBean {
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private BbsDTO bbs;
        private List<PhotoDTO> photo;
        private String avatar;
        private String avatarThumbnail;
        private String nickname;
        private String birthday;
        private String hxId;
        private boolean authentication;
        private boolean greetings;
        private boolean praiseFlag;

        @Getter
        @Setter
        public static class BbsDTO {
            private Integer bbsId;
            private Integer userId;
            private int sex;
            private String text;
            private String city;
            private String creatTime;
            private String vipTime;
            private int authenticationType;
            private int cardFlag;
            private int voteCount;
            private Double firstPhotoSize;
        }

        @Getter
        @Setter
        public static class PhotoDTO {
            private String photo;
            private String photoThumbnail;
            private String cover;
            private int accessoryType;
        }
    }
}
