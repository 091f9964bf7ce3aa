/*
 * Declares two Retrofit POST endpoints that add or remove favorites. Each sends a FavoriteListBody
 * and passes the favorite type as a query parameter. Both return an Observable<Void>, so callers
 * learn only whether the request succeeded.
 */
package com.tordevio.larkplayer.data.remote;

import com.tordevio.larkplayer.proto.FavoriteListBody;

import app.core.FavoriteType;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProtoBufApiService {

    /**
     * The leading slash makes the path absolute, replacing any path part of the base URL.
     */
    @POST("/em-spaolo-favorite/favorite")
    Observable<Void> favorite(
            @Query("type") FavoriteType type,
            @Body FavoriteListBody body);

    /**
     * Mirrors favorite with the same parameters; only the "/delete" path differs.
     */
    @POST("/em-spaolo-favorite/favorite/delete")
    Observable<Void> unfavorite(
            @Query("type") FavoriteType type,
            @Body FavoriteListBody body);
}
