/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation
 * and turns each annotation into a GET or POST request. Each call returns the decoded body through
 * an RxJava 1 Observable, and callers subscribe to run the request and receive either the result
 * or an error. The methods share no state and have no required call order. Paths that start with
 * '/' resolve from the host root, while the others resolve relative to the base URL's path.
 */
package com.tordevio.larkplayer.data.remote

import rx.Observable
import com.tordevio.larkplayer.data.Background
import com.tordevio.larkplayer.data.BatchInfoReq
import com.tordevio.larkplayer.data.CommonResponseBean
import com.tordevio.larkplayer.data.CopyRightCheckRes
import com.tordevio.larkplayer.data.CopyRightDataReq
import com.tordevio.larkplayer.data.DeleteInformationReq
import com.tordevio.larkplayer.data.MatchResponse
import com.tordevio.larkplayer.data.MediaInfo
import com.tordevio.larkplayer.data.OnlinePlaylist
import com.tordevio.larkplayer.data.SensorsInfo
import com.tordevio.larkplayer.data.Song
import com.tordevio.larkplayer.data.SongDetailResponse
import com.tordevio.larkplayer.module.home.HomePlaylistsModel
import com.tordevio.larkplayer.module.message.data.ChangeLogs
import com.tordevio.larkplayer.module.message.data.CollectPlaylistInfo
import com.tordevio.v4.gui.model.DailyPlayListModel
import com.tordevio.v4.gui.model.HotSearchInfo
import com.tordevio.v4.gui.model.RemoteComponents
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface JsonApiService {

    @POST("/ms-ops-app-server/v1/songs/copyright/valid")
    fun checkCopyRight(@Body copyrightData: CopyRightDataReq): Observable<CopyRightCheckRes>

    /**
     * Sends the entire BatchInfoReq list as one body and emits the matches as one list, so a large
     * list still becomes a single request.
     */
    @POST("/ms-ops-app-server/v3/songs/batch-info-all")
    fun getAllBatchInfoList(@Body batchInfoReqs: List<BatchInfoReq>): Observable<List<MatchResponse>>

    /**
     * If test is null, Retrofit leaves the test query parameter out entirely.
     */
    @GET("ms-recommend-app-server/v1/recommend/songs")
    fun getRecommendList(@Query("test") test: Boolean?): Observable<List<Song>>

    // for recommend
    @GET("ms-recommend-app-server/v1/recommend/copyright/autoDownload")
    fun getWeeklyDownload(@Query("offset") offset: Int, @Query("limit") limit: Int): Observable<List<Song>>

    /**
     * Each refer value is optional, and null ones are dropped from the query string, so any subset
     * can be sent.
     */
    @GET("ms-recommend-app-server/v1/recommend/song-detail/songs")
    fun getLocalRecommendSongList(
        @Query("referSongId") referSongId: String?,
        @Query("referArtistNames") referArtistNames: String?,
        @Query("referUrl") referUrl: String?
    ): Observable<ArrayList<Song>>

    /**
     * offset and limit are strings here, so callers must format the numbers themselves.
     */
    @GET("ms-ops-app-server/v1/search-page")
    fun getSearchPageComponents(
        @Query("offset") offset: String,
        @Query("limit") limit: String
    ): Observable<RemoteComponents>

    /**
     * A null genre omits that parameter, while offset and limit are always sent.
     */
    @GET("ms-ops-app-server/v1/download-page")
    fun getFreeDownloadComponents(
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("genre") genre: String?
    ): Observable<RemoteComponents>

    /**
     * Uses the same paging and optional-genre shape as getFreeDownloadComponents, against the
     * trend-page path.
     */
    @GET("ms-ops-app-server/v1/trend-page")
    fun getRemoteTrendingComponents(
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("genre") genre: String?
    ): Observable<RemoteComponents>

    @GET
    fun getPlaylistDetail(
        @Url url: String
    ): Observable<OnlinePlaylist>

    @GET
    fun getTrendingSongDetail(
        @Url url: String
    ): Observable<SongDetailResponse>

    @GET("ms-recommend-app-server/v1/recommend/playlists/daily")
    fun getDailyPlaylist(): Observable<DailyPlayListModel>

    @GET("ms-search-app-server/v2/hot-words")
    fun getHotWord(): Observable<HotSearchInfo>

    //=====Change reocrd=====
    @GET("ms-ops-app-server/v1/change-log")
    fun fetchChangeLog(@Query("offset") offset: String, @Query("limit") limit: String): Observable<ChangeLogs>

    /**
     * All ids go in one ids query value, so the caller must join them before calling.
     */
    @GET("ms-ops-app-server/v1/playlist/check")
    fun fetchRemotePlaylist(@Query("ids") ids: String): Observable<CollectPlaylistInfo>

    /**
     * musicName is always sent, while songId, url and duration are left out of the query when
     * null.
     */
    @GET("/ms-ops-app-server/v3/songs/info")
    fun getMediaInfo(
        @Query("songId") songId: String?,
        @Query("url") url: String?,
        @Query("musicName") musicName: String,
        @Query("duration") duration: Long?
    ): Observable<MediaInfo>

    /**
     * Has the same request and response shape as getAllBatchInfoList but posts to the batch-info
     * path.
     */
    @POST("/ms-ops-app-server/v3/songs/batch-info")
    fun getMediaInfoList(@Body batchInfoReqs: List<BatchInfoReq>): Observable<List<MatchResponse>>

    /**
     * Both type and limit are always sent, and the response decodes into a list of Background.
     */
    @GET("/ms-ops-app-server/v1/track-backgrounds")
    fun getMaterial(
        @Query("type") type: String,
        @Query("limit") limit: Int
    ): Observable<List<Background>>

    @GET("ms-recommend-app-server/v1/recommend/home-page/playlists")
    fun getHomePageRecommendList(): Observable<HomePlaylistsModel>

    @GET("/ms-ops-app-server/v1/sensors/info")
    fun getSensorsInfo(): Observable<SensorsInfo>

    /**
     * Posts a DeleteInformationReq to a different server prefix and emits the generic
     * CommonResponseBean.
     */
    @POST("/bc-user-growth-ops-server/api/lp-user/record")
    fun recordDeleteUserInformation(@Body req: DeleteInformationReq): Observable<CommonResponseBean>
}
