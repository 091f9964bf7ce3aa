/*
 * Drives the hide animation of an ExtendedFloatingActionButton with the library's hide motion
 * spec, sharing an AnimationHost that records the running animator. onAnimationStart cancels
 * whatever animator the host still holds, records the new one, makes the button VISIBLE (0) and
 * sets the animation state to 1. onAnimationEnd resets the host and state, then sets GONE (8) only
 * if no cancel arrived in between. performNow hides the button without animating, and shouldCancel
 * compares visibility with that state.
 */
package app.core;

import android.animation.Animator;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButtonAccess;

public final class FabHideAnimationHelper extends FabAnimationBase {
    /**
     * Set by onAnimationCancel and cleared on each start, so only a cancel during the current run
     * keeps onAnimationEnd from hiding the button.
     */
    public boolean cancelled;
    public final ExtendedFloatingActionButton fab;

    public FabHideAnimationHelper(ExtendedFloatingActionButton extendedFloatingActionButton, AnimationHost animatorTracker) {
        super(extendedFloatingActionButton, animatorTracker);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final int getMotionSpecId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        // Runs before the cancelled check, so the tracker and the animation state are reset even when cancelled.
        this.host.currentAnimator = null;
        ExtendedFloatingActionButtonAccess.setAnimState(this.fab, 0);
        if (this.cancelled) {
            return;
        }
        // Reached only when the run finished uncancelled; a cancelled hide leaves the button
        // visible as onAnimationStart left it.
        this.fab.setVisibility(8);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationHost animatorTracker = this.host;
        Animator animator2 = (Animator) animatorTracker.currentAnimator;
        if (animator2 != null) {
            // Cancels the animator recorded by an earlier run on the same host before this one
            // takes its place, so two runs do not overlap through this host.
            animator2.cancel();
        }
        animatorTracker.currentAnimator = animator;
        this.cancelled = false;
        // The button is made visible first so the hide motion plays on a shown view even if it
        // started hidden.
        this.fab.setVisibility(0);
        ExtendedFloatingActionButtonAccess.setAnimState(this.fab, 1);
    }

    @Override
    public final void onChange() {
    }

    @Override
    public final void performNow() {
        // Jumps straight to the end state, skipping the listener callbacks and the animation-state
        // updates.
        this.fab.setVisibility(8);
    }

    @Override
    public final boolean shouldCancel() {
        int i = ExtendedFloatingActionButtonAccess.DEF_STYLE_RES;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // Returns true when hidden unless the animation state is 2, or when visible and it is 1.
        if (extendedFloatingActionButton.getVisibility() != 0) {
            if (ExtendedFloatingActionButtonAccess.getAnimState(extendedFloatingActionButton) == 2) {
                return false;
            }
            return true;
        } else if (ExtendedFloatingActionButtonAccess.getAnimState(extendedFloatingActionButton) != 1) {
            return false;
        } else {
            return true;
        }
    }
}
