/*
 * Holds a server reply for home-screen barrage messages: a status code, message and success flag
 * wrap a list of DataDTO entries. Only the list is set by the constructor, so code stays 0,
 * message stays null and success stays false until their setters are called. Each DataDTO is built
 * from its text and avatar, and every other field keeps its default of 0 or null until set.
 */
package com.raldera.bwsc.bean;

import java.util.List;

public class HomeBarrageBean {

    private int code;
    private String message;
    private boolean success;
    private List<DataDTO> data;

    /**
     * The list is stored as passed, so a null argument leaves getData returning null.
     */
    public HomeBarrageBean(List<DataDTO> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One barrage entry. Besides the text and avatar, it can carry the sending and receiving
     * users' ids and nicknames, plus a gift picture, for gift barrages.
     */
    public static class DataDTO {

        /**
         * Int fields default to 0 when never set, so 0 cannot be told apart from an unset id or
         * type.
         */
        private int barrageMessageId;
        private int barrageType;
        private String createTime;
        private String giftPhoto;
        private String receiverGiftNickname;
        private int receiverGiftUserId;
        private String sendGiftNickname;
        private int sendGiftUserId;
        private int skipType;
        private int userId;

        /**
         * These two are the only fields the constructor fills, so a DataDTO built here can show
         * text and a picture with no ids.
         */
        private String barrageContent;
        private String avatar;

        /**
         * Either argument may be null; neither is checked.
         */
        public DataDTO(String barrageContent, String avatar) {
            this.barrageContent = barrageContent;
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBarrageContent() {
            return barrageContent;
        }

        public int getBarrageMessageId() {
            return barrageMessageId;
        }

        public int getBarrageType() {
            return barrageType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGiftPhoto() {
            return giftPhoto;
        }

        public String getReceiverGiftNickname() {
            return receiverGiftNickname;
        }

        public int getReceiverGiftUserId() {
            return receiverGiftUserId;
        }

        public String getSendGiftNickname() {
            return sendGiftNickname;
        }

        public int getSendGiftUserId() {
            return sendGiftUserId;
        }

        public int getSkipType() {
            return skipType;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBarrageContent(String barrageContent) {
            this.barrageContent = barrageContent;
        }

        public void setBarrageMessageId(int barrageMessageId) {
            this.barrageMessageId = barrageMessageId;
        }

        public void setBarrageType(int barrageType) {
            this.barrageType = barrageType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGiftPhoto(String giftPhoto) {
            this.giftPhoto = giftPhoto;
        }

        public void setReceiverGiftNickname(String receiverGiftNickname) {
            this.receiverGiftNickname = receiverGiftNickname;
        }

        public void setReceiverGiftUserId(int receiverGiftUserId) {
            this.receiverGiftUserId = receiverGiftUserId;
        }

        public void setSendGiftNickname(String sendGiftNickname) {
            this.sendGiftNickname = sendGiftNickname;
        }

        public void setSendGiftUserId(int sendGiftUserId) {
            this.sendGiftUserId = sendGiftUserId;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
