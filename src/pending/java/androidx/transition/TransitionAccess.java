package androidx.transition;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Reaches the list of running animators of a Transition, which the library keeps package-private.
 */
public final class TransitionAccess {
    private TransitionAccess() {
    }

    public static ArrayList<Animator> getCurrentAnimators(Transition transition) {
        return transition.mCurrentAnimators;
    }
}
