package app.core;

import com.google.common.collect.ImmutableList;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import com.google.firebase.components.ComponentContainer;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.ListenMVConfig;
import com.tordevio.larkplayer.data.Album;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.media_library_v2.MediaScanService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Subscriber;

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

/**
 * Builds "MediaPlay" analytics events for a media item and keeps the static notification-cancelled
 * flag in step with the "key_playback_notification_cancel" preference. It also serves several
 * unrelated callback interfaces.
 */
public final class PlaybackReporter2 implements DigestUpdater, ValueConverter, SystemClockSource, ValueProvider4, Supplier2, SelectionFactory, EncoderConfigurator, ModeChangeListener {

    /**
     * These use the int constructor, which does nothing, so they need no application context and
     * never touch the preference flag.
     */
    public static final PlaybackReporter2 presetInstance1 = new PlaybackReporter2(0);

    /**
     * volatile is required so the unlocked first check in getInstance never sees a half-built
     * instance.
     */
    public static volatile PlaybackReporter2 instance = null;
    public static final PlaybackReporter2 presetInstance2 = new PlaybackReporter2(0);
    public static final PlaybackReporter2 presetInstance3 = new PlaybackReporter2(0);

    public static final PlaybackReporter2 presetInstance4 = new PlaybackReporter2(0);

    public static final PlaybackReporter2 presetInstance5 = new PlaybackReporter2(0);

    public static final PlaybackReporter2 presetInstance6 = new PlaybackReporter2(0);


    /**
     * Static and shared by all instances. Each no-arg construction reloads it from the preference,
     * defaulting to false.
     */
    public static boolean notificationCancelled;

    /**
     * LarkPlayerApplication.instance must already be set; otherwise construction ends with an
     * exception before anything is read.
     */
    public PlaybackReporter2() {
        LarkPlayerApplication context = LarkPlayerApplication.instance;
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        AppComponent3 componentDr = ((AppComponent2) (ServiceContext) context.getApplicationContext()
                .getSystemService("DaggerService")).appComponent();

        // Overwrites the static flag with the stored value, so a later construction discards any
        // unsaved in-memory change.
        notificationCancelled = HashUtils.getPreferences(context, new StringBuilder(), "_preferences", componentDr)
                .preferences.getBoolean(
                "key_playback_notification_cancel", false
        );
    }

    /**
     * mediaWrapper must be non-null, because buildPlayEvent calls methods on it straight away.
     */
    public static void reportPlaybackProgress(String event, String positionSource, String action,
                                              MediaWrapper mediaWrapper, long currentPosition, long duration,
                                              String contentUrl) {
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, event, positionSource);

        PlaybackProgressAction seq = new PlaybackProgressAction(currentPosition, duration, action, contentUrl);
        // Extra fields are attached before report() so they are part of the reported event.
        seq.invoke(analyticsEvent);

        analyticsEvent.report();
    }

    public static void reportWithSource(String event, MediaWrapper mediaWrapper, String positionSource, String source) {
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("mediaWrapper");
            throw null;
        }
        AnalyticsEvent f = buildPlayEvent(mediaWrapper, event, positionSource);
        new ReportAction3(null, source, 1).invoke(f);
        f.report();
    }

    /** A media action with where it was started, what started it and its own properties. */
    public static void reportActionEvent(String action, String positionSource, String source, MediaWrapper mediaWrapper, Map properties) {
        AnalyticsEvent event = buildPlayEvent(mediaWrapper, action, positionSource);
        new ReportAction3(null, source, 1).invoke(event);
        if (properties != null) {
            event.addProperties(properties);
        }
        event.report();
    }

    // Each set bit of defaultsMask makes the matching argument fall back to null.
    public static void reportMediaEventWithDefaults(String action, String positionSource, MediaWrapper mediaWrapper,
                                                    Boolean result, String detail, String reason, Integer count,
                                                    String extra, Map properties, int defaultsMask) {
        // result, action, positionSource and mediaWrapper have no mask bit and always pass
        // through, and bits below 0x10 have no effect. Example: a mask of 0x50 nulls count (0x40)
        // and detail (0x10).
        reportMediaEvent(mediaWrapper, result, (defaultsMask & 0x40) != 0 ? null : count, action, positionSource,
                (defaultsMask & 0x10) != 0 ? null : detail,
                (defaultsMask & 0x20) != 0 ? null : reason,
                (defaultsMask & 0x80) != 0 ? null : extra,
                (defaultsMask & 0x100) != 0 ? null : properties);
    }

    /**
     * One media can yield both a "delete_media_succeed" and a "delete_media_fail" event, and
     * realPath is the position source of both.
     */
    public static void reportDeleteResult(DeleteResult deleteResult, String realPath, String errorMsg, MediaWrapper media) {
        if (deleteResult == null) {
            Intrinsics.throwParameterIsNullNPE("deleteResult");
            throw null;
        }
        if (media == null) {
            Intrinsics.throwParameterIsNullNPE("media");
            throw null;
        }
            if (deleteResult.containsMedia(media)) {
                reportDeleteSucceeded(realPath, errorMsg, media, true);
            }
            FailReason failResult = deleteResult.findResult(media);
            // Failures equal to DENY_BY_MEDIA_STORE produce no fail event.
            if (failResult != null && !Intrinsics.areEqual(failResult, MediaStorePermissionDenied.DENY_BY_MEDIA_STORE)) {
                AnalyticsEvent analyticsEvent = buildPlayEvent(media, "delete_media_fail", realPath);
                ReportAction4 seq = new ReportAction4(errorMsg, media, failResult);
                seq.invoke(analyticsEvent);

                analyticsEvent.report();
            }
    }

    /**
     * action and mediaWrapper are required; the event name passed to buildPlayEvent is action, and
     * event becomes the position source.
     */
    public static void reportMediaAction(String action, String event, String contentUrl, MediaWrapper mediaWrapper,
                                         Map<String, String> mapProperties) {
        if (action == null) {
            Intrinsics.throwParameterIsNullNPE("action");
            throw null;
        }
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("mediaWrapper");
            throw null;
        }
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, action, event);
        DispatchLambda lambda = new DispatchLambda(1, contentUrl, mediaWrapper, mapProperties);
        lambda.invoke(analyticsEvent);

        analyticsEvent.report();
    }

    /**
     * Resets the flag to false and persists it. When the flag is already false this does nothing,
     * not even a preference write.
     */
    public static void clearNotificationCancel() {
        if (notificationCancelled) {
            notificationCancelled = false;

            LarkPlayerApplication context = LarkPlayerApplication.instance;
            if (context == null) {
                Intrinsics.throwParameterIsNullNPE("context");
                throw null;
            }
            AppComponent3 componentDr = ((AppComponent2) (ServiceContext) context.getApplicationContext()
                    .getSystemService("DaggerService")).appComponent();
            PrefsEditor trackPreference
                    = HashUtils.getPreferences(context, new StringBuilder(), "_preferences", componentDr);
            // The static field changes before this write, so readers in this process see the new
            // value even before the preference is stored.
            trackPreference.putBoolean("key_playback_notification_cancel", false);
            trackPreference.apply();
        }
    }

    public static void reportWithProperties(String action, String position, MediaWrapper mediaWrapper,
                                            Map<String, String> mapProperties) {
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, action, position);

        new DispatchLambda3(7, mapProperties).invoke(analyticsEvent);

        analyticsEvent.report();
    }

    /** As reportWithProperties, for properties of any value type. */
    public static void reportMapEvent(String action, String position, MediaWrapper mediaWrapper,
                                      Map<String, ?> mapProperties) {
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, action, position);

        new DispatchLambda3(7, mapProperties).invoke(analyticsEvent);

        analyticsEvent.report();
    }

    /**
     * The event name is fixed as "delete_media_succeed"; deleteSource and from go only to the
     * attached action.
     */
    public static void reportDeleteSucceeded(String positionSource, String from, MediaWrapper mediaWrapper, boolean deleteSource) {
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("media");
            throw null;
        }
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, "delete_media_succeed", positionSource);

        DeleteSucceededAction seq = new DeleteSucceededAction(0, from, mediaWrapper, deleteSource);
        seq.invoke(analyticsEvent);

        analyticsEvent.report();
    }

    /**
     * Sets the flag to true and persists it. When the flag is already true this does nothing.
     */
    public static void setNotificationCancelled() {
        if (!notificationCancelled) {
            notificationCancelled = true;

            LarkPlayerApplication context = LarkPlayerApplication.instance;
            if (context == null) {
                Intrinsics.throwParameterIsNullNPE("context");
                throw null;
            }
            AppComponent3 componentDr = ((AppComponent2) (ServiceContext) context.getApplicationContext()
                    .getSystemService("DaggerService")).appComponent();
            PrefsEditor trackPreference
                    = HashUtils.getPreferences(context, new StringBuilder(), "_preferences", componentDr);
            trackPreference.putBoolean("key_playback_notification_cancel", true);
            trackPreference.apply();
        }
    }

    /**
     * Only mediaWrapper is checked; action and positionSource feed the base event and are passed
     * again to the attached action.
     */
    /** An event on one media with only its action and position source. */
    public static void reportMediaEvent(MediaWrapper mediaWrapper, String action, String positionSource) {
        reportMediaEvent(mediaWrapper, null, null, action, positionSource, null, null, null, null);
    }

    public static void reportMediaEvent(
            MediaWrapper mediaWrapper,
            Boolean result,
            Integer count,
            String action,
            String positionSource,
            String detail,
            String reason,
            String extra,
            Map properties) {
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("mediaWrapper");
            throw null;
        }
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, action, positionSource);
        MediaEventFullAction seq = new MediaEventFullAction(mediaWrapper, result, count, detail, reason, positionSource,
                extra, action, properties);
        seq.invoke(analyticsEvent);
        analyticsEvent.report();
    }

    /** A media event that carries the play properties alone. */
    public static void reportTrackEvent(MediaWrapper mediaWrapper, String action, String positionSource) {
        buildPlayEvent(mediaWrapper, action, positionSource).report();
    }

    public static void reportExposure(MediaWrapper mediaWrapper, String action, String positionSource) {
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("mediaWrapper");
            throw null;
        }
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, action, positionSource);
        // Every exposure event is filled by the one shared ExposureTracker instance.
        ExposureTracker.INSTANCE.invoke(analyticsEvent);
        analyticsEvent.report();
    }

    public static void reportWithExtra(MediaWrapper mediaWrapper, String event, String fileSource, String extra) {
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("mediaWrapper");
            throw null;
        }
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, event, fileSource);
        AnalyticsReporter2 seq = new AnalyticsReporter2(extra, 5);
        seq.invoke(analyticsEvent);
        analyticsEvent.report();
    }

    /**
     * setProperty takes the value first and the key second. Properties that depend on the media
     * are read from mediaWrapper, so it must be non-null.
     */
    public static AnalyticsEvent buildPlayEvent(MediaWrapper mediaWrapper, String action, String positionSource) {
        AnalyticsEvent instance = new AnalyticsEvent();
        instance.category = "MediaPlay";
        instance.setAction(action);
        instance.setProperty(positionSource, "position_source");
        instance.setProperty(mediaWrapper.isAudio() ? "music" : "video", "type");
        int type = mediaWrapper.getMediaType();
        boolean isMv;
        // Only mv types 1 and 2 get content_tag "mv"; every other type sends null.
        if (type != 1 && type != 2) {
            isMv = false;
        } else {
            isMv = true;
        }
        instance.setProperty(isMv ? "mv" : null, "content_tag");
        instance.setProperty("storage", "file_source");
        Uri uri = mediaWrapper.getUri();
        String path = uri != null ? uri.getPath() : null;
        // A missing uri or path is treated as an empty path, so the extension lookup still runs.
        if (path == null) {
            path = "";
        }
        String extension = AppVersions.getExtension(path);
        String fileFormat;
        // Drops the first character of the extension, so ".mp3" is sent as "mp3". A null or empty
        // extension sends file_format as null.
        if (extension != null && extension.length() != 0) {
            fileFormat = extension.substring(1);
            Intrinsics.checkNotNullExpressionValue(fileFormat, "substring(...)");
        } else {
            fileFormat = null;
        }
        instance.setProperty(fileFormat, "file_format");

        // Sent as the size over 1024, e.g. 2048 becomes 2.
        instance.setProperty(mediaWrapper.getFileSize() / 1024, "file_size");
        instance.setProperty(mediaWrapper.getLyricsPath(), "referrer_url");
        instance.setProperty(mediaWrapper.getTitle(), "name");
        instance.setProperty(mediaWrapper.getArtist(), "artist");
        instance.setProperty(MediaWrapperUtils.getArtistId(mediaWrapper), "artist_id");
        instance.setProperty(mediaWrapper.getAlbum(), "album");
        Album album = mediaWrapper.getAlbum2();
        instance.setProperty(album != null ? album.getId() : null, "album_id");
        instance.setProperty(mediaWrapper.getDisplayName(), "song_id");
        String loopMode;
        // The loop mode is looked up for video when the media is not audio. Values outside 0..3
        // send an empty string.
        switch (PlaybackManager2.getPlayMode(!mediaWrapper.isAudio())) {
            case 0: {
                loopMode = "shuffle";
                break;
            }
            case 1: {
                loopMode = "all_repeat";
                break;
            }
            case 2: {
                loopMode = "single_repeat";
                break;
            }
            case 3: {
                loopMode = "pause_after_play";
                break;
            }
            default: {
                loopMode = "";
                break;
            }
        }

        instance.setProperty(loopMode, "loop_mode");
        // This position comes from global player settings, not from this media item.
        instance.setProperty(PlayerSettings.getInstance().playPosition, "current_play_position");
        ListenMVConfig.Companion.getClass();
        instance.setProperty(ListenMvConfigLoader.getConfig().showMvInSongs(), "is_show_mv_in_songlist");
        Number err = DurationErrorCounter.count;
        // duration_error_count is omitted entirely while the counter is null.
        if (err != null) {
            instance.setProperty(err.intValue(), "duration_error_count");
        }
        // Added only on API 23 and later; older devices send no such property.
        if (Build.VERSION.SDK_INT >= 23) {
            Context appContext = AppGlobals.appContext;
            Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
            instance.setProperty(SystemUtils.isIgnoringBatteryOptimizations(appContext), "ignoring_battery_optimizations");
        }

        // The media's own report parameters are added after every built-in property.
        try {
            instance.addProperties(mediaWrapper.getReportMeta());
        } catch (org.json.JSONException e) {
            SystemUtils.logException(e);
        }
        return instance;
    }


    // Double-checked lazy initialization.
    public static PlaybackReporter2 getInstance() {
        if(instance == null) {
            synchronized (PlaybackReporter2.class) {
                if(instance == null) {
                    instance = new PlaybackReporter2();
                }
            }
        }
        return instance;
    }

    public static boolean isNotificationCancelled() {
        return notificationCancelled;
    }


    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {

    }

    @Override
    public Object get() {
        List keys = ConfigKeys.ALL;
        ((LongConfig) ConfigProvider2.INSTANCE.get()).getClass();
        return ((Long) LongConfig.flag.get()).longValue();
    }

    /**
     * Crashlytics' report encoders, registered for both each model interface and its Impl class,
     * so a lookup by either class finds it.
     */
    public void configure(RegistryBuilder builder) {
        com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder.CONFIG.configure(
                (com.google.firebase.encoders.config.EncoderConfig) builder);
    }

    public AdaptiveSelection createTrackSelection(androidx.media3.common.TrackGroup group, int[] indices, int type, ImmutableList factory) {
        AdaptiveSelection selection = new AdaptiveSelection(group, indices);
        long reservedDuration = 25000;
        if(reservedDuration < 10000) {
            Logger2.trace("Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
        }
        ImmutableList.copyOf(factory);
        return selection;
    }

    // Single-track definitions get a fixed selection, the others an adaptive one.
    public TrackController[] createTrackSelections(androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition[] defs, androidx.media3.exoplayer.upstream.BandwidthMeter params) {
        // Entry i of the checkpoint table belongs to definition i.
        CheckpointTable checkpoints = AdaptiveSelection.getCheckpoints(defs);
        TrackController[] selections = new TrackController[defs.length];
        for (int i = 0; i < defs.length; i++) {
            androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition def = defs[i];
            if (def != null) {
                int[] indices = def.tracks;
                if (indices.length != 0) {
                    selections[i] = indices.length == 1
                            ? new SingleValueRequest(indices[0], def.type, def.group)
                            : createTrackSelection(
                            def.group, def.tracks, def.type, (ImmutableList) checkpoints.get(i));
                }
            }
        }
        return selections;
    }

    // ------------------------------------------------    时间相关   -------------------------------------------------
    public long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Counts from boot including deep sleep and never goes backwards, so it suits measuring
     * durations.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onModeChanged(boolean isVideo, boolean isMv) {
        LarkPlayerApplication context = LarkPlayerApplication.instance;
        // Uses the application context rather than an Activity context.
        NavigationUtils.startVerticalPlayer(context, isVideo, isMv);
    }

    public Map collectAnalyticsParams() {
        MediaMap properties = new MediaMap();
        ParamProvider provider = CommonParams.DEFAULT;
        AppHelper.instance.getClass();
        // Common parameters go in first, then MapCopier appends its own before everything is
        // converted to strings.
        properties.putAll(CommonParams.collect(new ParamRequest(), false));
        MapCopier.appendCommon(properties);
        return MapCopier.toStringMap(properties);
    }

    @Override
    public Object provide(ComponentContainer container) {
        return AnalyticsConnectorImpl.getInstance((FirebaseApp) container.get(FirebaseApp.class), (Context) container.get(Context.class),
                (Subscriber) container.get(Subscriber.class));
    }

    @Override
    public Object convert(JsonReader2 reader, float scale) throws DecodeException {
        // Scales, then rounds to the nearest whole number, e.g. 1.4 * 2.0 = 2.8 gives 3 and 2.5
        // gives 3.
        return Math.round(JsonValueParser.parseFloatValue(reader) * scale);
    }


    public String lookup(String key, String value) {
        return null;
    }

    /**
     * False for the eight listed hop-by-hop header names, true for all others.
     */
    public static boolean isEndToEndHeader(String name) {
        return !StringUtils.equals("Connection", name, true)
                && !StringUtils.equals("Keep-Alive", name, true)
                && !StringUtils.equals("Proxy-Authenticate", name, true)
                && !StringUtils.equals("Proxy-Authorization", name, true)
                && !StringUtils.equals("TE", name, true)
                && !StringUtils.equals("Trailers", name, true)
                && !StringUtils.equals("Transfer-Encoding", name, true)
                && !StringUtils.equals("Upgrade", name, true);
    }

    // Cached headers stay unless the network headers replace them; 1xx warnings are dropped.
    public static final okhttp3.Headers mergeResponseHeaders(okhttp3.Headers cachedHeaders, okhttp3.Headers codeHeaders) {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        int cachedSize = cachedHeaders.size();

        String name;
        for (int i = 0; i < cachedSize; ++i) {
            name = cachedHeaders.name(i);
            String value = cachedHeaders.value(i);
            boolean isStaleWarning = true;
            // Only a Warning whose value starts with "1" counts as stale; "110 ..." is dropped,
            // while "299 ..." goes on to the checks below.
            if (!StringUtils.equals("Warning", name, true) || !StringUtils.startsWith(value, "1", false)) {
                isStaleWarning = false;
            }

            // A cached header survives if it is a content header, hop-by-hop, or absent from the
            // network headers. This means content headers always come from the cache.
            if (!isStaleWarning
                    && (StringUtils.equals("Content-Length", name, true)
                    || StringUtils.equals("Content-Encoding", name, true)
                    || StringUtils.equals("Content-Type", name, true)
                    || !isEndToEndHeader(name)
                    || codeHeaders.get(name) == null)) {
                okhttp3.HeadersAccess.addLenient(builder, name, value);
            }
        }

        int networkSize = codeHeaders.size();

        for (int i = 0; i < networkSize; ++i) {
            name = codeHeaders.name(i);
            // Network headers override all end-to-end headers except the three content headers,
            // which stay as cached.
            if (!StringUtils.equals("Content-Length", name, true)
                    && !StringUtils.equals("Content-Encoding", name, true)
                    && !StringUtils.equals("Content-Type", name, true)
                    && isEndToEndHeader(name)) {
                okhttp3.HeadersAccess.addLenient(builder, name, codeHeaders.value(i));
            }
        }

        return builder.build();
    }

    /**
     * A null response, or one without a body, is returned as the same object.
     */
    public static final okhttp3.Response stripBody(okhttp3.Response response) {
        if ((response != null ? response.body() : null) != null) {
            okhttp3.Response.Builder builder = response.newBuilder();
            builder.body(null);
            response = builder.build();
        }

        return response;
    }

    /**
     * Returns null if creating the connection or binding throws. A non-null result means no
     * exception occurred, not that the service is connected.
     */
    public static ScanServiceConnection bindScanService(Context context, int taskType, Notification notification, ScanTaskCallback callback) {
        if (context == null) {
            Intrinsics.throwParameterIsNullNPE("context");
            throw null;
        }
        if (notification == null) {
            Intrinsics.throwParameterIsNullNPE("notification");
            throw null;
        }
        Intent intent = new Intent(context, MediaScanService.class);

        ScanServiceConnection connection = null;
        try {
            ScanServiceConnection created = new ScanServiceConnection(callback, intent, taskType, notification);
            // Flag 1 is Context.BIND_AUTO_CREATE. Binding through the application context keeps
            // the binding independent of the caller's lifecycle.
            context.getApplicationContext().bindService(intent, created, 1);
            connection = created;
        } catch (Throwable e) {
            SystemUtils.logException(e);
        }

        return connection;
    }

    /**
     * callback must be non-null; it fills the event before it is reported.
     */
    public static void reportWithCallback(String event, String op, MediaWrapper mediaWrapper, kotlin.jvm.functions.Function1 callback) {
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("mediaWrapper");
            throw null;
        }
        AnalyticsEvent analyticsEvent = buildPlayEvent(mediaWrapper, event, op);

        callback.invoke(analyticsEvent);

        analyticsEvent.report();
    }

    /**
     * Leaves the static flag untouched and needs no application context.
     */
    public PlaybackReporter2(int marker) {}

}
