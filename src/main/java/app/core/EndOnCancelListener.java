/*
 * Makes a cancelled animation finish by calling end(), which applies the animator's final values.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndOnCancelListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.end();
    }
}
