/*
 * Named place with city and address strings and latitude and longitude doubles.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LocationPoiBean {
    private String name;
    private String city;
    private String address;
    private double latitude;
    private double longitude;

    public LocationPoiBean() {
    }

    /**
     * Takes latitude before longitude, the reverse of ReleaseBodyBean and UpdateLocationBodyBean,
     * so check the argument order at each call.
     */
    public LocationPoiBean(String name, String city, String address, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
