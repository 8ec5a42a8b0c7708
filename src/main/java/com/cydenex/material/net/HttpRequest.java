/*
 * Lazily builds two ApiService proxies through XApi, one per base URL, each read from a system
 * property with a fallback address. Both expose the same endpoints, so callers choose the host by
 * choosing the getter.
 */
package com.cydenex.material.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class HttpRequest {
    private static ApiService apiService;
    private static final String API_BASE_URL = System.getProperty("api.base.url", "http://203.0.113.10:8086/");
    private static final String API_BASE_URLS = System.getProperty("api.base.urls", "http://203.0.113.10:8085/");
    private static ApiService apiServices;

    public static ApiService getApiService() {
        if (apiService == null ) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from creating two proxies.
            synchronized ( HttpRequest.class) {
                if ( apiService == null ) {
                    apiService =  XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    public static ApiService getApiServices() {
        if (apiServices == null ) {
            synchronized ( HttpRequest.class) {
                if ( apiServices == null ) {
                    apiServices =  XApi.getInstance().getRetrofit(API_BASE_URLS, true).create(ApiService.class);
                }
            }
        }
        return apiServices;
    }
}
