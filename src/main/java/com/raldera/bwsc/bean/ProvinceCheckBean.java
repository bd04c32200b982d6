/*
 * Pairs a province area record with a selected flag for lists that track which provinces are
 * checked.
 */
package com.raldera.bwsc.bean;

public class ProvinceCheckBean {

    private ChinaAreaBean.AreaDTO areaDTO;
    private boolean isCheck;

    /**
     * The flag is stored as given; nothing here clears other provinces when one is checked.
     */
    public ProvinceCheckBean(ChinaAreaBean.AreaDTO areaDTO, boolean isCheck) {
        this.areaDTO = areaDTO;
        this.isCheck = isCheck;
    }

    public ChinaAreaBean.AreaDTO getAreaDTO() {
        return areaDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAreaDTO(ChinaAreaBean.AreaDTO areaDTO) {
        this.areaDTO = areaDTO;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
