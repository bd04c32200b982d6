/*
 * Immutable value for one location fix: street, city and address strings plus latitude and
 * longitude as doubles, all set once by the constructor.
 */
package com.raldera.bwsc.event;

/**
 * A location fix with its address.
 */
public class LocationSuccessEvent {

    private final String street;
    private final String city;
    private final String address;
    private final double latitude;
    private final double longitude;

    public LocationSuccessEvent(String street, String city, String address, double latitude, double longitude) {
        this.street = street;
        this.city = city;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
