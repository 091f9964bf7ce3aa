/*
 * Runnable for the power-saving screen. Kind 0 starts a looping slide-and-fade animation on the
 * activity's exit view, and any other kind starts dimming the screen.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;

public final class PowerSavingTask implements Runnable {
    public final PowerSavingModeActivity activity;
    public final int kind;

    public PowerSavingTask(PowerSavingModeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // A third of the measured width sets the travel, so a 900-pixel view slides from
                // -300 to 300; if this runs before layout, the width is 0 and the view does not
                // move.
                int transX = activity.mSlideExitView.getMeasuredWidth() / 3;
                activity.mAnimatorSet = new AnimatorSet();

                ValueAnimator transAnim = ObjectAnimator.ofFloat(activity.mSlideExitView, "translationX", new float[]{-transX, transX});
                // Six evenly spaced keyframes: the view fades in over the first fifth, stays fully
                // visible, then fades out over the last fifth.
                ValueAnimator alphaAnim = ObjectAnimator.ofFloat(activity.mSlideExitView, "alpha", new float[]{0f, 1f, 1f, 1f, 1f, 0f});

                // -1 is ValueAnimator's infinite repeat count, and RESTART replays each loop from
                // the first value.
                transAnim.setRepeatCount(-1);
                transAnim.setRepeatMode(ObjectAnimator.RESTART);

                alphaAnim.setRepeatCount(-1);
                alphaAnim.setRepeatMode(ObjectAnimator.RESTART);

                activity.mAnimatorSet.playTogether(transAnim, alphaAnim);
                activity.mAnimatorSet.setInterpolator(new LinearInterpolator());

                activity.mAnimatorSet.setStartDelay(200L);
                // The set's duration overrides both children, so each loop lasts 1.5 s after a 200
                // ms start delay.
                activity.mAnimatorSet.setDuration(1500L);
                activity.mAnimatorSet.start();
                break;
            }
            default:
                // Skipped while finishing, so dimming never starts on a closing activity. mIsStart
                // is set only once dimming begins.
                if (!activity.isFinishing()) {
                    // Animates from the current brightness down to 0.01.
                    activity.animateBrightness(activity.mScreenBrightness, 0.01f);
                    activity.mIsStart = true;
                }
        }
    }
}
