/*
 * Declares a Retrofit endpoint that loads a page of results as an RxJava Observable of
 * NetworkResult. A relative path is used, so the actual host comes from the Retrofit instance that
 * creates the service.
 */
package com.tordevio.larkplayer.data.remote;

import app.core.AppVersionUtils;
import app.core.NetworkResult;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly static final, so this value is computed once, when the
     * interface is first initialised.
     */
    String defaultUrl = AppVersionUtils.getDefaultUrl();

    @GET("_url_place_holder")
    Observable<NetworkResult> getPage(
            @Query("url") String itemHref,
            @Query("offset") String offset,
            @Query("count") int count,
            @Header("Cache-Control") String cacheControl);
}
