/*
 * Reports playback events. sendEvent copies a VideoPlayInfo into a PlayEventRecord, adds live
 * player state when forced, and hands the record to a PlayActionRunnable on a single-thread
 * executor, so reports run in submission order off the caller's thread. The constructor subscribes
 * an Observable built from the default settings' throttle and a PlayStopReporter, guarded by the
 * static initialized flag so later instances skip it. The static sessionId and playCount are
 * shared by every instance. markFinished updates the stored media when playback reached its final
 * two seconds.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapperUtils;
import android.os.SystemClock;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

public final class PlaybackReporter extends PlayEventReporter {
   /**
    * Each reporter has its own single worker thread; tasks submitted from one reporter never run
    * concurrently with each other.
    */
   public final ExecutorService executor = Executors.newSingleThreadExecutor();
   public static boolean initialized;
   public static String sessionId;
   public static int playCount;

   public PlaybackReporter() {
      Intrinsics.checkNotNullExpressionValue(this.executor, "newSingleThreadExecutor(...)");
      if (!initialized) {
         VideoPlayReporter settings = ServiceProvider2.getDefaultSettings();
         PlayStopReporter stopReporter = new PlayStopReporter(this);
         rx.Observable observable = rx.Observable.create(new ThrottledSource(settings.throttle, stopReporter)).subscribeOn(rx.schedulers.Schedulers.from(settings.dispatcher.getExecutor()));
         PlayInfoIgnorer ignorer = PlayInfoIgnorer.INSTANCE;
         CallbackObserver observer = new CallbackObserver(4, ignorer);
         ComponentDispatcher dispatcher = new ComponentDispatcher(3);
         CrashInfoClearer clearer = new CrashInfoClearer();
         observable.getClass();
         observable.subscribe(observer, dispatcher, clearer);
         initialized = true;
      }

   }

   public static final String getSessionId() {
      return sessionId;
   }

   public static final int getPlayCount() {
      return playCount;
   }

   public static final void markFinished(PlaybackReporter reporter, MediaWrapper mediaWrapper, PlayEventRecord record) {
      reporter.getClass();
      long duration = record.duration;
      // Counts as finished only with a positive duration and playedTime within the last 2000 ms,
      // e.g. duration 180,000 accepts playedTime 178,000 through 180,000; a playedTime beyond the
      // duration is ignored.
      if (duration > 0L && record.playedTime >= duration - 2000L) {
         long playedTime = record.playedTime;
         if (playedTime <= record.duration) {
            MediaWrapper stored = PlaylistManager.getOrCreateMedia(mediaWrapper.getOrLoadUri());
            if (stored != null) {
               // Writes one more than the wrapper's getLastPlayed into both the stored copy and
               // the wrapper, then passes the stored media and the finished_play_count field name
               // to PlaylistManager.updateMediaFields.
               mediaWrapper.lastPlayed = stored.lastPlayed = mediaWrapper.getLastPlayed() + 1L;
               PlaylistManager.updateMediaFields(stored, new String[]{"finished_play_count"});
            }
         }
      }

   }

   public static final void setSessionId(String id) {
      sessionId = id;
   }

   public static final void setPlayCount(int count) {
      playCount = count;
   }

   @Override
   public final void sendEvent(String action, VideoPlayInfo playInfo, boolean force, Integer timeSinceStart, String playbackId, String traceId, Integer errorCode, Long totalPlayMs) {
      Objects.toString(this.reporter);
      Objects.toString(playInfo);
      Unit marker;
      if (playInfo != null) {
         long now = SystemClock.elapsedRealtime();
         long startTime = playInfo.startPlayTime;
         long elapsed = now - startTime;
         long bufferDuration;
         // Buffer duration is the time since startPlayTime, kept only within 0..60,000 ms, e.g. an
         // elapsed 75,000 or a negative value is stored as 0.
         if (elapsed <= 60000L && elapsed >= 0L) {
            bufferDuration = elapsed;
         } else {
            bufferDuration = 0L;
         }

         playInfo.bufferDuration = bufferDuration;
         marker = Unit.INSTANCE;
      } else {
         marker = null;
      }

      // marker is null only when playInfo is null, so a missing playInfo reports nothing.
      if (marker == null) {
         return;
      } else {
         PlayEventRecord record = new PlayEventRecord();
         record.playedTime = 0L;
         record.isMuted = false;
         record.allowFullScreen = false;
         record.isPaused = false;
         record.hasLogStart = false;
         record.isDownloaded = false;
         record.errorMessage = "";
         record.bufferDuration = playInfo.bufferDuration;
         record.playedTime = playInfo.playedTime;
         record.bufferingReason = playInfo.bufferingReason;
         record.playerInfo = playInfo.playerInfo;
         record.videoCodec = playInfo.videoCodec;
         record.subtitleLanguage = playInfo.subtitleLanguage;
         record.bitrate = playInfo.bitrate;
         record.videoUrl = playInfo.videoUrl;
         record.hasLogStart = playInfo.hasLogStart;
         record.isMuted = playInfo.isMuted;
         record.allowFullScreen = playInfo.allowFullScreen;
         record.isPaused = playInfo.isPaused;
         record.isDownloaded = playInfo.isDownloaded;
         record.errorMessage = playInfo.errorMessage;
         // For load_start or forced events with a player, a non-empty playerInfo from playInfo is
         // kept and an empty one is replaced by the player's name.
         if (Intrinsics.areEqual(action, "load_start") || force) {
            Player player = this.reporter;
            if (player != null) {
               String playerInfo = playInfo.playerInfo;
               if (playerInfo != null && playerInfo.length() != 0) {
                  record.playerInfo = playInfo.playerInfo;
               } else {
                  record.playerInfo = player.getPlayerName();
               }
            }
         }

         if (force) {
            Player player = this.reporter;
            if (player != null) {
               record.position = player.getCurrentPosition();
               record.duration = player.getDuration();
               record.bufferedPosition = player.getBufferedPosition();
               // Forced events snapshot position, duration and buffered position; the playback
               // state is read only for play_start and play_stop and is 0 for any other action.
               record.playbackState = !Intrinsics.areEqual("play_start", action) && !Intrinsics.areEqual("play_stop", action) ? 0 : player.getPlaybackState();
            }
         }

         MediaWrapper wrapper = MediaWrapperUtils.toMediaWrapper(playInfo, false);
         // All event arguments travel with the record to the worker task, so sendEvent returns
         // without waiting for the report.
         PlayActionRunnable task = new PlayActionRunnable(record, this, wrapper, playInfo, timeSinceStart, errorCode, totalPlayMs, action, playbackId, traceId, force);
         this.executor.execute(task);
      }
   }
}
