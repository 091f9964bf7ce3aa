package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.CompoundButton;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

/**
 * Animation ends and repeats that finish a step: kind 2 dismisses the like tip popup, kind 4
 * checks the guide's last switch, kind 5 clears the listener from the player's slide-back
 * animation, kind 11 moves a linear progress indicator to its next colour.
 */
public final class PopupDismissListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public PopupDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2:
                ((LikeTipPopup) target).dismiss();
                return;
            case 4:
                CompoundButton checkBox = (CompoundButton) target;
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
                return;
            case 5:
                ((MotionAudioPlayerFragment) target).motionLayout.animate().setListener(null);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        if (kind == 11) {
            LinearIndeterminateAnimator animator = (LinearIndeterminateAnimator) target;
            animator.indicatorIndex = (animator.indicatorIndex + 1) % animator.spec.indicatorColors.length;
            animator.running = true;
        }
    }
}
