/*
 * Relays playback callbacks from a PlaybackController3 to its optional sourceRef listener and,
 * through the player's listener delegate, to the PlaybackManager held in that delegate's target.
 * State changes pass a dedupe check. After that, buffering states reset the cached position, the
 * ready state caches it and runs start or pause handling, and the ended state moves on to replay
 * or the next item. Errors become an analytics event, a toast tip, safe-box status updates and a
 * report, after which the queue may skip ahead. Static DebugLog timestamps link the ended handler,
 * which stamps a switch start, to the start handler, which measures and clears them.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapperUtils;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.PlayFileNotExistEvent;
import com.tordevio.larkplayer.eventbus.PlayPermissionErrorEvent;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayerStateListener2 extends PlayerEventListener {
   public final PlaybackController3 player;
   public boolean playWhenReady = false;
   /**
    * These hold the last accepted state pair; -1 matches none of the handled states, so the first
    * callback always passes the dedupe check.
    */
   public int playbackState = -1;

   public PlayerStateListener2(PlaybackController3 player) {
      this.player = player;
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int state) {
      // Repeated callbacks with the same pair are dropped entirely, including the forward to
      // sourceRef; e.g. (true, 3) followed by (true, 3) runs the handling once, while a later
      // (false, 3) runs the pause path.
      if (this.playWhenReady != playWhenReady || this.playbackState != state) {
         this.playWhenReady = playWhenReady;
         this.playbackState = state;
         // When the player turns ready while seekPending is set, the session's player is told the
         // seek was processed before any listener sees the new state.
         if (state == 3 && this.player.seekPending) {
            PlaybackController3.getSession(this.player).playerHolder.getPlayer().onSeekProcessed(null);
         }

         // sourceRef hears every accepted state change before this class runs its own handling.
         PlayerListener2 sourceRef = this.player.sourceRef;
         if (sourceRef != null) {
            sourceRef.onPlayerStateChanged(playWhenReady, state);
         }

         switch (state) {
            // States 2 and 10003 are handled alike. The cached position is cleared, so handleReady
            // stores whatever position the player has at the next ready state. The buffering
            // report (UI state 1, session state 1) is sent only when the position is zero or less,
            // so rebuffering in the middle of a media item does not send it.
            case 2:
            case 10003: {
               this.player.lastPositionMs = 0L;
               if (this.player.getCurrentPosition() <= 0L) {
                  TypedDelegate listener = this.player.listener;
                  if (listener != null) {
                     SystemUtils.isDebugLoggerEnabled();
                     UiHandler uiHandler = ((PlaybackManager) listener.target).uiHandler;
                     if (uiHandler != null) {
                        uiHandler.onStateChanged(1);
                     }
                     ((PlaybackManager) listener.target).sessionHelper.report(1, null);
                  }
               }
               break;
            }
            // The position is cached before the start or pause handling runs; from now on the
            // player takes seeks.
            case 3: {
               this.player.ready = true;
               this.handleReady();
               this.handlePlaying(playWhenReady);
               break;
            }
            // State 4 finishes the item and hands over to handleEnded.
            case 4: {
               this.handleEnded();
               break;
            }
         }

      }
   }

   /**
    * Stores the player's current position as lastPositionMs; after a buffering state has reset it
    * to 0, any nonzero position here gets written.
    */
   private void handleReady() {
      long position = this.player.getCurrentPosition();
      SystemUtils.isDebugLoggerEnabled();

      if (this.player.lastPositionMs != position) {
         this.player.lastPositionMs = position;
      }
   }

   /**
    * With playWhenReady true this is the start path, and it sets player.ended, which the pause
    * branch uses as a marker that playback was started. With playWhenReady false, the pause is
    * forwarded only when that marker is set, and the marker is then cleared. A ready-but-paused
    * state before any start therefore forwards nothing, and a second pause without a new start is
    * not forwarded.
    */
   private void handlePlaying(boolean playWhenReady) {
      if (playWhenReady) {
         this.player.ended = true;
         TypedDelegate listener = this.player.listener;
         if (listener != null) {
            PlaybackManager manager = (PlaybackManager) listener.target;
            SystemUtils.isDebugLoggerEnabled();

            // Captured before the record and notification work; the stored-length check further
            // down uses it.
            MediaWrapper mediaWrapper = manager.controller.mediaQueueManager.getCurrent();
            UiHandler uiHandler = manager.uiHandler;
            if (uiHandler != null) {
               uiHandler.onStateChanged(2);
            }

            // Replace the previous playback record with a fresh one for the current media
            PlaybackWatchDog watchDog = (PlaybackWatchDog) manager.playerDelegate;
            // The record map is keyed by startTime, so the old record is removed by its own key
            // before the new one is added.
            TaskState previousRecord = watchDog.currentRecord;
            TypedDelegate records = watchDog.recordStore;
            if (previousRecord != null) {
               String previousStartTime = previousRecord.startTime;
               if (previousStartTime != null) {
                  ((LinkedHashMap) records.target).remove(previousStartTime);
               }
            }

            MediaWrapper currentMedia = manager.getCurrentMedia();
            // Every field gets a default first, so a record with no current media still carries
            // empty strings and zeros.
            TaskState record = new TaskState();
            record.startTime = "";
            record.detail = "";
            record.title = "";
            record.count = 0;
            record.mediaType = "";
            record.pid = 0;
            record.flagEnabled = 0;
            Date date = new Date();
            // The key has one-second resolution: two records started within the same second share
            // a key, and the later put replaces the earlier entry.
            record.startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            // Below API 23 the flag is always 0; otherwise it is 1 only when the app is exempt from
            // battery optimizations, and an unknown answer counts as 0.
            record.flagEnabled = Build.VERSION.SDK_INT < 23 ? 0 : Boolean.TRUE.equals(SystemUtils.isIgnoringBatteryOptimizations(LarkPlayerApplication.instance)) ? 1 : 0;
            // Null media gives an empty type; audio gives "audio"; other media flagged 4 gives
            // "video_as_audio", and the rest gives "video".
            record.mediaType = currentMedia != null ? currentMedia.isAudio() ? "audio" : currentMedia.hasFlag(4) ? "video_as_audio" : "video"
                    : "";
            record.pid = android.os.Process.myPid();
            record.active = true;
            record.startMillis = System.currentTimeMillis();
            // The record is published before its title is set; it is the same object, so the map
            // entry added below carries the title.
            watchDog.currentRecord = record;
            if (currentMedia != null) {
               record.title = currentMedia.getTitle();
            }

            TaskState latestRecord = watchDog.currentRecord;
            if (latestRecord != null) {
               ((LinkedHashMap) records.target).put(latestRecord.startTime, latestRecord);
            }

            records.toString();
            // Persisted after the map holds the new record, so the saved records include this
            // start.
            watchDog.persistRecords();
            manager.updateNotification(true);

            // Report how long switching to this media took when it exceeds the threshold
            if (DebugLog.operationTime != 0L) {
               // startTime is stamped here and serves both as the end of the measured interval and
               // as the "Start playing" entry. A stored threshold of 0 falls back to 1000 ms: with
               // operationTime at 10000 and now at 11500, the 1500 ms switch exceeds it and all
               // nine timings are sent.
               long duration = (DebugLog.startTime = System.currentTimeMillis()) - DebugLog.operationTime;
               long threshold = FeatureFlags2.INSTANCE.getLong("player_switch_duration_threshold");
               if (duration > (threshold == 0L ? 1000L : threshold)) {
                  KeyValuePair[] timings = new KeyValuePair[9];
                  timings[0] = new KeyValuePair("Operation", DebugLog.operationTime);
                  timings[1] = new KeyValuePair("Sliding queue changed", 0L);
                  timings[2] = new KeyValuePair("Trigger Start", DebugLog.triggerStartTime);
                  timings[3] = new KeyValuePair("Build Video Info", DebugLog.buildInfoTime);
                  timings[4] = new KeyValuePair("Extract Media Source", DebugLog.extractSourceTime);
                  timings[5] = new KeyValuePair("Prepare playing", DebugLog.prepareTime);
                  timings[6] = new KeyValuePair("Buffering", DebugLog.bufferingTime);
                  timings[7] = new KeyValuePair("Ready to play", DebugLog.readyTime);
                  timings[8] = new KeyValuePair("Start playing", DebugLog.startTime);
                  AppUtils2.sendWatchEventMap("watch", "PlayerTagger", MapUtils.toMap(timings));
               }

               // All timestamps are cleared whether or not a report was sent, so the next
               // measurement starts from a fresh operationTime, such as the one handleEnded stamps
               // before playNext.
               DebugLog.operationTime = 0L;
               DebugLog.triggerStartTime = 0L;
               DebugLog.buildInfoTime = 0L;
               DebugLog.extractSourceTime = 0L;
               DebugLog.prepareTime = 0L;
               DebugLog.bufferingTime = 0L;
               DebugLog.readyTime = 0L;
               DebugLog.startTime = 0L;
            }

            manager.cancelPendingTask();
            long lastPosition = manager.controller.playerController.lastPositionMs;
            SystemUtils.isDebugLoggerEnabled();

            manager.updateNotificationArt(true, false);
            // The media session gets state 2 with the cached position and the current speed.
            manager.mediaSessionHandler.updatePlaybackState(2, manager.controller.playerController.lastPositionMs, manager.getSpeed());
            if (mediaWrapper != null) {
               // Brings the stored media length in line with the player's duration. The main
               // process reads and writes through PlaylistManager, and other processes go through
               // MediaBridge. A duration of 0 or less writes nothing; e.g. a stored length of 0
               // and a player duration of 215000 updates the length field to 215000.
               long playerDuration = manager.getDuration();
               Uri path = mediaWrapper.getUri();
               MediaWrapper storedMedia;
               if (LarkPlayerApplication.instance.isMainProcess) {
                  storedMedia = PlaylistManager.getMediaByUri(path);
               } else {
                  storedMedia = MediaBridge.queryMediaItem(path);
               }

               if (storedMedia != null && storedMedia.getLength() != playerDuration && playerDuration > 0L) {
                  Uri mediaPath = mediaWrapper.getUri();
                  if (LarkPlayerApplication.instance.isMainProcess) {
                     PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                     MediaWrapper savedMedia = PlaylistManager.getMediaByUri(mediaPath);
                     if (savedMedia != null) {
                        savedMedia.setLength(playerDuration);
                        PlaylistManager.updateMediaFields(savedMedia, new String[]{"length"});
                     }
                  } else {
                     MediaBridge.updateMediaItemLength(mediaPath, playerDuration);
                  }
               }
            }

            VideoState progressHandler = manager.progressHandler;
            // Checking isHeld first keeps repeated starts from acquiring the wake lock more than
            // once; Android wake locks are reference counted by default, so each extra acquire
            // would need its own release.
            progressHandler.held = true;
            PowerManager.WakeLock wakeLock = progressHandler.wakeLock;
            if (wakeLock != null && !wakeLock.isHeld()) {
               progressHandler.wakeLock.acquire();
            }

            // The overlay notification is skipped for the first start after a restore; restoring
            // is cleared right after, so later starts show it.
            if (!manager.videoState.restoring && manager.hasOverlay()) {
               manager.videoState.listener.showNotification();
            }

            manager.videoState.restoring = false;
            manager.sessionHelper.report(2, null);
            SystemUtils.isDebugLoggerEnabled();
            // Audio always plays at the default speed
            if (manager.getCurrentMedia() != null && manager.getCurrentMedia().getMediaType() == 1) {
               float defaultSpeed = SpeedPrefs.getDefaultSpeed();
               if (manager.getSpeed() != defaultSpeed) {
                  manager.setSpeed(defaultSpeed);
               }
            }
         }
      } else if (this.player.ended) {
         TypedDelegate listener = this.player.listener;
         if (listener != null) {
            listener.pausePlayback();
         }

         this.player.ended = false;
      }

   }

   private void handleEnded() {
      // Runs on state 4 and, whichever way the next step goes, ends by stopping progress tracking
      // and reporting state 5.
      TypedDelegate listener = this.player.listener;
      if (listener != null) {
         SystemUtils.isDebugLoggerEnabled();
         PlaybackManager manager = (PlaybackManager) listener.target;
         UiHandler uiHandler = manager.uiHandler;
         if (uiHandler != null) {
            uiHandler.onStateChanged(5);
         }

         manager.handleCompletion();
         // Replays the same item only when singleLoop is on, counter.primary is 3 and the
         // controller is not ready; otherwise the queue moves on.
         if (manager.videoState.singleLoop && manager.controller.counter.primary == 3 && !manager.controller.isReady()) {
            manager.replay();
         } else {
            MediaWrapper currentMedia = manager.getCurrentMedia();
            PlaybackController2 controller = manager.controller;
            // The counter consulted depends on the item: video that is not flagged 4 and not in
            // audio mode uses primary, and everything else uses secondary. A value of 3 advances
            // the controller before playNext picks the item.
            boolean isVideo = currentMedia != null && currentMedia.isVideo() && !currentMedia.hasFlag(4) && !manager.isAudioMode();
            CounterState counter = controller.counter;
            if ((isVideo ? counter.primary : counter.secondary) == 3) {
               manager.controller.advance();
            }

            // Stamps the start of the automatic switch, which handlePlaying measures once the next
            // item starts playing.
            DebugLog.operationTime = System.currentTimeMillis();
            manager.playNext("auto", false);
         }

         manager.progressHandler.stop();
         manager.sessionHelper.report(5, null);
      }

   }

   @Override
   public final void onPositionChanged(long position) {
      PlaybackController3 player = this.player;
      PlaybackEventRelay host = player.host;
      int seekMode = PlaybackController3.SEEK_MODE;
      // The position goes to the host with a second argument of 1 first, then to sourceRef.
      host.updatePosition(position, 1);
      PlayerListener2 sourceRef = player.sourceRef;
      if (sourceRef != null) {
         sourceRef.onPositionChanged(position);
      }

   }

   @Override
   public final void onPlayerError(PlaybackException ex, VideoPlayInfo videoInfo) {
      // sourceRef is told about every error, before any of the handling below and regardless of
      // playWhenReady.
      PlayerListener2 sourceRef = this.player.sourceRef;
      if (sourceRef != null) {
         sourceRef.onPlayerError(ex, videoInfo);
      }

      TypedDelegate listener = this.player.listener;
      if (listener != null) {
         SystemUtils.isDebugLoggerEnabled();
         MediaWrapper infoMedia;
         if (videoInfo != null) {
            // The failing item is built from videoInfo when one is given; otherwise the manager's
            // current media is used.
            infoMedia = MediaWrapperUtils.toMediaWrapper(videoInfo, true);
         } else {
            infoMedia = null;
         }

         MediaWrapper mediaWrapper = infoMedia == null ? ((PlaybackManager) listener.target).getCurrentMedia() : infoMedia;
         if (mediaWrapper != null && mediaWrapper.getUri() != null) {
            mediaWrapper.getTitle();
            mediaWrapper.getLength();
            mediaWrapper.getFileSize();
            mediaWrapper.getUri().getPath();
            new File(mediaWrapper.getUri().getPath()).exists();
            PlaybackManager manager = (PlaybackManager) listener.target;
            MediaWrapper currentMedia = manager.getCurrentMedia();
            // The play_error event is logged only for media types 0 and 1 (type 1 maps to "audio",
            // type 0 to "video"). A failure while describing the media is printed and leaves the
            // details null; it does not stop the error handling.
            if (currentMedia != null && (currentMedia.getMediaType() == 0 || currentMedia.getMediaType() == 1)) {
               String errorDetails;
               try {
                  errorDetails = MediaPlaybackReporter.describeMedia(currentMedia);
               } catch (Throwable t) {
                  t.printStackTrace();
                  errorDetails = null;
               }

               String contentType = currentMedia.getMediaType() == 1 ? "audio" : "video";
               Bundle bundle = new Bundle();
               bundle.putString("play_error_referrer", currentMedia.getSourceName());
               bundle.putString("play_error_details", errorDetails);
               bundle.putString("content_type", contentType);
               AppUtils3.logEvent("play_error", bundle);
            }
         }

         // The rest runs only when there is no videoInfo or the failed item was meant to play; an
         // error for an item with playWhenReady false gets only the forward and the analytics
         // event above.
         if (videoInfo == null || videoInfo.playWhenReady) {
            UiHandler uiHandler = ((PlaybackManager) listener.target).uiHandler;
            if (uiHandler != null) {
               uiHandler.onStateChanged(6);
            }

            ((PlaybackManager) listener.target).cancelPendingTask();
            ((PlaybackManager) listener.target).resetSessionProgress();
            if (mediaWrapper != null) {
               PlaybackManager manager = (PlaybackManager) listener.target;
               String playingReferrer = mediaWrapper.getSourceName();
               String emptyText = "";
               String fileUrl;
               if (videoInfo == null) {
                  // Without videoInfo the tips are formatted with an empty path.
                  fileUrl = "";
               } else {
                  fileUrl = videoInfo.fileUrl;
               }

               Context context = manager.playbackService;
               String errorTip;
               if (ex != null) {
                  // The tip is chosen from the exception's cause. An unrecognized format gives an
                  // unsupported-format tip for paths ending in "wma" (case-sensitive) and an
                  // illegal-media tip otherwise. Audio sink init failures give no tip, and parser
                  // errors split on two known messages. Other IO errors give a read-file tip,
                  // decoder failures a decoder tip, and anything else the common tip.
                  Throwable cause = ex.getCause();
                  String message;
                  if (cause != null) {
                     message = cause.getMessage();
                  } else {
                     message = null;
                  }

                  if (cause instanceof UnrecognizedInputFormatException) {
                     if (fileUrl.endsWith("wma")) {
                        errorTip = context.getString(R.string.playback_error_tip_unsupported_format, "wma");
                     } else {
                        errorTip = context.getString(R.string.playback_error_tip_illegal_media, fileUrl);
                     }
                  } else if (!(cause instanceof FileNotFoundException)
                          && !(cause instanceof FileDataSource.FileDataSourceException)) {
                     if (cause instanceof AudioSink.InitializationException) {
                        errorTip = null;
                     } else if (cause instanceof ParserException) {
                        if (message != null && message.contains("Searched too many bytes")) {
                           errorTip = context.getString(R.string.playback_error_tip_broken_file);
                        } else if (message != null && message.contains("Unsupported WAV format type")) {
                           errorTip = context.getString(R.string.playback_error_tip_non_standard_wav);
                        } else {
                           errorTip = context.getString(R.string.playback_error_tip_common, fileUrl);
                        }
                     } else if (cause instanceof IOException) {
                        errorTip = context.getString(R.string.playback_error_tip_read_file, fileUrl);
                     } else if (!(cause instanceof MediaCodecDecoderException)
                             && !(cause instanceof MediaCodecRenderer.DecoderInitializationException)) {
                        errorTip = context.getString(R.string.playback_error_tip_common, fileUrl);
                     } else {
                        errorTip = context.getString(R.string.playback_error_tip_decoder_error);
                     }
                  } else if (message != null && !message.toLowerCase().contains("no such file or directory")) {
                     if (message.toLowerCase().contains("permission denied")) {
                        errorTip = context.getString(R.string.playback_error_tip_permission_denial);
                     } else {
                        errorTip = context.getString(R.string.playback_error_tip_file_not_exist, fileUrl);
                     }
                  } else {
                     errorTip = context.getString(R.string.playback_error_tip_file_not_exist, fileUrl);
                  }
               } else {
                  errorTip = context.getString(R.string.playback_error_tip_common, fileUrl);
               }

               // A null or empty tip, as for audio sink failures, shows no toast.
               if (!TextUtils.isEmpty(errorTip)) {
                  ToastUtils.showShortToast(errorTip);
               }

               MediaPlaybackReporter reporter = manager.statsTracker;
               // Hands the failing media to the stats reporter's executor.
               reporter.executor.execute(new IndexedRunnable(19, reporter, mediaWrapper));
               boolean isMusic;
               if (videoInfo != null && "music".equals(videoInfo.mediaType)) {
                  isMusic = true;
               } else {
                  isMusic = false;
               }

               int currentIndex = manager.controller.mediaQueueManager.getCurrentIndex();
               PlayQueueShuffler shuffler = (PlayQueueShuffler) manager.controller.mediaQueueManager.holder;
               // hasNext compares the current index with the normalized slot after the shuffler's
               // position. When normalizing gives back the current index, or videoInfo forbids
               // auto start, there is nothing to skip to.
               int nextIndex = shuffler.currentIndex + 1;
               ArrayList mediaList = shuffler.slidingQueueHelper.getPendingItems();
               boolean hasNext;
               if (currentIndex != PlayQueueShuffler.normalizeIndex(nextIndex, mediaList) && (videoInfo == null || videoInfo.shouldAutoStart)) {
                  hasNext = true;
               } else {
                  hasNext = false;
               }

               boolean isPermissionError = PlaybackExceptionDetailCreator.isPermissionDenied(ex);
               boolean isFileMissing = PlaybackExceptionDetailCreator.isFileNotFound(ex);
               boolean isSafeBoxMedia;
               // Safe-box handling covers safe-box media and media whose special authorize type is
               // 2.
               if (!mediaWrapper.isSafeBoxMedia() && mediaWrapper.getSpecialAuthorizeType() != 2) {
                  isSafeBoxMedia = false;
               } else {
                  isSafeBoxMedia = true;
               }

               if (isSafeBoxMedia) {
                  Uri uri = mediaWrapper.getUri();
                  if (isPermissionError) {
                     // Status 1 marks a permission error and 2 a missing file; the database is
                     // written only when the status changes, but the event is posted on every such
                     // error.
                     if (mediaWrapper.playErrorStatus != 1) {
                        mediaWrapper.setPlayErrorStatus(1);
                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        PlaylistManager.updateMediaFields(mediaWrapper, new String[]{"safe_box_status"});
                     }

                     SystemUtils.postEvent(new PlayPermissionErrorEvent(uri == null ? "" : uri.toString()));
                  }

                  if (isFileMissing) {
                     if (mediaWrapper.playErrorStatus != 2) {
                        mediaWrapper.setPlayErrorStatus(2);
                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        PlaylistManager.updateMediaFields(mediaWrapper, new String[]{"safe_box_status"});
                     }

                     SystemUtils.postEvent(new PlayFileNotExistEvent(uri == null ? "" : uri.toString()));
                  }
               }

               // This holds only when the missing-file branch has just replaced status 1 with 2.
               // So when both checks match, the final stored status is 1 and a second permission
               // event is posted.
               if (isSafeBoxMedia && isPermissionError && mediaWrapper.playErrorStatus != 1) {
                  mediaWrapper.setPlayErrorStatus(1);
                  PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                  PlaylistManager.updateMediaFields(mediaWrapper, new String[]{"safe_box_status"});
                  Uri uri = mediaWrapper.getUri();
                  SystemUtils.postEvent(new PlayPermissionErrorEvent(uri != null ? uri.toString() : emptyText));
               }

               boolean musicPermissionError = isMusic && isPermissionError;
               boolean safeBoxPermissionError = isSafeBoxMedia && isPermissionError;
               boolean safeBoxFileMissing = isSafeBoxMedia && isFileMissing;
               // The state 6 report goes out before the skip decision, so it is sent whichever
               // branch follows.
               PlaybackExceptionDetail detail = PlaybackExceptionDetail.create(ex, videoInfo, playingReferrer, hasNext);
               manager.sessionHelper.report(6, detail);
               // For video, meaning not music and not audio mode, the queue skips ahead only with
               // a next item, the app in the background and no safe-box permission or missing-file
               // error. For music or audio mode it skips with a next item unless a music
               // permission error occurs while in the background; e.g. a music permission error
               // with the app in the foreground still skips.
               if (!isMusic && !manager.isAudioMode()
                       ? hasNext && !ActivityHelper.isForeground() && !safeBoxPermissionError && !safeBoxFileMissing
                       : hasNext && (!musicPermissionError || ActivityHelper.isForeground())) {
                  MediaQueueManager mediaQueue = manager.controller.mediaQueueManager;
                  MediaListController items = (MediaListController) mediaQueue.playlist;
                  PlayQueueShuffler queueShuffler = (PlayQueueShuffler) mediaQueue.holder;
                  int followingIndex = queueShuffler.currentIndex + 1;
                  ArrayList queueList = queueShuffler.slidingQueueHelper.getPendingItems();
                  MediaWrapper nextMedia = items.getMedia(PlayQueueShuffler.normalizeIndex(followingIndex, queueList));
                  // The next item is played only when its source name differs from the failed
                  // item's; handlePlayError runs either way.
                  if (nextMedia != null && !nextMedia.getSourceName().equals(playingReferrer)) {
                     manager.playNext("jump_by_error", false);
                  }

                  manager.handlePlayError(mediaWrapper, playingReferrer, isFileMissing);
               } else if (!musicPermissionError && !safeBoxPermissionError && !safeBoxFileMissing) {
                  manager.handlePlayError(mediaWrapper, playingReferrer, isFileMissing);
               }
            }

            ((PlaybackManager) listener.target).progressHandler.stop();
         }
      }

   }
}
