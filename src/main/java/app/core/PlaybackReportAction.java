/*
 * Fills an analytics event for a playback action such as "play_start", "play_stop" or "play_fail"
 * from a PlayEventRecord, a MediaWrapper and an optional VideoPlayInfo. The constructor only
 * stores these values. invoke, called with the AnalyticsEvent to fill, sets the common properties,
 * then the ones for each action, then a comma-separated diagnostics string under "arg5". Some
 * keys, such as "display_style", "arg2", "arg3" and "arg6", are set again by later branches.
 * invoke also has side effects: play_start clears operationSource and may queue a background task,
 * and an audio play_stop updates PlaybackReporter's play count and session id.
 */
package app.core;

import android.media.AudioManager;
import android.os.SystemClock;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.VideoTypesetting;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlaybackReportAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String action;
    public final Integer arg3;
    public final Long arg2;

    public final boolean includeDuration;
    public final Integer errorNo;
    public final String errorMessage;
    public final String triggerTag;
    public final VideoPlayInfo videoInfo;
    public final PlaybackReporter tracker;
    public final PlayEventRecord stats;
    public final MediaWrapper wrapper;

    public PlaybackReportAction(PlayEventRecord playbackStats, PlaybackReporter playbackReporter,
            MediaWrapper mediaWrapper, VideoPlayInfo videoPlayInfo, Integer num, Integer num2,
            Long l, String str, String str2, String str3, boolean z) {
        super(1);
        this.videoInfo = videoPlayInfo;
        this.action = str;
        this.wrapper = mediaWrapper;
        this.stats = playbackStats;
        this.tracker = playbackReporter;
        this.includeDuration = z;
        this.errorNo = num;
        this.errorMessage = str2;
        this.triggerTag = str3;
        this.arg3 = num2;
        this.arg2 = l;
    }

    @Override
    public final Object invoke(Object analyticsBuilder) {
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) analyticsBuilder;
        String foldTitle;
        String fold;
        // A null receiver or null action throws NullPointerException through throw null if Intrinsics.throwParameterIsNullNPE
        // returns.
        if (analyticsEvent == null) {
            Intrinsics.throwParameterIsNullNPE("$this$report");
            throw null;
        }
        VideoPlayInfo vi = videoInfo;
        // operationSource is read into a local before play_start clears it further down, so this
        // event still reports the value.
        String operationSource = vi != null ? vi.operationSource : null;
        MediaWrapper mw = wrapper;
        mw.getSourceName();
        if (action == null) {
            Intrinsics.throwParameterIsNullNPE("action");
            throw null;
        }
        boolean isPlayStart = Intrinsics.areEqual(action, "play_start");
        PlayEventRecord ps = stats;
        if (isPlayStart) {
            if (ps != null) {
                foldTitle = ps.fileUrl;
            } else {
                foldTitle = null;
            }
            // Exceptions from classifying the URL's extension are caught as a failure result, so a
            // classification error becomes a "Not found in prefixType" text and does not abort the
            // report.
            Object result;
            try {
                result = SystemUtils.getMediaTypeByExtension(foldTitle);
            }
            catch (Throwable th) {
                result = Intrinsics.createFailure(th);
            }
            Throwable th2 = ResultUtils.exceptionOrNull(result);
            String mediaType;
            if (th2 != null) {
                mediaType = "Not found in prefixType, " + th2.getMessage();
            }
            else {
                mediaType = (String) result;
            }
            // If the wrapper's audio or video kind disagrees with the type taken from the
            // extension, the URL, the derived type and the wrapper go to a BackgroundTask2 on
            // BackgroundExecutor. Example: an audio wrapper whose URL classifies as "video".
            if ((mw.isAudio() && Intrinsics.areEqual(mediaType, "video")) || (mw.isVideo() && Intrinsics.areEqual(mediaType, "audio"))) {
                BackgroundExecutor.execute(new BackgroundTask2(5, foldTitle, mediaType, mw));
            }
        }
        // category is "wa" for the WhatsApp source, "collapse_" plus the cached fold title for
        // collapse_category, and empty for any other source.
        if (Intrinsics.areEqual(mw.getSourceName(), "whatsapp_videos")) {
            fold = "wa";
        }
        else if (Intrinsics.areEqual(mw.getSourceName(), "collapse_category")) {
            LazyHolder lazy = MediaWrapperUtils.preferencesLazy;
            fold = "collapse_".concat(MediaWrapperUtils.getCachedFoldTitle(mw));
        }
        else {
            fold = "";
        }
        SystemUtils.isDebugLoggerEnabled();
        PlaybackReporter reporter = tracker;
        AnalyticsEvent $this$report = (AnalyticsEvent) analyticsEvent;

        // Playback stats
        if (includeDuration) {
            // The played fraction is position divided by duration, rounded half-up to two
            // decimals, then multiplied by 100. A non-positive duration, or a position past the
            // end, gives 0. Example: position 30000 and duration 120000 give 0.25, so 25, and
            // duration is reported as 120 by integer division by 1000.
            int percent = ps.duration <= 0 || ps.position > ps.duration ? 0
                    : (int) (new BigDecimal(ps.position).divide(new BigDecimal(ps.duration), 2, RoundingMode.HALF_UP)
                    .doubleValue() * 100);
            $this$report.setProperty(percent, "current_duration");
            $this$report.setProperty(ps.duration / 1000, "duration");
        }
        $this$report.setProperty(ps.playerInfo, "player_info");
        $this$report.setProperty(ps.bufferDurationNum, "buffer_duration_num");
        $this$report.setProperty(ps.playedTime, "played_time");
        $this$report.setProperty(ps.quality, "quality");

        // Error info
        $this$report.setProperty(errorNo, "error_no");
        $this$report.setProperty(errorMessage, "error");
        $this$report.setProperty(operationSource, "operation_source");
        $this$report.setProperty(fold, "category");
        $this$report.setProperty(ps.playlistId, "playlist_id");
        $this$report.setProperty(ps.playlistName, "playlist_name");
        $this$report.setProperty(ps.playlistCount, "playlist_count");

        // Display style for recommended block
        String displayStyle = null;
        if (Intrinsics.areEqual("play_detail_recommend_block", mw.getSourceName())) {
            displayStyle = AppUtils2.isNormalScreen() ? "normal" : "small_screen";
        }
        $this$report.setProperty(displayStyle, "display_style");
        $this$report.setProperty(ps.fileUrl, "file_url");
        $this$report.setProperty(triggerTag, "trigger_tag");
        $this$report.setProperty(arg3, "arg3");
        $this$report.setProperty(arg2, "arg2");

        // Push campaign ID
        AppHelper helper = PushHelperHolder.helper;
        String sourceNameForPush = mw.getSourceName();
        helper.getClass();
        // push_campaign_id takes the wrapper's cover path and is reported only when
        // AppHelper.isPushUrl accepts the source name.
        if (AppHelper.isPushUrl(sourceNameForPush)) {
            $this$report.setProperty(mw.getCoverPath(), "push_campaign_id");
        }

        // Play start specific
        if (Intrinsics.areEqual(action, "play_start")) {
            if (vi != null) {
                // Once this is cleared, later reports built from the same VideoPlayInfo see a null
                // operationSource.
                vi.operationSource = null;
            }

            int playbackFlags = mw.getPlaybackFlags();
            // Flag 0 maps to "not_fix", 1 to "fixed", and anything else to "skip_fixing". Flag 0
            // on edited media becomes "skip_fixing_automatic".
            String fixTag = playbackFlags == 0 ? "not_fix" : (playbackFlags == 1 ? "fixed" : "skip_fixing");
            if ((playbackFlags == 0) && mw.isEdited()) {
                fixTag = "skip_fixing_automatic";
            }
            $this$report.setProperty(fixTag, "meta_fetch_type");
            $this$report.setProperty(VideoUtils.isEligibleForResume(mw) && !VideoUtils.isProtected(mw), "is_continue_play");

            PlaylistManager playlistManager = PlaylistManager.INSTANCE;
            // Subtitle loading counts only when PlaylistManager finds subtitles and the player
            // subtitle switch preference is on. That preference reads as true when it is unset.
            $this$report.setProperty(PlaylistManager.hasSubtitles(mw) && ((PrefsEditor) AppPrefs.getPrefs())
                    .getBoolean("key_player_subtitle_switch", true), "is_subtitle_file_load");

            if (mw.isVideo()) {
                $this$report.setProperty(VideoTypesetting.Companion.getInstance().getVideoTypesetting(), "display_style");
            }

            String mediaType = mw.sourceType;
            // sourceType is asserted non-null and then matched against each social filter type in
            // turn. A type that matches none leaves short_type null.
            Intrinsics.checkNotNullExpressionValue(mediaType, "getSocialMediaType(...)");
            String socialTag = Intrinsics.areEqual(mediaType, KwaiMediaFilter.TYPE) ? "kwai" :
                    (Intrinsics.areEqual(mediaType, InstagramMediaFilter.TYPE) ? "instagram" :
                            (Intrinsics.areEqual(mediaType, FacebookMediaFilter.TYPE) ? "facebook" :
                                    (Intrinsics.areEqual(mediaType, SnapchatMediaFilter.TYPE) ? "snapchat" :
                                            (Intrinsics.areEqual(mediaType, ShortVideoFilter.TYPE_NAME) ? "alvatix" :
                                                    (Intrinsics.areEqual(mediaType, TiktokMediaFilter.TYPE) ? "tiktok" : null)))));
            $this$report.setProperty(socialTag, "short_type");
            $this$report.setProperty(mw.retryCount, "repeat_count");
        }

        // Play stop specific
        if (Intrinsics.areEqual("play_stop", action)) {
            // arg4 is 1 when the stats mark the playback as finished, else 0.
            $this$report.setProperty(ps.finished ? 1 : 0, "arg4");

            // For an audio stop, "arg2" and "arg3" are replaced here by the cover type and the
            // stored first app version code.
            if (mw.isAudio()) {
                $this$report.setProperty(CoverLoader.getCoverType(mw), "arg2");
                int cachedVersion = SharedPreferencesHolder.firstVersionCode;
                // The version code is cached in a static field, and 0 means not yet loaded. A
                // stored value of 0 is therefore read from preferences again on every call.
                if (cachedVersion == 0) {
                    cachedVersion = SharedPreferencesHolder.getPrefs().getInt("first_app_version_code", 0);
                    SharedPreferencesHolder.firstVersionCode = cachedVersion;
                }
                $this$report.setProperty(cachedVersion, "arg3");

                // Example: a position of 9999 leaves the session play count unchanged, while 10000
                // increments it.
                if (ps.position >= 10000L) {
                    PlaybackReporter.setPlayCount(PlaybackReporter.getPlayCount() + 1);
                }

                PlaybackReporter.markFinished(reporter, mw, ps);
                PlayContentInfo content = CoroutineCompletion.current();
                if (content != null) {
                    String sessionId = PlaybackReporter.getSessionId();
                    // An empty or missing session id is seeded from the media title before it is
                    // reported as "arg6".
                    if ((sessionId == null || sessionId.length() == 0)) {
                        PlaybackReporter.setSessionId(mw.getTitle());
                    }
                    $this$report.setProperty(PlaybackReporter.getSessionId(), "arg6");
                    $this$report.setProperty(content.contentId, "arg1");
                    $this$report.setProperty(content.getContentType(), "content_type");
                    $this$report.setProperty(content.getContentSource(), "content_source");
                }

                $this$report.setProperty(PlaybackReporter.getPlayCount(), "session_play_song_count");
                $this$report.setProperty(mw.getLastPlayed(), "session_play_complete_count");
                $this$report.setProperty(mw.getLastModified() - mw.getLastPlayed(), "session_switch_song_count");
            }

            $this$report.setProperty(mw.getPlaybackPosition(), "played_progress");
        }

        // Volume for start/stop
        if (Intrinsics.areEqual("play_start", action) || Intrinsics.areEqual("play_stop", action)) {
            LarkPlayerApplication appGlobals = LarkPlayerApplication.instance;
            int stats1 = ps.volume;
            int volumeLevel;
            // A positive recorded volume is mapped through VolumeController.delayForStage.
            // Otherwise the music stream (STREAM_MUSIC, 3) volume is read as a percentage of its
            // maximum, and a zero maximum gives 0. Example: volume 6 of a maximum of 15 gives 600
            // / 15 = 40.
            if (stats1 > 0) {
                volumeLevel = VolumeController.delayForStage(stats1);
            }
            else {
                AudioManager audioManager = (AudioManager) appGlobals.getSystemService("audio");
                int maxVolume = audioManager.getStreamMaxVolume(3);
                volumeLevel = maxVolume == 0 ? 0 : (audioManager.getStreamVolume(3) * 100) / maxVolume;
            }
            SystemUtils.isDebugLoggerEnabled();

            $this$report.setProperty(volumeLevel, "volume");
            if (mw.isVideo()) {
                $this$report.setProperty(ps.speedStatus, "speed_adjustment_status");
                $this$report.setProperty(mw.getWidth(), "width");
                $this$report.setProperty(mw.getHeight(), "height");
            }
        }

        // Video type
        if (!Intrinsics.areEqual(mw.sourceType, "not_social_media") && !Intrinsics.areEqual(mw.sourceType, "unknown")) {
            $this$report.setProperty("shorts", "video_type");
        }

        if (mw.isAudio() && AppVersionUtils.isEnabled()) {
            $this$report.setProperty(ShapeCorner.isFlagSet(), "optimized_algorithm");
        }

        // Play fail
        if (Intrinsics.areEqual("play_fail", action)) {
            boolean readableSaf = false;
            boolean isSdcard = false;
            boolean existsSaf = false;
            boolean existsSdcard = false;
            boolean isSaf = false;

            // The checks depend on the URI. A valid URI for a privacy lock file is checked through
            // the privacy storage folder and its named child, any other valid URI through a
            // resolved document, and an invalid one as a plain filesystem path. In every case
            // isSaf ends up holding whether the file exists and existsSaf whether it can be read,
            // whatever their names suggest.
            if (UriValidator.isValid(mw.getOrLoadUri())) {
                String privacyDir = PrivacyFolder.PRIVACY_DIR;
                boolean isLockFile = PrivacyFolder.isLockFile(mw.getOrLoadUri().toString());
                if (isLockFile) {
                    CoverResolver storage = PrivacyFolder.getStorageFolder();
                    CoverResolver child = null;
                    if (storage != null) {
                        // isSdcard records that the privacy folder was found, which selects the
                        // five-part arg6 format below; readableSaf and existsSdcard then hold the
                        // folder's read and exists checks.
                        isSdcard = true;
                        readableSaf = storage.canRead();
                        existsSdcard = storage.exists();
                    }
                    if (storage != null) {
                        child = storage.findFile(mw.getFileName());
                    }
                    if (child != null) {
                        existsSaf = child.canRead();
                    }
                    if (child != null) {
                        isSaf = child.exists();
                    }
                }
                else {
                    CoverResolver df = CoverResolver.resolveDocument(mw.getOrLoadUri(), LarkPlayerApplication.getAppContext());
                    isSaf = df.exists();
                    if (isSaf) {
                        // Readability is checked only when the document exists; otherwise it stays
                        // false.
                        existsSaf = df.canRead();
                    }
                }
            }
            else {
                String path = mw.getOrLoadUri().getPath();
                // A null or empty path leaves both flags false.
                if (path != null && path.length() > 0) {
                    File file = new File(path);
                    isSaf = file.exists();
                    existsSaf = file.canRead();
                }
            }
            $this$report.setProperty(isSaf, "file_exist");
            $this$report.setProperty(ps.fileUrl, "file_url");

            // Example privacy-file arg6: "true|true|true|false|song.mp3" means the child is
            // readable, the child exists, the folder is readable, the folder does not exist, then
            // the file name. The other form is readable|exists|path.
            if (isSdcard) {
                String details = existsSaf + "|" + isSaf + "|" + readableSaf + "|" + existsSdcard + "|" + mw.getFileName();
                $this$report.setProperty(details, "arg6");
            }
            else {
                String details = existsSaf + "|" + isSaf + "|" + mw.getOrLoadUri().getPath();
                $this$report.setProperty(details, "arg6");
            }
        }

        // Decoder and playback details
        StringBuilder errorInfo = new StringBuilder();
        // arg5 always starts with the scan status, codec, decoder, soft decoder and the global
        // soft-decoding flag, then gains optional segments that depend on the action.
        errorInfo.append(mw.getScanStatus() + "," + ps.codec + ",decoder:" + ps.decoder +
                ",soft:" + ps.softDecoder + ",soft_available:" + BaseContextView.sEnabled);

        String mime = ps.mimeTypeForReport;
        // mimeTypeForReport is asserted non-null, and the mimeType segment is added only when it
        // is non-empty.
        Intrinsics.checkNotNullExpressionValue(mime, "mimeTypeForReport");
        if (mime.length() > 0) {
            errorInfo.append(",mimeType:" + ps.mimeTypeForReport);
        }

        if (ps.ppl) {
            errorInfo.append(",PPL");
        }

        VideoPlayInfo vi2 = vi;
        if (Intrinsics.areEqual("play_start", action) && vi2 != null) {
            // start: is the milliseconds of SystemClock.elapsedRealtime since startPlayTime.
            errorInfo.append(",start:" + (SystemClock.elapsedRealtime() - vi2.startPlayTime));
        }

        if (Intrinsics.areEqual("play_stop", action) && vi2 != null) {
            // dCount and aMax come from errorCode and videoWidth, and dAvg is videoHeight divided
            // by errorCode, which this guard keeps positive. Example: videoHeight 300 and
            // errorCode 3 give dAvg:100.
            if (vi2.errorCode > 0) {
                int avg = vi2.videoHeight / vi2.errorCode;
                errorInfo.append(",dCount:" + vi2.errorCode + ",dAvg:" + avg + ",aMax:" + vi2.videoWidth);
            }
            // black: is added only for video, and only when isHdr is set and isSeeking is not.
            if (mw.isVideo() && vi2.isHdr && !vi2.isSeeking) {
                errorInfo.append(",black:" + vi2.playedTime);
            }
            if (vi2.rotationDegrees > 0) {
                errorInfo.append(",frozen:" + vi2.rotationDegrees);
            }
            int frameCount = vi2.frameRate;
            // sAvg is endOffset divided by frameRate, with the guard ruling out division by zero.
            // Example: endOffset 900 and frameRate 3 give ",sCount:3,sAvg:300" followed by sMax
            // from startOffset.
            if (frameCount > 0) {
                String[] blocks = new String[2];
                long avg = vi2.endOffset / frameCount;
                blocks[0] = ",sCount:" + vi2.frameRate + ",sAvg:" + avg;
                blocks[1] = ",sMax:" + vi2.startOffset;
                StringBuilderUtils.appendAll(errorInfo, blocks);
            }
            if (vi2.priority > 0) {
                errorInfo.append(",noOutput:" + vi2.priority);
            }
        }

        // The StringBuilder itself is passed as the value, not a String made from it.
        $this$report.setProperty(errorInfo, "arg5");
        return Unit.INSTANCE;
    }
}
