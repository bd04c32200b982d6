/*
 * Response bean for one user's profile. Data nests a block of profile fields, a charm block and a
 * wealth block, together with the chat id, a distance and two flags. Every nested type implements
 * Serializable, which Java serialization requires of each object it reaches through non-transient
 * fields.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * No class here declares a serialVersionUID, so each one gets an id derived from its shape; adding
 * or removing fields makes older serialized copies fail with InvalidClassException.
 */
@Getter
@Setter
public class UserDetailInfoBean extends BaseResponseBean implements java.io.Serializable {
    private DataDTO data;

    @Getter
    @Setter
    public static class DataDTO implements java.io.Serializable {
        private UserMessageDTO userMessage;
        private CharmDTO charm;
        private WealthDTO wealth;
        private String hxId;
        /**
         * Boxed, so an unknown distance is null, and unboxing it throws NullPointerException.
         */
        private Double distance;
        private boolean connected;
        private boolean greetings;

        @Getter
        @Setter
        public static class UserMessageDTO implements java.io.Serializable {
            private Integer userId;
            private String nickName;
            private String avatar;
            private String avatarThumbnail;
            private int sex;
            private String bron;
            private String height;
            private String weight;
            private String job;
            private String income;
            private String education;
            private String emotionState;
            private String signature;
            private String displayTag;
            private String lastCity;
            private String vipTime;
            private String voiceSignatures;
            /**
             * int fields such as voiceTime, authenticationType and benren default to 0 when unset,
             * while the boxed userId stays null.
             */
            private int voiceTime;
            private int authenticationType;
            private int benren;
            private String wxNum;
            private boolean authentication;
            private boolean online;
            private boolean weimi;
        }

        @Getter
        @Setter
        public static class CharmDTO implements java.io.Serializable {
            private Double value;
            private Double income;
            /**
             * CharmDTO and WealthDTO share LevelDTO, so any change to it affects both blocks.
             */
            private LevelDTO level;
        }

        @Getter
        @Setter
        public static class WealthDTO implements java.io.Serializable {
            private Double value;
            private Double outcome;
            private LevelDTO level;
        }

        @Getter
        @Setter
        public static class LevelDTO implements java.io.Serializable {
            private int id;
            private int min;
            private int max;
            private int groupId;
        }
    }
}
