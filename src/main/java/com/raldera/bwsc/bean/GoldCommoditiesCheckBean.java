/*
 * Pairs one GoldMallCommoditiesBean.DataDTO with a mutable checked flag; setCheck changes only the
 * flag, not the wrapped item.
 */
package com.raldera.bwsc.bean;

public class GoldCommoditiesCheckBean {
    private GoldMallCommoditiesBean.DataDTO dataDTO;
    private boolean isCheck;

    public GoldCommoditiesCheckBean(GoldMallCommoditiesBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public GoldMallCommoditiesBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDataDTO(GoldMallCommoditiesBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }
}
