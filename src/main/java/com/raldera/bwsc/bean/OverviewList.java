/*
 * Server reply whose data is a list of per-date earnings and activity summaries. The outer fields
 * are status fields. Each DataDTO holds one date's chat count, gift count and income, total
 * income, and voice and video call minutes.
 */
package com.raldera.bwsc.bean;

import java.util.List;

public class OverviewList {

    private int code;
    private String message;
    private boolean success;
    /**
     * Null until set; an empty reply and an unset list are therefore different states for callers.
     */
    private List<DataDTO> data;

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
     * One summary row; date is kept as a String exactly as received.
     */
    public static class DataDTO {

        private int chatNum;
        private String date;
        /**
         * The two income fields are doubles, but their setters take int.
         */
        private double giftIncome;
        private int giftNum;
        private double totalIncome;
        private int videoCallMinutes;
        private int voiceCallMinutes;

        public int getChatNum() {
            return chatNum;
        }

        public String getDate() {
            return date;
        }

        public double getGiftIncome() {
            return giftIncome;
        }

        public int getGiftNum() {
            return giftNum;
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

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * The int argument widens to double on assignment, so a value set here has no fractional
         * part; for example, 12 is stored as 12.0.
         */
        public void setGiftIncome(int giftIncome) {
            this.giftIncome = giftIncome;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        /**
         * Same widening as setGiftIncome: 30 is stored as 30.0.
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
