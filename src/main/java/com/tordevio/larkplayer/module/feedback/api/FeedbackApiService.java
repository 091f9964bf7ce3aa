/*
 * Retrofit interface whose Observable fetches help-center top articles by search text and id; a
 * null query parameter is omitted.
 */
package com.tordevio.larkplayer.module.feedback.api;

import com.tordevio.larkplayer.module.feedback.model.TopArticlesResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The help center's articles. */
public interface FeedbackApiService {
    @GET("api/v2/help_center/articles.json")
    Observable<TopArticlesResult> getTopArticles(@Query("query") String query, @Query("id") String id);
}
