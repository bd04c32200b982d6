package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.HomeFragment;
import com.raldera.bwsc.home.view.HomeNearbyFragment;
import com.raldera.bwsc.login.Backend;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The nearby tab uploads the device location (or, with no address for it, the place of the public IP), and the list is then ordered from there. */
@RunWith(RobolectricTestRunner.class)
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

    /** The device's last fix, with location permission granted. */
    private static void deviceAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Pulls the list again until user 103, in Shanghai, leads it: the upload may land after a refresh. */
    private static void nearestIs103(HomeNearbyFragment fragment) {
        int[] polls = {0};
        Backend.await(() -> {
            if (fragment.adapter.getData().size() > 0 && fragment.adapter.getItem(0).getDataDTO().getUserId() == 103) return true;
            if (polls[0]++ % 50 == 0) fragment.onRefresh();
            return false;
        });
    }

    @Test
    @Config(shadows = HomeNearbyTest.ShanghaiGeocoder.class)
    public void uploadsLocationThenListsNearestFirst() {
        Session.login("13900000001");
        deviceAt(31.23, 121.47);

        HomeNearbyFragment fragment = Session.show(new HomeNearbyFragment());
        Backend.await(() -> "上海市".equals(com.raldera.bwsc.utils.SharedUtil.getAddress()));
        nearestIs103(fragment);
        assertEquals("31.23", com.raldera.bwsc.utils.SharedUtil.getLatitude());
    }

    /** No geocoder address here: the place of the public IP, which stubs/server answers from its settings, is uploaded. */
    @Test
    public void uploadsPlaceOfPublicIpWithoutAddress() {
        System.setProperty("bwsc.ip.lat", "31.23");   // the IP's place: Shanghai, while the device reports Hangzhou
        System.setProperty("bwsc.ip.lng", "121.47");
        try {
            Session.login("13900000001");
            deviceAt(30.27, 120.16);
            MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 0, true)).setup().get();
            ((ViewPager2) main.findViewById(R.id.home_vp2)).setCurrentItem(1);   // the nearby page
            Backend.await(() -> "31.23".equals(com.raldera.bwsc.utils.SharedUtil.getLatitude()));
            HomeNearbyFragment fragment = (HomeNearbyFragment) Backend.fragment(main, HomeFragment.class).getChildFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof HomeNearbyFragment).findFirst().get();
            nearestIs103(fragment);
        } finally {
            System.clearProperty("bwsc.ip.lat");
            System.clearProperty("bwsc.ip.lng");
        }
    }
}
