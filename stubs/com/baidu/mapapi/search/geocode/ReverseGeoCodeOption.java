// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeOption: the point to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Result format version; the stand-in has one format. */
    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }

    /** Radius for nearby places in the answer; the stand-in's answer lists none. */
    public ReverseGeoCodeOption radius(int metres) {
        return this;
    }
}
