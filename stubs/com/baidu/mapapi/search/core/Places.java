// Part of the Baidu search stand-in (not a Baidu class): the places data file (places.json beside the search
// package), the configured device location (system properties bwsc.location.lat / .lng / .city) and distances.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {
    public static final class Place {
        public String name, tag, province, city, district, street, address;
        public LatLng location;

        /** Whether the keyword (ignoring case) occurs in the name, tag, address, district or city. */
        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) {
                return true;
            }
            String k = keyword.trim().toLowerCase(Locale.ROOT);
            for (String s : new String[]{name, tag, address, district, city}) {
                if (s != null && s.toLowerCase(Locale.ROOT).contains(k)) {
                    return true;
                }
            }
            return false;
        }

        public boolean inCity(String c) {
            return c == null || c.isEmpty() || city.startsWith(c) || c.startsWith(city);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    private static List<Place> all;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/com/baidu/mapapi/search/places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Place p = new Place();
                    p.name = o.getString("name");
                    p.tag = o.optString("tag");
                    p.province = o.optString("province");
                    p.city = o.getString("city");
                    p.district = o.optString("district");
                    p.street = o.optString("street");
                    p.address = o.optString("address");
                    p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                    list.add(p);
                }
            } catch (IOException | org.json.JSONException e) {
                throw new IllegalStateException("places.json unreadable", e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    /** The device position the location stand-in reports. */
    public static LatLng deviceLocation() {
        return new LatLng(Double.parseDouble(System.getProperty("bwsc.location.lat", "30.2741")),
                Double.parseDouble(System.getProperty("bwsc.location.lng", "120.1551")));
    }

    public static String deviceCity() {
        return System.getProperty("bwsc.location.city", "杭州市");
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
        double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || distance(point, p.location) < distance(point, best.location)) {
                best = p;
            }
        }
        return best;
    }

    /** Results reach listeners on the main thread, later, as the service's answers do. */
    public static void deliver(Runnable r) {
        MAIN.post(r);
    }

    public static <T> List<T> page(List<T> list, int pageNum, int capacity) {
        int from = Math.min(list.size(), pageNum * capacity);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + capacity)));
    }
}
