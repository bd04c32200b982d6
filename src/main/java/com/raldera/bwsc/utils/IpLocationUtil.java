/*
 * Fetches JSON from the server's iplocation endpoint with a shared OkHttp client, and reads either
 * the caller's public IP or a location for a given IP from it. Both public methods go through get,
 * which turns non-2xx responses and exceptions into null. They then treat unparseable JSON or
 * missing fields as null as well.
 */
package com.raldera.bwsc.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raldera.bwsc.bean.LocationBean2;
import com.raldera.bwsc.network.IHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks up this device's public IP and the location of an IP through the server's IP geolocation
 * (setting bwsc.server.url). Blocking: call off the main thread. Failures answer null.
 */
public class IpLocationUtil {

    /**
     * One client for all lookups; the 3-second connect and read timeouts bound how long a caller
     * blocks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build();

    private static String get(String path) {
        String base = System.getProperty(IHttpClient.SERVER_URL_KEY, IHttpClient.DEFAULT_SERVER_URL) + "iplocation/";
        try (Response response = CLIENT.newCall(new Request.Builder().url(base + path).build()).execute()) {
            // try-with-resources closes the response whichever branch is taken.
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPublicIp() {
        // An empty path asks about the requesting device itself; its address comes back in the
        // "query" field.
        String json = get("");
        if (json == null) {
            return null;
        }
        try {
            JsonObject o = new Gson().fromJson(json, JsonObject.class);
            return o != null && o.has("query") ? o.get("query").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static LocationBean2 getLocationByIp(String ip) {
        String json = get(ip);
        if (json == null) {
            return null;
        }
        try {
            JsonObject o = new Gson().fromJson(json, JsonObject.class);
            // lat and lon must both be present before the whole object is mapped onto
            // LocationBean2; otherwise the answer is null.
            return o != null && o.has("lat") && o.has("lon") ? new Gson().fromJson(o, LocationBean2.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
