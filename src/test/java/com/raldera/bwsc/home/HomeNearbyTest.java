package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.raldera.bwsc.home.view.HomeNearbyFragment;
import com.raldera.bwsc.login.Backend;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** H2: the nearby tab uploads the device location, and the list is then ordered from there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeNearbyTest.ShanghaiGeocoder.class)
public class HomeNearbyTest {

    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "上海市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void uploadsLocationThenListsNearestFirst() throws InterruptedException {
        Session.login("13900000001");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.23);
        shanghai.setLongitude(121.47);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);

        HomeNearbyFragment fragment = Session.show(new HomeNearbyFragment());
        Backend.await(() -> "上海市".equals(com.raldera.bwsc.utils.SharedUtil.getAddress()));
        Thread.sleep(300);   // the upload left before this refresh; let the server take it first
        fragment.onRefresh();
        Backend.await(() -> fragment.adapter.getData().size() > 0 && fragment.adapter.getItem(0).getDataDTO().getUserId() == 103);
        assertEquals("31.23", com.raldera.bwsc.utils.SharedUtil.getLatitude());
    }
}
