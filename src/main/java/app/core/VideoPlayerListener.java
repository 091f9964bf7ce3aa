/*
 * Forwards ExoPlayer listener callbacks to a LocalExoPlayer, with mode selecting the event group.
 * Mode 0 passes cues, the first frame and the video size to the owner's listener. Mode 1 drives
 * the owner's handling of state, errors, parameters, timeline, tracks and repeat mode. On errors
 * it may retry playback for HTTP 403 responses and for loader exceptions whose message contains
 * "is not a descendant of". Both cases share the play info's retryTime counter. On a
 * ready-while-playing state it records the video and audio MIME types, then reports play_start
 * before forwarding the state.
 */
package app.core;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.Loader;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

public final class VideoPlayerListener extends PlayerListener2 {
   // 0 forwards video output events, 1 forwards playback state events.
   public final int mode;
   public final LocalExoPlayer owner;

   public VideoPlayerListener(LocalExoPlayer owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onCues(androidx.media3.common.text.CueGroup cues) {
      switch(this.mode) {
      case 0:
         if (cues == null) {
            NullChecks.throwParameterIsNull("cueGroup");
            throw null;
         }
         androidx.media3.common.Player.Listener listener = this.owner.listener;
         if (listener != null) {
            // With no listener attached, the cues are dropped.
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
         this.owner.notifyIsPlayingChanged(isPlaying);
      default:
      }
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
      switch(this.mode) {
      case 1:
         this.owner.notifyLoadingChanged(isLoading);
      default:
      }
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      switch(this.mode) {
      case 1:
         // The owner's method takes reason before playWhenReady.
         this.owner.onPlayWhenReadyChanged(reason, playWhenReady);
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
         this.owner.notifyPlaybackParams(parameters);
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
         LocalExoPlayer owner = this.owner;
         Throwable cause = error.getCause();
         // retryTime is incremented only for a 403, and before the limit check. Starting from 0,
         // three 403 errors retry as the count goes 1, 2, 3; the fourth sees 3 and falls through
         // to error handling. The count rises even when retryPlayback fails.
         VideoPlayInfo info = owner.playInfo;
         // A 403 response is retried a limited number of times before it is reported.
         if (info == null || !(cause instanceof HttpDataSource.InvalidResponseCodeException)
               || ((HttpDataSource.InvalidResponseCodeException)cause).responseCode != 403 || info.retryTime++ >= 3 || !owner.retryPlayback(info)) {
            // Reached for errors that are not 403, for exhausted retries and for failed retries;
            // the loader case below draws on the same counter.
            Throwable loadCause = error.getCause();
            if (owner.playInfo == null) {
               // Without play info the error is logged and then still passed to handlePlayerError.
               SystemUtils.logError("videoPlayInfo == null", "play", loadCause);
            } else if (loadCause instanceof Loader.UnexpectedLoaderException) {
               String message = ((Loader.UnexpectedLoaderException)loadCause).getMessage();
               if (message != null && StringUtils.contains(message, "is not a descendant of", false)) {
                  VideoPlayInfo current = owner.playInfo;
                  // A successful retry returns here, so handlePlayerError is skipped.
                  if (current.retryTime++ < 3 && owner.retryPlayback(current)) {
                     return;
                  }
               }
            }

            owner.handlePlayerError(error);
         }
      default:
      }
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int state) {
      switch(this.mode) {
      case 1:
         LocalExoPlayer owner = this.owner;
         // currentState is updated for every state before any reporting.
         owner.currentState = state;
         // State 3 with playWhenReady set counts as a playback start.
         if (state == 3 && playWhenReady) {
            VideoPlayInfo info = owner.playInfo;
            if (info != null) {
               StringBuilder builder = new StringBuilder();
               ExoPlayer exoPlayer = owner.player;
               Format videoFormat = exoPlayer.getVideoFormat();
               String value;
               if (videoFormat != null) {
                  value = videoFormat.sampleMimeType;
               } else {
                  value = null;
               }

               // errorMessage becomes videoMime|audioMime, and a missing format appends the text
               // null, as in video/avc|null for a video without audio.
               StringBuilder partial = builder.append(value).append('|');
               Format audioFormat = exoPlayer.getAudioFormat();
               if (audioFormat != null) {
                  value = audioFormat.sampleMimeType;
               } else {
                  value = null;
               }

               info.errorMessage = partial.append(value).toString();
            }

            PlayEventReporter tracker = owner.playbackTracker;
            // The tracker must be non-null; NullChecks fails otherwise.
            NullChecks.checkNotNullValue(tracker, "mediaPlayerLogger");
            tracker.reportEvent("play_start", owner.playInfo, null);
         }

         owner.onPlaybackStateChanged(state);
      default:
      }
   }

   @Override
   public final void onRenderedFirstFrame() {
      switch(this.mode) {
      case 0:
         androidx.media3.common.Player.Listener listener = this.owner.listener;
         if (listener != null) {
            listener.onRenderedFirstFrame();
            return;
         }
      default:
      }
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
      switch(this.mode) {
      case 1:
         this.owner.notifyRepeatMode(repeatMode);
      default:
      }
   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
      switch(this.mode) {
      case 1:
         if (timeline == null) {
            NullChecks.throwParameterIsNull("timeline");
            throw null;
         }
         this.owner.notifyTimelineChanged(timeline, reason);
      default:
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
         this.owner.notifyTracksChanged(tracks);
      default:
      }
   }

   @Override
   public final void onVideoSizeChanged(androidx.media3.common.VideoSize size) {
      switch(this.mode) {
      case 0:
         if (size == null) {
            NullChecks.throwParameterIsNull("videoSize");
            throw null;
         }
         LocalExoPlayer owner = this.owner;
         androidx.media3.common.Player.Listener listener = owner.listener;
         if (listener != null) {
            listener.onVideoSizeChanged(size);
         }

         // The size is stored after the listener call, even when no listener is attached.
         owner.videoSize = size;
      default:
      }
   }
}
