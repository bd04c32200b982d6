/*
 * Mutable holder for a numeric code, a message, a success flag and a DataBean payload. DataBean
 * nests one UserBean and a list of PhotosBean. Every field has a plain getter and setter with no
 * checks or conversion, so an unset field keeps its Java default: 0, 0.0, false or null. Getters
 * hand back the stored objects themselves, so changing a returned list or bean changes this holder
 * too.
 */
package com.raldera.bwsc.bean;

import java.util.List;

public class HeartBeatBean {

    /**
     * Defaults to 0; nothing ties code to success, so the two can disagree.
     */
    private int code;
    /**
     * Null until setData is called; check it before reading user or photos.
     */
    private DataBean data;
    /**
     * Null when never set.
     */
    private String message;
    /**
     * Defaults to false until setSuccess(true).
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The boolean getter uses the is prefix, so the accessor pair is isSuccess and setSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be built without an enclosing HeartBeatBean.
     */
    public static class DataBean {

        /**
         * Null until setUser is called.
         */
        private UserBean user;
        /**
         * Null, not an empty list, until setPhotos is called; check before iterating.
         */
        private List<PhotosBean> photos;

        public UserBean getUser() {
            return user;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show here.
         */
        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        /**
         * Flat set of user fields. creatTime, vipTime and lastOnline are plain Strings stored
         * unparsed, so any format is accepted.
         */
        public static class UserBean {
            private String creatTime;
            private String bron;
            /**
             * Defaults to false; authenticationType is a separate int that is not checked against
             * it.
             */
            private boolean authentication;
            private int authenticationType;
            private String channel;
            /**
             * lastAdressX and lastAdressY default to 0.0, so an unset value reads the same as a
             * stored 0.0.
             */
            private double lastAdressX;
            private double lastAdressY;
            private int messageFlag;
            /**
             * Defaults to 0, the same as a stored 0.
             */
            private int parentId;
            private String phoneNumber;
            /**
             * double, so decimal values are subject to binary floating-point rounding.
             */
            private double score;
            private int userFlag;
            /**
             * int; a value outside the int range cannot be stored here.
             */
            private int userId;
            private String vipTime;
            private boolean voiceSignaturesFlag;
            private boolean weimi;
            private String hxId;
            private String lastOnline;
            private boolean signatureFlag;
            private String lastCity;
            /**
             * A String, unlike the boolean authentication field; no allowed values are checked.
             */
            private String realNameAuthStatus;
            private String nickName;
            /**
             * Any int is accepted; no range check.
             */
            private int sex;
            private String avatar;
            private String backgroundPhoto;
            private String avatarThumbnail;
            /**
             * Defaults to false.
             */
            private boolean guest;
            /**
             * double, so amounts are subject to binary floating-point rounding.
             */
            private double gold;

            public String getCreatTime() {
                return creatTime;
            }

            public String getBron() {
                return bron;
            }

            public boolean isAuthentication() {
                return authentication;
            }

            public int getAuthenticationType() {
                return authenticationType;
            }

            public String getChannel() {
                return channel;
            }

            public double getLastAdressX() {
                return lastAdressX;
            }

            public double getLastAdressY() {
                return lastAdressY;
            }

            public int getMessageFlag() {
                return messageFlag;
            }

            public int getParentId() {
                return parentId;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public double getScore() {
                return score;
            }

            public int getUserFlag() {
                return userFlag;
            }

            /**
             * Returns 0 when never set.
             */
            public int getUserId() {
                return userId;
            }

            public String getVipTime() {
                return vipTime;
            }

            public boolean isVoiceSignaturesFlag() {
                return voiceSignaturesFlag;
            }

            public boolean isWeimi() {
                return weimi;
            }

            public String getHxId() {
                return hxId;
            }

            public String getLastOnline() {
                return lastOnline;
            }

            public boolean isSignatureFlag() {
                return signatureFlag;
            }

            public String getLastCity() {
                return lastCity;
            }

            public String getRealNameAuthStatus() {
                return realNameAuthStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBackgroundPhoto() {
                return backgroundPhoto;
            }

            public String getAvatarThumbnail() {
                return avatarThumbnail;
            }

            public boolean isGuest() {
                return guest;
            }

            public double getGold() {
                return gold;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }

            public void setBron(String bron) {
                this.bron = bron;
            }

            public void setAuthentication(boolean authentication) {
                this.authentication = authentication;
            }

            public void setAuthenticationType(int authenticationType) {
                this.authenticationType = authenticationType;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            /**
             * Stores the value as given; no range check.
             */
            public void setLastAdressX(double lastAdressX) {
                this.lastAdressX = lastAdressX;
            }

            public void setLastAdressY(double lastAdressY) {
                this.lastAdressY = lastAdressY;
            }

            public void setMessageFlag(int messageFlag) {
                this.messageFlag = messageFlag;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setUserFlag(int userFlag) {
                this.userFlag = userFlag;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setVipTime(String vipTime) {
                this.vipTime = vipTime;
            }

            public void setVoiceSignaturesFlag(boolean voiceSignaturesFlag) {
                this.voiceSignaturesFlag = voiceSignaturesFlag;
            }

            public void setWeimi(boolean weimi) {
                this.weimi = weimi;
            }

            public void setHxId(String hxId) {
                this.hxId = hxId;
            }

            public void setLastOnline(String lastOnline) {
                this.lastOnline = lastOnline;
            }

            public void setSignatureFlag(boolean signatureFlag) {
                this.signatureFlag = signatureFlag;
            }

            public void setLastCity(String lastCity) {
                this.lastCity = lastCity;
            }

            public void setRealNameAuthStatus(String realNameAuthStatus) {
                this.realNameAuthStatus = realNameAuthStatus;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Stores any int, including negative values.
             */
            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackgroundPhoto(String backgroundPhoto) {
                this.backgroundPhoto = backgroundPhoto;
            }

            public void setAvatarThumbnail(String avatarThumbnail) {
                this.avatarThumbnail = avatarThumbnail;
            }

            public void setGuest(boolean guest) {
                this.guest = guest;
            }

            /**
             * No rounding or sign check; negative amounts are stored as given.
             */
            public void setGold(double gold) {
                this.gold = gold;
            }
        }

        /**
         * One entry of DataBean's photos list.
         */
        public static class PhotosBean {

            /**
             * An int, not a boolean, despite the is prefix; the accessors are getIsPerson and
             * setIsPerson.
             */
            private int isPerson;
            private String photo;
            private int photoFlag;
            /**
             * Defaults to 0 when never set.
             */
            private int photoId;
            private String photoThumbnail;
            private int photoType;
            private int readType;
            /**
             * Stored separately from UserBean.userId; nothing here keeps the two equal.
             */
            private int userId;

            public int getIsPerson() {
                return isPerson;
            }

            public String getPhoto() {
                return photo;
            }

            public int getPhotoFlag() {
                return photoFlag;
            }

            public int getPhotoId() {
                return photoId;
            }

            public String getPhotoThumbnail() {
                return photoThumbnail;
            }

            public int getPhotoType() {
                return photoType;
            }

            public int getReadType() {
                return readType;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Any int is stored; no check that it is 0 or 1.
             */
            public void setIsPerson(int isPerson) {
                this.isPerson = isPerson;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPhotoFlag(int photoFlag) {
                this.photoFlag = photoFlag;
            }

            public void setPhotoId(int photoId) {
                this.photoId = photoId;
            }

            public void setPhotoThumbnail(String photoThumbnail) {
                this.photoThumbnail = photoThumbnail;
            }

            public void setPhotoType(int photoType) {
                this.photoType = photoType;
            }

            public void setReadType(int readType) {
                this.readType = readType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
