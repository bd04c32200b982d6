/*
 * Request body for a post: text, city, a list of photo strings, boxed coordinates and the first
 * photo's size, any of which may be null.
 */
package com.raldera.bwsc.bean;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReleaseBodyBean {
    private String text;
    private String city;
    private List<String> photos;
    private Double latitude;
    private Double longitude;
    private Double firstPhotoSize;

    public ReleaseBodyBean() {
    }

    /**
     * Takes longitude before latitude, unlike the field order, so swapping the arguments would
     * store the coordinates reversed without any error.
     */
    public ReleaseBodyBean(String text, String city, List<String> photos, Double longitude, Double latitude, Double firstPhotoSize) {
        this.text = text;
        this.city = city;
        this.photos = photos;
        this.latitude = latitude;
        this.longitude = longitude;
        this.firstPhotoSize = firstPhotoSize;
    }
}
