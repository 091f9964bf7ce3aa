package com.tordevio.larkplayer.module.feedback.api;

import com.tordevio.larkplayer.module.feedback.model.FeedbackConfigItem;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/** The feedback forms that the app's own server describes. */
public interface FeedbackConfigApiService {
    @GET("v1/feedback/config/{id}")
    Observable<FeedbackConfigItem> getFeedbackConfigItem(@Path("id") String id);
}
