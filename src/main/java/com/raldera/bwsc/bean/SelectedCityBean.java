/*
 * Holds a city code and name pair; the empty constructor leaves both null, and the two-argument
 * one fills both.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SelectedCityBean {
    private String cityCode;
    private String cityName;

    public SelectedCityBean() {
    }

    public SelectedCityBean(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }
}
