/*
 * Pairs a VipPriceBean.DataDTO with a checked flag for a selectable price list. Getters and
 * setters expose both fields without validation.
 */
package com.raldera.bwsc.bean;

public class VipPriceCheckBean {

    private VipPriceBean.DataDTO dataDTO;
    /**
     * Single selection is not enforced here; callers set and clear this flag on each wrapper.
     */
    private boolean isCheck;

    public VipPriceCheckBean(VipPriceBean.DataDTO dataDTO,boolean isCheck){
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public VipPriceBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDataDTO(VipPriceBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }
}
