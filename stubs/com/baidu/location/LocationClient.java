// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient: reports the position set by the system
// properties bwsc.location.lat / .lng / .city (defaults in Places), with the street and address of the nearest
// place in the places data file, once per start(), on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    /** The SDK refuses to work before the user has agreed to the privacy policy. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("privacy policy not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (!started) {
            started = true;
            main.post(this::report);
        }
    }

    /** Drops a fix that start() asked for and has not yet reported. */
    public void stop() {
        main.removeCallbacksAndMessages(null);
        started = false;
    }

    private void report() {
        LatLng at = Places.deviceLocation();
        BDLocation location = new BDLocation();
        location.latitude = at.latitude;
        location.longitude = at.longitude;
        location.radius = 30f;
        location.city = Places.deviceCity();
        Places.Place near = Places.nearest(at);
        if (near != null) {
            location.street = near.street;
            location.addrStr = near.province + location.city + near.district + near.address;
        }
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        started = false;
    }
}
