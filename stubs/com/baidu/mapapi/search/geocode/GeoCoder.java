// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.GeoCoder: reverse geocoding answers the
// address of the nearest place in the places data file (none beyond 50 km).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;

public class GeoCoder {
    private static final double MAX_DISTANCE = 50_000;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener: results not yet delivered and searches after destroy() deliver nothing. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.location == null) {
            return false;
        }
        Places.Place p = Places.nearest(option.location);
        ReverseGeoCodeResult.AddressComponent detail = null;
        if (p != null && Places.distance(option.location, p.location) <= MAX_DISTANCE) {
            detail = new ReverseGeoCodeResult.AddressComponent();
            detail.city = p.city;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, detail);
        Places.deliver(() -> {
            OnGetGeoCoderResultListener l = listener;
            if (l != null) {
                l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
