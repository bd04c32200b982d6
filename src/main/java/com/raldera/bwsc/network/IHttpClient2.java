package com.raldera.bwsc.network;

/**
 * Client used for the version check; it shares IHttpClient's Retrofit and server address.
 */
public class IHttpClient2 {

    private static final IHttpClient2 instance = new IHttpClient2();

    public static IHttpClient2 getInstance() {
        return instance;
    }

    public <T> T getApi(Class<T> service) {
        return IHttpClient.getInstance().getApi(service);
    }
}
