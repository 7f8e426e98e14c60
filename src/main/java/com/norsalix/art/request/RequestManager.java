package com.norsalix.art.request;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the app server. The server's base URL is a setting: the system property
 * painting.api.url, else http://localhost:8080/ (this machine). A changed setting takes effect on
 * the next call. Callbacks of enqueued calls run on the main thread, as on Android.
 */
public final class RequestManager {
    public static final String BASE_URL_PROPERTY = "painting.api.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    @NotNull
    public static final RequestManager instance = new RequestManager();

    private String baseUrl;
    private CommonApi commonApi;

    private RequestManager() {
    }

    @NotNull
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** The server API, as the voting page calls it. */
    @NotNull
    public static CommonApi getApiService() {
        return instance.getCommonApi();
    }

    @NotNull
    public synchronized CommonApi getCommonApi() {
        String url = getBaseUrl();
        if (commonApi == null || !url.equals(baseUrl)) {
            commonApi = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build().create(CommonApi.class);
            baseUrl = url;
        }
        return commonApi;
    }
}
