package com.raldera.bwsc.bean;

/**
 * Pairs a mall product with a selected flag, so a list can track its checked items without
 * changing the product object. The flag is a plain boolean, so it starts false only when the
 * constructor is passed false.
 */
public class MallCommoditiesCheckBean {

    /**
     * 商品
     */
    private MallCommoditiesBean.DataDTO dataDTO;
    /**
     * 是否选中
     */
    private boolean isCheck;

    public MallCommoditiesCheckBean(MallCommoditiesBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public MallCommoditiesBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDataDTO(MallCommoditiesBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }
}
