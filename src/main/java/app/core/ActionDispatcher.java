/*
 * Adapts one integer kind and one captured target object to many single-method callback interfaces
 * from media playback, messaging, upload scheduling and the app's UI. Each interface method reads
 * the kind and target, switches on the kind where it has more than one branch, and then casts the
 * target and the argument to the types that branch expects. The transport branch of apply uploads
 * a gzipped JSON batch over HTTP and turns the status, redirect location and server wait hint into
 * a TransportResponse. The query branches maintain the event store, while onResult, handle and
 * call route failures and messages to fragments, widgets and Kotlin function objects. The kind
 * given at construction must suit the interface the instance is used through, because an unsuited
 * target fails at its cast.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.FlacStreamMetadata;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.base.widget.LPBanner;
import com.tordevio.larkplayer.module.base.widget.SearchLayout;
import com.tordevio.larkplayer.module.feedback.fragment.ArticleFragment;
import com.tordevio.larkplayer.module.feedback.fragment.QuestionsFragment;
import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout;
import com.tordevio.larkplayer.module.video.VideoFolderFragment;
import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.tordevio.v4.gui.fragment.SearchContentFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderAccess;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializerAccess;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingAccess;
import com.google.firebase.messaging.MessagingAnalytics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction. In every switching method, a kind that has no case of
 * its own falls to that method's default branch, so an unexpected kind silently takes the default
 * path instead of failing.
 */
public final class ActionDispatcher
        implements Querier,
                Attachable,
                TrackSelectionFactory,
                OffsetMapper,
                ItemSink,
                CueConsumer,
                SearchListener,
                ListProvider,
                RefreshListener,
                Observer,
                ResultFunction,
                ResultCallback10,
                ListenerEvent,
                com.google.android.gms.tasks.OnCompleteListener,
                rx.functions.Action1 {
    /**
     * The case numbers are per method rather than global: kind 0 means a Function1 target in
     * handle, an Intent target in onComplete and a MediaInfoFetcher target in onResult.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type; pairing a kind with an object of the wrong type
     * throws ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a null target only fails later, in the branches that test
     * for it or dereference it.
     */
    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Rx error action: kind 7 hands the failure to the recommendation request's onError.
     */
    @Override
    public void call(Object obj) {
        ((RecommendRequestCallbacks) this.target).onError.invoke(obj);
    }

    /**
     * Kind 9 passes the target throwable, cast to Exception, to the DRM event dispatcher that
     * arrives as the argument. The default branch appends the argument to the target list builder,
     * so the built list keeps the order in which accept was called.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 9:
                ((DrmEventDispatcher) obj).dispatchDrmSessionError((Exception) ((Throwable) obj2));
                return;
            case 12:
                PrimaryQuerier2 primaryQuerier2 = (PrimaryQuerier2) obj2;
                TrackPeriods trackPeriods = (TrackPeriods) obj;
                primaryQuerier2.getClass();
                long j = trackPeriods.startTimeUs;
                primaryQuerier2.getClass();
                throw null;
            default:
                ((ImmutableList.Builder) obj2).add((TrackPeriods) obj);
                return;
        }
    }

    /**
     * Kind 15 executes the target SQL string on the database passed in and yields null. Every
     * other kind treats the target as the backend configuration and the argument as the request,
     * and posts the request as described below. Checked exceptions thrown inside, such as an
     * IOException from getResponseCode, leave unchecked through sneakyThrow.
     */
    @Override
    public Object apply(Object obj) {
        try {
            int i = this.kind;
            Object obj2 = this.target;
            switch (i) {
                case 15:
                    ((SupportDatabase) obj).execSQL((String) obj2);
                    return null;
                default:
                    BackendConfig backendConfig = (BackendConfig) obj2;
                    UrlRequest url2 = (UrlRequest) obj;
                    backendConfig.getClass();
                    URL url = url2.url;
                    if (Log.isLoggable(AppUtils4.buildRuntimeTag("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url2.url.openConnection();
                    // The connect timeout is fixed at 30 000 ms, or 30 seconds, while the read
                    // timeout comes from the backend configuration.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backendConfig.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so that a 301, 302 or 307 status
                    // reaches the code further down and can be returned to the caller together
                    // with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The gzip Content-Encoding header matches the GZIPOutputStream used below for
                    // the body; the Accept-Encoding header lets the server compress the reply,
                    // which is then unpacked only when it says so.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = url2.tag;
                    // The API key header is sent only when the request carries a tag; with a null
                    // tag the request goes out without it.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Write the gzipped request body; connection and encoding failures map to 500 and 400.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream outputStream2 = new GZIPOutputStream(outputStream);
                            try {
                                TypedDelegate typedDelegate = backendConfig.writer;
                                com.google.android.datatransport.cct.internal.BatchedLogRequest requestPayload = url2.config;
                                // The JSON encoder writes the batch through a BufferedWriter over
                                // the gzip stream; an EncodingException from the encoder lands in
                                // the 400 branch below.
                                typedDelegate.writeJson(new BufferedWriter(new OutputStreamWriter(outputStream2)), requestPayload);
                            } catch (Throwable th5) {
                                try {
                                    outputStream2.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                                throw th5;
                            }
                            // Closing the gzip stream writes the compressed trailer, so it has to
                            // happen before the body counts as complete; a failure while closing
                            // is attached as suppressed to the exception already in flight.
                            outputStream2.close();
                        } catch (Throwable th9) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th10) {
                                    th9.addSuppressed(th10);
                                }
                            }
                            throw th9;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException unused) {
                        AppUtils4.logErrorIfLoggable("CctTransportBackend");
                        return new TransportResponse(500, null, 0L);
                    } catch (EncodingException | IOException unused2) {
                        AppUtils4.logErrorIfLoggable("CctTransportBackend");
                        return new TransportResponse(400, null, 0L);
                    }
                    // getResponseCode finishes sending the request and reads the status line;
                    // exceptions from this point on are not mapped to a status and escape through
                    // sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (Log.isLoggable(AppUtils4.buildRuntimeTag("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", Integer.valueOf(responseCode));
                    }
                    AppUtils4.logDebugFormat("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    AppUtils4.logDebugFormat("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // For the three redirect statuses no body is read. The Location header becomes
                    // the URL of the response, and a missing or malformed header makes new URL
                    // throw.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Only status 200 reads the body. Any other non-redirect status, for
                        // example 503, returns TransportResponse(503, null, 0) without reading
                        // anything.
                        if (responseCode == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            TransportResponse transportResponse;
                            try {
                                InputStream inputStream2;
                                // The reply is unzipped only when the server sets Content-Encoding
                                // to exactly gzip; otherwise the raw stream is parsed as plain
                                // JSON.
                                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                    inputStream2 = new GZIPInputStream(inputStream);
                                } else {
                                    inputStream2 = inputStream;
                                }
                                try {
                                    // The third field is the wait in milliseconds that the server
                                    // asks for before the next request, taken from the parsed log
                                    // response.
                                    transportResponse = new TransportResponse(responseCode, null, com.google.android.datatransport.cct.internal.LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream2))).getNextRequestWaitMillis());
                                } catch (Throwable th) {
                                    if (inputStream2 != null) {
                                        try {
                                            inputStream2.close();
                                        } catch (Throwable th2) {
                                            th.addSuppressed(th2);
                                        }
                                    }
                                    throw th;
                                }
                                // The wrapping stream is closed first and the raw stream after it;
                                // if closing fails, that failure is attached as suppressed to any
                                // exception already thrown.
                                if (inputStream2 != null) {
                                    inputStream2.close();
                                }
                            } catch (Throwable th3) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable th4) {
                                        th3.addSuppressed(th4);
                                    }
                                }
                                throw th3;
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            return transportResponse;
                        }
                        return new TransportResponse(responseCode, null, 0L);
                    }
                    return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
            }
        } catch (Throwable th) {
            // The failure is rethrown unchanged and never wrapped, so callers can see the original
            // exception type.
            throw sneakyThrow(th);
        }
    }

    /**
     * Kinds 0 and 1 forward the value to the captured function; a null function throws. The
     * default kind logs a non-null CloudMessage as received and then has the
     * FirebaseMessaging target fetch the next proxied notification. A null message is ignored.
     */
    @Override
    public void handle(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj2;
                if (function1 == null) {
                    Intrinsics.throwParameterIsNull("$tmp0");
                    throw null;
                }
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) obj2;
                if (function12 == null) {
                    Intrinsics.throwParameterIsNull("$tmp0");
                    throw null;
                }
                function12.invoke(obj);
                return;
            default:
                CloudMessage cloudMessage = (CloudMessage) obj;
                Object wrappedStore = FirebaseMessagingAccess.getStore();
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                if (cloudMessage != null) {
                    MessagingAnalytics.logNotificationReceived(cloudMessage.getIntent());
                    FirebaseMessagingAccess.handleProxiedNotificationData(firebaseMessaging);
                    return;
                }
                return;
        }
    }

    /**
     * Kinds 0, 4, 5 and the default read the argument as a Throwable; kinds 1, 2, 3 and 6 ignore
     * the argument and act only on their target. Null targets throw, except in kind 3, which only
     * checks the callback held inside its target.
     */
    @Override
    public void onResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MediaInfoFetcher mediaInfoFetcher = (MediaInfoFetcher) obj2;
                Throwable th = (Throwable) obj;
                if (mediaInfoFetcher == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                // The fetch is marked as no longer running before either branch runs, so the flag
                // is cleared whether or not the network is up.
                mediaInfoFetcher.fetchRunning = false;
                // When offline, the result goes through logStage. When online, the error text
                // and elapsed time are reported with it instead. Both branches save the failed
                // items' match fields.
                if (!NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.appContext)) {
                    mediaInfoFetcher.fetchRunning = false;
                    RequestRegistry.ensureLoaded();
                    PlaylistManager.updateMediaListFields(mediaInfoFetcher.failedList, OnlineMatchKeys.MATCH_KEYS);
                    MediaInfoFetcher.logStage(mediaInfoFetcher, "fetch_information_fail");
                } else {
                    String message = th.getMessage();
                    // If the throwable carries no message, its toString text is reported instead,
                    // so the error text passed on is never null.
                    String errorText = message == null ? th.toString() : message;
                    // Connectivity is checked a second time here, and that fresh value is what the
                    // report records.
                    boolean networkAvailable = NetworkStateHelper.isNetworkConnected(LarkPlayerApplication.appContext);
                    // Elapsed time is in milliseconds since fetchStartTime. For example, a start
                    // at 1 000 and a failure at 4 500 report 3 500.
                    Analytics3.logFetchResult("fetch_information_fail", mediaInfoFetcher.completedCount, mediaInfoFetcher.getPendingCount(), mediaInfoFetcher.localMediaCount, System.currentTimeMillis() - mediaInfoFetcher.fetchStartTime, networkAvailable, errorText);
                    RequestRegistry.ensureLoaded();
                    PlaylistManager.updateMediaListFields(mediaInfoFetcher.failedList, OnlineMatchKeys.MATCH_KEYS);
                }
                return;
            case 1:
                LPBanner banner = (LPBanner) obj2;
                if (banner == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                banner.stopAutoPlay();
                return;
            case 2:
                Function0 onFail = (Function0) obj2;
                if (onFail == null) {
                    Intrinsics.throwParameterIsNull("$onFail");
                    throw null;
                }
                onFail.invoke();
                return;
            case 3:
                // The fail callback is optional in this kind. A null callback does nothing,
                // whereas kind 2 throws when its function target is null.
                Function0 failCallback = ((FileInfoCallback) obj2).onFail;
                if (failCallback != null) {
                    failCallback.invoke();
                }
                return;
            case 4:
                ArticleFragment articleFragment = (ArticleFragment) obj2;
                Throwable articleError = (Throwable) obj;
                if (articleFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                // The string and the logger check are computed and dropped; the only visible
                // effect of this branch is the error state shown on the load layout.
                Objects.toString(articleError);
                SystemUtils.isDebugLoggerEnabled();
                // The load layout is a late-set field. Reading it before it has been set throws
                // UninitializedPropertyAccessException instead of showing the error.
                LoadWrapperLayout articleLoadLayout = articleFragment.loadLayout;
                if (articleLoadLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
                    throw null;
                }
                articleLoadLayout.showError();
                return;
            case 5:
                QuestionsFragment questionsFragment = (QuestionsFragment) obj2;
                Throwable questionsError = (Throwable) obj;
                if (questionsFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                // This branch follows the same steps as kind 4, applied to the questions fragment.
                Objects.toString(questionsError);
                SystemUtils.isDebugLoggerEnabled();
                LoadWrapperLayout questionsLoadLayout = questionsFragment.loadLayout;
                if (questionsLoadLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadLayout");
                    throw null;
                }
                questionsLoadLayout.showError();
                return;
            case 6:
                VideoFolderFragment videoFolderFragment = (VideoFolderFragment) obj2;
                if (videoFolderFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                // The refresh spinner is stopped only when the layout exists, but the empty state
                // is updated in either case.
                com.tordevio.larkplayer.module.base.widget.LPSwipeRefreshLayout refreshLayout = videoFolderFragment.swipeRefreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                videoFolderFragment.updateEmptyState();
                return;
            default:
                TripleHolder callback = (TripleHolder) obj2;
                Throwable error = (Throwable) obj;
                if (callback == null) {
                    Intrinsics.throwParameterIsNull("$callback");
                    throw null;
                }
                // After the stack trace is printed, the result callback, if one is set, receives
                // null, so the caller sees a failure as a null result and not as an exception.
                error.printStackTrace();
                Function1 resultCallback = callback.resultCallback;
                if (resultCallback != null) {
                    resultCallback.invoke(null);
                }
                return;
        }
    }

    @Override
    public List getItems() {
        // Kind 17 pages the window around the current item; the others page the whole queue.
        AbstractPlaybackService service = ((PlaybackServiceBridge) this.target).playbackService;
        return this.kind == 17 ? service.getNearbyMedia() : service.getPlaybackDelegate().getMediaList();
    }

    /**
     * Returns a decoder input buffer to its pool. clear empties the buffer before it joins
     * availableBuffers, so whoever takes it next gets no leftover data; the argument must be a
     * PooledInputBuffer.
     */
    @Override
    public void addItem(DecoderInputBuffer decoderInputBuffer) {
        InputBufferPool bufferPool = (InputBufferPool) this.target;
        PooledInputBuffer pooledInputBuffer = (PooledInputBuffer) decoderInputBuffer;
        bufferPool.getClass();
        pooledInputBuffer.clear();
        bufferPool.availableBuffers.add(pooledInputBuffer);
    }

    /**
     * The second string names where the search came from, and each branch reacts to particular
     * values such as realtime, manual, paste_search and paste_search_manual.
     */
    @Override
    public void onSearch(String str, String str2) {
        int i = this.kind;
        Object obj = this.target;
        String str3 = null;
        switch (i) {
            case 19:
                SearchLayout searchLayout = (SearchLayout) obj;
                if (searchLayout == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                // The keyboard stays open for live typing and paste-triggered searches and is
                // hidden for every other source.
                if (!Intrinsics.areEqual("realtime", str2) && !Intrinsics.areEqual("paste_search", str2)) {
                    UiUtils.INSTANCE.hideKeyboard(searchLayout.getSearchTextView());
                }
                Function2 onSearchListener = searchLayout.getOnSearchListener();
                if (onSearchListener != null) {
                    // The query is required to be non-null only when a listener is set; with no
                    // listener, a null query passes through without effect.
                    Intrinsics.checkNotNull(str);
                    onSearchListener.invoke(str, str2);
                }
                return;
            default:
                SearchContentFragment searchContentFragment = (SearchContentFragment) obj;
                int i2 = SearchContentFragment.DEFAULT_FLAGS;
                if (searchContentFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                // For manual sources, the hint handler gets the first chance to take the search
                // and can end it there. Otherwise a null or blank query shows a toast and stops.
                if (Intrinsics.areEqual("manual", str2) || Intrinsics.areEqual("paste_search_manual", str2)) {
                    FragmentActivity activity = searchContentFragment.getActivity();
                    BaseBundle arguments = searchContentFragment.getArguments();
                    if (arguments != null) {
                        // search_from falls back to Music when the bundle lacks that key; with no
                        // arguments bundle at all, an empty string is passed.
                        str3 = arguments.getString("search_from", "Music");
                    }
                    if (SearchKt.handleHintSearch(activity, str, str2, str3 == null ? "" : str3)) {
                        return;
                    }
                    if (str == null || StringUtils.isBlank(str)) {
                        ToastUtils.showShortToast(R.string.app_search_no_input);
                        return;
                    }
                }
                // Realtime input opens results only when a search holder exists, is not expanded
                // and the query is non-empty. With an expanded holder and query abc nothing
                // happens. A blank query switches to hot_search, and query abc with a collapsed
                // holder falls through to search_pager.
                if (Intrinsics.areEqual("realtime", str2)) {
                    SearchActionHolder searchBarAnimationState = searchContentFragment.searchHolder;
                    if (searchBarAnimationState == null || searchBarAnimationState.expanded || str == null || str.length() <= 0) {
                        if (str != null && !StringUtils.isBlank(str)) {
                            return;
                        }
                        searchContentFragment.switchToTab("hot_search");
                        return;
                    }
                }
                // The query and its source are written into the arguments bundle, when one exists,
                // before the search pager tab is shown.
                BaseBundle arguments2 = searchContentFragment.getArguments();
                if (arguments2 != null) {
                    arguments2.putString("query", str);
                }
                BaseBundle arguments3 = searchContentFragment.getArguments();
                if (arguments3 != null) {
                    arguments3.putString("query_from", str2);
                }
                searchContentFragment.switchToTab("search_pager");
                return;
        }
    }

    /**
     * Wraps the configuration in a FlagMatcher and delivers it to the argument's onEvents; the
     * container host target is used only for its null check.
     */
    @Override
    public void attach(Object obj, ConfigData configData) {
        ContainerHost containerHost = (ContainerHost) this.target;
        BooleanTarget booleanTarget = (BooleanTarget) obj;
        containerHost.getClass();
        booleanTarget.onEvents(new FlagMatcher(configData));
    }

    /**
     * Converts a position in microseconds to a sample index of the FLAC stream, using the stream
     * information held as target.
     */
    @Override
    public long mapOffset(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    /**
     * The task's outcome is never read. Kind 0 completes the wakeful intent, kind 1 finishes the
     * service connection, and the default cancels the scheduled future.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.google.firebase.messaging.WakeLockHolderAccess.completeWakefulIntent((Intent) obj);
                return;
            case 1:
                com.google.firebase.messaging.WithinAppServiceConnectionAccess.finish(obj);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    /**
     * Each kind hands the captured value to the listener argument through a different callback.
     * Kind 5 reads the owner's metadata at call time instead of using a captured snapshot, and
     * kinds not listed, such as 0 or 3, report a state change.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                ((BooleanTarget) obj).onTimelineChanged((TimelineHolder) obj2);
                break;
            case 2:
                ((BooleanTarget) obj).onMediaMetadataChanged((MediaMetadata) obj2);
                break;
            case 4:
                ((BooleanTarget) obj).onParametersChanged((androidx.media3.common.TrackSelectionParameters) obj2);
                break;
            case 5:
                ((BooleanTarget) obj).onMediaMetadataChanged(((VideoSurfaceCallbacks) obj2).owner.getMediaMetadata());
                break;
            case 6:
                ((BooleanTarget) obj).onMetadata((Metadata) obj2);
                break;
            case 7:
                ((BooleanTarget) obj).onListChanged((ListHolder) obj2);
                break;
            default:
                ((BooleanTarget) obj).onStateChanged((StateSnapshot) obj2);
                break;
        }
    }

    /**
     * Runs event-store maintenance for the scheduling layer; only kinds 26 and 28 return a value,
     * and the others return null.
     */
    @Override
    public Object query() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 26:
                // Deletes the events older than the retention period and gives their count.
                SQLiteEventStore eventStore = (SQLiteEventStore) obj;
                return eventStore.cleanUp();
            case 27:
                // The metrics store belongs to the uploader, so resetting it clears the counts
                // that kind 28 loads.
                ClientHealthMetricsStore eventStore2 = UploaderAccess.getClientHealthMetricsStore((Uploader) obj);
                eventStore2.getClass();
                eventStore2.resetClientMetrics();
                return null;
            case 28:
                SQLiteEventStore eventStore3 = (SQLiteEventStore) obj;
                eventStore3.getClass();
                // Reads the dropped-event counts in one transaction.
                return eventStore3.loadClientMetrics();
            default:
                // For each transport context that still has stored events, an upload is scheduled
                // with attempt number 1 and without forcing.
                WorkInitializer pairHolder = (WorkInitializer) obj;
                com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore4 = WorkInitializerAccess.getStore(pairHolder);
                eventStore4.getClass();
                for (com.google.android.datatransport.runtime.TransportContext transportContext : eventStore4.loadActiveContexts()) {
                    WorkInitializerAccess.getScheduler(pairHolder).schedule(transportContext, 1, false);
                }
                return null;
        }
    }

    /**
     * Builds the candidate tracks for one renderer index and track group from the target selector
     * parameters and the format support flags in the array.
     */
    @Override
    public ImmutableList createTrackSelection(int i, TrackGroup trackGroup, int[] iArr) {
        androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters trackSelectionParameters =
                (androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.target;
        com.google.common.collect.Ordering<Integer> ordering = TrackKey.FORMAT_VALUE_ORDERING;
        return TrackCandidate2.createTracks(i, trackGroup, trackSelectionParameters, iArr);
    }

    /**
     * The target function must be non-null, and its result is cast to List, so a non-list result
     * throws ClassCastException.
     */
    public Object transform(Object obj, Object obj2) {
        Function2 function2 = (Function2) this.target;
        if (function2 == null) {
            Intrinsics.throwParameterIsNull("$tmp0");
            throw null;
        }
        return (List) function2.invoke(obj, obj2);
    }

    /**
     * Registers the fragment's service callback with the playback manager. Only when the queue is
     * non-empty does it record the current media, refresh the player UI and close the player if
     * nothing is playing.
     */
    public void refreshPlayerState() {
        PlayerFragment playerFragment = (PlayerFragment) this.target;
        if (playerFragment == null) {
            int i = PlayerFragment.DEFAULT_VALUE9;
            Intrinsics.throwParameterIsNull("this$0");
            throw null;
        }
        PlaybackListenerAdapter playbackListenerAdapter = playerFragment.serviceCallback;
        if (playbackListenerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceCallback");
            throw null;
        }
        PlaybackManager2.registerCallback(playbackListenerAdapter);
        // With an empty queue, only the callback registration takes effect, and the UI and media
        // fields stay as they were.
        if (PlaybackManager2.getQueueSize() != 0) {
            playerFragment.lastMedia = PlaybackManager2.getCurrentMedia();
            PlayerViewModel playerViewModel = playerFragment.sharedViewModel;
            if (!Intrinsics.areEqual(null, playerViewModel != null ? Integer.valueOf(playerViewModel.playerStatus) : null) || playerFragment.isMediaDifferent()) {
                if (playerFragment.getView() != null) {
                    PlayerViewModel playerViewModel2 = playerFragment.sharedViewModel;
                    if (Intrinsics.areEqual(null, playerViewModel2 != null ? Integer.valueOf(playerViewModel2.playerStatus) : null)) {
                        playerFragment.isMediaDifferent();
                    }
                }
            }
            playerFragment.updatePlayerUi();
            playerFragment.finishIfNoPlayback();
            // media is assigned last, so the UI update and the finish check above still see its
            // previous value while lastMedia already holds the current one.
            playerFragment.media = playerFragment.lastMedia;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // declared return type only lets callers write throw sneakyThrow(th).
        throw (T) th;
    }
}
