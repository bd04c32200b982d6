/*
 * Plain Serializable data holders nest into one tree: top-level status fields, a payload with a
 * user profile, and wealth and charm records, each carrying its own level record. There is no
 * behavior beyond what Lombok generates, so there is no call order to keep. Every nested class
 * implements Serializable too, so the whole tree can be serialized as one object.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginUserInfoBean implements Serializable {

    private boolean success;
    private int code;
    /**
     * Object fields default to null, so data stays null until it is set, and callers must check it
     * before reading any nested value.
     */
    private DataDTO data;
    private String message;

    @Data
    public static class DataDTO implements Serializable {

        private UserMessageDTO userMessage;
        private String username;
        private String hxId;
        private String inviteCode;
        private boolean updatePalTextFlag;
        private boolean updateState;
        private WealthDTO wealth;
        private CharmDTO charm;
        private boolean teenage;

        @Data
        public static class UserMessageDTO implements Serializable {

            private int userId;
            private int userFlag;
            private String nickName;
            private String bron;
            private String avatar;
            private String avatarThumbnail;
            /**
             * The field defaults to 0 when unset, which matches neither GENDER_MALE nor
             * GENDER_FEMALE.
             */
            private int sex;
            private String lastOnline;
            private double lastAdressX;
            private double lastAdressY;
            private String height;
            private String weight;
            private int authenticationType;
            private int benren;
            private String vipTime;
            private int money;
            private double gold;
            private String creatTime;
            /**
             * Nothing here limits messageFlag to the four MESSAGE_FLAG values below; any int is
             * stored as given.
             */
            private int messageFlag;
            private String userCity;
            private String displayTag;
            private String lastCity;
            private String income;
            private String education;
            private String emotionState;
            private String voiceSignatures;
            private String signature;
            private int issueCount;
            private String backgroundPhoto;
            private String phoneNumber;
            private String pictureHue;
            private String job;
            private String wxNum;
            /**
             * The boxed Double can be null, unlike the primitive gold, which defaults to 0.0.
             */
            private Double score;
            private boolean voiceSignaturesFlag;
            private boolean signatureFlag;
            private String realNameAuthStatus;
            private boolean guest;
            private boolean weimi;
            private String channel;
            /**
             * As static finals these constants are shared class values and are not written when an
             * instance is serialized.
             */
            public static final int GENDER_MALE = 1;
            public static final int GENDER_FEMALE = 2;
            /**
             * 0: 未认证
             * 1: 已认证
             * 2: 认证中
             * 3: 拒绝
             */
            public static final int MESSAGE_FLAG_UNCOMPLETED = 0;// The user hasn't completed the registration.
            public static final int MESSAGE_FLAG_APPROVED = 1; // The registration has been completed and approved.
            public static final int MESSAGE_FLAG_WAITING_FOR_REVIEW = 2; // The registration has been completed, but not yet approved.
            public static final int MESSAGE_FLAG_REJECTED = 3; // The registration was completed and then rejected.

        }

        @Data
        public static class WealthDTO implements Serializable {

            private String createdTime;
            private String lastModifiedTime;
            private int id;
            /**
             * The boxed value can be null when unset, so unboxing it without a check throws a
             * NullPointerException.
             */
            private Double value;
            private LevelDTO level;

            @Data
            public static class LevelDTO implements Serializable {

                private String createdTime;
                private int id;
                private int min;
                private int max;
                private int groupId;
            }
        }

        @Data
        public static class CharmDTO implements Serializable {

            private String createdTime;
            private String lastModifiedTime;
            private int id;
            private Double value;
            private LevelDTO level;

            /**
             * This type has the same fields as WealthDTO.LevelDTO but is a distinct class, so the
             * generated equals never treats instances of the two as equal.
             */
            @Data
            public static class LevelDTO implements Serializable {
                private String createdTime;
                private int id;
                private int min;
                private int max;
                private int groupId;

            }
        }
    }
}
