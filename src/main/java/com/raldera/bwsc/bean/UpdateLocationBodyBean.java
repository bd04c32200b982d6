/*
 * Request body with a boxed longitude and latitude and an address string.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpdateLocationBodyBean {
    private Double longitude;
    private Double latitude;
    private String address;

    public UpdateLocationBodyBean() {
    }

    /**
     * Longitude comes first here, matching ReleaseBodyBean but not LocationPoiBean.
     */
    public UpdateLocationBodyBean(Double longitude, Double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }
}
