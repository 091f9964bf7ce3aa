/*
 * Handles seek bar gestures for a PlayerControlPresenter. A press sets seekState to 1, shows the
 * thumb and preview, brightens the labels and may pause playback. Progress changes during the drag
 * update the preview and time labels and record whether the gesture counts as a drag. Release sets
 * seekState 2, reports a drag or a click adjustment, seeks, sets lock mode 1 and dims the UI
 * again. seekState is also read by PlayerCallback3's progress updates.
 */
package app.core;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.bratevia.base.R;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * Written only by onProgressChanged while seekState is 1, so it keeps its value from the
    * previous gesture until a drag changes progress again.
    */
   public boolean shouldNotify;
   public final PlayerControlPresenter owner;

   public SeekBarListener(PlayerControlPresenter owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      PlayerControlPresenter presenter = this.owner;
      // Acts only during a drag; setProgress calls made by playback updates happen while seekState
      // is 0, so they are ignored.
      if(presenter.seekState == 1) {
         long position = (long)progress;
         PlayerControlPresenter.getBinding(presenter).seekBar.getMax();
         ((BaseVideoPlayerFragment)presenter.getOperation()).updatePreview((Boolean)null, position);
         PlayerControlPresenter.getBinding(presenter).titleText.setText((CharSequence)SystemUtils.formatDuration(position));
         PlayerControlPresenter.getBinding(presenter).timeText.setText((CharSequence)SystemUtils.formatDuration(position));
         boolean notTouching = !PlayerControlPresenter.getBinding(presenter).seekBar.getTouchOnThumb();
         boolean notify;
         // shouldNotify is true when the change came from a drag or a press that began on the thumb; on
         // release it decides whether a drag or a tap is reported.
         if(!PlayerControlPresenter.isLockedOf(presenter) && notTouching) {
            notify = false;
         } else {
            notify = true;
         }

         this.shouldNotify = notify;
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      PlayerControlPresenter presenter = this.owner;
      VideoPlayerBinding binding = presenter.binding;
      // Clearing the lock flag and setting seekState 1 stops updateProgress from moving the bar
      // and lets onProgressChanged act.
      presenter.isLocked = false;
      binding.seekBar.getProgress();
      presenter.seekState = 1;
      long position = (long)binding.seekBar.getProgress();
      binding.seekBar.getMax();
      ((BaseVideoPlayerFragment)presenter.getOperation()).updatePreview(Boolean.TRUE, position);
      VideoPlayerViewModel viewModel = presenter.viewModel;
      viewModel.setLockMode(2);
      binding.titleText.setText((CharSequence)SystemUtils.formatDuration((long)binding.seekBar.getProgress()));
      binding.timeText.setText((CharSequence)SystemUtils.formatDuration((long)binding.seekBar.getProgress()));
      viewModel.pausePlayingIfNeeded(true);
      // The thumb becomes opaque and the labels solid white over a lighter overlay;
      // onStopTrackingTouch reverses each of these.
      binding.seekBar.getThumb().setAlpha(255);
      TextView titleText = binding.titleText;
      Context context = presenter.activity;
      titleText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_solid));
      binding.sizeText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_solid));
      binding.timeText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_solid));
      binding.speedText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_solid));
      binding.overlayView.setBackgroundColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.black_opacity_20));
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      PlayerControlPresenter presenter = this.owner;
      VideoPlayerBinding binding = presenter.binding;
      long position;
      // A null seekBar is treated as position 0, so playback seeks to the start.
      if(seekBar != null) {
         position = (long)seekBar.getProgress();
      } else {
         position = 0L;
      }

      // seekState 2 makes the next progress update skip moving the bar once and then return to 0.
      presenter.seekState = 2;
      if(!presenter.isLocked && this.shouldNotify) {
         MediaWrapper media = PlaybackManager2.getCurrentMedia();
         if(media != null) {
            long current = PlaybackManager2.getPosition();
            // The offset is target minus current position; releasing at 30000 with playback at
            // 10000 gives 20000, and a backward seek gives a negative value.
            PlaybackReporter2.reportPlaybackProgress("drag_media_adjustment", "video_detail", null, media, current, position - current, null);
            SystemUtils.isDebugLoggerEnabled();
         }
      }

      boolean tracking = binding.seekBar.getTouchOnThumb();
      // A release with no drag and a press that began off the thumb counts as a tap-to-seek.
      if(!this.shouldNotify && !tracking) {
         MediaWrapper media = PlaybackManager2.getCurrentMedia();
         if(media != null) {
            long current = PlaybackManager2.getPosition();
            PlaybackReporter2.reportPlaybackProgress("click_media_adjustment", "video_detail", null, media, current, position - current, null);
            SystemUtils.isDebugLoggerEnabled();
         }
      }

      binding.seekBar.getMax();
      ((BaseVideoPlayerFragment)presenter.getOperation()).updatePreview(Boolean.FALSE, position);
      // The seek runs after both reports, so they measure from the position before the seek.
      PlaybackManager2.seekTo(position);
      VideoPlayerViewModel viewModel = presenter.viewModel;
      viewModel.setLockMode(1);
      // Playback resumes only when the view model's pausedByUser flag is set.
      if(viewModel.pausedByUser) {
         PlaybackManager2.resume();
      }

      binding.seekBar.getThumb().setAlpha(0);
      TextView titleText = binding.titleText;
      Context context = presenter.activity;
      titleText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_opacity_50));
      binding.sizeText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_opacity_50));
      binding.timeText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_opacity_50));
      binding.speedText.setTextColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.white_opacity_50));
      binding.overlayView.setBackgroundColor(AppHelper2.resolveThemeColor(context.getTheme(), R.attr.black_opacity_50));
   }
}
