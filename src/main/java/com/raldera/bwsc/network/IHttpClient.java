package com.raldera.bwsc.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client (OkHttp, Gson, RxJava3). The server address is the setting
 * {@code bwsc.server.url} (a Java system property), by default this machine.
 */
public class IHttpClient {

    public static final String SERVER_URL_KEY = "bwsc.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8086/";

    private static IHttpClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private IHttpClient(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static synchronized IHttpClient getInstance() {
        String url = System.getProperty(SERVER_URL_KEY, DEFAULT_SERVER_URL);
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new IHttpClient(url);
        }
        return instance;
    }

    /** A web page of the server: the path (no leading '/') on {@code bwsc.server.url}. */
    public static String page(String path) {
        return System.getProperty(SERVER_URL_KEY, DEFAULT_SERVER_URL) + path;
    }

    public <T> T getApi(Class<T> service) {
        return retrofit.create(service);
    }
}
