/*
 * Server reply whose data is one earnings summary, not a list. The outer code, message and success
 * fields report the reply status. The DataDTO adds a daily income and a gold balance beside the
 * chat, gift, total income and call minute figures, and stores its date as an int.
 */
package com.raldera.bwsc.bean;

public class OverviewOrderBean {

    private int code;
    /**
     * A single object, so getData returns null until it is set.
     */
    private DataDTO data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One summary. Income fields are doubles; every int field defaults to 0.
     */
    public static class DataDTO {

        private int chatNum;
        private double dailyIncome;
        /**
         * An int here, unlike the String date in OverviewList's rows.
         */
        private int date;
        private int giftNum;
        private double gold;
        private double totalIncome;
        private int videoCallMinutes;
        private int voiceCallMinutes;

        public int getChatNum() {
            return chatNum;
        }

        public double getDailyIncome() {
            return dailyIncome;
        }

        public int getDate() {
            return date;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public double getGold() {
            return gold;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public int getVideoCallMinutes() {
            return videoCallMinutes;
        }

        public int getVoiceCallMinutes() {
            return voiceCallMinutes;
        }

        public void setChatNum(int chatNum) {
            this.chatNum = chatNum;
        }

        /**
         * The int argument widens to double, so 25 is stored as 25.0.
         */
        public void setDailyIncome(int dailyIncome) {
            this.dailyIncome = dailyIncome;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        /**
         * Unlike the income setters, this one takes a double, so fractional values keep their
         * fractions.
         */
        public void setGold(double gold) {
            this.gold = gold;
        }

        /**
         * Widens like setDailyIncome; 100 becomes 100.0.
         */
        public void setTotalIncome(int totalIncome) {
            this.totalIncome = totalIncome;
        }

        public void setVideoCallMinutes(int videoCallMinutes) {
            this.videoCallMinutes = videoCallMinutes;
        }

        public void setVoiceCallMinutes(int voiceCallMinutes) {
            this.voiceCallMinutes = voiceCallMinutes;
        }
    }
}
