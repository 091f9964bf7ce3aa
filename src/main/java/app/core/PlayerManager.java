/*
 * Drives the player kept in PlayerWrapper and recovers from its failures. startPlayer binds the
 * player to the weak-referenced view and requests the ffmpeg decoder feature if it is absent. It
 * then registers this object as listener, starts the item and reschedules resetTask on the main
 * handler. resetPlayer undoes the view binding and the listener, and stopPlayer can also release
 * the player. onPlayerError stops and releases the player. It restarts with a swapped config after
 * decoder failures or a flagged audio sink failure, and otherwise counts the error and forwards it
 * to the listeners. The static shorts fields stand apart from the instance state.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.decoder.ffmpeg.FfmpegDecoderException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.eventbus.PlayFailResetExoPlayerEvent;
import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.alvatix.base.eventbus.PlayerResetEvent;
import com.alvatix.exoplayer.impl.BasePlayerView;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PlayerManager extends PlayerListener2 {
   public long duration;
   public int errorCount;
   /**
    * Playback state changes and errors are forwarded to these listeners. The copy-on-write list
    * lets listeners be added or removed while a dispatch loop runs.
    */
   public final CopyOnWriteArrayList<PlayerListener2> listeners;
   public final PlayerWrapper playerHolder;
   /**
    * Held weakly so a view does not outlive its screen. Every use checks for a cleared referent.
    */
   public WeakReference playerViewRef;
   public PlaybackParameters playbackParams;
   public final AbstractPlaybackService service;
   public boolean stopped;
   public long lastErrorTime;
   /**
    * Set in onPlayerError from a feature flag and copied into info.isMuted at the start of each
    * startPlayer call.
    */
   public boolean useOpenSlFallback;
   /**
    * Holds a fraction from seekToFraction that could not be applied yet. -1 means nothing is
    * pending, and resetPlayer sets it back to -1.
    */
   public float pendingSpeed;
   public final CopyOnWriteArrayList<ItemHolder3> sessions;
   public final boolean tunnelingEnabled;
   public final Handler handler;
   public final long resetDelay;
   public final DispatchTask3 resetTask;
   public final PlaybackController3 playbackController;

   public PlayerManager(PlaybackService service, PlaybackController3 playbackController) {
      this.service = service;
      this.playerHolder = new PlayerWrapper(service);
      this.listeners = new CopyOnWriteArrayList<>();
      this.pendingSpeed = -1.0F;
      this.sessions = new CopyOnWriteArrayList<>();
      this.tunnelingEnabled = this.service.isMultiProcess();
      this.stopped = false;
      this.duration = 0L;
      // Bound to the main looper, so resetTask always runs on the main thread.
      this.handler = new Handler(Looper.getMainLooper());
      this.resetDelay = 1000L;
      this.resetTask = new DispatchTask3(13, this);
      this.playbackController = playbackController;
   }

   public final void startPlayer(Player player, VideoPlayInfo info) {
      // restartPlayback passes info.isMuted as the second ExoLocalPlayerConfig argument, so this
      // flag reaches the next local config.
      info.isMuted = this.useOpenSlFallback;
      Reference reference = this.playerViewRef;
      if (reference != null) {
         PlayerView2 playerView = (PlayerView2) reference.get();
         if (playerView != null) {
            playerView.setPlayer(player);
         }
      }

      boolean installing = FfmpegInstaller.installing;
      LarkPlayerApplication application = LarkPlayerApplication.appContext;
      // When the feature is missing, an install is requested and playback starts anyway without
      // waiting for it.
      if (FeatureRegistry.isInstalled("ffmpeg_decoder")) {
         FeatureRegistry.getFeature("ffmpeg_decoder");
      } else {
         FfmpegInstaller.installFfmpeg(application, "startPlay");
      }

      player.setPlayWhenReady(info.playWhenReady);
      // resetPlayer removes this listener again.
      player.addListener(this);
      player.play(info);
      // The fallback flag is cleared only while BasePlayer.retryCount is below 3. Either way this
      // start has already copied the old value into info.
      if (BasePlayer.retryCount < 3) {
         this.useOpenSlFallback = false;
      }

      this.playbackParams = player.getPlaybackParameters();
      // duration restarts at zero, so seekToFraction stores fractions instead of seeking until
      // duration is set again.
      this.duration = 0L;
      // Removing first keeps at most one resetTask pending, and each start pushes its run one
      // second past the latest start.
      this.handler.removeCallbacks(this.resetTask);
      this.handler.postDelayed(this.resetTask, this.resetDelay);
   }

   public final void restartPlayback(VideoPlayInfo info) {
      PlayerWrapper holder = this.playerHolder;
      // The config is read before the reset because the swap below depends on which config the
      // previous player used.
      PlayerConfig config = ((BasePlayer) holder.getPlayer()).playerConfig;
      this.resetPlayer("stop_on_play_other_media", holder.getPlayer());
      boolean retrying = info.isRetrying;
      // When retrying, a local config is swapped for the default one. A fresh attempt swaps a
      // default config for a local one. Any other combination keeps the current config.
      if (retrying && config instanceof ExoLocalPlayerConfig) {
         Context applicationContext = this.service.getApplicationContext();
         holder.replaceConfig(new ExoDefaultPlayerConfig(applicationContext));
      } else if (!retrying && config instanceof ExoDefaultPlayerConfig) {
         Context applicationContext = this.service.getApplicationContext();
         boolean muted = info.isMuted;
         boolean allowFullScreen = info.allowFullScreen;
         holder.replaceConfig(new ExoLocalPlayerConfig(applicationContext, muted, allowFullScreen));
      }

      this.startPlayer(holder.getPlayer(), info);
   }

   public final void stopPlayer(String reason, boolean release) {
      PlayerWrapper holder = this.playerHolder;
      this.resetPlayer(reason, holder.getPlayer());
      if (release) {
         holder.getPlayer().release();
         // Clears the holder's reference to the released player.
         holder.player = null;
      }

      this.stopped = false;
   }

   public final void resetPlayer(String reason, Player player) {
      this.pendingSpeed = -1.0F;
      SystemUtils.postParcelableEvent(new PlayerResetEvent());
      player.stop(reason);
      player.removeListener(this);
      Reference reference = this.playerViewRef;
      if (reference != null) {
         PlayerView2 playerView = (PlayerView2) reference.get();
         if (playerView != null) {
            playerView.setPlayer(null);
         }
      }

   }

   public final void setPlayerView(BasePlayerView view) {
      Reference reference = this.playerViewRef;
      PlayerView2 previous;
      if (reference != null) {
         previous = (PlayerView2) reference.get();
      } else {
         previous = null;
      }

      this.playerViewRef = new WeakReference<>(view);
      // Visibility 0 is View.VISIBLE.
      if (view instanceof View) {
         view.setVisibility(0);
      }

      // The work below runs only when the view really changes. Passing the current view again just
      // refreshes the weak reference and the visibility.
      if (previous != view) {
         if (previous != null) {
            previous.setPlayer(null);
         }

         if (view != null) {
            view.setPlayer(this.playerHolder.getPlayer());
         }

         synchronized (this.sessions) {
            for (ItemHolder3 holder : this.sessions) {
               PopupVideoController item = holder.item;
               // Every popup session whose player view is not the new view is closed.
               if (item.playerView != view) {
                  item.closePopup();
               }
            }
         }
      }
   }

   public final void seekToFraction(float fraction) {
      long length = this.duration;
      // Seeks only when the fraction lies within 0 to 1 and the duration is known. For example,
      // 0.25 with a duration of 200000 seeks to 50000. Otherwise the fraction is kept in
      // pendingSpeed, including out-of-range values such as 1.5.
      if (!(fraction > 1.0F) && !(fraction < 0.0F) && length > 0L) {
         this.pendingSpeed = -1.0F;
         length = (long) (fraction * (float) length);
         this.playerHolder.getPlayer().seekTo(length);
      } else {
         this.pendingSpeed = fraction;
      }
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      SystemUtils.isDebugLoggerEnabled();
   }

   @Override
   public final void onTrackChanged(TimelineHolder track) {
   }

   @Override
   public final void onLoadingChanged(boolean loading) {
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      // Keeps the latest parameters so they reflect speed changes made after the start.
      this.playbackParams = playbackParameters;
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      for (PlayerListener2 listener : this.listeners) {
         listener.onPlaybackStateChanged(state);
      }

   }

   @Override
   public final void onPlayerError(PlaybackException error, VideoPlayInfo info) {
      if (info == null || info.toString() == null) {
         error.toString();
      }

      // The failed player is stopped and released before any retry, so every recovery path fetches
      // its player from the holder again.
      this.stopPlayer("stop_on_player_manager_error", true);
      SystemUtils.postParcelableEvent(new PlayFailResetExoPlayerEvent());
      Throwable cause = error.getCause();
      // A MediaCodec decoder failure takes this path at most once per info, because isDownloaded is
      // set to true. Playback restarts from the former decodeDuration value.
      if (info != null && !info.isDownloaded && (cause instanceof MediaCodecDecoderException || cause instanceof MediaCodecRenderer.DecoderInitializationException)) {
         info.isDownloaded = true;
         info.playedTime = 0L;
         info.position = info.decodeDuration;
         info.decodeDuration = 0L;
         this.restartPlayback(info);
      } else if (info != null && info.isDownloaded && cause instanceof FfmpegDecoderException) {
         info.isRetrying = true;
         info.playedTime = 0L;
         info.decodeDuration = 0L;
         this.restartPlayback(info);
      } else {
         // A parser failure re-queues the video info for scanning while the playback service
         // instance exists. Errors from that call are only printed.
         if (cause instanceof ParserException && info != null) {
            try {
               if (PlaybackService.instance != null) {
                  ScanScheduler.enqueueVideoInfo(info, true);
               }
            } catch (Exception e) {
               e.printStackTrace();
               e.getLocalizedMessage();
            }
         }

         if (info != null && cause instanceof AudioSink.InitializationException) {
            BasePlayer.retryCount++;
            FeatureFlags2 config = FeatureFlags2.INSTANCE;
            // The flag is reassigned from the feature flag on every audio sink failure. Only while
            // retryCount is at most 1 and the flag is on does the code rebuild a local config with
            // it, restart and return without notifying listeners. restartPlayback still applies
            // its own swap rule afterwards.
            if ((this.useOpenSlFallback = config.isEnabled("switch_opensl_audiosink")) && BasePlayer.retryCount <= 1) {
               info.playedTime = 0L;
               info.decodeDuration = 0L;
               info.allowFullScreen = config.isEnabled("exo_decoder_fallback_enable");
               Context applicationContext = this.service.getApplicationContext();
               boolean openSl = this.useOpenSlFallback;
               boolean allowFullScreen = info.allowFullScreen;
               this.playerHolder.replaceConfig(new ExoLocalPlayerConfig(applicationContext, openSl, allowFullScreen));
               this.restartPlayback(info);
               return;
            }

            // Counts audio sink failures that follow each other within five seconds.
            long now = SystemClock.elapsedRealtime();
            if (this.errorCount == 0) {
               this.lastErrorTime = now;
               ++this.errorCount;
            } else if (now - this.lastErrorTime <= 5000L) {
               ++this.errorCount;
            } else {
               this.errorCount = 0;
            }
         } else {
            // Any other kind of error breaks the streak.
            this.errorCount = 0;
         }

         if (info != null) {
            // The third close failure turns auto start off for this info, and the count then
            // restarts from zero.
            info.shouldAutoStart = this.errorCount < 3;
         }

         if (this.errorCount >= 3) {
            this.errorCount = 0;
         }

         for (PlayerListener2 listener : this.listeners) {
            // Listeners that implement PlayerEventListener also receive the info. All others get
            // only the exception.
            if (listener instanceof PlayerEventListener) {
               listener.onPlayerError(error, info);
            } else {
               listener.onPlayerErrorSimple(error);
            }
         }
      }
   }

   @Override
   public final void onPlayerErrorSimple(PlaybackException error) {
      // Routes through onPlayerError with the current player's info, so both entry points share
      // the same recovery.
      this.onPlayerError(error, ((BasePlayer) this.playerHolder.getPlayer()).playInfo);
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onShuffleChanged(boolean shuffle) {
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
   }

   /** Shorts screen settings: set while the shorts player lives, cleared when it closes. */
   public static boolean shortsMode;
   public static boolean shortsAutoPlay;
   public static int shortsState;

   public static void setShortsMode(boolean on) {
      shortsMode = on;
   }

   public static void setShortsAutoPlay(boolean on) {
      shortsAutoPlay = on;
   }

   public static void setShortsState(int state) {
      shortsState = state;
   }

   /** Hands a saved play state back to the playback service; null keeps the current one. */
   public static void restoreState(android.os.Bundle state) {
      if (state != null) {
         PlaybackManager2.getService("restoreState").restoreState(state, false);
      }
   }

   /** Stops the video that the shorts screen played and frees its player. */
   public static void resetMedia() {
      PlaybackManager2.releasePlayer();
   }
}
