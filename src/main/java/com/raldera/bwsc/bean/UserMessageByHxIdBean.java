/*
 * Response envelope of code, success flag and message around a DataDTO that holds one user's
 * profile fields, including authentication, distance, connection and online state; both classes
 * implement Serializable, so the whole object can be serialized together.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class UserMessageByHxIdBean implements Serializable {

    private int code;
    private DataDTO data;
    private boolean success;
    private String message;

    @NoArgsConstructor
    @Data
    public static class DataDTO implements Serializable{

        private int userId;
        private String nickName;
        private String avatar;
        private String wxNum;
        private String avatarThumbnail;
        private int sex;
        private String bron;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String lastCity;
        /**
         * Boxed Integer, Boolean and Double fields can be null, unlike the primitive fields, which
         * default to 0 or false.
         */
        private Integer authenticationType;
        private Boolean authentication;
        private Double distance;
        private boolean connected;
        /**
         * Starts false, so a DataDTO built with the no-args constructor reads offline until set.
         */
        private boolean online = false;
        private int userFlag;
        private boolean weimi;
        private String vipTime;

    }
}
