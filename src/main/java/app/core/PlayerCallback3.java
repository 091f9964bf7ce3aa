/*
 * Routes playback events from PlaybackManager2 to either a video player fragment or a video player
 * activity, chosen by the type field. For a fragment (type 0) it keeps the seek bar and time
 * labels in step with playback and rebinds media on status changes. When the media changes it also
 * sets up subtitles and sends a subtitle_status analytics event. On prepare it resets speed, zoom
 * and the preview loader and remembers the last played URI. For an activity, status changes
 * refresh picture-in-picture parameters, and for type 1 video completion decides whether to close
 * the player. The fragment shares seekState with SeekBarListener so playback updates do not fight
 * a user drag.
 */
package app.core;

import android.content.Context;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import com.alvatix.exoplayer.impl.BasePlayerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayerCallback3 extends ListObserverBase {
   /**
    * Selects the behaviour: 0 drives a BaseVideoPlayerFragment and 1 drives a VideoPlayerActivity
    * on completion; onStatusChanged treats every value other than 0 as an activity.
    */
   public final int type;
   /**
    * Cast in each callback to the class the type implies, so a mismatched type and target throws
    * ClassCastException on the first event.
    */
   public final Object target;

   public PlayerCallback3(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void updateProgress(long position) {
      switch(this.type) {
      case 0:
         BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)this.target;
         PlayerControlPresenter presenter = fragment.getVideoPlayerControl();
         // The position argument is ignored; position and duration are re-read from
         // PlaybackManager2 and clamped at zero, so a reported -1 shows as 0.
         long current = PlaybackManager2.getPosition();
         long duration = PlaybackManager2.getDuration();
         position = Math.max(current, 0L);
         duration = Math.max(duration, 0L);
         VideoPlayerBinding binding = presenter.binding;
         // The bar's range is the duration cast to int, and progress below uses the same units,
         // which SeekBarListener passes straight to seekTo.
         binding.seekBar.setMax((int)duration);
         // A zero duration keeps the previous total text rather than showing zero.
         if(duration != 0L) {
            binding.sizeText.setText((CharSequence)SystemUtils.formatDuration(duration));
            binding.speedText.setText((CharSequence)SystemUtils.formatDuration(duration));
         }

         binding.titleText.setText((CharSequence)SystemUtils.formatDuration(position));
         binding.timeText.setText((CharSequence)SystemUtils.formatDuration(position));
         // seekState 1 means the user is dragging, so progress is not overwritten; 2 means just
         // released, so this tick leaves the chosen position on the bar and resets to 0; any other
         // value lets the bar follow playback.
         int seekState = presenter.seekState;
         if(seekState == 2) {
            presenter.seekState = 0;
         } else if(seekState != 1) {
            binding.seekBar.setProgress((int)position);
         }
      default:
      }
   }

   @Override
   public final void onStatusChanged(int status) {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 0:
         SystemUtils.isDebugLoggerEnabled();
         // Every status on a fragment first rebinds the current media to the controls when there
         // is one.
         MediaWrapper media = PlaybackManager2.getCurrentMedia();
         if(media != null) {
            ((BaseVideoPlayerFragment)target).getVideoPlayerControl().bindMedia(media);
         }

         String missingName = null;
         // Statuses 1, 2 and 5 have their own branches; any other value reaches only the autoPause
         // check below.
         if(status != 1) {
            if(status != 2) {
               if(status == 5) {
                  // Lock mode 0 is set only when the player reports state 3 and the sub-content
                  // panel is not showing.
                  if(PlaybackManager2.getPlayerState(true) == 3) {
                     BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)target;
                     OptionPanelController panelManager = fragment.videoSubContentPanelManager;
                     if(panelManager == null) {
                        // videoSubContentPanelManager must be set before a status 1 or 5 arrives,
                        // otherwise an UninitializedPropertyAccessException is raised here or in
                        // the status 1 branch.
                        Intrinsics.throwUninitializedPropertyAccessException("videoSubContentPanelManager");
                        throw null;
                     }

                     if(!panelManager.isPanelShowing()) {
                        VideoPlayerViewModel viewModel = fragment.playerViewModel;
                        if(viewModel != null) {
                           viewModel.setLockMode(0);
                        }
                     }
                  }

                  BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)target;
                  PlayerControlPresenter presenter = fragment.getVideoPlayerControl();
                  VideoPlayerBinding binding = presenter.binding;
                  // The bar and all four time labels are reset to invalid_time, and the media is
                  // kept in errorMedia so a later status 1 can compare against it.
                  binding.seekBar.setProgress(0);
                  int invalidTime = R.string.invalid_time;
                  Context context = presenter.activity;
                  String titleText = context.getString(invalidTime);
                  binding.titleText.setText(titleText);
                  String sizeText = context.getString(R.string.invalid_time);
                  binding.sizeText.setText(sizeText);
                  String timeText = context.getString(R.string.invalid_time);
                  binding.timeText.setText(timeText);
                  String speedText = context.getString(R.string.invalid_time);
                  binding.speedText.setText(speedText);
                  VideoPlayerViewModel viewModel = fragment.playerViewModel;
                  if(viewModel != null) {
                     viewModel.errorMedia = media;
                  }
               }
            } else {
               // Subtitle setup and the analytics event run only when the current media differs
               // from viewModel.currentMedia, so a repeated status 2 for the same media does
               // nothing here.
               VideoPlayerViewModel viewModel = ((BaseVideoPlayerFragment)target).playerViewModel;
               if(viewModel != null) {
                  MediaWrapper current = PlaybackManager2.getCurrentMedia();
                  if(!Intrinsics.areEqual(current, viewModel.currentMedia)) {
                     if(current != null) {
                        current.getTitle();
                     }

                     SystemUtils.isDebugLoggerEnabled();
                     viewModel.currentMedia = current;
                     ObjectHolder holder = viewModel.playerHolder;
                     ErrorHandler subtitleVisible = viewModel.subtitleSwitch;
                     if(holder != null) {
                        // A null or false subtitleSwitch value hides subtitles; the view is
                        // updated only when the holder and its secondary view exist.
                        boolean visible = Intrinsics.areEqual(subtitleVisible.getValue(), Boolean.TRUE);
                        BasePlayerView playerView = (BasePlayerView)holder.secondary;
                        if(playerView != null) {
                           playerView.setSubtitleVisible(visible);
                        }
                     }

                     MediaWrapperUtils registry = MediaWrapperUtils.registry;
                     // An existing track is used as is; otherwise, for non-null media the store
                     // may auto-match one in the view model's scope, which does not set subtitle
                     // during this call.
                     SubtitleTrack subtitle = MediaWrapperUtils.findSubtitleTrack(current);
                     if(subtitle != null) {
                        viewModel.subtitle = subtitle;
                     } else if(current != null) {
                        PlaylistManager.getSubtitleStore().getClass();
                        if(PlaylistManager.getSubtitleStore().canAutoMatch(current)) {
                           AppUtils4.launchCoroutine(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new SubtitleAutoMatchTask(current, null), 3);
                        }
                     }

                     boolean subtitlesOn = Intrinsics.areEqual(subtitleVisible.getValue(), Boolean.TRUE);
                     String path;
                     if(subtitle != null) {
                        // The track's language value is treated as a file path for the event's
                        // name and format; with no track both are derived from an empty string.
                        path = subtitle.language;
                     } else {
                        path = null;
                     }

                     SubtitleMatcher repository = PlaylistManager.getSubtitleStore();
                     int matchType;
                     if(current != null && path != null && path.length() != 0) {
                        matchType = PlaylistManager.getSubtitleStore().getMatchType(current, path);
                     } else {
                        matchType = 0;
                     }

                     String subtitleName = AppHelper2.getNameWithoutExtension(path != null ? FileUtils.getFileName(path) : "");
                     String subtitleFormat = AppHelper2.getExtension(path != null ? FileUtils.getFileName(path) : "");
                     // matchType 2 reports manual, 3 fuzzy and anything else auto; with no path
                     // matchType is 0, so auto.
                     String subtitleType = matchType != 2 ? matchType != 3 ? "auto" : "fuzzy" : "manual";
                     AnalyticsEvent event = new AnalyticsEvent();
                     event.category = "Subtitle";
                     event.setAction("subtitle_status");
                     event.setProperty(subtitlesOn, "is_subtitles");
                     event.setProperty(path != null, "is_subtitle_file_load");
                     event.setProperty(subtitleType, "subtitle_type");
                     event.setProperty(subtitleName, "subtitle_name");
                     event.setProperty(subtitleFormat, "subtitle_format");
                     event.setProperty(current != null ? current.getDisplayName() : missingName, "name");
                     event.report();
                     viewModel.refreshSubtitle();
                     // The subtitle index restarts at 0, and the indexed task runs only when the
                     // media has a playable URI.
                     viewModel.subtitleIndex.set(0);
                     if(current != null && current.getPlayableUriString() != null) {
                        AsyncUtils.execute(new IndexedTask(11, current, viewModel), new IndexedCallback(25, viewModel), true);
                     }
                  }
               }
            }
         } else {
            BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)target;
            VideoPlayerViewModel viewModel = fragment.playerViewModel;
            if(viewModel != null) {
               MediaWrapper current = PlaybackManager2.getCurrentMedia();
               // If this media is the one recorded as errorMedia, currentMedia is cleared so the
               // next status 2 sees a change and redoes subtitle setup.
               if(Intrinsics.areEqual(viewModel.errorMedia, current) && viewModel.errorMedia != null) {
                  viewModel.currentMedia = null;
               }

               viewModel.errorMedia = null;
            }

            OptionPanelController panelManager = fragment.videoSubContentPanelManager;
            if(panelManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("videoSubContentPanelManager");
               throw null;
            }

            panelManager.resetPlayerState();
            VideoPlayerViewModel currentViewModel = fragment.playerViewModel;
            if(currentViewModel != null) {
               currentViewModel.setLockMode(1);
            }

            PlayerControlPresenter presenter = fragment.getVideoPlayerControl();
            int max;
            // The max falls back to 100 without media and is written only when it differs;
            // updateProgress later replaces it with the playback duration.
            if(media != null) {
               max = (int)media.getLength();
            } else {
               max = 100;
            }

            VideoPlayerBinding binding = presenter.binding;
            if(binding.seekBar.getMax() != max) {
               binding.seekBar.setMax(max);
            }
         }

         PlaybackOptions options = ((BaseVideoPlayerFragment)target).playbackOptions;
         // After any status on a fragment, playback pauses when the playback options ask for
         // autoPause.
         if(options != null && options.autoPause) {
            PlaybackManager2.pause();
         }

         return;
      default:
         // Every type other than 0 only refreshes the activity's picture-in-picture parameters.
         VideoPlayerActivity activity = (VideoPlayerActivity)target;
         activity.updatePictureInPictureParams(0, 0, false);
      }
   }

   @Override
   public final void onVideoFinished() {
      switch(this.type) {
      case 1:
         MediaWrapper media = PlaybackManager2.getCurrentMedia();
         Object target = this.target;
         boolean isAudio;
         if(media != null) {
            isAudio = media.isAudio();
         } else {
            isAudio = false;
         }

         // Audio, or video with flag 4 or playing locally, closes the player: it pauses, turns off
         // background play, finishes the activity and unregisters this listener so no further
         // events reach it; any other media only refreshes picture-in-picture parameters.
         if(isAudio || media != null && media.isVideo() && (media.hasFlag(4) || PlaybackManager2.isPlayingLocal())) {
            PlaybackManager2.pause();
            PlaybackManager2.setBackgroundPlay(false);
            ((VideoPlayerActivity)target).finishAfterTransition();
            PlaybackManager2.removeListener(this);
         } else {
            VideoPlayerActivity activity = (VideoPlayerActivity)target;
               activity.updatePictureInPictureParams(0, 0, false);
         }
      default:
      }
   }

   @Override
   public final void onPrepared() {
      switch(this.type) {
      case 0:
         SystemUtils.isDebugLoggerEnabled();
         BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment)this.target;
         ServiceProvider2 playerConfig = BaseVideoPlayerFragment.playerConfig;
         MediaWrapper current = PlaybackManager2.getCurrentMedia();
         ThumbnailLoader previewHolder = fragment.videoPreviewHolder;
         if(previewHolder != null && current != null) {
            // The preview loader is released only when it held different media, then pointed at
            // the current media and loaded.
            if(!Intrinsics.areEqual((Object)previewHolder.media, (Object)current)) {
               previewHolder.release();
            }

            previewHolder.media = current;
            previewHolder.load();
         }

         MediaWrapper media = PlaybackManager2.getCurrentMedia();
         if(media != null) {
            fragment.getVideoPlayerControl().bindMedia(media);
         }

         // Each prepared media starts at speed 1.0 and gesture scale 1.0; the rate display is
         // updated only when the speed actually changed.
         if(PlaybackManager2.getSpeed() != 1.0F) {
            PlaybackManager2.setSpeed(1.0F);
            fragment.getVideoPlayerControl().updateRate(1.0F);
         }

         fragment.getVideoPlayerControl().binding.gestureLayout.touchTracker.scaleFactor = 1.0F;
         ShapeCorner handler = VideoGridAdapter.SPACING;
         if(media != null) {
            media.getTitle();
         }

         SystemUtils.isDebugLoggerEnabled();
         // last_play_video holds the playable URI of the prepared media, or is removed when there
         // is none.
         if(media == null) {
            PrefsEditor editor = (PrefsEditor)handler.getPreferences();
            editor.remove("last_play_video");
            editor.apply();
            return;
         }

         String uri = media.getPlayableUriString();
         PrefsEditor editor = (PrefsEditor)handler.getPreferences();
         editor.putString("last_play_video", uri);
         editor.apply();
         return;
      default:
      }
   }
}
