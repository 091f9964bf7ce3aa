/*
 * Animator listener that relays animation start or end to the owner's registered callbacks, chosen
 * by mode. Mode 0 forwards only starts and mode 1 only ends. Notification is skipped when the list
 * is null or listenersSuppressed is set. Any other mode, and the other event for each mode, only
 * reaches the superclass.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final AnimatedTransitionOwner owner;

    public StateAnimatorListener(AnimatedTransitionOwner animatedTransitionOwner, int i) {
        this.mode = i;
        this.owner = animatedTransitionOwner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                AnimatedTransitionOwner transitionOwner = this.owner;
                // finishAnimation runs before any callback, so the owner's end handling is done by
                // the time callbacks see it.
                AnimatedTransitionOwner.finishAnimation(transitionOwner);
                ArrayList list = transitionOwner.listeners;
                if (list != null && !transitionOwner.listenersSuppressed) {
                    // Callbacks must not add or remove listeners during this loop, because
                    // ArrayList iteration then throws ConcurrentModificationException.
                    for (AnimationCallbackHolder listener : (ArrayList<AnimationCallbackHolder>) list) {
                        listener.onAnimationEnd2(transitionOwner);
                    }
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                AnimatedTransitionOwner transitionOwner = this.owner;
                ArrayList list = transitionOwner.listeners;
                if (list != null && !transitionOwner.listenersSuppressed) {
                    for (AnimationCallbackHolder listener : (ArrayList<AnimationCallbackHolder>) list) {
                        listener.onAnimationStart2(transitionOwner);
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
