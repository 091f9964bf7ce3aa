/*
 * Routes player callbacks to one of two owner kinds, and mode chooses which callbacks do any work.
 * With mode 0, cues, the first rendered frame and the video size go to the AndroidMediaPlayer's
 * listener. With mode 1, state, error, parameter, timeline, track and repeat events go to that
 * player's own notify and handle methods. With mode 2, the adapter refreshes the playback
 * manager's state and notification and updates a panel title. A callback the current mode does not
 * handle reaches an empty default.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.PlaybackException;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class PlayerEventAdapter extends PlayerListener2 {
   // 0 and 1 serve an AndroidMediaPlayer, 2 serves a PlaybackInfoPanel.
   public final int mode;
   /**
    * Typed as Object because it holds either owner kind; each branch casts it to the type its mode
    * implies.
    */
   public final Object owner;

   public PlayerEventAdapter(AndroidMediaPlayer owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onCues(ListHolder cues) {
      switch(this.mode) {
      case 0:
         // A null argument throws through NullChecks before anything is forwarded.
         if (cues == null) {
            NullChecks.throwParameterIsNull("cueGroup");
            throw null;
         }
         PlayerEventListener listener = ((AndroidMediaPlayer)this.owner).listener;
         // With no listener attached, the cues are dropped.
         if (listener != null) {
            listener.onCues(cues);
            return;
         }
      default:
      }
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      switch(this.mode) {
      case 1:
         ((AndroidMediaPlayer)this.owner).notifyIsPlayingChanged(isPlaying);
      default:
      }
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
      switch(this.mode) {
      case 1:
         ((AndroidMediaPlayer)this.owner).notifyLoadingChanged(isLoading);
      default:
      }
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      switch(this.mode) {
      case 1:
         ((AndroidMediaPlayer)this.owner).onPlayWhenReadyChanged(reason, playWhenReady);
      default:
      }
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
      switch(this.mode) {
      case 1:
         if (parameters == null) {
            NullChecks.throwParameterIsNull("playbackParameters");
            throw null;
         }
         ((AndroidMediaPlayer)this.owner).notifyPlaybackParams(parameters);
      default:
      }
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      switch(this.mode) {
      case 1:
         if (error == null) {
            NullChecks.throwParameterIsNull("error");
            throw null;
         }
         ((AndroidMediaPlayer)this.owner).handlePlayerError(error);
      default:
      }
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int state) {
      switch(this.mode) {
      case 1:
         Object target = this.owner;
         // State 3 with playWhenReady set is reported as play_start before the state change is
         // forwarded.
         if (state == 3 && playWhenReady) {
            AndroidMediaPlayer player = (AndroidMediaPlayer)target;
            PlayEventReporter tracker = player.playbackTracker;
            // The tracker must be non-null; NullChecks fails otherwise.
            NullChecks.checkNotNullValue(tracker, "access$getMediaPlayerLogger$p$s-1061249514(...)");
            tracker.reportEvent("play_start", player.playInfo, null);
         }

         ((AndroidMediaPlayer)target).onPlaybackStateChanged(state);
      default:
      }
   }

   @Override
   public final void onRenderedFirstFrame() {
      switch(this.mode) {
      case 0:
         PlayerEventListener listener = ((AndroidMediaPlayer)this.owner).listener;
         if (listener != null) {
            listener.onRenderedFirstFrame();
            return;
         }
      default:
      }
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
      Object target = this.owner;
      switch(this.mode) {
      case 1:
         ((AndroidMediaPlayer)target).notifyRepeatMode(repeatMode);
         return;
      case 2:
         // A repeat mode change in panel mode refreshes both the state and the notification.
         PlaybackManager2.refreshState();
         PlaybackManager2.updateNotification();
         return;
      default:
      }
   }

   @Override
   public final void onPositionChanged(long position) {
      switch(this.mode) {
      case 2:
         // A position change updates only the notification, not the state.
         PlaybackManager2.updateNotification();
         return;
      default:
      }
   }

   @Override
   public final void onStateChanged(int state) {
      switch(this.mode) {
      case 2:
         // Every state except the ended one refreshes the shown title.
         if (state != 4) {
            PlaybackInfoPanel panel = (PlaybackInfoPanel)this.owner;
            // The title is set only when the panel has a title view; with no current media the
            // view gets null text.
            if (panel.titleView != null) {
               MediaWrapper media = PlaybackManager2.getCurrentMedia();
               String title = media == null ? null : media.getDisplayTitle();
               panel.titleView.setText(title);
            }
            PlaybackManager2.refreshState();
            PlaybackManager2.updateNotification();
         }
         return;
      default:
      }
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
      Object target = this.owner;
      switch(this.mode) {
      case 1:
         if (timeline == null) {
            NullChecks.throwParameterIsNull("timeline");
            throw null;
         }
         ((AndroidMediaPlayer)target).notifyTimelineChanged(timeline, reason);
         break;
      case 2:
         PlaybackManager2.refreshState();
         PlaybackManager2.updateNotification();
         return;
      default:
         break;
      }

   }

   @Override
   public final void onTracksChanged(TimelineHolder tracks) {
      switch(this.mode) {
      case 1:
         if (tracks == null) {
            NullChecks.throwParameterIsNull("tracks");
            throw null;
         }
         ((AndroidMediaPlayer)this.owner).notifyTracksChanged(tracks);
      default:
      }
   }

   @Override
   public final void onVideoSizeChanged(VideoDimensions size) {
      switch(this.mode) {
      case 0:
         if (size == null) {
            NullChecks.throwParameterIsNull("videoSize");
            throw null;
         }
         Object target = this.owner;
         AndroidMediaPlayer player = (AndroidMediaPlayer)target;
         PlayerEventListener listener = ((AndroidMediaPlayer)target).listener;
         if (listener != null) {
            listener.onVideoSizeChanged(size);
         }

         // The size is stored even when no listener is attached.
         player.playbackParameters = size;
      default:
      }
   }

   /**
    * A panel owner always uses mode 2.
    */
   public PlayerEventAdapter(PlaybackInfoPanel panel) {
      this.mode = 2;
      this.owner = panel;
   }
}
