/*
 * Response bean for one post and its author. Data nests the bbs record, its photo list and the
 * users who praised it, together with the author's avatar, thumbnail, nickname, birthday, chat id,
 * an int benren and four flags.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DynamicDetailBean extends BaseResponseBean {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO {
        private BbsDTO bbs;
        private List<PhotoDTO> photo;
        private List<PraiseUserDTO> praiseUser;
        private String avatar;
        private String avatarThumbnail;
        private String nickname;
        private String birthday;
        private String hxId;
        private int benren;
        private boolean authentication;
        private boolean greetings;
        /**
         * Lombok names these boolean getters isAuthentication(), isGreetings(), isPraiseFlag() and
         * isWeimi(); each is false when unset.
         */
        private boolean praiseFlag;
        private boolean weimi;

        @Getter
        @Setter
        public static class BbsDTO {
            /**
             * bbsId and userId are Integer and stay null when absent, while the int fields below
             * default to 0.
             */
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
            /**
             * Boxed, so a missing size is null, and unboxing it into a double would throw
             * NullPointerException.
             */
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

        @Getter
        @Setter
        public static class PraiseUserDTO {
            private String nickname;
            private String praiseAvatarThumbnail;
            private String createTime;
        }
    }
}
