/*
 * Holds a reply made of a result code, a message, a success flag and a list of membership options,
 * each one a DataDTO. Getters and setters read and write the fields directly and check nothing, so
 * any field that was never set reads back as null.
 */
package com.raldera.bwsc.bean;

import java.util.List;

public class VipPriceBean {

    private Integer code;
    private String message;
    private Boolean success;
    /**
     * Stays null until setData is called. The setter stores the list reference it is given, so
     * later changes to that list show up here.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Describes one option in the data list. Every field is a boxed type, so an unset number reads
     * back as null rather than zero, and callers must check for null before unboxing.
     */
    public static class DataDTO {

        private String appleId;
        /**
         * isCheck and isOnsale are Integer flags, not Boolean. Nothing here limits them to
         * particular values.
         */
        private Integer isCheck;
        private Integer isOnsale;
        private String remark;
        /**
         * showPrice and vipPrice are separate Double fields. Nothing in this class links, compares
         * or rounds them.
         */
        private Double showPrice;
        private Integer vipId;
        private String vipMessage;
        private String vipName;
        private Double vipPrice;
        /**
         * vipTime is a bare Integer with no unit given here. Callers must agree on its meaning
         * between themselves.
         */
        private Integer vipTime;

        public String getAppleId() {
            return appleId;
        }

        public Integer getIsCheck() {
            return isCheck;
        }

        public Integer getIsOnsale() {
            return isOnsale;
        }

        public String getRemark() {
            return remark;
        }

        public Double getShowPrice() {
            return showPrice;
        }

        public Integer getVipId() {
            return vipId;
        }

        public String getVipMessage() {
            return vipMessage;
        }

        public String getVipName() {
            return vipName;
        }

        public Double getVipPrice() {
            return vipPrice;
        }

        public Integer getVipTime() {
            return vipTime;
        }

        public void setAppleId(String appleId) {
            this.appleId = appleId;
        }

        public void setIsCheck(Integer isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsOnsale(Integer isOnsale) {
            this.isOnsale = isOnsale;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowPrice(Double showPrice) {
            this.showPrice = showPrice;
        }

        public void setVipId(Integer vipId) {
            this.vipId = vipId;
        }

        public void setVipMessage(String vipMessage) {
            this.vipMessage = vipMessage;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public void setVipPrice(Double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setVipTime(Integer vipTime) {
            this.vipTime = vipTime;
        }
    }
}
