/*
 * Routes gesture and seek-bar callbacks from a video player's controls to its
 * PlayerControlPresenter. It updates presenter and VolumeController state, reports gestures
 * through VideoPlayerViewModel and drives playback through static PlaybackManager2 calls. The seek
 * bar's progress is the shared position: seekTo writes it and getPosition reads it back.
 * setItemFlag uses seek state 1 and update state 2, setPlaybackFlag uses seek state 2 and update
 * state 1, and both lock the presenter. onVolumeGestureStart snapshots the volume bar into the
 * VolumeController, and onVolumeGestureEnd restores its level from the saved fraction.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.AbsVerticalBar;
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

public final class PlayerControlListener2 implements PlaybackController {
    public final PlayerControlPresenter presenter;

    public PlayerControlListener2(PlayerControlPresenter playerControlPresenter) {
        this.presenter = playerControlPresenter;
    }

    @Override
    public final void setPlaybackFlag(int i, boolean z) {
        PlayerControlPresenter playerControlPresenter = this.presenter;
        // Presenter state is set before the type check, so it changes for every type value.
        playerControlPresenter.seekState = 2;
        playerControlPresenter.updateState(1);
        playerControlPresenter.isLocked = true;
        VideoPlayerViewModel videoPlayerViewModel = playerControlPresenter.viewModel;
        // Type 1 resumes playback only when the view model says the user paused it, then calls
        // reportHoldToSeek with false. Type 2 calls reportFastSeek with false. Any other type only
        // changes presenter state.
        if (i == 1) {
            if (videoPlayerViewModel.pausedByUser) {
                PlaybackManager2.resume();
            }
            videoPlayerViewModel.reportHoldToSeek(z, false);
        } else if (i == 2) {
            videoPlayerViewModel.reportFastSeek(z, false);
        }
    }

    public final void onVolumeGestureStart(boolean z) {
        PlayerControlPresenter playerControlPresenter = this.presenter;
        if (((BaseVideoPlayerFragment) playerControlPresenter.getOperation()).isSubContentShowing()) {
            OptionPanelController playlistPanelController = ((BaseVideoPlayerFragment) playerControlPresenter.getOperation()).videoSubContentPanelManager;
            playlistPanelController.resetPlayerState();
        }
        playerControlPresenter.isReady = true;
        VideoPlayerBinding videoPlayerBinding = playerControlPresenter.binding;
        // When z is true, the bar's current level is reported as a player_gesture volume change
        // before the snapshot below.
        if (z) {
            int mapVolumeLabel = VolumeVerticalBar.mapVolumeLabel(videoPlayerBinding.volumeBar.getProgress());
            VideoPlayerViewModel.reportVolumeChange(mapVolumeLabel, "player_gesture", false);
        }
        AbsVerticalBar absVerticalBar = videoPlayerBinding.volumeBar;
        VolumeController volumeController = playerControlPresenter.volumeController;
        // The controller field and the static volumeLevel both take the bar progress at gesture
        // start. gestureStartTime -1 and firstMoveFlag false then reset the per-gesture state.
        volumeController.lastKeyCode = absVerticalBar.getProgress();
        VolumeController.volumeLevel = absVerticalBar.getProgress();
        // Example: progress 75 gives true and 69 gives false.
        volumeController.aboveThreshold = volumeController.lastKeyCode >= 70;
        volumeController.gestureStartTime = -1L;
        volumeController.firstMoveFlag = false;
        volumeController.pendingAction = new DispatchLambda3(25, volumeController);
    }

    public final void onVolumeGestureEnd() {
        PlayerControlPresenter playerControlPresenter = this.presenter;
        // Nothing happens while a sub-content panel is showing.
        if (((BaseVideoPlayerFragment) playerControlPresenter.getOperation()).isSubContentShowing()) {
            return;
        }
        DelayedTaskScheduler abstractDoubleTapListener = playerControlPresenter.debouncer;
        // While the debouncer still has a pending task, only isReady is cleared; the bar is not
        // shown and the level is not restored.
        if (abstractDoubleTapListener.isPending()) {
            playerControlPresenter.isReady = false;
        } else {
            PlayerControlPresenter.showVolumeBar(playerControlPresenter);
            VolumeController volumeController = playerControlPresenter.volumeController;
            // The saved fraction is scaled to a percent and truncated, so 0.427 gives 42.
            VolumeController.volumeLevel = (int) (VolumeController.savedVolumeFraction * 100);
            volumeController.firstMoveFlag = true;
            volumeController.pendingAction = new DispatchLambda3(25, volumeController);
        }
    }

    @Override
    public final MediaWrapper getCurrentMedia() {
        return PlaybackManager2.getCurrentMedia();
    }

    @Override
    public final void seekTo(int i, long j, boolean z) {
        PlayerControlPresenter playerControlPresenter = this.presenter;
        // Case j 0 with z true: for type 1, the debouncer's fade-out timer and pending seek task
        // are cancelled and seekState becomes 2. It then falls through to the plain seek below, so
        // seekTo(1, 0, true) sets the bar to 0 and seeks to 0.
        if (j == 0 && z) {
            SystemUtils.isDebugBuild();
            if (i == 1) {
                DelayedTaskScheduler abstractDoubleTapListener = playerControlPresenter.debouncer;
                LongPressTouchListener longPressTouchListener = abstractDoubleTapListener.fadeOutTimer;
                longPressTouchListener.isDisabled = true;
                longPressTouchListener.mainHandler.removeCallbacksAndMessages((Object) null);
                SeekRunnable seekRunnable = abstractDoubleTapListener.pendingTask;
                if (seekRunnable != null) {
                    AppGlobals.mainHandler.removeCallbacks(seekRunnable);
                }
                playerControlPresenter.seekState = 2;
            }
        } else if (z) {
            SystemUtils.isDebugBuild();
            if (i == 1) {
                DelayedTaskScheduler abstractDoubleTapListener2 = playerControlPresenter.debouncer;
                LongPressTouchListener longPressTouchListener2 = abstractDoubleTapListener2.fadeInTimer;
                longPressTouchListener2.isDisabled = true;
                longPressTouchListener2.mainHandler.removeCallbacksAndMessages((Object) null);
                SeekRunnable seekRunnable2 = abstractDoubleTapListener2.pendingTask;
                if (seekRunnable2 != null) {
                    AppGlobals.mainHandler.removeCallbacks(seekRunnable2);
                }
                playerControlPresenter.seekState = 2;
            }
            VideoPlayerViewModel videoPlayerViewModel = playerControlPresenter.viewModel;
            SystemUtils.isDebugBuild();
            videoPlayerViewModel.currentMedia = videoPlayerViewModel.pendingMedia;
            PlaybackManager2.play("video_player_click", true);
            playerControlPresenter.binding.seekBar.setProgress(0);
            return;
        }
        // With z false, the bar and the player both go to j. The cast truncates, so positions
        // above Integer.MAX_VALUE wrap on the bar while PlaybackManager2 still gets the full long.
        int i2 = (int) j;
        playerControlPresenter.binding.seekBar.setProgress(i2);
        PlaybackManager2.seekTo(j);
    }

    @Override
    public final void setItemFlag(int i, boolean z) {
        PlayerControlPresenter playerControlPresenter = this.presenter;
        playerControlPresenter.seekState = 1;
        playerControlPresenter.updateState(2);
        playerControlPresenter.isLocked = true;
        VideoPlayerViewModel videoPlayerViewModel = playerControlPresenter.viewModel;
        // Type 1 pauses playback if needed, calls reportHoldToSeek with true and vibrates the
        // device. Type 2 calls reportFastSeek with true.
        if (i == 1) {
            videoPlayerViewModel.pausePlayingIfNeeded(true);
            videoPlayerViewModel.reportHoldToSeek(z, true);
            SystemUtils.vibrateDevice(playerControlPresenter.activity, 0L, 3);
        } else if (i == 2) {
            videoPlayerViewModel.reportFastSeek(z, true);
        }
    }

    @Override
    public final long getPosition() {
        // Reads the seek bar progress, the same value seekTo writes, so this is the position as
        // shown rather than one read from the player.
        return (long) this.presenter.binding.seekBar.getProgress();
    }
}
