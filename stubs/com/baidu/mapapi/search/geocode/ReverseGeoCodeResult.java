// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult: the address at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        /**
         * Only city is kept here; Baidu's AddressComponent also has province, district and street.
         */
        public String city;
    }

    private final LatLng location;
    private final AddressComponent detail;

    ReverseGeoCodeResult(LatLng location, AddressComponent detail) {
        this.location = location;
        this.detail = detail;
        if (detail == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return detail;
    }
}
