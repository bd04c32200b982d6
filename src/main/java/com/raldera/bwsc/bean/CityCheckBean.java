/*
 * Pairs one ChinaAreaBean.AreaDTO.MallCityListDTO with a mutable checked flag; both come from the
 * constructor and can be replaced later.
 */
package com.raldera.bwsc.bean;

public class CityCheckBean {
    private ChinaAreaBean.AreaDTO.MallCityListDTO mallCityListDTO;
    /**
     * setCheck changes only this flag, never the wrapped city object.
     */
    private boolean isCheck;

    public CityCheckBean(ChinaAreaBean.AreaDTO.MallCityListDTO mallCityListDTO, boolean isCheck) {
        this.mallCityListDTO = mallCityListDTO;
        this.isCheck = isCheck;
    }

    public ChinaAreaBean.AreaDTO.MallCityListDTO getMallCityListDTO() {
        return mallCityListDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setMallCityListDTO(ChinaAreaBean.AreaDTO.MallCityListDTO mallCityListDTO) {
        this.mallCityListDTO = mallCityListDTO;
    }
}
