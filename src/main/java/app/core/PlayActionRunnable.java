/*
 * Handles one playback event. After null-checking the captured values, it reports the event
 * through PlaybackReporter2 with a PlaybackReportAction holding the same data. It then updates
 * play counts and played-time totals in AppPrefs according to the action and media type. Finally,
 * for stops of at least 8 seconds, it stores a play-stop record in MediaDatabase. All fields are
 * final, so a run uses exactly the values given at construction.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

public final class PlayActionRunnable implements java.lang.Runnable {
    public final Integer startIndex;
    public final Integer count;

    public final String action;

    public final boolean fromRemote;

    public final String extra;

    public final String queueId;

    public final PlayEventRecord playerInfo;

    public final PlaybackReporter tracker;

    public final VideoPlayInfo playInfo;

    public final MediaWrapper media;

    public final Long durationMs;

    public PlayActionRunnable(final PlayEventRecord playerInfo, final PlaybackReporter tracker, final MediaWrapper media, final VideoPlayInfo playInfo, final Integer startIndex, final Integer count, final Long durationMs, final String action, final String queueId, final String extra, final boolean fromRemote) {
        this.tracker = tracker;
        this.action = action;
        this.playInfo = playInfo;
        this.media = media;
        this.fromRemote = fromRemote;
        this.startIndex = startIndex;
        this.queueId = queueId;
        this.playerInfo = playerInfo;
        this.extra = extra;
        this.count = count;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        final Integer count = this.count;
        final Integer startIndex = this.startIndex;
        final PlaybackReporter tracker = this.tracker;
        final String action = this.action;
        final boolean fromRemote = this.fromRemote;
        final Long durationMs = this.durationMs;
        final MediaWrapper media = this.media;
        final String extra = this.extra;
        final String queueId = this.queueId;
        final VideoPlayInfo playInfo = this.playInfo;
        final PlayEventRecord playerInfo = this.playerInfo;
        // tracker, action, media and playerInfo are required; a null one throws through
        // KotlinChecks before anything is reported or stored.
        if (tracker == null) {
            KotlinChecks.throwParameterIsNull("this$0");
            throw null;
        }
        if (action == null) {
            KotlinChecks.throwParameterIsNull("$action");
            throw null;
        }
        if (media == null) {
            KotlinChecks.throwParameterIsNull("$media");
            throw null;
        }
        if (playerInfo == null) {
            KotlinChecks.throwParameterIsNull("$playerInfo");
            throw null;
        }
        PlaybackReporter2.reportWithCallback(action, media.getSourceName(), media, new PlaybackReportAction(playerInfo, tracker, media, playInfo, startIndex, count, durationMs, action, queueId, extra, fromRemote));
        // Media type 1 is handled as audio and anything else as video; playedMs is read once and
        // used for every total below.
        final boolean mediaTypeAudio = media.getMediaType() == 1;
        final long playedMs = playerInfo.playedTime;
        // play_fail and play_stop add played time to the totals, and play_start only bumps play
        // counts; any other action updates no counter.
        if (!AppHelper2.newMutableList(new String[]{"play_fail", "play_stop"}).contains(action)) {
            if (KotlinChecks.areEqual("play_start", action)) {
                if (mediaTypeAudio) {
                    AppPrefs.setSongPlayCount(AppPrefs.getSongPlayCount() + 1);
                    AppPrefs.updateLastSongPlayedTime();
                } else {
                    // The incremented video count is written with apply only when it differs from
                    // the stored one.
                    final int n = AppPrefs.getVideoPlayCount() + 1;
                    if (n != AppPrefs.getVideoPlayCount()) {
                        final PrefsEditor edit = (PrefsEditor) AppPrefs.getPrefs();
                        edit.putInt("video_play_count", n);
                        final int level = PlayCounter.level;
                        edit.apply();
                    }
                }
            }
        } else {
            if (!mediaTypeAudio) {
                final long n2 = AppPrefs.getTotalPlayedTime() + playedMs;
                if (n2 != AppPrefs.getTotalPlayedTime()) {
                    final PrefsEditor edit2 = (PrefsEditor) AppPrefs.getPrefs();
                    edit2.putLong("video_played_time", n2);
                    final int level = PlayCounter.level;
                    edit2.apply();
                }
                final long n3 = AppPrefs.getTodayVideoPlayedTime() + playedMs;
                if (n3 != AppPrefs.getTodayVideoPlayedTime()) {
                    final PrefsEditor edit3 = (PrefsEditor) AppPrefs.getPrefs();
                    edit3.putLong("today_video_played_time", n3);
                    final int level = PlayCounter.level;
                    edit3.apply();
                }
                final Integer[] play_COUNT_THRESHOLDS = PlayStatsUtil.PLAY_COUNT_THRESHOLDS;
                // Only videos played for more than 5000 ms count toward the daily played-video
                // counter, whose new value is then tracked under play_video_times_.
                if (playedMs > 5000L) {
                    AppUtils2.incrementDailyCount("key_video_played_counter");
                    PlayStatsUtil.trackCounter(AppUtils2.getDailyCountOr(0, "key_video_played_counter"), "play_video_times_");
                }
            } else {
                AppPrefs.setTodaySongPlayedTime(AppPrefs.getTodaySongPlayedTime() + playedMs);
                AppPrefs.setSongPlayedTime(AppPrefs.getSongPlayedTime() + playedMs);
                PlayStatsUtil.onMusicPlayed(playedMs);
            }
            final PrefsEditor prefs = (PrefsEditor) AppPrefs.getPrefs();
            long long1;
            // When today_date is not today, the shared daily total is cleared through
            // resetDailyStats, so the first event of a new day starts from 0.
            if (AppHelper2.isToday(prefs.getLong("today_date", 0L))) {
                long1 = ((PrefsEditor) AppPrefs.getPrefs()).getLong("today_played_time", 0L);
            } else {
                AppPrefs.resetDailyStats();
                long1 = 0L;
            }
            final long n4 = long1 + playedMs;
            final boolean today = AppHelper2.isToday(((PrefsEditor) AppPrefs.getPrefs()).getLong("today_date", 0L));
            long long2;
            if (today) {
                long2 = ((PrefsEditor) AppPrefs.getPrefs()).getLong("today_played_time", 0L);
            } else {
                long2 = 0L;
                AppPrefs.resetDailyStats();
            }
            long n5;
            // The daily cap is 60000 ms, one minute, in debug test mode and 300000 ms, five
            // minutes, otherwise.
            if (AppPrefs.isDebugTestMode()) {
                n5 = 60000;
            } else {
                n5 = 300000;
            }
            // The total is written only while the stored value is still at or under the cap and
            // would change. For example, with 280000 stored and 30000 played, 310000 is written
            // and passes the cap; the next event sees 310000 above the cap and writes nothing more
            // until the daily reset.
            if (long2 <= n5 && n4 != long2) {
                final PrefsEditor edit4 = (PrefsEditor) AppPrefs.getPrefs();
                edit4.putLong("today_played_time", n4);
                final int level = PlayCounter.level;
                edit4.apply();
                // Reaching the cap offers the push guide.
                if (n4 >= n5) {
                    final LazyHolder lazyHolder = PushGuideManager.instance;
                    AppHelper3.getDefaultConfig().maybeShowPushGuide();
                }
            }
        }
        final long stopPlayedMs = playerInfo.playedTime;
        final String sourceInfo = playerInfo.sourceInfo;
        // A play-stop record needs the play_stop action, a resolvable URI and at least 8000 ms
        // played.
        if (KotlinChecks.areEqual("play_stop", action) && media.getOrLoadUri() != null && stopPlayedMs >= 8000L) {
            final MediaDatabase database = MediaDatabase.getInstance();
            final String uri = media.getOrLoadUri().toString();
            final int playMode = PlaybackManager2.getPlayMode(!media.isAudio());
            // Play modes 0 to 3 map to shuffle, all_repeat, single_repeat and pause_after_play;
            // any other mode stores an empty string.
            final String value = playMode != 0 ? playMode != 1 ? playMode != 2 ? playMode != 3 ? "" : "pause_after_play" : "single_repeat" : "all_repeat"
                    : "shuffle";
            final PlaybackSettings settings = PlaybackSettings.INSTANCE;
            // Source info is kept only for sources that PlaybackSettings tracks; other sources
            // store an empty string.
            database.addPlayStopRecord(uri, value, stopPlayedMs, PlaybackSettings.isTrackedSource(media.getSourceName()) ? sourceInfo : "");
        }
    }
}
