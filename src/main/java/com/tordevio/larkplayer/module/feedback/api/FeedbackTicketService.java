/*
 * Retrofit interface; each method returns an Observable that sends its request when subscribed,
 * against relative paths resolved from the Retrofit base URL.
 */
package com.tordevio.larkplayer.module.feedback.api;

import com.tordevio.larkplayer.module.feedback.model.CommentsResult;
import com.tordevio.larkplayer.module.feedback.model.TicketSearchResult;
import com.tordevio.larkplayer.module.feedback.model.TicketUpdateBean;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPayload;
import com.tordevio.larkplayer.module.feedback.model.ZendeskPostResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/** The support tickets of this device: posting, searching, reading their comments, updating. */
public interface FeedbackTicketService {
    /**
     * The payload is serialised by the Retrofit converter as the request body.
     */
    @POST("api/v2/tickets.json")
    Observable<ZendeskPostResult> postZendeskTicket(@Body ZendeskPayload payload);

    /**
     * All four values go out as query parameters, and any that is null is left out of the URL.
     */
    @GET("api/v2/search.json")
    Observable<TicketSearchResult> searchTickets(@Query("query") String query, @Query("type") String type,
            @Query("sort_by") String sortBy, @Query("sort_order") String sortOrder);

    /**
     * The ticket id is URL-encoded into the path segment.
     */
    @GET("api/v2/tickets/{id}/comments.json")
    Observable<CommentsResult> loadTicketComments(@Path("id") String ticketId);

    /**
     * Each caller supplies the Content-Type header, and the response is read as a plain Object.
     */
    @PUT("api/v2/tickets/{id}.json")
    Observable<Object> updateTicket(@Path("id") String ticketId, @Body TicketUpdateBean update,
            @Header("Content-Type") String contentType);
}
