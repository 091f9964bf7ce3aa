/*
 * Turns a vertical-drag gesture on the video player into live feedback on the seek, brightness or
 * volume bar. Each call checks that the gesture layout accepts the gesture type and that a seek
 * controller and its presenter are present and ready. Type 2 moves the seek bar, type 4 moves the
 * brightness bar and type 5 moves the volume bar. The volume branch can step through fixed levels
 * above 70 using state kept on the volume controller: a threshold flag, a gesture start time and a
 * saved fraction. That makes the outcome depend on earlier calls in the same gesture.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.base.widget.BrightnessVerticalBar;
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;
import kotlin.jvm.internal.Lambda;

public final class GestureProgressHandler2 extends Lambda implements RangeListener {
    public final VideoGestureLayout layout;

    public GestureProgressHandler2(VideoGestureLayout videoGestureLayout) {
        super(4);
        this.layout = videoGestureLayout;
    }

    @Override
    public final void onRangeChanged(Object obj, Object obj2, Number number, Number number2) {
        // The first argument is the gesture type, the second a drag distance, the third a
        // secondary distance and the fourth a signed movement whose sign sets the direction.
        int intValue = ((Number) obj).intValue();
        float floatValue = ((Number) obj2).floatValue();
        float floatValue2 = number.floatValue();
        float floatValue3 = number2.floatValue();
        VideoGestureLayout videoGestureLayout = this.layout;
        // Gestures the layout does not accept are dropped without any effect.
        if (VideoGestureLayout.canHandleGesture(videoGestureLayout, intValue)) {
            GestureSeekController gestureSeekController = videoGestureLayout.gestureBridge;
            if (gestureSeekController != null) {
                if (intValue == 2) {
                    int seekProgress = (int) gestureSeekController.updateElapsedTime(null, floatValue3);
                    PlayerControlListener2 playerControlListener2 = gestureSeekController.scrollTracker;
                    if (playerControlListener2 != null) {
                        PlayerControlPresenter playerControlPresenter = playerControlListener2.presenter;
                        // Bars update only while no sub content covers the player and the
                        // presenter is ready. The same guard applies to all three gesture types.
                        if (!((BaseVideoPlayerFragment) playerControlPresenter.getOperation()).isSubContentShowing() && playerControlPresenter.isReady) {
                            // Marks the seek bar as driven by the gesture before setting its
                            // progress.
                            playerControlPresenter.isLocked = true;
                            playerControlPresenter.binding.seekBar.setProgress(seekProgress);
                        }
                    }
                } else if (intValue != 4) {
                    if (intValue == 5) {
                        PlayerControlListener2 playerControlListener22 = gestureSeekController.scrollTracker;
                        if (playerControlListener22 != null) {
                            PlayerControlPresenter playerControlPresenter2 = playerControlListener22.presenter;
                            if (!((BaseVideoPlayerFragment) playerControlPresenter2.getOperation()).isSubContentShowing() && playerControlPresenter2.isReady) {
                                VideoPlayerBinding videoPlayerBinding = playerControlPresenter2.binding;
                                VolumeVerticalBar volumeVerticalBar = videoPlayerBinding.volumeBar;
                                RuntimeChecks.checkNotNullExpression(volumeVerticalBar, "vbVolume");
                                VolumeController volumeController2 = playerControlPresenter2.volumeController;
                                volumeController2.getClass();
                                SynchronizedLazy synchronizedLazy = VolumeController.lazyHelper;
                                int progress;
                                // a result of -1 leaves the volume bar unchanged
                                compute:
                                {
                                    // When the feature is off, the volume simply follows the drag,
                                    // clamped at 0. When it is on, drags that raise the volume, or
                                    // start above 70, pass through the stepped logic below.
                                    if (ServiceProvider2.isFeatureEnabled()) {
                                        boolean raising;
                                        // A positive movement means raising. Zero or negative
                                        // counts as lowering.
                                        if (floatValue3 > 0.0f) {
                                            raising = true;
                                        } else {
                                            raising = false;
                                        }
                                        // Converts the drag into bar units, with the bar's scaling
                                        // switched on when the current level is above 70. For
                                        // example, level 50 with delta 10 yields a default
                                        // progress of 40.
                                        int delta = VolumeController.progressFromPercent(floatValue, volumeVerticalBar, VolumeController.volumeLevel > 70);
                                        int volumeLevel = VolumeController.volumeLevel;
                                        progress = Math.max(volumeLevel - delta, 0);
                                        // Lowering from 70 or below keeps the default max(level -
                                        // delta, 0) and skips the stepped logic.
                                        if (raising || volumeLevel > 70) {
                                            // Crossing into the top of the bar (progress above 69)
                                            // starts a timer. Only after the drag stays there for
                                            // more than 100 ms does the threshold flag latch, so a
                                            // brief touch of the zone does not unlock the stepped
                                            // levels.
                                            if (!volumeController2.aboveThreshold && volumeVerticalBar.getProgress() > 69) {
                                                // A negative start time means no timer is running,
                                                // so only the first call in the zone records the
                                                // time.
                                                if (volumeController2.gestureStartTime < 0L) {
                                                    volumeController2.gestureStartTime = System.currentTimeMillis();
                                                }
                                                if (System.currentTimeMillis() - volumeController2.gestureStartTime > 100L) {
                                                    volumeController2.aboveThreshold = true;
                                                }
                                                volumeController2.invokePendingAction(false, true);
                                            }
                                            boolean z = volumeController2.aboveThreshold;
                                            float f;
                                            // After the threshold latches, the saved fraction
                                            // decides the tier. Before that, lastKeyCode / 100 is
                                            // used, but only to pick the branch below.
                                            if (z) {
                                                f = VolumeController.savedVolumeFraction;
                                            } else {
                                                f = volumeController2.lastKeyCode / 100.0f;
                                            }
                                            if (z) {
                                                // The step compared against ignore rules uses the
                                                // primary distance when raising and the secondary
                                                // distance when lowering.
                                                int step = VolumeController.progressFromPercent(raising ? floatValue : floatValue2, volumeVerticalBar, true);
                                                if (f >= 0.7f) {
                                                    int progressFromPercent = VolumeController.progressFromPercent(floatValue2, volumeVerticalBar, true);
                                                    // At or above 0.7, a lowering drag with negative
                                                    // distance and a secondary step under 2 units is
                                                    // treated as jitter and leaves the bar unchanged.
                                                    if (!raising && floatValue < 0.0f && Math.abs(progressFromPercent) < 2) {
                                                        progress = -1;
                                                        break compute;
                                                    }
                                                }
                                                float f1 = 0.9f;
                                                float f2 = 1.0f;
                                                // At 1.0 or more, raising pins the bar at 100 and
                                                // lowering drops it to 90. Resetting the start time
                                                // makes the next tier wait again.
                                                if (f >= 1.0f) {
                                                    // shouldIgnoreKey with a 40 ms window can reject the
                                                    // step, which yields -1 and leaves the bar as it is.
                                                    if (volumeController2.shouldIgnoreKey(step, 40L, raising)) {
                                                        progress = -1;
                                                    } else {
                                                        if (raising) {
                                                            f1 = 1.0f;
                                                        }
                                                        volumeController2.gestureStartTime = -1L;
                                                        progress = (int) (f1 * 100);
                                                    }
                                                } else {
                                                    AppCompatActivity appCompatActivity = volumeController2.activity;
                                                    // At 0.9 up to 1.0, raising vibrates and sets 100,
                                                    // and lowering sets 80.
                                                    if (f >= 0.9f) {
                                                        if (volumeController2.shouldIgnoreKey(step, 40L, raising)) {
                                                            progress = -1;
                                                        } else {
                                                            if (raising) {
                                                                SystemUtils.vibrateDevice(appCompatActivity, 0L, 3);
                                                            } else {
                                                                f2 = 0.8f;
                                                            }
                                                            volumeController2.gestureStartTime = -1L;
                                                            progress = (int) (100 * f2);
                                                        }
                                                    } else if (!(f >= 0.8f)) {
                                                        // At 0.7 up to 0.8, only raising steps up to 80, and
                                                        // it uses a longer 100 ms ignore window than the
                                                        // other tiers.
                                                        if (f >= 0.7f && raising) {
                                                            volumeController2.invokePendingAction(false, true);
                                                            if (volumeController2.shouldIgnoreKey(step, 100L, raising)) {
                                                                progress = -1;
                                                            } else {
                                                                SystemUtils.vibrateDevice(appCompatActivity, 0L, 3);
                                                                volumeController2.gestureStartTime = -1L;
                                                                progress = 80;
                                                            }
                                                        } else {
                                                            // Below 0.7, or lowering at 0.7 to 0.8, the level
                                                            // follows the drag but is capped at 70. For example,
                                                            // level 75 with delta 2 gives 70.
                                                            progress = Math.max(Math.min(VolumeController.volumeLevel - delta, 70), 0);
                                                        }
                                                    } else if (volumeController2.shouldIgnoreKey(step, 40L, raising)) {
                                                        progress = -1;
                                                    } else {
                                                        if (raising) {
                                                            SystemUtils.vibrateDevice(appCompatActivity, 0L, 3);
                                                        } else {
                                                            f1 = 0.7f;
                                                        }
                                                        volumeController2.gestureStartTime = -1L;
                                                        progress = (int) (f1 * 100);
                                                    }
                                                }
                                            } else {
                                                // Before the threshold latches, the volume also
                                                // follows the drag but cannot exceed 70. For
                                                // example, level 65 minus delta -10 would be 75 and
                                                // is capped at 70.
                                                progress = Math.max(Math.min(VolumeController.volumeLevel - delta, 70), 0);
                                            }
                                        }
                                    } else {
                                        progress = Math.max(VolumeController.volumeLevel - VolumeController.progressFromPercent(floatValue, volumeVerticalBar, false), 0);
                                    }
                                }
                                // -1 means no change. Any other result is clamped at 0 before it
                                // reaches the bar.
                                if (progress != -1) {
                                    videoPlayerBinding.volumeBar.setProgress(Math.max(progress, 0));
                                }
                            }
                        }
                    }
                } else {
                    PlayerControlListener2 playerControlListener23 = gestureSeekController.scrollTracker;
                    if (playerControlListener23 != null) {
                        PlayerControlPresenter playerControlPresenter3 = playerControlListener23.presenter;
                        if (!((BaseVideoPlayerFragment) playerControlPresenter3.getOperation()).isSubContentShowing() && playerControlPresenter3.isReady) {
                            VideoPlayerBinding videoPlayerBinding2 = playerControlPresenter3.binding;
                            BrightnessVerticalBar brightnessVerticalBar = videoPlayerBinding2.brightnessBar;
                            RuntimeChecks.checkNotNullExpression(brightnessVerticalBar, "vbBrightness");
                            BrightnessController brightnessController = playerControlPresenter3.brightnessController;
                            brightnessController.getClass();
                            // A bar that has not been laid out yet reports height 0, so 176 dp is
                            // used instead to avoid dividing by zero.
                            int height = brightnessVerticalBar.getHeight();
                            // Scales the drag from pixels to bar units. For example, a 88 px drag
                            // on a 176 px bar with max 100 gives 50.
                            int delta = (int) (floatValue
                                    / (height == 0 ? AppUtils2.dpToPx(LarkPlayerApplication.instance, 176.0f) : height)
                                    * brightnessVerticalBar.getMaxValue());
                            // The result is measured from the brightness stored on the controller.
                            // With 80 stored and delta 50, the bar shows 30, and a negative drag
                            // raises it.
                            int originalBrightness = brightnessController.originalBrightness - delta;
                            videoPlayerBinding2.brightnessBar.setProgress(originalBrightness);
                        }
                    }
                }
            }
        }
    }
}
