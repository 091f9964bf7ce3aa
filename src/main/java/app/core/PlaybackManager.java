/*
 * Connects the playback service to the queue, the player, the media session and the notification.
 * Most commands hand their queue or player work to the controller through PlaybackEventRelay, with
 * a follow-up callback object, and then refresh the UI handler, the media session, the stats
 * tracker and the saved preferences. The controller's queue, the video-mode flag in videoState,
 * and the playlist load held in loadTask and pendingTasks are shared by most methods. saveProgress
 * persists the position of the current media before any step that moves the queue or stops the
 * player. onStartCommand turns service intents from the notification, widgets and media buttons
 * into calls on these methods and returns a start result code.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.media3.common.PlaybackParameters;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.eventbus.VideoStopEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Coordinates playback: queue, player, media session, notification and remote control intents. */
public final class PlaybackManager implements PlaybackCallback {
   public PlaybackService playbackService;
   public EmptyMarker6 playerDelegate;
   /**
    * The last playlist load started by loadLastPlayList. While it is unfinished, further
    * loadLastPlayList calls return early, and play schedules it.
    */
   public DeferredTask2 loadTask;
   public PlaybackController2 controller;
   public PlaybackRemoteControlHandler remoteHandler;
   public NotificationHandler notificationHandler;
   public AudioFocusHandler focusHandler;
   public MediaSessionManager2 mediaSessionHandler;
   public PlaybackNotificationManager serviceNotifier;
   public VideoState progressHandler;
   public MediaPlaybackReporter statsTracker;
   public PlaylistLoader2 playlistLoader;
   /**
    * Holds the videoMode flag. That flag picks "video" or "music" for playlist reloads, the audio
    * or video saved position, and the song or media key used by postCurrentSong.
    */
   public TrackSelectionHelper videoState;
   public PlaybackEventReceiver playerHandler;
   public PlaybackCallbackDispatcher sessionHelper;
   public PlaybackHelper playbackHelper;
   public UiHandler uiHandler;
   /**
    * Raw list of DeferredPlayAction records that preloadNext queues while the loader's playlist
    * load is still running. It is created on first use and emptied by cancelPendingTask.
    */
   public ArrayList pendingTasks;
   /**
    * Created with this manager as its owner when the manager is constructed.
    */
   public final PlaybackQueue queue = new PlaybackQueue(this);
   public TypedDelegate stopTarget;
   public PlayerStateListener playerStateListener;

   /** Posts the current song together with the stored song and play info to the loader. */
   public static void postCurrentSong(PlaybackManager manager, boolean isSong) {
      SystemUtils.isDebugLoggerEnabled();
      PlaylistLoader2 loader = manager.playlistLoader;
      CurrentPlayListUpdateEvent event = manager.playerHandler.lastPlayListEvent;
      SystemUtils.isDebugLoggerEnabled();
      PlaybackManager callback = (PlaybackManager) loader.playbackCallback;
      // When no item is current the index can be negative. Clamping it reads the first location
      // instead: an index of -1 becomes 0.
      int index = Math.max(callback.getCurrentIndex(), 0);
      String location = ((MediaListController) callback.controller.mediaQueueManager.playlist).getMediaPath(index);
      // isSong selects which saved entry is read: "current_song" for audio, "current_media"
      // otherwise.
      String key = isSong ? "current_song" : "current_media";
      // Before the preferences are ready, empty strings are passed in place of the saved media and
      // play info.
      String savedMedia = AppVersionUtils.preferencesReady ? AppVersionUtils.preferences.preferences.getString(key, "") : "";
      String savedPlayInfo = AppVersionUtils.preferencesReady ? AppVersionUtils.preferences.preferences.getString("current_playinfo", "") : "";
      MainThreadExecutor.execute(new PlaybackRunnable(loader, isSong, event, location, savedMedia, savedPlayInfo));
   }

   /**
    * Stops with clear set and without marking the notification as cancelled.
    */
   public final void updateSource() {
      stopPlayback(true, false);
   }

   /**
    * Starts or resumes the current item. When the queue has no current media yet, the request is
    * kept only while the loader's playlist load runs, and runs after that load. With no current
    * media and no running load, the call does nothing.
    */
   public final void preloadNext(boolean start) {
      SystemUtils.isDebugLoggerEnabled();
      if (this.getCurrentMedia() == null) {
         DeferredTask2 task = this.playlistLoader.loadTask;
         // Queueing the record lets a play command that arrives during a playlist load take effect
         // once the list exists.
         if (task != null && !task.isFinished()) {
            DeferredPlayAction record = new DeferredPlayAction(this, start);
            DeferredTask2 pending = this.playlistLoader.loadTask;
            if (pending != null && !pending.isFinished()) {
               if (this.pendingTasks == null) {
                  this.pendingTasks = new ArrayList();
               }

               this.pendingTasks.add(record);
            } else {
               // If the load is found finished at this point, the record runs at once instead of
               // waiting.
               record.run();
            }
         }
      } else {
         // A user or remote start clears the notification-cancelled flag that a remote stop sets.
         PlaybackReporter2.getInstance();
         PlaybackReporter2.clearNotificationCancel();
         PlaybackController2 controller = this.controller;
         SplashCallback splash = new SplashCallback(18);
         BaseController1 callback = new BaseController1(this, start, 1);
         PlayerActionTask action = new PlayerActionTask(controller, 3);
         // The player action (code 3) runs only if the SplashCallback gate allows it.
         // BaseController1 in mode 1 receives start and completes the request.
         PlaybackEventRelay.runIfAllowed(splash, action, callback);
      }

   }

   /**
    * Same as the full form with the last flag false. That flag later becomes arg1 = -1 of the UI
    * message.
    */
   public final void play(int idx, String source, boolean enqueue, boolean trackCast, boolean fromUser) {
      this.play(idx, source, enqueue, trackCast, fromUser, false);
   }

   /**
    * PlayWrapperTask decides the outcome synchronously through getValue. Only an enabled result
    * goes on to reporting, the UI message, saving the current item and notifying the playlist.
    */
   public final void play(int idx, String source, boolean enqueue, boolean trackCast, boolean fromUser, boolean b) {
      // Records the first play time only when a launch time was set. Later plays keep the first
      // value.
      if (TimeFormatter.launchTime != 0L && TimeFormatter.firstPlayTime == 0L) {
         TimeFormatter.firstPlayTime = System.currentTimeMillis();
      }

      PlaybackReporter2.getInstance();
      PlaybackReporter2.clearNotificationCancel();
      PlaybackController2 controller = this.controller;
      boolean videoMode = this.videoState.videoMode;
      CurrentPlayListUpdateEvent event = this.playerHandler.lastPlayListEvent;
      // Derives from the arguments whether this start should be reported and whether it counts as
      // a user action.
      PlayStartInfo updateInfo = new PlayStartInfo(this, b, source, enqueue, trackCast);
      PlayWrapperTask task = new PlayWrapperTask(controller, idx, trackCast, fromUser, videoMode, enqueue, event);
      ToggleState result = (ToggleState) task.getValue();
      if (result.enabled) {
         Boolean pending = result.pending;
         DeferredTask2 loadTask = this.loadTask;
         // An unfinished playlist load is scheduled, so it still completes after this direct play
         // request.
         if (loadTask != null && !loadTask.isFinished()) {
            this.loadTask.schedule();
         }

         // The pending flag from the task selects the branch. When it is set, the item is treated
         // as unchanged: the UI gets message 400 and the stats are reported, but the queue is not
         // reset and no play count is added.
         boolean sameMedia = pending;
         if (sameMedia) {
            MediaWrapper mw = this.getCurrentMedia();
            if (mw != null) {
               boolean isVideo = mw.isVideo();
               UiHandler uiHandler = this.uiHandler;
               Message msg = ((Handler) uiHandler.handler).obtainMessage(400);
               msg.obj = isVideo;
               // arg1 carries the last flag: 1 when it is set, -1 otherwise. obj says whether the
               // media is a video.
               msg.arg1 = !b ? -1 : 1;
               ((Handler) uiHandler.handler).sendMessage(msg);
               this.statsTracker.reportPlayStart(source, updateInfo.isUserAction);
               postCurrentSong(this, false);
            }
         } else {
            if (updateInfo.shouldReport) {
               this.statsTracker.reportPlayStart(source, updateInfo.isUserAction);
            }

            // Clears skipSuperclasses on the queue before the new item is read, so the new item is
            // loaded normally.
            this.resetForNextSongLoad();
            MediaWrapper mw = this.getCurrentMedia();
            if (updateInfo.shouldReport) {
               PlaylistManager.incrementPlayCount(mw);
            }

            // In audio mode the current location is saved under "current_song", and in video mode
            // under "current_media".
            postCurrentSong(this, !this.videoState.videoMode);
         }

         this.notifyPlaylistChanged();
         this.getCurrentMedia();
      }

   }

   /**
    * Debounces index jumps. Any pending message with the same what (2) is removed before the new
    * one is sent with a 400 ms delay, so several calls within 400 ms play only the last index.
    */
   public final void jumpTo(int idx, String source, boolean fromUser) {
      Bundle args = MediaUtils.buildPlayBundle(idx, source, fromUser);
      Message msg = this.playerHandler.weakHolder.obtainMessage(2, args);
      PlaybackEventReceiver receiver = this.playerHandler;
      int what = msg.what;
      Handler handler = receiver.weakHolder;
      handler.removeMessages(what);
      handler.sendMessageDelayed(msg, 400L);
   }

   /**
    * Plays media picked from a list. The queue index comes from indexOf, so media that is not in
    * the queue is passed to play as index -1.
    */
   public final void playMediaFromClick(MediaWrapper mw, boolean isSliding) {
      SystemUtils.isDebugLoggerEnabled();
      if (isSliding) {
         this.controller.trackAction("sliding", getPlayInfo());
      }

      // Marked as enqueued, cast-tracked and user-started, with source "not_player_click".
      this.play(((ArrayList) ((MediaListController) this.controller.mediaQueueManager.playlist).items).indexOf(mw), "not_player_click", true, true, true);
   }

   /**
    * The play duration of the outgoing item is reported, and its position saved, before
    * PreviousQueueOperation moves the queue. Saving after the move would store the time under the
    * new item.
    */
   public final void playPrevious(String source, boolean isSliding) {
      this.statsTracker.reportPlayDuration();
      if (isSliding) {
         this.controller.trackAction("click_previous", getPlayInfo());
         PlaybackReporter2.getInstance();
         PlaybackReporter2.clearNotificationCancel();
      }

      this.saveProgress();
      PlaybackController2 controller = this.controller;
      DeferredTask3 callback = new DeferredTask3(0, this, source, isSliding);
      PreviousQueueOperation operation = new PreviousQueueOperation(controller, isSliding, 2);
      // The queue operation runs only if the relay is enabled. DeferredTask3 then finishes the
      // switch with the source and sliding flag.
      PlaybackEventRelay.runIfEnabled(operation, callback);
   }

   public final void switchSource(String source) {
      SystemUtils.isDebugLoggerEnabled();
      this.controller.switchSource(source);
   }

   /**
    * Same order as playPrevious: report the duration, track the click, save the position, then
    * move the queue through NextQueueOperation.
    */
   public final void next(String source, boolean isSliding) {
      statsTracker.reportPlayDuration();
      if (isSliding) {
         PlaybackReporter2.getInstance();
         PlaybackReporter2.clearNotificationCancel();
         controller.trackAction("click_next", getPlayInfo());
      }

      saveProgress();
      PlaybackController2 controller = this.controller;
      DeferredAction callback = new DeferredAction(this, isSliding, source);
      NextQueueOperation operation = new NextQueueOperation(controller, isSliding, 2);
      PlaybackEventRelay.runIfEnabled(operation, callback);
   }

   /**
    * The queue removal goes through the relay. With includeUIList, audio media is also dropped
    * from the media repository and logged as an invalid file.
    */
   public final void removeMediaFromQueueAndMaybeIncludeUIList(MediaWrapper mw, String source, boolean includeUIList) {
      PlaybackController2 controller = this.controller;
      PlaybackActionRunnable2 callback = new PlaybackActionRunnable2(this, 4);
      MultiActionHandler action = new MultiActionHandler(8, controller, source);
      PlaybackEventRelay.runIfEnabled(action, callback);
      // Audio removed with includeUIList is also removed from the media repository and logged.
      // Video stays in the repository.
      if (includeUIList && !mw.isVideo()) {
         MediaRepository.lock.getSharedComponent().removeMedias(Collections.singletonList(mw));
         Analytics.reportRemoval(mw, "removeFromQueueAndMaybeIncludeUIList", InvalidFileState.INVALID_FILE);
      }

   }

   /**
    * RemoveAction removes the given indices synchronously. Playlist listeners are notified only
    * when it reports a change.
    */
   public final void removeIndexFromQueue(List indices) {
      PlaybackController2 controller = this.controller;
      RemoveAction task = new RemoveAction(controller, indices, 2);
      if ((Boolean) task.getValue()) {
         this.notifyPlaylistChanged();
      }

   }

   /**
    * Cancels and drops the progress tracker in videoState. The null check makes repeated calls
    * harmless, and saveProgress is optional so stop can save separately.
    */
   public final void stopProgressTracking(boolean saveProgress) {
      SystemUtils.isDebugLoggerEnabled();
      if (saveProgress) {
         saveProgress();
      }

      TrackSelectionHelper helper = this.videoState;
      ProgressTrack progressTracker = helper.progressTrack;
      if (progressTracker != null) {
         progressTracker.cancel();
      }

      helper.progressTrack = null;
   }

   /**
    * Posts a copy of the queue to the loader on the main thread. Nothing is posted when the loader
    * has no playback callback.
    */
   public final void notifyPlaylistChanged() {
      SystemUtils.isDebugLoggerEnabled();
      PlaylistLoader2 loader = this.playlistLoader;
      SystemUtils.isDebugLoggerEnabled();
      PlaybackCallback playbackCallback = loader.playbackCallback;
      if (playbackCallback != null) {
         List mediaList = ((PlaybackManager) playbackCallback).getMediaList();
         // The "key_clear_playlist" flag, which clear sets and which defaults to true when absent,
         // is reset to false once a non-empty list is posted. The flag is read before the
         // preferences are checked for readiness.
         if (!mediaList.isEmpty() && AppVersionUtils.getBoolean("key_clear_playlist", true) && AppVersionUtils.preferencesReady) {
            PrefsEditor pref = AppVersionUtils.preferences;
            pref.putBoolean("key_clear_playlist", false);
            pref.apply();
         }
         MainThreadExecutor.execute(new MainTaskRunner(9, loader, mediaList));
      }
   }

   /** Stores the position of the current media and posts the playback state to the loader. */
   public final void saveProgress() {
      SystemUtils.isDebugLoggerEnabled();
      PlaylistLoader2 playerHandler1 = this.playlistLoader;
      SystemUtils.isDebugLoggerEnabled();
      PlaybackCallback playbackCallback = playerHandler1.playbackCallback;
      // The work goes through the loader's callback rather than this, so the position is read from
      // whichever manager the loader is bound to.
      if (playbackCallback != null) {
         PlaybackManager manager = (PlaybackManager) playbackCallback;
         if (manager.getCurrentMedia() != null) {
            MediaWrapper mediaWrapper = manager.getCurrentMedia();
            long currentTime = manager.getTimeMillis();
            manager.getDuration();
            SystemUtils.isDebugLoggerEnabled();
            // The position is written to the media only for a seekable player at a time above 0.
            // At 0 ms or on an unseekable stream the stored time is left as it was.
            if (manager.controller.playerController.isSeekable() && currentTime > 0L) {
               mediaWrapper.setTime(currentTime);
               Uri uri = mediaWrapper.getUri();
               // In the main process the playlist store is used directly. Other processes go
               // through MediaBridge, and in either case only media that already exists in the
               // store is updated.
               if ((LarkPlayerApplication.instance.isMainProcess
                  ? PlaylistManager.getOrCreateMedia(uri)
                  : MediaBridge.queryMediaItem(uri)) != null) {
                  if (LarkPlayerApplication.instance.isMainProcess) {
                     MediaWrapper playlistWrapper = PlaylistManager.getOrCreateMedia(uri);
                     if (playlistWrapper != null) {
                        playlistWrapper.setTime(currentTime);
                        // Only the "time" field is written, so other stored fields are not
                        // overwritten by the in-memory wrapper.
                        PlaylistManager.updateMediaFields(playlistWrapper, new String[]{"time"});
                     }
                  } else {
                     MediaBridge.updateMediaItemTime(uri, currentTime);
                  }
               }
            }

            float playbackSpeed = manager.getPlaybackSpeed();
            int currentIndex = manager.getCurrentIndex();

            // true when no queued media has type 0
            boolean noTypeZeroMedia = true;
            // Stops at the first queued media of type 0. If there is none, the flag stays true.
            for (int i = 0; i < manager.controller.mediaQueueManager.getSize(); i++) {
               MediaWrapper media = ((MediaListController) manager.controller.mediaQueueManager.playlist).getMedia(i);
               if (media != null && media.getMediaType() == 0) {
                  noTypeZeroMedia = false;
                  break;
               }
            }

            // The time is passed even when it was not stored above, so the saver receives the raw
            // player position together with the index and speed.
            MainThreadExecutor.execute(new PlaybackPrefsSaver(playerHandler1, noTypeZeroMedia, currentIndex, currentTime, playbackSpeed));
         }
      }
   }

   /** Handles a remote stop: reports it to the player and stops or dismisses the notification. */
   public final void updatePlaybackStateAndNotifyIfNeeded(String action) {
      // The stop action is reported to the player's tracker only when both the player and its
      // tracker exist.
      if (this.getPlayerSession().playerHolder.getPlayer() != null
          && ((BasePlayer) this.getPlayerSession().playerHolder.getPlayer()).playbackTracker != null) {
         ((BasePlayer) this.getPlayerSession().playerHolder.getPlayer()).playbackTracker.reportEvent(action, getPlayInfo(), null);
      }

      // A playing session first ends the watchdog record (code 1) and then pauses with the remote
      // flag, which marks the notification as cancelled. A paused session only has its
      // notification stopped.
      if (this.isPlaying()) {
         ((PlaybackWatchDog) this.playerDelegate).stopPlayback(1, "PlaybackRemoteControlHandler#handleRemoteIntent()->ACTION_REMOTE_STOP", true);
         SystemUtils.isDebugLoggerEnabled();
         this.stopPlayback(false, true);
      } else {
         SystemUtils.isDebugLoggerEnabled();
         this.serviceNotifier.stopNotification(false, true);
      }

      this.updateNotification(false);
      // Cleared so that regaining audio focus does not restart playback after a remote stop.
      this.focusHandler.resumeOnFocus = false;
   }

   /**
    * Clears the queue's skipSuperclasses flag. play calls this on the new-item path before reading
    * the current media.
    */
   public final void resetForNextSongLoad() {
      SystemUtils.isDebugLoggerEnabled();
      this.controller.mediaQueueManager.skipSuperclasses = false;
   }

   /** Handles a start command of the playback service and returns the result code. */
   public final int onStartCommand(Intent intent) {
      SystemUtils.isDebugLoggerEnabled();
      boolean forceStart;
      if (intent != null && intent.getBooleanExtra("extra_is_force_start", false)) {
         forceStart = true;
      } else {
         forceStart = false;
      }
      PlaybackUtils.log("PLAYER_SERVICE ---> doWhenServiceOnStartCommand");
      PlaybackNotificationManager notifier = this.serviceNotifier;
      // The labeled block shows the foreground notification only for a forced start or an intent
      // that AppHelper2 marks as a foreground start. Every other intent skips straight to the
      // action handling.
      foreground: {
         if (!forceStart) {
            if (!AppHelper2.isForegroundStartIntent(intent)) {
               break foreground;
            }
         }
         Notification notification = notifier.buildNotification(forceStart);
         Objects.toString(notification);
         SystemUtils.isDebugLoggerEnabled();
         boolean placeholder;
         // When no real notification can be built, an empty one on the player-service channel is
         // shown instead, and placeholder records this.
         if (notification == null) {
            PlaybackService notifierService = this.playbackService;
            notification = new NotificationCompat.Builder(notifierService, NotificationChannelType.PLAYER_SERVICE.getChannelId(notifierService)).build();
            placeholder = true;
         } else {
            placeholder = false;
         }
         PlaybackReporter2.getInstance();
         // After a remote stop the user dismissed the notification, so while the app is in the
         // background null is shown instead of bringing it back.
         if (PlaybackReporter2.notificationCancelled && ActivityHelper.isInBackground()) {
            EventLogger.log("showInBack", "serviceCreate");
            notification = null;
         }
         notifier.showNotification(notification);
         // For an unforced start with nothing playing, foreground mode ends again. The
         // notification is removed only if it was the empty placeholder.
         if (!forceStart) {
            PlaybackManager manager = (PlaybackManager) notifier.callback;
            if (!manager.isPlaying()) {
               manager.playbackService.stopForeground(placeholder);
            }
         }
      }
      PlaybackRemoteControlHandler remote = this.remoteHandler;
      int result;
      if (intent != null) {
         intent.getAction();
         SystemUtils.isDebugLoggerEnabled();
         // A play position sent with the intent replaces the value stored in PlayPositionHolder,
         // and an empty extra leaves it unchanged.
         String position = intent.getStringExtra("action_cur_play_pos");
         if (!TextUtils.isEmpty(position)) {
            PlayPositionHolder.getInstance().currentPlayPosition = position;
         }
         String action = intent.getAction();
         String playPauseAction = PlaybackRemoteControlHandler.actionPlayPause;
         boolean isPlayPause = playPauseAction.equals(action);
         PlaybackService service = this.playbackService;
         PlaybackCallback callback = remote.host;
         if (isPlayPause) {
            PlaybackReporter2.getInstance();
            PlaybackReporter2.clearNotificationCancel();
            SystemUtils.isDebugLoggerEnabled();
            PlaybackManager manager = (PlaybackManager) callback;
            // A changed queue position means a queue is loaded, so the remote handler toggles it.
            // Otherwise a live app gets media key 126 (KeyEvent.KEYCODE_MEDIA_PLAY), and a dead
            // one reloads the last music list and plays it.
            if (manager.hasPositionChanged()) {
               SystemUtils.isDebugLoggerEnabled();
               remote.handleRemoteIntent(service, intent);
               result = 1;
            } else {
               SystemUtils.isDebugLoggerEnabled();
               if (IntentUtils.isAppAlive(service)) {
                  PlaybackUtils.sendMediaKey(callback, 126);
               } else {
                  SystemUtils.isDebugLoggerEnabled();
                  manager.loadLastPlayList("music", "RemoteControlHandler_REMOTE_PLAYPAUSE", true);
               }
               result = -1000;
            }
         } else if (PlaybackRemoteControlHandler.actionPlay.equals(intent.getAction())) {
            PlaybackReporter2.getInstance();
            PlaybackReporter2.clearNotificationCancel();
            SystemUtils.isDebugLoggerEnabled();
            PlaybackManager manager = (PlaybackManager) callback;
            // With a loaded queue the current item starts. Without one, the last music list is
            // loaded and played.
            if (manager.hasPositionChanged()) {
               SystemUtils.isDebugLoggerEnabled();
               manager.preloadNext(true);
            } else {
               manager.loadLastPlayList("music", "RemoteControlHandler_REMOTE_PLAY", true);
            }
            result = -1000;
         } else if (WidgetAction.actionWidgetInit.equals(intent.getAction())) {
            SystemUtils.isDebugLoggerEnabled();
            PlaybackManager manager = (PlaybackManager) callback;
            // A widget that starts up only triggers a load, without playback, when the queue is
            // empty.
            if (manager.controller.mediaQueueManager.getSize() == 0) {
               manager.loadLastPlayList("music", "RemoteControlHandler_ACTION_WIDGET_INIT", false);
            }
            // Backward, forward and switch-to-video fail this test and reach the final else, where
            // the remote handler processes them.
            result = -1000;
         } else if (!PlaybackRemoteControlHandler.actionBackward.equals(intent.getAction())
               && !PlaybackRemoteControlHandler.actionForward.equals(intent.getAction())
               && !PlaybackRemoteControlHandler.actionSwitchToVideo.equals(intent.getAction())) {
            String otherAction = intent.getAction();
            String closeAction = PlaybackRemoteControlHandler.actionStop;
            if (closeAction.equals(otherAction)) {
               PlaybackReporter2.getInstance();
               PlaybackReporter2.clearNotificationCancel();
               PlaybackManager manager = (PlaybackManager) callback;
               // A stop from the app widget posts a VideoStopEvent. A stop from the notification's
               // close button pauses and removes the notification.
               if (CommonUtils.isFromAppWidget(manager.getCurrentMedia(), intent)) {
                  SystemUtils.postEvent(new VideoStopEvent(false, closeAction));
               } else {
                  manager.handleRemoteIntent2("click_notification_bar_x_close");
               }
               result = -1000;
            } else if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
               PlaybackReporter2.getInstance();
               PlaybackReporter2.clearNotificationCancel();
               PlaybackManager manager = (PlaybackManager) callback;
               // A media button with a loaded queue is rewritten as play-pause and handled like
               // the notification button. Without a queue, resume-on-focus is marked before the
               // list is reloaded or the play key is sent.
               if (manager.hasPositionChanged()) {
                  intent.setAction(playPauseAction);
                  remote.handleRemoteIntent(service, intent);
                  result = 1;
               } else {
                  if (!IntentUtils.isAppAlive(service)) {
                     SystemUtils.isDebugLoggerEnabled();
                     manager.markResumeOnFocus();
                     manager.loadLastPlayList("music", "RemoteControlHandler_MEDIA_BUTTON", true);
                  } else {
                     manager.markResumeOnFocus();
                     PlaybackUtils.sendMediaKey(callback, 126);
                  }
                  result = -1000;
               }
            } else {
               // Unrecognised actions are ignored apart from the widget broadcast and the session
               // hand-off below.
               result = -1000;
            }
         } else {
            PlaybackReporter2.getInstance();
            PlaybackReporter2.clearNotificationCancel();
            remote.handleRemoteIntent(service, intent);
            result = -1000;
         }
      } else {
         result = 1;
      }
      // Widgets get the song info unless the intent sets the extra to false. A null intent sends
      // nothing.
      if (intent != null && intent.getBooleanExtra("extra_key_update_widget", true)) {
         this.remoteHandler.broadcastSongInfoIfAvailable();
      }
      MediaSessionManager2 sessionManager = this.mediaSessionHandler;
      Objects.toString(sessionManager.getMediaSession());
      SystemUtils.isDebugLoggerEnabled();
      MediaSessionCompat mediaSession = sessionManager.getMediaSession();
      if (mediaSession != null) {
         // MediaButtonReceiver only acts on MEDIA_BUTTON intents with a key event, so such intents
         // also reach the session callback after the handling above.
         MediaButtonReceiver.handleIntent(mediaSession, intent);
      }
      return result;
   }

   // ========== Media state accessors ==========

   /** Returns current playback position in milliseconds */
   public final long getTimeMillis() {
      return this.controller.playerController.getCurrentPosition();
   }

   /** Returns a copy of the current media list */
   public final List getMediaList() {
      // Returns a new list, so callers can change it without changing the queue.
      return new ArrayList((ArrayList) ((MediaListController) this.controller.mediaQueueManager.playlist).items);
   }

   public final PlayerStateListener3 getPlayerSession() {
      return this.controller.playerController.session;
   }

   /**
    * Falls back to the album artist when the artist is empty, and returns null when nothing is
    * current.
    */
   public final String getArtistName() {
      PlaybackController2 controller = this.controller;
      MediaWrapper media = controller.mediaQueueManager.getCurrent();
      String artist;
      if (media == null) {
         artist = null;
      } else {
         artist = media.getArtist();
         if (TextUtils.isEmpty(artist)) {
            artist = media.getAlbumArtist();
         }
      }
      return artist;
   }

   /** Returns the current media index in the queue */
   public final int getCurrentIndex() {
      return this.controller.mediaQueueManager.getCurrentIndex();
   }

   /** Returns the current PlayInfo */
   public final VideoPlayInfo getPlayInfo() {
      return this.controller.playerController.playInfo;
   }

   /**
    * Reads the shuffler's flag, which stop resets to false. onStartCommand uses it to decide
    * whether a queue is ready to be toggled or has to be reloaded.
    */
   public final boolean hasPositionChanged() {
      return ((PlayQueueShuffler) this.controller.mediaQueueManager.holder).positionChanged;
   }

   /** Returns current playback speed */
   public final float getPlaybackSpeed() {
      // Stored playback parameters take precedence. Without them, the speed comes from the player
      // itself.
      PlayerManager manager = this.controller.playerController.session;
      PlaybackParameters speedSetting = manager.playbackParams;
      return speedSetting != null ? speedSetting.speed : manager.playerHolder.getPlayer().getPlaybackSpeed();
   }

   /** Returns the currently playing media wrapper */
   public final MediaWrapper getCurrentMedia() {
      return this.controller.mediaQueueManager.getCurrent();
   }

   /** Returns the duration, falling back to the length of the current media */
   public final long getDuration() {
      PlaybackController2 controller = this.controller;
      long duration = controller.playerController.getDuration();
      // A 0 duration from the player, for example before preparation, is replaced by the media
      // length. If that length is 215000, 215000 ms is returned.
      if (duration == 0L) {
         MediaWrapper media = controller.getCurrentMedia();
         if (media != null) {
            duration = media.getLength();
         }
      }
      return duration;
   }

   public final boolean isNewSource() {
      return this.controller.playerController.newSource;
   }

   public final boolean isPlaying() {
      return this.controller.playerController.isPlaying();
   }

   /**
    * Switches between audio and video playback of the current media when it is not a new source,
    * lacks flag 4, and the helper allows the switch. In video mode the track is switched. In audio
    * mode the video player starts once and the media is marked with flag 2. The result is true
    * whenever the conditions held, even if the player was already launched.
    */
   public final boolean trySwitchPlayMode() {
      TrackSelectionHelper helper = this.videoState;
      PlaybackManager manager = (PlaybackManager) helper.playbackManager;
      MediaWrapper currentMedia = manager.getCurrentMedia();
      boolean canSwitch = false;
      if (currentMedia != null && !manager.isNewSource()
          && !currentMedia.hasFlag(4)
          && helper.canSwitchTrack()) {
         helper.switchPending = false;
         boolean videoMode = helper.videoMode;
         canSwitch = true;
         if (videoMode) {
            helper.switchTrack(true);
         } else if (!helper.launched) {
            currentMedia.addFlag(2);
            NavigationUtils.startVideoPlayerForVault((android.content.ContextWrapper) helper.context, currentMedia.isVideo());
            helper.launched = true;
         }
      }
      return canSwitch;
   }

   /** Clears playlist and removes all queued media */
   public final void clear() {
      SystemUtils.isDebugLoggerEnabled();
      if (AppVersionUtils.preferencesReady) {
         PrefsEditor pref = AppVersionUtils.preferences;
         pref.putBoolean("key_clear_playlist", true);
         pref.apply();
      }

      ((PlaybackWatchDog) this.playerDelegate).stopPlayback(1, "PlaybackDelegate#clearMediaList()", true);
      this.stopPlayback(true, false);
      PlaybackController2 controller = this.controller;

      PlaybackActionRunnable2 successRunnable = new PlaybackActionRunnable2(this, 7);
      PlayerActionTask action = new PlayerActionTask(controller, 4);
      PlaybackEventRelay.runIfEnabled(action, successRunnable);
   }

   /**
    * Sets the video-mode flag, writing it only when the value changes.
    */
   public final void setProgressLoaded(boolean progressLoaded) {
      TrackSelectionHelper helper = this.videoState;
      if (helper.videoMode != progressLoaded) {
         helper.videoMode = progressLoaded;
      }
   }

   // ========== Playback control methods ==========

   /** Sets playback speed for current media */
   public final void setPlaybackSpeed(float speed) {
      this.controller.playerController.session.playerHolder.getPlayer().setPlaybackSpeed(speed);
   }

   public final void stopPlayback() {
      SystemUtils.isDebugLoggerEnabled();
      this.stopPlayback(false, false);
   }

   /**
    * fromRemote marks the notification as cancelled, and onStartCommand later checks this flag.
    * isNotificationPending takes the flag on every call, so a local stop clears it. The stop runs
    * with no gate, and BaseController1 mode 0 receives clear.
    */
   public final void stopPlayback(boolean clear, boolean fromRemote) {
      if (fromRemote) {
         PlaybackReporter2.getInstance();
         PlaybackReporter2.setNotificationCancelled();
      }
      this.serviceNotifier.isNotificationPending = fromRemote;
      PlaybackController2 controller = this.controller;
      BaseController1 callback = new BaseController1(this, clear, 0);
      PlayerActionTask action = new PlayerActionTask(controller, 1);
      PlaybackEventRelay.runIfAllowed(null, action, callback);
   }

   /**
    * Resume-on-focus is marked only when the service is not in the foreground.
    */
   public final void markResumeOnFocus() {
      SystemUtils.isDebugLoggerEnabled();
      if (!this.serviceNotifier.isForeground) {
         this.focusHandler.resumeOnFocus = true;
      }
   }

   /** Stops the video and optionally reloads the last play list */
   public final void stopVideo(boolean reload, boolean isVideoPlaying) {
      TrackSelectionHelper trackSelectionHelper = this.videoState;
      PlaybackManager playbackManager = (PlaybackManager) trackSelectionHelper.playbackManager;
      ((PlaybackWatchDog) playbackManager.playerDelegate).stopPlayback(2, "PlaybackVideoPlayHandler#stopPlayVideo()", false);
      playbackManager.stop("stop_video");
      if (reload) {
         playbackManager.loadLastPlayList(trackSelectionHelper.videoMode ? "video" : "music", "VideoPlayHandler", isVideoPlaying);
      }

   }

   /** Stops playback, releases the media session and resets the playback state */
   public final void stop(String reason) {
      SystemUtils.isDebugLoggerEnabled();
      MediaSessionManager2 mediaSessionHandler = this.mediaSessionHandler;

      try {
         MediaSessionCompat mediaSession = mediaSessionHandler.getMediaSession();
         if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSessionHandler.getMediaSession().release();
            mediaSessionHandler.setMediaSession(null);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Passes false because the position is saved just below.
      this.stopProgressTracking(false);
      this.saveProgress();
      PlaybackController2 controller = this.controller;
      controller.playerController.session.stopPlayer(reason, false);
      MediaQueueManager mediaQueue = controller.mediaQueueManager;
      ((PlayQueueShuffler) mediaQueue.holder).positionChanged = false;

      boolean isVideoStop = "stop_video".equals(reason);

      // The relay's target manager gets the stopped state (4) in its UI handler, the media session
      // and its callback dispatcher. Its cover and progress task are reset, and a watchdog record
      // that is still running is ended.
      TypedDelegate typedDelegate = (TypedDelegate) controller.eventRelay.target;
      if (typedDelegate != null) {
         SystemUtils.isDebugLoggerEnabled();
         UiHandler uiHandler = ((PlaybackManager) typedDelegate.target).uiHandler;
         if (uiHandler != null) {
            uiHandler.onStateChanged(4);
         }

         PlaybackWatchDog playbackWatchDog = (PlaybackWatchDog) ((PlaybackManager) typedDelegate.target).playerDelegate;
         TaskState taskState = playbackWatchDog.currentRecord;
         if (taskState != null && !taskState.interrupted) {
            playbackWatchDog.stopPlayback(0, "Unknow#".concat("onStoped"), false);
         }

         ((PlaybackManager) typedDelegate.target).resetSessionProgress();
         ((PlaybackManager) typedDelegate.target).refreshSessionCover(false, isVideoStop);
         PlaybackManager playbackManager3 = (PlaybackManager) typedDelegate.target;
         playbackManager3.mediaSessionHandler.updatePlaybackState(4, playbackManager3.controller.playerController.lastPositionMs, playbackManager3.getPlaybackSpeed());
         ((PlaybackManager) typedDelegate.target).progressHandler.stop();
         ((PlaybackManager) typedDelegate.target).sessionHelper.report(4, null);
      }

      // Afterwards the notification is stopped, the play duration reported, the session progress
      // reset, the queue state refreshed and the notification redrawn.
      this.serviceNotifier.stopNotification(true, false);
      this.statsTracker.reportPlayDuration();
      this.resetSessionProgress();
      this.refreshQueueState();
      this.updateNotification(false);
   }

   /**
    * PlayerActionTask code 2 runs if the relay is enabled, followed by PlaybackActionRunnable2
    * mode 1.
    */
   public final void stopFromRemote() {
      SystemUtils.isDebugLoggerEnabled();
      PlaybackController2 controller = this.controller;

      PlaybackActionRunnable2 successCallback = new PlaybackActionRunnable2(this, 1);
      PlayerActionTask stopAction = new PlayerActionTask(controller, 2);
      PlaybackEventRelay.runIfEnabled(stopAction, successCallback);
   }

   /** Updates the media session cover, preloading covers of the current, previous and next media */
   public final void refreshSessionCover(boolean force, boolean isVideoStop) {
      SystemUtils.isDebugLoggerEnabled();
      MediaSessionManager2 mediaSessionManager2 = this.mediaSessionHandler;
      SeekTask2 task = mediaSessionManager2.getProgressTask();
      if (task != null) {
         PlaybackManager playbackManager = (PlaybackManager) mediaSessionManager2.playbackManager;
         MediaWrapper current = playbackManager.getCurrentMedia();
         // With no current media, the progress task is only reset.
         if (current == null) {
            task.reset();
         } else if (mediaSessionManager2.getMediaWrapper() == current
             && TextUtils.equals(current.getTitle(), mediaSessionManager2.getMediaWrapper().getTitle())) {
            // For the same wrapper with the same title, the task is reset unless forced or the
            // session's paused flag differs from the player's playing state. In those cases it
            // seeks to 0.
            if (!force && mediaSessionManager2.isPlaybackPaused() == playbackManager.isPlaying()) {
               task.reset();
            } else {
               task.seekTo(0L, true);
            }
         } else {
            ArrayList mediaList = new ArrayList();
            mediaList.add(current);
            MediaQueueManager mediaQueueManager = playbackManager.controller.mediaQueueManager;
            MediaListController mediaListController = (MediaListController) mediaQueueManager.playlist;
            PlayQueueShuffler playQueueShuffler = (PlayQueueShuffler) mediaQueueManager.holder;
            // The previous and next entries come from the shuffler's index ±1, normalized against
            // its pending items, so the covers of neighbouring media are loaded ahead of use.
            int previousIndex = playQueueShuffler.currentIndex - 1;
            ArrayList previousItems = playQueueShuffler.slidingQueueHelper.getPendingItems();
            MediaWrapper previousMedia = mediaListController.getMedia(PlayQueueShuffler.normalizeIndex(previousIndex, previousItems));
            if (previousMedia != null) {
               mediaList.add(previousMedia);
            }

            mediaQueueManager = playbackManager.controller.mediaQueueManager;
            mediaListController = (MediaListController) mediaQueueManager.playlist;
            playQueueShuffler = (PlayQueueShuffler) mediaQueueManager.holder;
            int nextIndex = playQueueShuffler.currentIndex + 1;
            ArrayList nextItems = playQueueShuffler.slidingQueueHelper.getPendingItems();
            MediaWrapper nextMedia = mediaListController.getMedia(PlayQueueShuffler.normalizeIndex(nextIndex, nextItems));
            if (nextMedia != null) {
               mediaList.add(nextMedia);
            }

            // A cached cover for the current media lets the task seek at once. Otherwise the task
            // waits, and SeekToStartIfCurrent triggers it when the current cover arrives.
            if (((CoverImageLoader) CoverImageLoader.lazyInstance.getValue()).hasCachedCover(current)) {
               task.seekTo(0L, true);
            } else {
               task.reset();
               CoverImageLoader coverLoader = (CoverImageLoader) CoverImageLoader.lazyInstance.getValue();
               SeekToStartIfCurrent seekCallback = new SeekToStartIfCurrent(current, task);
               Context context = AppGlobals.appContext;
               for (MediaWrapper media : (ArrayList<MediaWrapper>) mediaList) {
                  if (!coverLoader.hasCachedCover(media)) {
                     Object model;
                     if (media.isSearchResult()) {
                        model = SystemUtils.createCoverParcelable(media);
                     } else {
                        model = MediaWrapperUtils.getCoverModel(media);
                     }
                     RequestBuilder<Bitmap> glideRequest = Glide.with(AppGlobals.appContext).asBitmap().load(model);

                     // Cover size depends on the device memory
                     if (DeviceUtils.getTotalMemory(context) >= 6 * 1073741824L) {
                        glideRequest.override(720, 720);
                     } else if (DeviceUtils.getTotalMemory(context) >= 3 * 1073741824L) {
                        glideRequest.override(480, 480);
                     } else if (!DeviceUtils.isLowRamDevice(context) && Build.VERSION.SDK_INT >= 34) {
                        glideRequest.override(480, 480);
                     } else {
                        glideRequest.override(196, 196);
                     }

                     // Covers are center-cropped and then given 4 dp rounded corners.
                     RequestBuilder<Bitmap> transformedRequest = glideRequest.transform(
                         new CenterCrop(),
                         new RoundCornerShape(LazyFactory2.dpToPx(4.0F, context)));
                     RequestBuilder<Bitmap> listenedRequest = transformedRequest.listener(new NotificationCoverListener(media));
                     listenedRequest.into(new MediaArtworkTarget(coverLoader, media, seekCallback));
                  }
               }
            }
         }
      }
   }

   /**
    * PlayerActionTask code 0 runs if the relay is enabled, followed by PlaybackActionRunnable2
    * mode 2.
    */
   public final void refreshQueueState() {
      PlaybackController2 controller = this.controller;

      PlaybackActionRunnable2 successCallback = new PlaybackActionRunnable2(this, 2);
      PlayerActionTask action = new PlayerActionTask(controller, 0);
      PlaybackEventRelay.runIfEnabled(action, successCallback);
   }

   /** Updates notification UI with current player state */
   public final void updateNotification(boolean b) {
      NotificationHandler handler = this.notificationHandler;
      MainThreadExecutor.execute(new RunnableAction(handler, b, 2));
   }

   /** The binder's loadLocations (PlayQueueTask): the list holds locations, as loadLocations takes them. */
   public final void load(List list, int index, boolean trackCast, boolean newSource, String source, boolean fromRemote) {
      loadLocations(list, index, trackCast, newSource, source, fromRemote);
   }

   /**
    * Replaces the queue with the given media and plays index. The old position is saved only when
    * a queue was loaded, and an empty resulting queue returns before anything plays.
    */
   public final void setMediaList(List list, int index, boolean trackCast, boolean newSource, boolean fromRemote) {
      SystemUtils.isDebugLoggerEnabled();
      list.toString();
      SystemUtils.isDebugLoggerEnabled();
      if (hasPositionChanged()) {
         saveProgress();
      }
      MediaListController playlist = (MediaListController) this.controller.mediaQueueManager.playlist;
      int size = list.size();
      int count = playlist.mediaCount();
      sameList: {
         differs: {
            // The lists count as equal only if the sizes match and every element is non-null and
            // equal. Against a queue [A, C], the list [A, B] breaks out at the second element and
            // reaches the tracker.
            if (size == count) {
               for (int i = 0; i < list.size(); i++) {
                  MediaWrapper media = (MediaWrapper) list.get(i);
                  if (media == null || !media.equals(playlist.getMedia(i))) {
                     break differs;
                  }
               }
               break sameList;
            }
         }
         QueueChangeTracker.lazyInstance.getValue();
      }
      PlaybackController2 controller = this.controller;
      // newSource is set before the list task, so the following play and the shuffle test read it.
      controller.playerController.newSource = newSource;
      ControllerListTask task = new ControllerListTask(7, controller, list);
      PlaybackEventRelay.runIfEnabled(task, null);
      if (this.controller.mediaQueueManager.getSize() == 0) {
         return;
      }
      // Played as enqueued, not user-started, with source "not_player_click". fromRemote is passed
      // as the last flag.
      play(index, "not_player_click", true, trackCast, false, fromRemote);
      boolean empty = list.isEmpty();
      // An empty list keeps this true, so the video play mode decides. A network first item
      // counts as online only without flag 4 and outside a new source.
      boolean networkFirst = true;
      if (!empty) {
         MediaWrapper first = (MediaWrapper) list.get(0);
         networkFirst = first != null && first.isSearchResult() && !first.hasFlag(4) && !newSource;
      }
      PlaybackController2 controller2 = this.controller;
      CounterState settings = controller2.counter;
      // The new list's play mode (video: secondary, audio: primary) 0 is shuffle: the queue is
      // shuffled around the item that plays.
      if (networkFirst ? settings.secondary == 0 : settings.primary == 0) {
         controller2.mediaQueueManager.launchJob();
      }
   }

   /**
    * Prefixes the reason with "lastPlayList_", so a caller named "VideoPlayHandler" is reported as
    * "lastPlayList_VideoPlayHandler".
    */
   public final void loadLastPlayList(String type, String from, boolean play) {
      loadLastPlayList(type, play, null, false, null, "lastPlayList_".concat(from));
   }

   /**
    * The WatchDog analytics event is sent before the check, so a load that is skipped because one
    * is running is still reported.
    */
   public final void loadLastPlayList(String type, boolean play, String location, boolean fromWatchdog, Bundle bundle, String reason) {
      Boolean playValue = play;
      AnalyticsEvent report = new AnalyticsEvent();
      report.category = "WatchDog";
      report.setAction("watch_load_last_playlist");
      report.setProperty(type, "arg1");
      report.setProperty(playValue, "arg2");
      report.setProperty(reason, "arg3");
      report.report();
      SystemUtils.isDebugLoggerEnabled();
      DeferredTask2 current = this.loadTask;
      if (current != null && !current.isFinished()) {
         return;
      }
      PlaylistLoader2 loader = this.playlistLoader;
      // The loader's loadTask is assigned before the task is posted. preloadNext checks this
      // field, while this.loadTask keeps the same task for play and for later calls of this
      // method.
      MainThreadExecutor.execute(loader.loadTask = new LoadPlaylistTask(loader, type, play, location, fromWatchdog, reason));
      DeferredTask2 task = loader.loadTask;
      // PlayerCommand follows the load with the type and bundle once the task completes.
      task.addListener(new PlayerCommand(this, type, bundle));
      this.loadTask = task;
      SystemUtils.isDebugLoggerEnabled();
   }

   /** Builds media for the given locations, skipping invalid ones, and sets them as the queue */
   public final void loadLocations(List locations, int index, boolean trackCast, boolean newSource, String source, boolean fromRemote) {
      SystemUtils.isDebugLoggerEnabled();
      this.controller.playerController.newSource = newSource;
      PlaylistLoader2 loader = this.playlistLoader;
      CurrentPlayListUpdateEvent event = this.playerHandler.lastPlayListEvent;
      ArrayList mediaList = new ArrayList();
      // Empty locations are skipped silently. Media already known by path is reused, while new
      // media is built from the URI and stamped with the current time.
      for (int i = 0; i < locations.size(); i++) {
         String location = (String) locations.get(i);
         if (!TextUtils.isEmpty(location)) {
            Uri uri = Uri.parse(location);
            MediaWrapper media = MediaFilter2.findMediaByPath(uri.toString());
            if (media == null) {
               valid: {
                  // Content URIs are accepted unchecked. Any other location needs a regular file
                  // at its path: "/sdcard/a.mp3" parses with no scheme and that path, and if the
                  // file is missing a toast is shown and the location skipped.
                  if (!"content".equals(uri.getScheme())) {
                     try {
                        Uri fileUri = Uri.parse(location);
                        if (new File(fileUri.getPath()).isFile()) {
                           break valid;
                        }
                     } catch (Exception e) {
                        // A parse failure is logged and then treated like a missing file.
                        PlaybackUtils.log("validateLocation fail: " + location);
                        PlaybackUtils.logThrowable(e);
                     }
                     SystemUtils.isDebugLoggerEnabled();
                     String message = loader.context.getString(R.string.invalid_location, location);
                     ToastUtils.showShortToast(message);
                     continue;
                  }
               }
               SystemUtils.isDebugLoggerEnabled();
               media = MediaWrapperUtils.mediaFromUri(uri);
               media.dateAdded = System.currentTimeMillis();
            }
            // The explicit source overrides the event's playlist source. Reused media objects are
            // changed in place.
            if (event != null && !TextUtils.isEmpty(event.playlistSource)) {
               media.sourceName = event.playlistSource;
            }
            if (!TextUtils.isEmpty(source)) {
               media.sourceName = source;
            }
            mediaList.add(media);
         }
      }
      setMediaList(mediaList, index, trackCast, newSource, fromRemote);
   }

   /**
    * Persists the new position, then updates the session state with it: 2 when playing, 3
    * otherwise.
    */
   public final void seekTo(long value) {
      this.controller.playerController.seekWithPersist(value);
      if (this.isPlaying()) {
         SystemUtils.isDebugLoggerEnabled();
         this.mediaSessionHandler.updatePlaybackState(2, value, this.getPlaybackSpeed());
      } else {
         this.mediaSessionHandler.updatePlaybackState(3, value, this.getPlaybackSpeed());
      }

   }

   /**
    * Resets the dispatcher's progress updater, and does nothing when it is absent.
    */
   public final void resetSessionProgress() {
      SeekTask2 task = this.sessionHelper.progressUpdater;
      if (task != null) {
         task.reset();
      }

   }


   // ========== Forms that the callers use ==========

   public final boolean isStarted() {
      // Reports the prepared flag, the same as isPrepared.
      return this.controller.playerController.prepared;
   }

   public final boolean isPrepared() {
      return this.controller.playerController.prepared;
   }

   /**
    * Pauses without clearing the queue and without the remote flag.
    */
   public final void pause() {
      this.stopPlayback(false, false);
   }

   public final void stop(boolean clear, boolean fromRemote) {
      this.stopPlayback(clear, fromRemote);
   }

   /**
    * Unlike the no-argument form, this runs the full stop with the given reason.
    */
   public final void updateSource(String reason) {
      this.stop(reason);
   }

   public final void playCurrent(boolean start) {
      this.preloadNext(start);
   }

   public final void playNext(String source, boolean isSliding) {
      this.next(source, isSliding);
   }

   /** Plays the given media if it is in the queue. */
   public final void playMediaWrapper(MediaWrapper mw, boolean autoPlay) {
      // The index is looked up in a copy of the queue. A null argument is not found and then plays
      // nothing. autoPlay is passed as the user-start flag.
      int index = this.getMediaList().indexOf(mw);
      if (index >= 0) {
         this.play(index, "not_player_click", true, true, autoPlay);
      } else if (mw != null) {
         // Media outside the queue (a file another app opened, a song from a card) plays as a queue of its own.
         this.setMediaList(new ArrayList<>(Collections.singletonList(mw)), 0, true, false, false);
      }
   }

   public final void setVideoMode(boolean videoMode) {
      this.setProgressLoaded(videoMode);
   }

   public final boolean tryPlayVideo() {
      return this.trySwitchPlayMode();
   }

   public final void releaseVideo(boolean reload) {
      this.stopVideo(reload, this.isPlaying());
   }

   public final float getSpeed() {
      return this.getPlaybackSpeed();
   }

   /** The position saved for the current audio or video queue. */
   public final long getSavedPosition() {
      // Reads the audio position in audio mode and the video position in video mode.
      return AppVersionUtils.getSavedPosition(!this.videoState.videoMode);
   }

   /** Drops the play requests that waited for a play list load. */
   public final void cancelPendingTask() {
      if (this.pendingTasks != null) {
         this.pendingTasks.clear();
      }
   }

   /** Clears the per-play marks of the current media: video player launched (2), seek pending (4). */
   public final void resetMediaFlag() {
      MediaWrapper media = this.getCurrentMedia();
      if (media != null) {
         media.removeFlag(2);
         media.removeFlag(4);
      }
   }

   public final void playAt(int idx, String source, boolean enqueue, boolean trackCast, boolean fromUser) {
      this.play(idx, source, enqueue, trackCast, fromUser);
   }

   public final void playPosition(int idx, String source, boolean enqueue, boolean trackCast, boolean fromUser, boolean b) {
      this.play(idx, source, enqueue, trackCast, fromUser, b);
   }

   public final void previous(String source, boolean isSliding) {
      this.playPrevious(source, isSliding);
   }

   public final void setSpeed(float speed) {
      this.setPlaybackSpeed(speed);
   }

   public final void clearMediaList2() {
      this.clear();
   }

   public final void updateNotificationArt(boolean force, boolean isVideoStop) {
      this.refreshSessionCover(force, isVideoStop);
   }

   public final boolean isAudioMode() {
      return !this.videoState.videoMode;
   }

   /** Whether the current media is a video, which the video player can take over. */
   public final boolean shouldPlayAsVideo() {
      // Null when nothing is current.
      MediaWrapper media = this.getCurrentMedia();
      return media != null && media.isVideo();
   }

   public final String getTitle() {
      MediaWrapper media = this.getCurrentMedia();
      return media != null ? media.getTitle() : null;
   }

   /** The notification's close button: pauses, then removes the notification and stops the service. */
   public final void handleRemoteIntent2(String source) {
      // Pauses with the remote flag, so the notification counts as cancelled, and then removes it.
      this.stopPlayback(false, true);
      this.serviceNotifier.stopNotification(true, true);
   }

   /** The media played to its end: the watchdog's record of it ends, as on a pause or stop. */
   public final void handleCompletion() {
      PlaybackWatchDog watchDog = (PlaybackWatchDog) this.playerDelegate;
      TaskState taskState = watchDog.currentRecord;
      // Same check as in stop: only a record that exists and is not interrupted is ended, with
      // code 0.
      if (taskState != null && !taskState.interrupted) {
         watchDog.stopPlayback(0, "Unknow#" + "onCompletion", false);
      }
   }

   /** Plays the current media again from its start. */
   public final void replay() {
      // Only seeks, so the player's play or pause state stays as it was.
      this.seekTo(0L);
   }

   /** Whether the floating video window is up. */
   public final boolean hasOverlay() {
      // False when either the listener or its popup layout is missing.
      return this.videoState.listener != null && this.videoState.listener.popupLayout != null;
   }

   /** Reports a play error of media, with the source it was played from and whether its file is gone. */
   public final void handlePlayError(MediaWrapper media, String referrer, boolean fileMissing) {
      // The media must not be null. A title "Song" from "list" with a missing file becomes "play
      // error: Song from list, file missing".
      PlaybackManager2.handleError("play error: " + media.getTitle() + " from " + referrer + (fileMissing ? ", file missing" : ""));
   }
}
