package com.tordevio.larkplayer.module.feedback.api;

import android.net.Uri;

import com.tordevio.larkplayer.module.feedback.model.UploadResult;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Attachments of a support request. The file goes as the body, given by its path or its uri; the
 * token joins the uploads of one request.
 */
public interface FeedbackUploadApiService {
    @POST("api/v2/uploads.json")
    Observable<UploadResult> upload(@Query("filename") String fileName, @Query("token") String token, @Body String filePath);

    @POST("api/v2/uploads.json")
    Observable<UploadResult> upload(@Query("filename") String fileName, @Query("token") String token, @Body Uri fileUri);
}
