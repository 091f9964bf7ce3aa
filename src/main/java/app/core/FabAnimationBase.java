package app.core;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * A show or hide motion of an extended floating action button: its motion spec, the steps at the
 * animator's start and end, and the change made at once without animating.
 */
public abstract class FabAnimationBase {
    public final ExtendedFloatingActionButton button;
    public final AnimationHost host;

    public FabAnimationBase(ExtendedFloatingActionButton button, AnimationHost host) {
        this.button = button;
        this.host = host;
    }

    public abstract int getMotionSpecId();

    public abstract void performNow();

    public abstract boolean shouldCancel();

    public void onChange() {
    }

    public void onAnimationStart(Animator animator) {
        Animator previous = this.host.currentAnimator;
        if (previous != null) {
            previous.cancel();
        }
        this.host.currentAnimator = animator;
    }

    public void onAnimationEnd() {
        this.host.currentAnimator = null;
    }

    public void onAnimationCancel() {
        this.host.currentAnimator = null;
    }
}
