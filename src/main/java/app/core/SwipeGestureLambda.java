/*
 * Turns gesture callbacks from a VideoGestureLayout into player actions, as a three-argument
 * Kotlin function whose behaviour is fixed by the mode given at construction. In mode 0, the first
 * argument is a gesture type. When the layout accepts that type and has a gestureBridge, type 2
 * ends a seek drag, 3 ends a speed hold, 4 ends a brightness change and 5 starts a volume gesture;
 * other types do nothing. Any other mode passes the first float to handleSwipe, which applies it
 * as a zoom scale unless the screen is locked.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPSeekBar;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SwipeGestureLambda extends Lambda implements TripleCallback {
    /**
     * 0 selects gesture-type handling, 1 selects zoom with a true flag, and any other value
     * selects zoom with a false flag.
     */
    public final int mode;
    public final VideoGestureLayout layout;

    public SwipeGestureLambda(VideoGestureLayout videoGestureLayout, int i) {
        super(3);
        this.mode = i;
        this.layout = videoGestureLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Only the first argument is used in mode 0, but the two floats are still unboxed.
                // A null or non-Number value there throws before any work is done.
                int intValue = ((Number) obj).intValue();
                ((Number) obj2).floatValue();
                ((Number) obj3).floatValue();
                VideoGestureLayout videoGestureLayout = this.layout;
                if (!VideoGestureLayout.canHandleGesture(videoGestureLayout, intValue)) {
                    return unit;
                }
                GestureSeekController gestureSeekController = videoGestureLayout.gestureBridge;
                if (gestureSeekController == null) {
                    return unit;
                }
                SystemUtils.isDebugLoggerEnabled();
                if (intValue != 2) {
                    if (intValue != 3) {
                        if (intValue != 4) {
                            PlayerControlListener2 volumeListener;
                            // Type 5 is the only value that reaches the volume listener. Unmatched
                            // types and a null scroll tracker fall through to the final return
                            // with no effect.
                            if (intValue == 5 && (volumeListener = gestureSeekController.scrollTracker) != null) {
                                volumeListener.onVolumeGestureStart(true);
                                return unit;
                            }
                        } else {
                            PlayerControlListener2 playerControlListener2 = gestureSeekController.scrollTracker;
                            if (playerControlListener2 != null) {
                                PlayerControlPresenter playerControlPresenter = playerControlListener2.presenter;
                                // An open sub-content panel is reset before the brightness is
                                // reported. If the panel manager was never set, this raises an
                                // exception instead of resetting.
                                if (((BaseVideoPlayerFragment) playerControlPresenter.getOperation()).isSubContentShowing()) {
                                    OptionPanelController panelManager = ((BaseVideoPlayerFragment) playerControlPresenter.getOperation()).videoSubContentPanelManager;
                                    if (panelManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("videoSubContentPanelManager");
                                        throw null;
                                    }
                                    panelManager.resetPlayerState();
                                }
                                playerControlPresenter.isReady = true;
                                // The brightness bar's progress at the end of the gesture is what
                                // gets reported, with the source "player_gesture".
                                int progress = playerControlPresenter.binding.brightnessBar.getProgress();
                                playerControlPresenter.viewModel.getClass();
                                VideoPlayerViewModel.reportBrightnessChange(progress, "player_gesture", false);
                                return unit;
                            }
                        }
                    } else {
                        // The hold is reported before the level is applied, and it always passes
                        // 1.0f rather than the held level.
                        gestureSeekController.viewModel.reportSpeedAdjustment(true, 1.0f, "video_player_hold", "hold");
                        GestureOverlayController gestureOverlayController = gestureSeekController.seekOverlay;
                        GestureOverlayBinding speedBinding = gestureOverlayController.binding;
                        if (intValue == 3) {
                            speedBinding.speedIndicator.cancelAnimation();
                            // Both bounds are inclusive: 0.5, 1.5 and 2.0 are applied as they are,
                            // while 0.25 or 2.5 becomes 1.0.
                            float f = gestureOverlayController.currentLevel;
                            // only speeds within 0.5x..2x are applied, anything else resets to normal speed
                            if (0.5f <= f && f <= 2.0f) {
                                PlaybackManager2.setSpeed(f);
                            } else {
                                PlaybackManager2.setSpeed(1.0f);
                            }
                        }
                        gestureOverlayController.setVisible(false);
                        View view = speedBinding.layoutSpeed;
                        Intrinsics.checkNotNullExpressionValue(view, "layoutSpeed");
                        // 8 is View.GONE, so the speed layout stops taking space. currentLevel
                        // then goes back to 1.0, so the next hold starts from normal speed unless
                        // something changes it.
                        view.setVisibility(8);
                        gestureOverlayController.currentLevel = 1.0f;
                    }
                } else {
                    PlayerControlListener2 playerControlListener22 = gestureSeekController.scrollTracker;
                    if (playerControlListener22 != null) {
                        PlayerControlPresenter playerControlPresenter2 = playerControlListener22.presenter;
                        // In a seek end, isReady is set before the sub-content check, so it is set
                        // on both paths.
                        playerControlPresenter2.isReady = true;
                        if (((BaseVideoPlayerFragment) playerControlPresenter2.getOperation()).isSubContentShowing()) {
                            OptionPanelController panelManager2 = ((BaseVideoPlayerFragment) playerControlPresenter2.getOperation()).videoSubContentPanelManager;
                            if (panelManager2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("videoSubContentPanelManager");
                                throw null;
                            }
                            panelManager2.resetPlayerState();
                        } else {
                            // The position is read before onStopTrackingTouch runs. The reported
                            // offset is the seek bar's progress minus this position: for example,
                            // position 10000 and progress 25000 report 15000.
                            long position = PlaybackManager2.getPosition();
                            VideoPlayerControlsBinding binding = playerControlPresenter2.binding;
                            binding.seekBar.setPressed(false);
                            LPSeekBar lPSeekBar2 = binding.seekBar;
                            // The pressed state is cleared first, then the seek listener is told
                            // tracking stopped, just as if the user had lifted a finger from the
                            // bar.
                            playerControlPresenter2.seekBarListener.onStopTrackingTouch(lPSeekBar2);
                            MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                            if (currentMedia != null) {
                                PlaybackReporter2.reportPlaybackProgress("drag_screen_adjustment", "video_detail", (String) null, currentMedia, position, lPSeekBar2.getProgress() - position, (String) null);
                                SystemUtils.isDebugLoggerEnabled();
                            }
                        }
                    }
                    // This runs for every type-2 gesture that reaches it, even when the scroll
                    // tracker is null.
                    gestureSeekController.updateElapsedTime(Boolean.FALSE, 0.0f);
                }
                return unit;
            case 1:
                // Modes 1 and above share handleSwipe, which tells them apart by mode. Only the
                // first float is used.
                handleSwipe(((Number) obj).floatValue(), ((Number) obj2).floatValue(), ((Number) obj3).floatValue());
                return unit;
            default:
                handleSwipe(((Number) obj).floatValue(), ((Number) obj2).floatValue(), ((Number) obj3).floatValue());
                return unit;
        }
    }

    /**
     * f is the zoom scale and f2 and f3 are ignored. If called directly in mode 0, the method
     * takes the default branch and zooms with a false flag.
     */
    public final void handleSwipe(float f, float f2, float f3) {
        int i = this.mode;
        VideoGestureLayout videoGestureLayout = this.layout;
        switch (i) {
            case 1:
                GestureSeekController gestureSeekController3 = videoGestureLayout.gestureBridge;
                if (gestureSeekController3 != null) {
                    VideoPlayerViewModel viewModel = gestureSeekController3.viewModel;
                    // A locked screen stops the zoom. When gestureBridge is null, no lock check is
                    // made and the zoom below is skipped too.
                    if (viewModel != null && viewModel.isScreenLocked()) {
                        return;
                    }
                }
                GestureSeekController gestureSeekController2 = videoGestureLayout.gestureBridge;
                if (gestureSeekController2 != null) {
                    gestureSeekController2.applyZoomScale(f, true);
                }
                return;
            default:
                GestureSeekController gestureSeekController4 = videoGestureLayout.gestureBridge;
                if (gestureSeekController4 != null) {
                    VideoPlayerViewModel viewModel2 = gestureSeekController4.viewModel;
                    if (viewModel2 != null && viewModel2.isScreenLocked()) {
                        return;
                    }
                }
                GestureSeekController gestureSeekController = videoGestureLayout.gestureBridge;
                if (gestureSeekController != null) {
                    gestureSeekController.applyZoomScale(f, false);
                }
                return;
        }
    }
}
