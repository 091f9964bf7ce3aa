package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once a side container has slid off on a committed back gesture, puts it back in place and
 * clears the gesture's scaling.
 */
public final class BackFinishListener extends AnimatorListenerAdapter {
    public final BackSideAnimation animation;
    public final boolean leftEdge;
    public final int gravity;

    public BackFinishListener(BackSideAnimation animation, boolean leftEdge, int gravity) {
        this.animation = animation;
        this.leftEdge = leftEdge;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animation.view.setTranslationX(0.0f);
        this.animation.updateProgress(this.gravity, 0.0f, this.leftEdge);
    }
}
